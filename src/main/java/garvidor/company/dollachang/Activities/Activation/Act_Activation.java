/*
 * Checks the SMS code the user types against user/check_code and, on success, stores the session
 * and moves on. onCreate injects the Retrofit interface through the application's component, looks
 * up the views and turns the "mobile" extra into the star-joined form the server expects. Submit
 * validates the input, hides the button behind a spinner and sends the request on an I/O thread.
 * The result is handled on the main thread by CheckCode or an error toast. Each subscription is
 * held in compositeDisposable and disposed in onDestroy.
 */
package garvidor.company.dollachang.Activities.Activation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Register.Act_Register;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Ser_User_Check_Code;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;

/**
 * SMS-code screen opened by Act_Login with the extra "mobile" ("code number", space separated).
 * The code is checked with user/check_code; on success the session is stored and the user goes to
 * Act_Register when no name is stored yet, otherwise the app restarts at Splash.
 */
public class Act_Activation extends AppCompatActivity {
    public TextView tv_mobile;
    public EditText et_code;
    public TextView tv_submit;
    public AVLoadingIndicatorView pb_submit;
    /**
     * Filled by inject_activation in onCreate, so it is null until then and Submit must not run
     * earlier.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    public ClsSharedPreference sharedPreference;
    /**
     * Holds the pending check_code subscription. Disposing it in onDestroy stops a late response
     * from touching a finished screen.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The number in the form Act_Login sent to user/store_number: code and number joined by "*".
     */
    public String mobile;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_activation);
        ((Global) getApplication()).getGitHubComponent().inject_activation(this);
        // No ButterKnife binding class exists for this screen, so the views are looked up here.
        tv_mobile = findViewById(R.id.tv_mobile);
        et_code = findViewById(R.id.et_code);
        tv_submit = findViewById(R.id.tv_submit);
        pb_submit = findViewById(R.id.pb_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Submit();
            }
        });
        sharedPreference = new ClsSharedPreference(this);
        String extra = getIntent().getStringExtra("mobile");
        // A missing extra becomes "" so the replaceFirst and setText below still work, sending an
        // empty number.
        if (extra == null) extra = "";
        // Only the first space is replaced, e.g. "98 9120000000" becomes "98*9120000000" for the
        // server, while the label shows "+98 9120000000".
        mobile = extra.replaceFirst(" ", "*");
        tv_mobile.setText("+" + extra);
    }

    public void Submit() {
        // Trimmed, so a code of only spaces counts as empty and no request is sent.
        String code = et_code.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(this, "کد تاییدیه را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Hiding the submit button until RemoveWait keeps the user from sending the same code
        // twice while a request is pending.
        ShowWait();
        // The device's ANDROID_ID and a "manufacturer model" name are sent with the code alongside
        // the number.
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        retrofitApi.check_code(mobile, code, device_id, Build.MANUFACTURER + " " + Build.MODEL, 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_User_Check_Code>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Check_Code> response) {
                        // Called first in both onNext and onError, so the button comes back
                        // whatever the outcome.
                        RemoveWait();
                        // Any status other than 200, or a 200 without a body, gets the generic
                        // server-failure toast. The server's own message is shown only through
                        // CheckCode.
                        if (response.code() == 200 && response.body() != null) {
                            CheckCode(response.body());
                        } else {
                            Toast.makeText(Act_Activation.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RemoveWait();
                        // Reached on network or parsing failure, where no HTTP response exists.
                        Toast.makeText(Act_Activation.this, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void CheckCode(Ser_User_Check_Code body) {
        if (!body.isStatus()) {
            // Wrong or expired code: the server says which.
            Toast.makeText(this, body.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The session is stored before leaving, so the next screen already sees isLoggedIn as true
        // and the new uuid and token.
        sharedPreference.createLoginSession(body.get_uuid(), body.getApi_token());
        Intent intent;
        String name = sharedPreference.getName();
        // check_code does not tell whether the account has a name, so a user without a stored
        // name is sent to registration.
        if (name == null || name.isEmpty()) {
            intent = new Intent(this, Act_Register.class);
        } else {
            intent = new Intent(this, Splash.class);
            // Clearing the task makes Splash the only activity, so Back cannot return to the login
            // or code screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        // Finished in both branches, so Back from Act_Register does not reopen the code screen.
        finish();
    }

    public void ShowWait() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    public void RemoveWait() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
