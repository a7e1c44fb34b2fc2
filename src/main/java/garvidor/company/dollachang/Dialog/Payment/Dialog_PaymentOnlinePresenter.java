/*
 * Sends four authenticated payment requests through the Retrofit API and reports each outcome to a
 * Dialog_PaymentView. Each request has its own set of callbacks, so the view can track the wait
 * indicators separately. Each method shows its wait state, subscribes on the IO scheduler and
 * observes on the Android main thread. It hides the wait state when a response or error arrives,
 * then branches on the HTTP code: 200 sends the body to the success callback, 203 triggers
 * SetLogOut on the UnauthorizedView, and any other code goes to the server-failure callback. Every
 * subscription joins one CompositeDisposable, which onDestroy disposes to cancel requests still in
 * flight.
 */
package garvidor.company.dollachang.Dialog.Payment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Show_Payment;
import garvidor.company.dollachang.Models.Ser_Submit_Payment;
import garvidor.company.dollachang.Models.Ser_applyReagentCode;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Dialog_PaymentOnlinePresenter {
    /**
     * Receives SetLogOut whenever any of the four requests answers with HTTP 203.
     */
    public UnauthorizedView unauthorizedView;

    public RetrofitApiInterface retrofitApiInterface;
    public Dialog_PaymentView dialog_paymentView;
    /**
     * Shared by all four requests. Once onDestroy has disposed it, RxJava disposes any Disposable
     * added later at once, so requests started after that never report back.
     */
    public CompositeDisposable disposable;//for Rx

    /**
     * The disposable container is created here, so the presenter is usable right after
     * construction and needs onDestroy before its view goes away.
     */
    public Dialog_PaymentOnlinePresenter(RetrofitApiInterface retrofitApiInterface, Dialog_PaymentView dialog_paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_paymentView = dialog_paymentView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Call this from the owning screen's teardown; without it a pending response would still call
     * into the view.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * The amount is passed through as text untouched; on success the body goes to show_price.
     */
    public void show_payment(String uuid, String api_token, String amount) {
        dialog_paymentView.showWait();
        // subscribeOn keeps the network call off the main thread wherever it sits in the chain,
        // while observeOn moves every callback below onto the main thread so they may touch views.
        retrofitApiInterface.show_payment(uuid, api_token, amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Show_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets onDestroy cancel the request.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Show_Payment> response) {
                        // The indicator is cleared before branching, so it goes away on success,
                        // logout and failure alike.
                        dialog_paymentView.removeWait();
                        if (response.code() == 200) {
                            dialog_paymentView.show_price(response.body());

                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit's body() is null for codes outside 200–299, so for example
                            // a 500 reaches this callback with null.
                            dialog_paymentView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and conversion errors end here instead of in onNext;
                        // getMessage() may be null.
                        dialog_paymentView.removeWait();
                        dialog_paymentView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the _payment wait state and callbacks, so this can run alongside show_payment without
     * their indicators interfering.
     */
    public void submit_payment_online(String uuid, String api_token, String invoice_number, int payment_type, String desc, String call_back) {
        dialog_paymentView.showWait_payment();
        retrofitApiInterface.submit_payment_online(uuid, api_token, invoice_number, payment_type, desc, call_back)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        dialog_paymentView.removeWait_payment();
                        if (response.code() == 200) {

                            dialog_paymentView.submit_payment(response.body());

                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_payment(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_payment();
                        dialog_paymentView.onFailure_payment(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The success path calls show_price_wallet, not submit_payment, even though the body type is
     * the same as the online submission's.
     */
    public void submit_payment_wallet(String uuid, String api_token, String invoice_number, String amount) {
        dialog_paymentView.showWait_wallet();
        retrofitApiInterface.submit_payment_wallet(uuid, api_token, invoice_number, amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        dialog_paymentView.removeWait_wallet();
                        if (response.code() == 200) {
                            dialog_paymentView.show_price_wallet(response.body());

                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_wallet(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_wallet();
                        dialog_paymentView.onFailure_wallet(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the amount and type to applyReagentCode and reports only through the _OkOff callbacks.
     */
    public void show_OkOff(String uuid, String api_token, String amount, String type) {
        dialog_paymentView.showWait_OkOff();
        retrofitApiInterface.applyReagentCode(uuid, api_token, amount, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_applyReagentCode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_applyReagentCode> response) {
                        dialog_paymentView.removeWait_OkOff();
                        if (response.code() == 200) {
                            dialog_paymentView.submit_payment_OkOff(response.body());

                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_OkOff(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_OkOff();
                        dialog_paymentView.onFailure_OkOff(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
