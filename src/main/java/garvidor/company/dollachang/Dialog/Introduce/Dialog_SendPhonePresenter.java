/*
 * Runs the two introducer requests of the phone dialog through RetrofitApiInterface with RxJava.
 * Each call first shows its wait state, then runs the request on the io scheduler and delivers the
 * reply on the Android main thread. The reply clears the wait state and is routed by HTTP status:
 * 200 goes to the success callback, 203 to UnauthorizedView.SetLogOut, and anything else to the
 * server-failure callback. Transport errors go to the onFailure callbacks. Subscriptions are
 * collected so onDestroy can drop any pending reply.
 */
package garvidor.company.dollachang.Dialog.Introduce;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Introduce_Add;
import garvidor.company.dollachang.Models.Ser_Introduce_Check;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Dialog_SendPhonePresenter {
    //----------------------Object------------------------------
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds each request's subscription; once disposed, any subscription added later is disposed
     * at once.
     */
    public CompositeDisposable disposable;
    public UnauthorizedView unauthorizedView;
    public Dialog_SendPhoneView dialog_sendPhoneView;
    //------------------------Constructor-----------------------------------
    public Dialog_SendPhonePresenter(RetrofitApiInterface retrofitApiInterface,Dialog_SendPhoneView dialog_sendPhoneView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_sendPhoneView=dialog_sendPhoneView;
        this.unauthorizedView=unauthorizedView;
        disposable=new CompositeDisposable();
    }
    public void Submit_Introducer_Add(String api_token,String uuid ,String target_phone,String target_uuid){
        dialog_sendPhoneView.showWait_add();
        // subscribeOn moves the request itself onto the io scheduler wherever it appears in the
        // chain, while observeOn sends the callbacks below it to the main thread.
        retrofitApiInterface.introducer_add(api_token, uuid, target_phone, target_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_Add>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_Add> response) {
                        dialog_sendPhoneView.removeWait_add();
                        // Only exactly 200 counts as success; for codes outside 200–299 Retrofit's
                        // body() is null, so the failure callback then receives null.
                        if (response.code() == 200) {
                            dialog_sendPhoneView.submit_introduce_add(response.body());
                        } else if (response.code() == 203) {
                            // A 203 reply is treated as an unauthorized session rather than as
                            // data.
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_sendPhoneView.onServerFailure_add(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_sendPhoneView.removeWait_add();
                        // getMessage() may be null for some exceptions; the view currently ignores
                        // it.
                        dialog_sendPhoneView.onFailure_add(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Same flow as the add request, with target_phone in the "code*number" form built by the
     * dialog.
     */
    public void Submit_Introducer_Check(String api_token,String uuid ,String target_phone){
        dialog_sendPhoneView.showWait_check();
        retrofitApiInterface.introducer_check(api_token, uuid, target_phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_Check>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_Check> response) {
                        dialog_sendPhoneView.removeWait_check();
                        if (response.code() == 200) {
                            dialog_sendPhoneView.submit_introduce_check(response.body());
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_sendPhoneView.onServerFailure_check(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_sendPhoneView.removeWait_check();
                        dialog_sendPhoneView.onFailure_check(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void onDestroy() {
        // Cancels any request still running, so its callbacks never reach the view.
        disposable.dispose();
    }
}
