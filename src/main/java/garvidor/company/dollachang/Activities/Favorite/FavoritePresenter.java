/*
 * Loads one page of the favorite list through the API and passes the result to a FavoriteView, or
 * to an UnauthorizedView when the server answers 203. Each call shows the wait state first, runs
 * the request on the io scheduler and delivers callbacks on the Android main thread, where
 * removeWait always runs before the result or failure callback. Every subscription is collected in
 * one CompositeDisposable, and onDestroy disposes it, which drops any response still in flight.
 */
package garvidor.company.dollachang.Activities.Favorite;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Products;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class FavoritePresenter {


    /**
     * Holds every request subscription; once it is disposed, RxJava disposes anything added later
     * at once, so a request started after onDestroy delivers no callbacks.
     */
    public CompositeDisposable disposable;
    public RetrofitApiInterface retrofitApiInterface;
    public FavoriteView actFavoriteView;
    public UnauthorizedView unauthorizedView;


    public FavoritePresenter(RetrofitApiInterface retrofitApiInterface, FavoriteView actFavoriteView,
                             UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.actFavoriteView = actFavoriteView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    /**
     * showWait runs synchronously on the caller's thread before the request starts, so call this
     * from the UI thread when the view changes widgets; page is forwarded unchanged to select
     * which page the server returns.
     */
    public void Get_favorite_list(String api_token, String uuid, int page) {
        actFavoriteView.showWait();
        retrofitApiInterface
                .get_favorite_show(api_token, uuid, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> value) {
                        actFavoriteView.removeWait();
                        if (value.code() == 200) {
                            actFavoriteView.Get_favorite_list(value.body());
                        } else if (value.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            actFavoriteView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or conversion errors arrive here instead of onNext, so no
                        // status code is checked on this path.
                        actFavoriteView.removeWait();
                        actFavoriteView.onFailure(e.getMessage());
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
