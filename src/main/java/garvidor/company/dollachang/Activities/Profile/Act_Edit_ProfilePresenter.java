/*
 * Runs the profile fetch and update requests through Retrofit and RxJava and reports each stage to
 * the view. Each request first calls a showWait method, then on the main thread a removeWait
 * method, and then one outcome. The outcome is success on HTTP 200, logout through
 * UnauthorizedView on 203, server failure on any other code, or the failure method when the call
 * errors. Subscriptions go into one CompositeDisposable, which onDestroy clears.
 */
package garvidor.company.dollachang.Activities.Profile;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_User_Show;
import garvidor.company.dollachang.Models.Ser_User_Update;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_Edit_ProfilePresenter {


    public RetrofitApiInterface retrofitApiInterface;
    public CompositeDisposable disposable;
    public UnauthorizedView unauthorizedView;
    public Act_Edit_ProfileView profileView;

    public Act_Edit_ProfilePresenter(RetrofitApiInterface apiInterface, Act_Edit_ProfileView licenseView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = apiInterface;
        this.profileView = licenseView;
        this.unauthorizedView = unauthorizedView;
        // A single container for every subscription either method starts, so one clear cancels
        // them all.
        disposable = new CompositeDisposable();
    }

    public void GetProfile(String token, String uuid) {
        profileView.showWait_show();
        // subscribeOn moves the network call to the io scheduler and observeOn delivers the
        // callbacks on the main thread, so the view methods touch widgets on the UI thread.
        retrofitApiInterface.show(token,uuid)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Response<Ser_User_Show>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so that onDestroy can cancel a request whose result would otherwise
                // reach a closed screen.
                disposable.add(d);
            }
            @Override
            public void onNext(Response<Ser_User_Show> ser_model_call) {
                profileView.removeWait_show();
                // For a code outside 200–299, such as 500, Retrofit's body() is null, so the
                // server-failure branch hands that null to the view, which ignores it.
                if(ser_model_call.code() == 200)
                    profileView.GetProfile_show(ser_model_call.body());
                else if (ser_model_call.code() ==203)
                    unauthorizedView.SetLogOut();
                else
                    profileView.onServerFailure_show(ser_model_call.body());
            }
            @Override
            public void onError(Throwable appErrorMessage) {
                profileView.removeWait_show();
                profileView.onFailure_show(appErrorMessage.getMessage());
            }
            @Override
            public void onComplete() {

            }
        });
    }

    public void Set_Profile(String token, String uuid, String first_name, String last_name) {
        profileView.showWait_update();
        retrofitApiInterface.update(token,uuid , first_name,last_name,"")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Response<Ser_User_Update>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }
            @Override
            public void onNext(Response<Ser_User_Update> ser_model_call) {
                profileView.removeWait_update();
                if(ser_model_call.code() == 200)
                    profileView.GetProfile_update(ser_model_call.body());
                else if (ser_model_call.code() == 203)
                    unauthorizedView.SetLogOut();

                else
                    profileView.onServerFailure_update(ser_model_call.body());
            }
            @Override
            public void onError(Throwable appErrorMessage) {
                profileView.removeWait_update();
                profileView.onFailure_update(appErrorMessage.getMessage());

            }@Override
            public void onComplete() {

            }
        });
    }
    public void onDestroy() {
        // clear, unlike dispose, leaves the container usable, so requests started afterwards are
        // still tracked.
        disposable.clear();
    }


}
