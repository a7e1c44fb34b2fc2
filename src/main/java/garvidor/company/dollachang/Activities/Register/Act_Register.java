/*
 * The registration screen collects a name, a family name and a reagent code, and checks the two
 * names locally. It then hands them to RegisterPresenter together with the api token and uuid
 * stored in ClsSharedPreference. The presenter reports back through the RegisterView callbacks,
 * which switch the submit spinner and show the outcome. On success the names are saved and the app
 * moves to Splash. In onCreate, view binding and injection must both finish before CreateViews,
 * because the presenter is built from the injected retrofitApi.
 */
package garvidor.company.dollachang.Activities.Register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Ser_User_Update;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;

public class Act_Register extends AppCompatActivity implements RegisterView {
    /**
     * Set to this activity in CreateViews and used as the Context for toasts.
     */
    Context contInst;

    RegisterPresenter registerPresenter;
    ClsSharedPreference sharedPreference;
    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_family)
    EditText et_family;
    @BindView(R.id.et_reagent_code)
    EditText et_reagent_code;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * The presenter keeps the retrofitApi it receives here, so this must run after injection; if
     * it ran earlier, the presenter would hold null.
     */
    private void CreateViews() {
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        registerPresenter = new RegisterPresenter(this,retrofitApi);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_register(this);
        CreateViews();
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's subscriptions so that a response arriving late does not call
        // back into this finished activity.
        registerPresenter.onDestroy();
        super.onDestroy();
    }


    @Override
    public void ShowWaitRegister() {
        // INVISIBLE rather than GONE keeps the submit text's space in the layout, so the spinner
        // takes its place without the layout shifting.
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitRegister() {
        pb_submit.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void Register(Ser_User_Update body) {
        if (body.isStatus()) {
            Intent intent = new Intent(Act_Register.this, Splash.class);
            // The names are read from the fields again at response time, so any edits made while
            // the request was running are what gets saved.
            sharedPreference.updateUser(et_name.getText().toString(),et_family.getText().toString());
            Toast.makeText(contInst, et_name.getText().toString() + " عزیز خوش آمدید.", Toast.LENGTH_SHORT).show();
            // finish() and startActivity() only queue their work, so Splash still opens even
            // though finish is called first.
            finish();
            startActivity(intent);

        }

    }

    @Override
    public void OnFailureRegister(String message) {
        // Used for network or parsing errors reported through onError; a generic string resource
        // is shown.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailureRegister(Ser_User_Update body) {
        // Used for any response code other than 200 and 203.
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureReagentCode(Ser_User_Update body) {
        // Used when the server answers with HTTP 203.
        Toast.makeText(contInst, "کد معرف وارد شده صحیح نیست", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tv_submit)
    public void Submit() {
        if(validateRegister()){
            registerPresenter.Update(sharedPreference.get_api_token(),sharedPreference.get_uuid(),et_name.getText().toString(),et_family.getText().toString(),et_reagent_code.getText().toString());
        }

    }

    /**
     * Checks the name first and the family name only if the name passes, so just one message
     * appears; for example, a name of "Al" (length 2) reports the name error even if the family
     * name is empty.
     */
    public  boolean validateRegister() {
        boolean valid = true;

        String name = et_name.getText().toString();
        String family = et_family.getText().toString();
        String errortext = "";

        // Name and family must each have at least three characters
        if (name.isEmpty()||name.length()<3) {
            valid = false;
            errortext = "لطفا نام خود را بررسی کنید";
        } else if (family.isEmpty()||family.length()<3) {
            valid = false;
            errortext = "لطفا نام خانوادگی خود را بررسی کنید";
        }

        // One toast, and only for a failed check.
        if(!valid)
        Toast.makeText(this, errortext, Toast.LENGTH_SHORT).show();

        return valid;
    }
}
