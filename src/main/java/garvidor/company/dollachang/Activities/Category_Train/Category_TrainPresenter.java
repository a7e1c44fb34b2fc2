/*
 * Loads one page of a category through get_category and routes the result to the view callbacks.
 * get_list_category calls showWait synchronously, runs the request on the IO scheduler and
 * delivers the result on the main thread. Every result or error first calls removeWait and then
 * exactly one handler. Each subscription is added to disposable, which onDestroy disposes, and
 * RxJava also disposes anything added after that.
 */
package garvidor.company.dollachang.Activities.Category_Train;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Products_Detail;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Category_TrainPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public CompositeDisposable disposable;
    public CategoryTrainView categoryTrainView;
    public UnauthorizedView unauthorizedView;

    public Category_TrainPresenter(RetrofitApiInterface retrofitApiInterface, CategoryTrainView categoryTrainView, UnauthorizedView unauthorizedView) {
        this.categoryTrainView = categoryTrainView;
        this.unauthorizedView = unauthorizedView;
        this.retrofitApiInterface = retrofitApiInterface;
        disposable = new CompositeDisposable();
    }


    public void get_list_category(String authentication, String uuid, String p_uuid, int page) {
        categoryTrainView.showWait();
        retrofitApiInterface.get_category(authentication, uuid, p_uuid, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Detail> value) {
                        categoryTrainView.removeWait();
                        // 200 goes to GetCategory with the body, 203 goes to SetLogOut, and any
                        // other code, such as 500, goes to onServerFailure. Retrofit gives a null
                        // body for non-2xx codes, so onServerFailure may receive null.
                        if (value.code() == 200)
                            categoryTrainView.GetCategory(value.body());
                        else if (value.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else if (value.code() != 200)
                            categoryTrainView.onServerFailure(value.body());


                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryTrainView.removeWait();
                        categoryTrainView.onFailure(e.getMessage());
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
