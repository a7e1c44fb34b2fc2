/*
 * Sends a gift request for a course to the server and routes the result to a RequestGiftView, or
 * to an UnauthorizedView when the session is rejected. The caller builds the presenter with the
 * API interface and both views, calls GiftRequest, and calls onDestroy when the screen goes away.
 * The request runs on an RxJava IO thread and its callbacks arrive on the Android main thread, so
 * every view method is called on the UI thread. Subscriptions are collected in one
 * CompositeDisposable shared by all calls.
 */
package garvidor.company.dollachang.Dialog.RequestGift;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Message_Store;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class RequestGiftPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public RequestGiftView requestGiftView;
    public UnauthorizedView unauthorizedView;
    /**
     * Holds every subscription made by GiftRequest so that onDestroy can cancel them together.
     */
    public CompositeDisposable disposable;
    public Context context;

    public RequestGiftPresenter(RetrofitApiInterface retrofitApiInterface, RequestGiftView requestGiftView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.requestGiftView = requestGiftView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    /**
     * Shows the wait state first, then starts the request; the matching removeWait comes from
     * onNext or onError, so the view is never left waiting after a reply or a failure.
     */
    public void GiftRequest(String token, String user_uuid, String mobile, String uuid_course,String message) {
        requestGiftView.showWait();
        // subscribeOn moves the network call off the main thread, and observeOn brings the result
        // back so that the view callbacks can touch UI widgets.
        retrofitApiInterface.giftRequest(token,user_uuid,mobile,uuid_course,message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        requestGiftView.removeWait();
                        // Only HTTP 200 counts as success; 203 is treated as an expired or invalid
                        // session and logs the user out, and every other status code goes to
                        // onServerFailure.
                        if (response.code() == 200) {
                            requestGiftView.Response(response.body());
                        } else if (response.code()==203){
                            unauthorizedView.SetLogOut();
                        } else {
                            // For non-2xx codes Retrofit's body() is null, so the view can receive
                            // null here.
                            requestGiftView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport or parsing errors rather than HTTP status codes;
                        // getMessage may be null.
                        requestGiftView.removeWait();
                        requestGiftView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * clear disposes the pending requests, so no callback reaches a destroyed view, and the
     * container can still accept later subscriptions.
     */
    public void onDestroy() {
        disposable.clear();
    }
}
