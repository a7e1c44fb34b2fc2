/*
 * Runs the gift-list request for one page and turns its result into calls on MyGiftView and
 * UnauthorizedView. GetMyGift calls showWait, then subscribes to the API call on the IO scheduler
 * and handles results on the main thread. Each response first triggers removeWait, then Response,
 * SetLogOut or onServerFailure depending on its HTTP code, while a thrown error goes to onFailure.
 * Subscriptions collect in one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.company.dollachang.Activities.My_Gift;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Gift_Mine;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class MyGiftPresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public MyGiftView myGiftView;
    public CompositeDisposable disposable;
    public UnauthorizedView unauthorizedView ;

    public MyGiftPresenter(RetrofitApiInterface retrofitApiInterface, MyGiftView myGiftView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myGiftView=myGiftView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }
    public void GetMyGift(String st_token,String uuid,int page)
    {

        // showWait reads the activity's current_paging, so the activity must set it before calling
        // this.
        myGiftView.showWait();
        retrofitApiInterface.getGiftMine(st_token, uuid,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Gift_Mine>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping each subscription lets onDestroy cancel every request still in
                        // flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext (Response<Ser_Gift_Mine> tResponse) {
                        myGiftView.removeWait();
                        // 200 delivers the body, 203 leads to logout, and any other code goes to
                        // onServerFailure; Retrofit's body() is null for non-2xx codes.
                        if (tResponse.code() == 200) {
                            myGiftView.Response(tResponse.body());
                        } else {
                            if (tResponse.code() == 203) {
                               unauthorizedView.SetLogOut();
                            } else {
                                myGiftView.onServerFailure(tResponse.body());
                            }
                        }

                    }
                    @Override
                    public void onError (Throwable e){
                        myGiftView.removeWait();
                        // Network and parsing errors arrive here, and only their message is passed
                        // on.
                        myGiftView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy()
    {
        disposable.dispose();
    }
}
