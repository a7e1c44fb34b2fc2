/*
 * Sends the phone key and device id to the server and turns the reply into LoginView callbacks.
 * login shows the wait state, runs the call on an I/O thread and delivers results on the main
 * thread. It always clears the wait state before it reports a result. Every subscription goes into
 * one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.company.dollachang.Activities.Login;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_User_Number;
import garvidor.company.dollachang.Network.RetrofitApiInterface;

public class LoginPresenter {

    public final LoginView loginView;
    public RetrofitApiInterface retrofitApiInterface;
    public Context context;

    public CompositeDisposable compositeDisposable;


    public LoginPresenter(LoginView loginView, RetrofitApiInterface retrofitApi) {
        this.loginView = loginView;
        retrofitApiInterface = retrofitApi;
        compositeDisposable = new CompositeDisposable();

    }

    /**
     * money carries the country*number key built in Act_Login, and device_id carries the
     * ANDROID_ID.
     */
    public void login(String money, String device_id) {
        loginView.ShowWait();

        retrofitApiInterface.store_number(money, device_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Number>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the disposable lets onDestroy cancel a request that is still in
                        // flight; after dispose, RxJava disposes any later additions at once.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures with no HTTP reply at all, such as a lost
                        // connection or a parse error.
                        loginView.RemoveWait();

                        loginView.OnFailure(e.getMessage());

                    }

                    @Override
                    public void onNext(Response<Ser_User_Number> response_login_notValid) {

                        loginView.RemoveWait();

                        // Status codes map one to one: 200 calls Response with the body, 413 calls
                        // limitedUser, 401 calls onBlockedUser and 409 calls LimitedDevice.
                        // Anything else, such as 500, goes to OnServerFailure, and Retrofit's body
                        // is null for non-2xx replies.
                        if (response_login_notValid.code() == 200) {
                            loginView.Response(response_login_notValid.body());
                        } else if (response_login_notValid.code() == 413) {
                            loginView.limitedUser();
                        } else if (response_login_notValid.code() == 401) {
                            loginView.onBlockedUser();
                        } else if (response_login_notValid.code() == 409) {
                            loginView.LimitedDevice();
                        } else
                            loginView.OnServerFailure(response_login_notValid.body());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
