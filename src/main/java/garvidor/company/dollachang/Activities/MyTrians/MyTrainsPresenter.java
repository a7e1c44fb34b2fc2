/*
 * Fetches one page of trainings and routes the result to the screen. showWait runs before the
 * request, which is subscribed on the IO scheduler and observed on the main thread. Every response
 * or error first calls removeWait, then exactly one of Get_List_MyTrains, SetLogOut,
 * onServerFailure or onFailure. Subscriptions are collected in a CompositeDisposable so that
 * onDestroy can cancel pending requests.
 */
package garvidor.company.dollachang.Activities.MyTrians;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Products;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class MyTrainsPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private MyTrainsView myTrainsView;
    private UnauthorizedView unauthorizedView;

    MyTrainsPresenter(RetrofitApiInterface retrofitApiInterface, MyTrainsView myTrainsView,UnauthorizedView unauthorizedView) {

        this.retrofitApiInterface = retrofitApiInterface;
        this.myTrainsView = myTrainsView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Status mapping: 200 delivers the list, 203 logs out, and any other code is a server failure;
     * network errors and exceptions reach onError instead.
     */
    void Get_mytrains_list(String api_token,String UUID,int page) {
        myTrainsView.showWait();
        retrofitApiInterface.get_mytraining(api_token,UUID,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        myTrainsView.removeWait();
                        // Only an exact 200 counts as success; a 201, for example, goes to
                        // onServerFailure, and for non-2xx codes Retrofit's body() is null.
                        if (response.code() == 200)
                            myTrainsView.Get_List_MyTrains(response.body());
                        else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            myTrainsView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        myTrainsView.removeWait();
                        myTrainsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Once disposed, the composite disposes any subscription added later straight away, so this
     * presenter cannot issue further requests.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
