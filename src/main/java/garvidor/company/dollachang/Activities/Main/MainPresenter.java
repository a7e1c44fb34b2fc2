/*
 * Loads the home-page data for the main screen over Retrofit and turns the HTTP outcome into calls
 * on a MainView or an UnauthorizedView. A request runs on the IO scheduler and is delivered on the
 * Android main thread. Its subscription is kept in a CompositeDisposable that onDestroy disposes.
 */
package garvidor.company.dollachang.Activities.Main;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_First_Page;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class MainPresenter {
    public MainView mainView;
    public RetrofitApiInterface retrofitApiInterface;
    public CompositeDisposable disposable;
    public UnauthorizedView unauthorizedView;

    public MainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, MainView mainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.mainView = mainView;
        disposable = new CompositeDisposable();
    }

    public void getDataHome(String api_token, String apk_uuid, String c, String apk_version, int current_pages, String lang_code, String countryID, int PerPage) {
        mainView.showWait();
        // subscribeOn moves the network call to the IO pool wherever it sits in the chain, and
        // observeOn puts every callback on the main thread so the view can touch widgets.
        retrofitApiInterface.getDataHome(api_token, apk_uuid, c, apk_version, current_pages, lang_code, countryID, PerPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_First_Page>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected so onDestroy can cancel it; once the composite is disposed,
                        // RxJava disposes anything added later at once, so requests made after
                        // onDestroy never reach the view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_First_Page> response) {
                        mainView.removeWait();
                        // The status code picks the branch, e.g. 409 calls blockDevice and 500
                        // falls to onServerFailure; Retrofit gives a null body for non-2xx codes,
                        // so onServerFailure may receive null.
                        if (response.code() == 200) {
                            mainView.Responce(response.body());
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else if (response.code() == 401) {
                            mainView.blockUser();
                        } else if (response.code() == 409) {
                            mainView.blockDevice();
                        } else {
                            mainView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mainView.removeWait();
                        mainView.onFailure(e.getMessage());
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
