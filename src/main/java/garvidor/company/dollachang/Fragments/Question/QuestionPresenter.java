/*
 * Runs the question-list requests for the fragment. Each call shows the wait state, subscribes to
 * the Retrofit observable with work on an IO thread and results on the main thread, and turns the
 * HTTP code into one view callback. Code 200 delivers the body, 203 logs the user out through
 * UnauthorizedView, any other code goes to onServerFailure, and transport errors go to onFailure.
 * Each outcome also stores a success flag in shared preferences, and each subscription is
 * collected in the CompositeDisposable.
 */
package garvidor.company.dollachang.Fragments.Question;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Models.Ser_Message;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class QuestionPresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public QuestionView questionView;
    public UnauthorizedView unauthorizedView;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    /**
     * Holds every subscription handed over in onSubscribe from both request methods.
     */
    public CompositeDisposable disposable;


    public QuestionPresenter(RetrofitApiInterface retrofitApiInterface, QuestionView questionView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.questionView = questionView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Requests one page of questions for item p_uuid. The view's showWait runs synchronously
     * before the request starts, so the fragment's panels switch right away.
     */
    public void Get_Question(String uuid, String api_token, String p_uuid, int paging) {
        questionView.showWait();
        // subscribeOn takes effect wherever it sits in the chain, so the network call runs on the
        // IO scheduler. observeOn routes onNext and onError to the main thread, where the view
        // callbacks change widgets.
        retrofitApiInterface.get_question(uuid, api_token, p_uuid, paging)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> value) {
                        // The wait state is cleared before branching, so every response code
                        // leaves the loader hidden.
                        questionView.removeWait();
                        if (value.code() == 200) {
                            questionView.Get_Question(value.body());
                            // set_frg_question is true only after a 200 and false after every
                            // other outcome.
                            sharedPreference.set_frg_question(true);
                        } else if (value.code() == 203) {
                            unauthorizedView.SetLogOut();
                            sharedPreference.set_frg_question(false);
                        } else {
                            // For a non-2xx code such as 500, Retrofit's body() is null, so
                            // onServerFailure can receive null here.
                            questionView.onServerFailure(value.body());
                            sharedPreference.set_frg_question(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        questionView.removeWait();
                        questionView.onFailure(e.getMessage());
                        sharedPreference.set_frg_question(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same flow as Get_Question against the get_myquestion endpoint, keyed by a device
     * uuid, and records its outcome under set_frg_myquestion instead. Results still go to
     * questionView.Get_Question.
     */
    public void Get_myQuestion(String uuid, String api_token, String p_device_uuid, int paging) {
        questionView.showWait();
        retrofitApiInterface.get_myquestion(uuid, api_token, p_device_uuid, paging)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> value) {
                        questionView.removeWait();
                        if (value.code() == 200) {
                            questionView.Get_Question(value.body());
                            sharedPreference.set_frg_myquestion(true);
                        } else if (value.code() == 203) {
                            unauthorizedView.SetLogOut();
                            sharedPreference.set_frg_myquestion(false);
                        } else {
                            questionView.onServerFailure(value.body());
                            sharedPreference.set_frg_myquestion(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        questionView.removeWait();
                        questionView.onFailure(e.getMessage());
                        sharedPreference.set_frg_myquestion(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }





}
