/*
 * Fetches paged file lists through the Retrofit get_files call and reports the outcome to a
 * ListFilesView, recording a per-kind success flag in shared preferences. The three Get_* methods
 * differ only in which flag they write. Each one shows the wait state, runs the request on the IO
 * scheduler, delivers results on the main thread, and adds the subscription to one shared
 * CompositeDisposable. Status 200 passes the body to the view and sets the flag true. 203 logs the
 * user out, any other status goes to onServerFailure, and transport errors go to onFailure, all
 * setting the flag false. onDestroy cancels every pending request.
 */
package garvidor.company.dollachang.Fragments.ListFiles;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Models.Ser_Products_Detail;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class ListFilesPresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public ListFilesView listFilesView;
    /**
     * Receives SetLogOut when the server answers 203.
     */
    public UnauthorizedView unauthorizedView;
    /**
     * Shared by all three fetch methods so that onDestroy can cancel every outstanding request at
     * once; after dispose, RxJava disposes anything added later immediately.
     */
    public CompositeDisposable disposable;
    public Context contInst;
    public ClsSharedPreference sharedPreference;

    public ListFilesPresenter(RetrofitApiInterface retrofitApiInterface, ListFilesView listFilesView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.listFilesView = listFilesView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * All five arguments are passed unchanged to get_files. showWait runs before subscribing;
     * removeWait runs in both onNext and onError. If onDestroy disposes the request before a
     * result arrives, neither callback runs.
     */
    public void Get_Pdf_List(String security,String type,String search,int plim,int p) {
        listFilesView.showWait();
        Observable<Response<Ser_Products_Detail>> call = retrofitApiInterface.get_files(security,type,search,plim,p);
        // observeOn puts every observer callback on the UI thread so the view can be touched;
        // subscribeOn moves the network call itself onto an IO thread.
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Detail> response) {
                        listFilesView.removeWait();
                        if (response.code() == 200) {
                            listFilesView.Get_List_Files(response.body());
                            sharedPreference.SetStatusPdfFile(true);
                        } else if (response.code() == 203)
                        {
                            // A 203 status is treated as an ended session: the unauthorized view
                            // handles logout and the list view receives no data.
                            unauthorizedView.SetLogOut();
                            sharedPreference.SetStatusPdfFile(false);
                        }else{
                            // For statuses outside 200-299 Retrofit's body() is null, so
                            // onServerFailure must accept a null argument, for example on a 500.
                            listFilesView.onServerFailure(response.body());
                            sharedPreference.SetStatusPdfFile(false);
                        }
                   }

                    @Override
                    public void onError(Throwable e) {
                        listFilesView.removeWait();
                        // Throwable.getMessage can return null, so onFailure may receive null.
                        listFilesView.onFailure(e.getMessage());
                        sharedPreference.SetStatusPdfFile(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Same flow as Get_Pdf_List, but the outcome is recorded with SetStatusVideoFile.
     */
    public void Get_Video_List(String security,String type,String search,int plim,int p) {
        listFilesView.showWait();
        Observable<Response<Ser_Products_Detail>> call = retrofitApiInterface.get_files(security,type,search,plim,p);
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Detail> response) {
                        listFilesView.removeWait();
                        if (response.code() == 200) {
                            listFilesView.Get_List_Files(response.body());
                            sharedPreference.SetStatusVideoFile(true);
                        } else if (response.code() == 203)
                        {
                            unauthorizedView.SetLogOut();
                            sharedPreference.SetStatusVideoFile(false);
                        }else{
                            listFilesView.onServerFailure(response.body());
                            sharedPreference.SetStatusVideoFile(false);
                        }
                   }

                    @Override
                    public void onError(Throwable e) {
                        listFilesView.removeWait();
                        listFilesView.onFailure(e.getMessage());
                        sharedPreference.SetStatusVideoFile(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Same flow as Get_Pdf_List, but the outcome is recorded with SetStatusVoiceFile.
     */
    public void Get_Voice_List(String security,String type,String search,int plim,int p) {
        listFilesView.showWait();
        Observable<Response<Ser_Products_Detail>> call = retrofitApiInterface.get_files(security,type,search,plim,p);
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Detail> response) {
                        listFilesView.removeWait();
                        if (response.code() == 200) {
                            listFilesView.Get_List_Files(response.body());
                            sharedPreference.SetStatusVoiceFile(true);
                        } else if (response.code() == 203)
                        {
                            unauthorizedView.SetLogOut();
                            sharedPreference.SetStatusVoiceFile(false);
                        }else{
                            listFilesView.onServerFailure(response.body());
                            sharedPreference.SetStatusVoiceFile(false);
                        }
                   }

                    @Override
                    public void onError(Throwable e) {
                        listFilesView.removeWait();
                        listFilesView.onFailure(e.getMessage());
                        sharedPreference.SetStatusVoiceFile(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels all in-flight requests so no callback reaches a view that is gone; call it when the
     * owning screen is destroyed.
     */
    public void onDestroy() {
            disposable.dispose();
    }
    
}
