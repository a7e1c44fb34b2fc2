/*
 * Fetches one page of gift details through Retrofit and reports the result to the view. GetMyGift
 * signals showWait, runs the request on the io scheduler and delivers callbacks on the main
 * thread. The status code then picks the view callback. Every subscription goes into one
 * CompositeDisposable, so onDestroy cancels all pending requests together.
 */
package garvidor.company.dollachang.Activities.MyGiftsDetail;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Gift_Detail;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class MyGiftDetailPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public MyGiftDetailView myGiftDetailView;
    public UnauthorizedView unauthorizedView;
    public CompositeDisposable disposable;


    public MyGiftDetailPresenter(RetrofitApiInterface retrofitApiInterface, MyGiftDetailView myGiftDetailView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myGiftDetailView = myGiftDetailView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void GetMyGift(String APIkey, String uuid, int page){
        // showWait runs at once, before the request, so the caller must set current_paging first;
        // it decides which loader appears.
        myGiftDetailView.showWait();
        Observable<Response<Ser_Gift_Detail>> observable = retrofitApiInterface.getGiftDetail(APIkey, uuid, page);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Gift_Detail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can cancel it. Once the composite is disposed, any later
                // subscription added here is disposed at once.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Gift_Detail> ser) {
                myGiftDetailView.removeWait();
                // A 200 delivers the data, a 203 forces logout, and any other code is a server
                // failure. For non-2xx codes Retrofit's body() is null, so onServerFailure then
                // receives null.
                if (ser.code() == 200) {
                  myGiftDetailView.Response(ser.body()); //in certain response code do certain work
                } else if (ser.code() == 203){
                    unauthorizedView.SetLogOut();
                }  else{
                    myGiftDetailView.onServerFailure(ser.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors reach here instead of onNext; the wait is still
                // removed before the failure is reported.
                myGiftDetailView.removeWait();
                myGiftDetailView.onFailure(e.getMessage());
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
