/*
 * A presenter that sends the user-update request through the RetrofitApiInterface and turns the
 * result into RegisterView callbacks. The request runs on the io scheduler and its result is
 * delivered on the Android main thread. The HTTP status code picks the callback. Each subscription
 * is kept in a CompositeDisposable, which onDestroy disposes.
 */
package garvidor.company.dollachang.Activities.Register;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.company.dollachang.Models.Ser_User_Update;
import garvidor.company.dollachang.Network.RetrofitApiInterface;

public class RegisterPresenter {


    /**
     * Collects the disposable of each request so onDestroy can cancel all of them.
     */
    private CompositeDisposable compositeDisposable;

    private RegisterView registerView;
    private RetrofitApiInterface retrofitApiInterface;

    public RegisterPresenter(RegisterView registerView,RetrofitApiInterface retrofitApiInterface) {
        this.registerView = registerView;
        this.retrofitApiInterface =retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    public void Update(String TokenId,String Uuid,String f_name,String l_name,String scondree) {
        // The spinner is shown before the call, and the onNext and onError paths both remove it.
        registerView.ShowWaitRegister();
        retrofitApiInterface.update(TokenId,Uuid,f_name,l_name,scondree)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {
                        registerView.RemoveWaitRegister();
                        // 200 means success and 203 means a rejected reagent code; any other code,
                        // for example 500, is treated as a server failure. For codes outside 2xx,
                        // Retrofit's body() returns null, so the server-failure callback can
                        // receive null.
                        if (response.code()==200) {
                            registerView.Register(response.body());
                        } else if(response.code()==203){
                            registerView.OnFailureReagentCode(response.body());
                        }else{
                            registerView.OnServerFailureRegister(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the request throws, for example when there is no connection
                        // or the body cannot be parsed.
                        registerView.RemoveWaitRegister();
                        registerView.OnFailureRegister(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void onDestroy() {
        // Once disposed, a CompositeDisposable also disposes any disposable added to it later, so
        // this presenter cannot send a request after this call.
        compositeDisposable.dispose();
    }
}
