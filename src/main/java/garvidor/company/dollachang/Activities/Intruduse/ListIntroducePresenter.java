/*
 * Requests the introducer list for one item through the API and reports back to a
 * ListIntroduceView, sending 203 replies to an UnauthorizedView instead. The request subscribes on
 * the io scheduler and its callbacks run on the Android main thread. In both onNext and onError,
 * removeWait is called before the result or failure method, which the activity relies on to show
 * its retry panel. onDestroy disposes the shared CompositeDisposable, cancelling any pending
 * request.
 */
package garvidor.company.dollachang.Activities.Intruduse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Introduce_List;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class ListIntroducePresenter {

    public CompositeDisposable disposable;
    public RetrofitApiInterface retrofitApiInterface;
    public ListIntroduceView actFavoriteView;
    public UnauthorizedView unauthorizedView;


    public ListIntroducePresenter(RetrofitApiInterface retrofitApiInterface,
                                  ListIntroduceView actFavoriteView,
                                  UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.actFavoriteView = actFavoriteView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    /**
     * uuid and product_uuid are forwarded unchanged; showWait runs on the caller's thread before
     * the subscription starts.
     */
    public void Get_Introduce_list(String api_token, String uuid, String product_uuid) {
        actFavoriteView.showWait();
        retrofitApiInterface
                .list_introducer(api_token, uuid, product_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_List>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_List> value) {
                        actFavoriteView.removeWait();
                        if (value.code() == 200) {
                            actFavoriteView.Get_Introduce_list(value.body());
                        } else if (value.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            actFavoriteView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion errors come here, not through onNext, so no status
                        // code is inspected.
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
