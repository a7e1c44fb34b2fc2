/*
 * Runs the two network calls behind the single-training screen and reports results to a
 * Training_SingleView. Each call shows a wait state, runs the request on the io scheduler and
 * delivers on the Android main thread. It then routes by HTTP status: 200 to the view's success
 * method, 203 to the unauthorized handler's logout, anything else to a server-failure method, with
 * transport errors going to onFailure. Both calls share one CompositeDisposable that onDestroy
 * disposes.
 */
package garvidor.company.dollachang.Activities.Train_Single;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Favorite_Store;
import garvidor.company.dollachang.Models.Ser_Products_Detail;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Training_SinglePresenter {
    public Training_SingleView trainingSingleView;
    public RetrofitApiInterface retrofitApiInterface;
    public UnauthorizedView unauthorizedView;
    /**
     * Holds every active request so onDestroy can cancel them together; one instance lives for the
     * presenter's whole life.
     */
    public CompositeDisposable disposable;

    public Training_SinglePresenter(RetrofitApiInterface retrofitApiInterface, Training_SingleView trainingSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.trainingSingleView = trainingSingleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    public void get_list_course(String lang, String store_id, String token , int product_id) {
        trainingSingleView.showWait();
        // subscribeOn places the request on the io scheduler wherever it appears in the chain,
        // while observeOn moves callbacks to the main thread so the view can be touched.
        retrofitApiInterface.get_course(lang,store_id, token ,product_id).observeOn(AndroidSchedulers.mainThread())
                                                              .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products_Detail>>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       // Once disposed, a CompositeDisposable disposes anything added later at
                       // once, so a call made after onDestroy is cancelled immediately.
                       disposable.add(d);
                   }

                   @Override
                   public void onNext(Response<Ser_Products_Detail> value) {
                       // The wait is removed before the status check, so it ends on every
                       // response, including the 203 logout path.
                       trainingSingleView.removeWait();
                       if (value.code() == 200) {
                           trainingSingleView.GetCourse(value.body());
                       } else if (value.code() == 203) {
                           unauthorizedView.SetLogOut();
                       } else {
                           // Retrofit's body() is null for non-2xx codes, so the view can receive
                           // null here; a 2xx other than 200 passes its parsed body.
                           trainingSingleView.onServerFailure(value.body());
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       trainingSingleView.removeWait();
                       trainingSingleView.onFailure(e.getMessage());
                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }

    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Same flow as get_list_course, but using the favorite wait and failure callbacks, so the
     * page's main loading state is untouched.
     */
    public void set_favotite(String lang, String store_id, String token , int product_id){
        trainingSingleView.showWaitFav();
        retrofitApiInterface.favorite_store(lang,store_id, token ,product_id).observeOn(AndroidSchedulers.mainThread())
                                                                        .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Favorite_Store>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Favorite_Store> value) {
                trainingSingleView.removeWaitFav();

                if (value.code() == 200) {
                    trainingSingleView.SetFavorite(value.body());
                } else if (value.code() == 203) {
                    unauthorizedView.SetLogOut();
                } else {
                    trainingSingleView.onServerFailureFav(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                trainingSingleView.removeWaitFav();
                trainingSingleView.onFailureFav(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
