/*
 * Requests an online payment for the wallet and reports the outcome to a WalletView. Charge calls
 * the API on an io thread and receives the reply on the main thread. Status 200 goes to Response,
 * 203 to the UnauthorizedView's logout, and any other status to onServerFailure; a thrown error
 * goes to onFailure.
 */
package garvidor.company.dollachang.Activities.Wallet;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Submit_Payment;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class WalletPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public WalletView walletView;
    public UnauthorizedView unauthorizedView;
    public CompositeDisposable disposable;

    public WalletPresenter(RetrofitApiInterface retrofitApiInterface, WalletView walletView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.walletView = walletView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }


    public void Charge(String token, String uuid, String player_id, int type, String amount, String cost) {

        walletView.showWait();
        // The view's wait state is shown before subscribing and removed in both onNext and
        // onError.
        retrofitApiInterface.submit_payment_online(token, uuid, player_id, type, amount, cost)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The qualified name is needed because the parameter hides the disposable
                        // field.
                        WalletPresenter.this.disposable.add(disposable);

                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        if (response.code() == 200)
                            walletView.Response(response.body());
                         else if(response.code()==203)
                           unauthorizedView.SetLogOut();
                        else
                            walletView.onServerFailure(response.body());
                       // This runs after whichever branch was taken, including the logout branch.
                       walletView.removeWait();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        walletView.removeWait();
                        walletView.onFailure(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // Unlike clear, dispose leaves the container disposed, so a Charge call made after this is
        // cancelled as soon as it subscribes.
        disposable.dispose();
    }
}
