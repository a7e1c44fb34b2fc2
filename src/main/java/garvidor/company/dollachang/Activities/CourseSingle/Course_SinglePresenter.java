/*
 * Loads one course's detail through the Retrofit interface and reports the result to a
 * Course_SingleView, while an UnauthorizedView handles logout. getInfo shows the wait state and
 * runs the request on the IO scheduler. It receives the response on the Android main thread and
 * routes it by HTTP status. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes so no callback reaches the view afterwards.
 */
package garvidor.company.dollachang.Activities.CourseSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Products_Detail;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Course_SinglePresenter {

  public RetrofitApiInterface retrofitApiInterface;
  public UnauthorizedView unauthorizedView;
  public Course_SingleView course_singleView;
  public CompositeDisposable disposable;

  public Course_SinglePresenter(RetrofitApiInterface retrofitApiInterface,
      Course_SingleView course_singleView, UnauthorizedView unauthorizedView) {
    this.retrofitApiInterface = retrofitApiInterface;
    this.course_singleView = course_singleView;
    this.unauthorizedView = unauthorizedView;
    disposable = new CompositeDisposable();
  }

  /**
   * All five arguments go to get_files unchanged; the view's wait state is shown before the
   * request is even subscribed.
   */
  public void getInfo(String userToken, String uuid, String id, int paging, int size) {

    course_singleView.showWait();

    retrofitApiInterface.get_files(userToken, uuid, id,paging,size)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<Response<Ser_Products_Detail>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposable.add(d);
          }

          @Override
          public void onNext(Response<Ser_Products_Detail> value) {
            // The loader is hidden first, so it disappears whatever the outcome.
            course_singleView.removeWait();
            if (value.code() == 200) {
              course_singleView.Response(value.body());
            }
            else if (value.code() == 203  ) {
              unauthorizedView.SetLogOut();
            }
            else {
              // For a non-2xx code such as 500, Retrofit's body() is null, so the view receives
              // null here.
              course_singleView.onServerFailure(value.body());
            }
          }

          @Override
          public void onError(Throwable e) {
            course_singleView.removeWait();
            course_singleView.onFailure(e.getMessage());
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * After dispose, the CompositeDisposable also disposes any later-added subscription at once, so
   * getInfo called after this delivers nothing.
   */
  public void onDestroy() {
    disposable.dispose();
  }
}
