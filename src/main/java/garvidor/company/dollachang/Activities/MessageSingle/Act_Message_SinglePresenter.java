/*
 * Fetches the details of a single message for a user and hands the result to an
 * Act_Message_SingleView, or triggers logout through an UnauthorizedView when the server replies
 * 203. The call runs on the io scheduler and delivers its results on the Android main thread.
 * Subscriptions are held in a CompositeDisposable so that onDestroy can cancel an unfinished
 * request.
 */
package garvidor.company.dollachang.Activities.MessageSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Message_Detail;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_Message_SinglePresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public Act_Message_SingleView act_message_singleView;
    public UnauthorizedView unauthorizedView;
    public CompositeDisposable disposable;

    public Act_Message_SinglePresenter(RetrofitApiInterface retrofitApiInterface, Act_Message_SingleView act_message_singleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.act_message_singleView = act_message_singleView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void Get_Messages_single(String token, String uuid, String m_uuid) {
        // showWait runs on the caller's thread before the request starts. Every result path calls
        // removeWait before anything else.
        act_message_singleView.showWait();
        retrofitApiInterface.get_SingleMessage(token, uuid,m_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Detail> d) {

                        act_message_singleView.removeWait();
                        // For example, 200 shows the message, 203 logs out without any toast, and
                        // 500 reaches onServerFailure. Retrofit returns a null body() for non-2xx
                        // replies.
                        if (d.code() == 200) {
                            act_message_singleView.Get_Messages_single(d.body());
                        } else if (d.code() == 203)
                            unauthorizedView.SetLogOut();
                        else {
                            act_message_singleView.onServerFailure(d.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        act_message_singleView.removeWait();
                        // Network and parsing errors arrive here instead of in onNext. The message
                        // text is passed on and may be null.
                        act_message_singleView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Once disposed, the composite immediately disposes any subscription added afterwards, so
        // this presenter cannot run further requests.
        disposable.dispose();
    }
}
