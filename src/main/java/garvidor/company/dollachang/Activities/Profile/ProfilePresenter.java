/*
 * Drives the profile screen's three server calls (fetch a user, upload an image as a multipart
 * form, delete an image) and turns each outcome into calls on a ProfileView or an
 * UnauthorizedView. Each call follows the same path: show a wait indicator, run the request on the
 * io scheduler, deliver on the Android main thread, remove the indicator, then branch on the HTTP
 * status. Status 200 passes the body on, 203 logs the user out, and any other code reports a
 * server failure. Transport errors go to the matching onFailure method with the exception message.
 * All subscriptions share one CompositeDisposable, so onDestroy must be called when the screen
 * goes away to stop late results.
 */
package garvidor.company.dollachang.Activities.Profile;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.company.dollachang.Component.ProgressRequestBody;
import garvidor.company.dollachang.Models.Ser_Delete_Image;
import garvidor.company.dollachang.Models.Ser_User_Show;
import garvidor.company.dollachang.Models.Ser_User_Upload_Image;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class ProfilePresenter implements ProgressRequestBody.UploadCallbacks{
    /**
     * Collects the Disposable of every request started here so that onDestroy can cancel them
     * together.
     */
    public CompositeDisposable disposable;
    public RetrofitApiInterface retrofitApiInterface;
    public ProfileView profileView;
    public UnauthorizedView unauthorizedView;


    public ProfilePresenter(RetrofitApiInterface retrofitApiInterface, ProfileView profileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }



    /**
     * Status 203 is not treated as success: it skips the profile view entirely and calls SetLogOut
     * on the unauthorized view.
     */
    public void GetProfile(String token, String id_user) {
        profileView.showWait_show();
        // subscribeOn runs the request on an io thread and observeOn moves onNext and onError to
        // the main thread, so the view methods may touch widgets; the order in which the two
        // operators are written does not change this.
        retrofitApiInterface.show(token,id_user).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Show>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Show> response) {
                // The wait indicator is removed before branching so that it goes away on every
                // status, including 203 and server failures.
                profileView.removeWait_show();
                if (response.code() == 200) {
                    profileView.GetProfile_show(response.body());
                } else if (response.code() == 203) {
                    unauthorizedView.SetLogOut();
                } else {
                    profileView.onServerFailure_show(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait_show();
                profileView.onFailure_show(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void uploadFilePhoto(String partName1 , String partName2, File file){
        // Passing this as the callback routes the body's upload progress to onProgressUpdate,
        // which forwards the percentage to the view.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
        // The two string arguments are sent as extra form parts alongside the file part named
        // "file", which carries the file's own name.
        RequestBody fileToUpload1 = RequestBody.create(MediaType.parse("multipart/form-data"), partName1);
        RequestBody fileToUpload2 = RequestBody.create(MediaType.parse("multipart/form-data"), partName2);
        MultipartBody.Part file_ = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        profileView.showWait_upload();
        retrofitApiInterface.upload_Image(fileToUpload1,fileToUpload2,file_).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Upload_Image> response) {
                profileView.removeWait_upload();
                if (response.code()== 200){
                    profileView.GetProfile_upload(response.body());
                }else if (response.code()== 203){
                    unauthorizedView.SetLogOut();
                }else {
                    profileView.onServerFailure_upload(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait_upload();
                profileView.onFailure_upload(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as GetProfile but reporting through the delete callbacks; path_image is passed
     * unchanged to Delete_Image.
     */
    public void Delete_Photo(String token, String path_image) {
        profileView.showWait_delete();
        retrofitApiInterface.Delete_Image(token,path_image).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Delete_Image>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Delete_Image> response) {
                profileView.removeWait_delete();
                if (response.code() == 200) {
                    profileView.GetProfile_delete(response.body());
                } else if (response.code() == 203) {
                    unauthorizedView.SetLogOut();
                } else {
                    profileView.onServerFailure_delete(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait_delete();
                profileView.onFailure_delete(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }




    /**
     * clear disposes every pending request so no callback reaches the view after teardown, while
     * leaving the container usable for later calls.
     */
    public void onDestroy() {
        disposable.clear();
    }


    /**
     * Receives progress reported by ProgressRequestBody while the upload body is written and
     * passes the value to the view as given.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        profileView.showWait_percent(percentage);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }
}
