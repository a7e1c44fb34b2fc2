/*
 * Loads comment pages through the Retrofit interface and sends the outcome back to the view.
 * showWait is called before the request and removeWait on any reply or error. After that come the
 * page, a logout through UnauthorizedView, or a failure callback. Each subscription joins one
 * CompositeDisposable, which onDestroy disposes to cancel pending requests.
 */
package garvidor.company.dollachang.Activities.Comments;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_Message;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class CommentsPresenter {
    public CommentsView commentsView;
    public RetrofitApiInterface retrofitApiInterface;
    public CompositeDisposable disposable ;
    public UnauthorizedView unauthorizedView;
    public CommentsPresenter(RetrofitApiInterface retrofitApiInterface, CommentsView commentsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.commentsView = commentsView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void Get_comments_list(String api_token, String user_uuid, String p_uuid, int paging) {
        commentsView.showWait();
        // The request runs on the IO scheduler and results are delivered on the Android main
        // thread, so the callbacks may touch views.
        retrofitApiInterface.get_comment_show(api_token, user_uuid, p_uuid, paging)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        // removeWait runs first because it hides the retry panel that the failure
                        // callbacks then show.
                        commentsView.removeWait();
                        // 200 delivers the page and 203 is treated as an ended session that logs
                        // out; any other code goes to onServerFailure. Retrofit's body() is null
                        // for non-2xx codes, so that callback can receive null.
                        if (response.code() == 200)
                            commentsView.Get_List_Comments(response.body());
                        else if (response.code() == 203)
                            unauthorizedView.SetLogOut();
                        else
                            commentsView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here instead of onNext.
                        commentsView.removeWait();
                        commentsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void submit_vote(String api_token, String user_uuid, String uuid, int status) {
        commentsView.showWaitLike();
    }
    public void onDestroy() {
        // Once the composite is disposed, any subscription added later is disposed at once, so
        // this presenter cannot load again.
        disposable.dispose();
    }
}
