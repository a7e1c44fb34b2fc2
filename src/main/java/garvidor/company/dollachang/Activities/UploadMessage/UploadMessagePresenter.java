/*
 * Sends the message-composition requests to the server and reports their progress and results to
 * an UploadMessageView. uploadFile posts a media file as a multipart form, and this object
 * receives the request body's progress callbacks. Create_Message submits the message fields,
 * including a file_uuid and a public flag. Both calls run the network work on the io scheduler and
 * deliver results on the main thread. Status 200 maps to success, 203 to logout through the
 * UnauthorizedView, and anything else to a server-failure callback. Every subscription goes into
 * one CompositeDisposable, so onDestroy can cancel whatever is still in flight.
 */
package garvidor.company.dollachang.Activities.UploadMessage;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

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

import garvidor.company.dollachang.Component.FileUtils;
import garvidor.company.dollachang.Component.ProgressRequestBody;
import garvidor.company.dollachang.Models.Ser_Message_Store;
import garvidor.company.dollachang.Models.Ser_Upload_File;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class UploadMessagePresenter implements ProgressRequestBody.UploadCallbacks {
    public RetrofitApiInterface retrofitApiInterface;
    public UploadMessageView uploadMessageView;
    public UnauthorizedView unauthorizedView;
    public CompositeDisposable disposable;
    public Context context;

    public UploadMessagePresenter(RetrofitApiInterface retrofitApiInterface, UploadMessageView uploadMessageView, Context context) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.uploadMessageView = uploadMessageView;
        // The context must implement UnauthorizedView, or this cast throws ClassCastException when
        // the presenter is built.
        this.unauthorizedView = (UnauthorizedView) context;
        disposable = new CompositeDisposable();
        this.context = context;
    }


    // it is used to send the message
    public void Create_Message(String token, String uuid, String title, String description, String user_uuid, String file_uuid,
                        int file_type, int is_public){

        // The wait state is shown before subscribing, and both onNext and onError call removeWait,
        // so the view leaves it however the request ends.
        uploadMessageView.showWait();
        // subscribeOn puts the HTTP call on an io thread and observeOn moves the callbacks onto
        // the main thread, so the view methods below can touch widgets.
        retrofitApiInterface.Submit(token,uuid,title,description,user_uuid,file_uuid,file_type,is_public).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        Log.e("responceSubmitMsg",""+response.code());
                        uploadMessageView.removeWait();
                        // Status 203 is treated as an expired session and handed to the activity's
                        // logout. Any status other than 200 or 203 goes to onServerFailure with
                        // response.body().
                        if (response.code() == 200)
                            uploadMessageView.Create_Message(response.body());
                        else if(response.code()==203)
                            unauthorizedView.SetLogOut();
                        else
                            uploadMessageView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadMessageView.removeWait();
                        uploadMessageView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void onDestroy() {
        // clear disposes every tracked subscription but leaves the container usable, so later
        // requests can still be added to it.
        disposable.clear();
    }





    public void uploadFile(String token, String uuid_user, Uri fileUri, String typeFile) {

        File file = null;
        // Only "video" and "voice" select a file. Video resolves the Uri through FileUtils, while
        // voice treats the Uri's string form as a file path.
        if (typeFile.equals("video"))
            file = FileUtils.getFile(context, fileUri);
        else if (typeFile.equals("voice"))
            file=new File(String.valueOf(fileUri));
        
        // Passing this makes the presenter the receiver of the body's upload callbacks, which are
        // forwarded below to the view.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);

        // Token and user uuid are sent as separate text parts of the same multipart request as the
        // file part named "file".
        RequestBody api_token = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody uuid = RequestBody.create(MediaType.parse("multipart/form-data"), uuid_user);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        uploadMessageView.showWait_upload();
        retrofitApiInterface.upload_File(api_token,uuid,filePart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> response) {
                        uploadMessageView.removeWait_upload();
                        Log.e("respo",String.valueOf(response.code()));
                        if (response.code() == 200)
                            uploadMessageView.Upload_Message(response.body());
                        else if(response.code()==203)
                            unauthorizedView.SetLogOut();
                        else
                            uploadMessageView.onServerFailure_upload(response.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadMessageView.removeWait_upload();
                        uploadMessageView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void onProgressUpdate(int percentage) {
        // The percentage is passed on unchanged to update the progress display.
        uploadMessageView.showWait_percent(percentage);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {
        uploadMessageView.onFinish();
    }
}
