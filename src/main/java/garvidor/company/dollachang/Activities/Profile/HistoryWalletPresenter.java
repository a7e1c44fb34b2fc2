/*
 * Fetches one page of wallet history and reports the outcome to a HistoryWalletView. Each request
 * first calls showWait, then runs on an IO thread and delivers on the main thread, where
 * removeWait is called before the result is routed by HTTP status. Every subscription is kept in
 * one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.company.dollachang.Activities.Profile;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Models.Ser_Wallet_History;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class HistoryWalletPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public HistoryWalletView historyWalletView;
    public UnauthorizedView unauthorizedView;
    public ClsSharedPreference sharedPreference;
    public Context contInst;
    public CompositeDisposable disposable;

    public HistoryWalletPresenter(RetrofitApiInterface retrofitApiInterface, HistoryWalletView historyWalletView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.historyWalletView = historyWalletView;
        this.unauthorizedView = unauthorizedView;
        this.sharedPreference = new ClsSharedPreference(context);
        this.contInst = context;
        disposable = new CompositeDisposable();
    }

    /**
     * showWait is called on the caller's thread before subscribing, ahead of any network work.
     */
    public void Get_histoy_wallet_list(String apiToken, String uuid, int current_paging) {
        historyWalletView.showWait();
        retrofitApiInterface
                .get_history_wallet(apiToken, uuid, current_paging)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Wallet_History>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // After onDestroy, the disposed composite disposes any newly added
                        // subscription at once, so later requests never reach the view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Wallet_History> response) {
                        historyWalletView.removeWait();
                        // Status 200 delivers the page, 203 triggers logout through
                        // unauthorizedView, and every other status goes to onServerFailure. For
                        // statuses outside 200–299, Retrofit's body() is null, so onServerFailure
                        // may receive null.
                        if (response.code() == 200) {
                            historyWalletView.Get_List_HistoryWallet(response.body());
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            historyWalletView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        historyWalletView.removeWait();
                        historyWalletView.onFailure(e.getMessage());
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
