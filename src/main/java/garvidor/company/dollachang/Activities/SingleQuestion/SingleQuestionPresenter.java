/*
 * Loads one question from the API on a background IO thread and reports the outcome to a
 * SingleQuestionView on the Android main thread. GetSingleData shows a wait indicator, then the
 * Observer routes the reply by HTTP status: 200 delivers the body, 203 asks the UnauthorizedView
 * to log out, any other status passes the body as a server failure, and a thrown error passes its
 * message. Every subscription is kept in one shared CompositeDisposable, so onDestroy can cancel
 * requests still in flight when the screen goes away.
 */
package garvidor.company.dollachang.Activities.SingleQuestion;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_DataQuestions;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class SingleQuestionPresenter {
    public RetrofitApiInterface retrofitApiInterface ;
    public SingleQuestionView singleQuestionView ;
    public CompositeDisposable disposable;
    public UnauthorizedView unauthorizedView;

    public SingleQuestionPresenter(RetrofitApiInterface retrofitApiInterface, SingleQuestionView singleQuestionView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.singleQuestionView = singleQuestionView;
        this.unauthorizedView = unauthorizedView;
        // The composite is created once per presenter; once onDestroy disposes it, anything added
        // later is disposed at once, so a presenter is not reusable after onDestroy.
        disposable = new CompositeDisposable();
    }

    public void GetSingleData(String qId,String token, String lang){
        singleQuestionView.showWait();

        retrofitApiInterface.getSingleData(qId,token,lang)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_DataQuestions>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here is what lets onDestroy cancel it, so
                        // no callback reaches a destroyed view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_DataQuestions> response) {
                        // The wait indicator is removed before branching, so it disappears
                        // whatever status comes back.
                        singleQuestionView.removeWait();
                        if (response.code() ==  200) {

                            singleQuestionView.Response(response.body());

                        }else if (response.code() ==  203){
                            unauthorizedView.SetLogOut();
                        }else {
                            // For a non-2xx status such as 500, Retrofit's body() is null, so the
                            // view receives null here; other 2xx codes such as 201 pass the parsed
                            // body.
                            singleQuestionView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        singleQuestionView.removeWait();
                        // Connection failures and parse errors arrive here instead of onNext; the
                        // message passed on may be null.
                        singleQuestionView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void onDestroy() {
        disposable.dispose();
    }
}
