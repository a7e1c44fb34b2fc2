/*
 * Fetches one page of a user's message list over the network and hands the result to a
 * MessageView, or to an UnauthorizedView when the server answers 203. The request runs on the io
 * scheduler and its callbacks run on the Android main thread, so the view methods may touch
 * widgets directly. Every subscription is added to one CompositeDisposable, and onDestroy disposes
 * it, which cancels a request still in flight.
 */
package garvidor.company.dollachang.Activities.Message;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Message;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class MessagePreseter {

    public RetrofitApiInterface retrofitApiInterface;
    public MessageView messageView;
    public UnauthorizedView unauthorizedView;
    public CompositeDisposable disposable;

    public MessagePreseter(RetrofitApiInterface retrofitApiInterface, MessageView messageView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.messageView = messageView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void GetListUserMessages(String token, String uuid, int page) {
        // The wait state is shown before subscribing. Both result paths, onNext and onError, call
        // removeWait first, so the spinner is cleared whatever the outcome.
        messageView.showWait();
        retrofitApiInterface.get_ListeMessage(token, uuid, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> d) {

                        messageView.removeWait();
                        // Only exact codes are matched: 200 delivers the body, 203 forces logout,
                        // and any other code, such as 404 or 500, goes to onServerFailure.
                        // Retrofit gives a null body() for non-2xx replies.
                        if (d.code() == 200) {
                            messageView.GetMessagesList(d.body());
                        } else if (d.code() == 203)
                            unauthorizedView.SetLogOut();
                        else {
                            messageView.onServerFailure(d.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageView.removeWait();
                        messageView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // After dispose, the composite also disposes anything added later, so a later
        // GetListUserMessages call on this presenter is cancelled at once.
        disposable.dispose();
    }
}
