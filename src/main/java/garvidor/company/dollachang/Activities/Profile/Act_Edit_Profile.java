/*
 * Screen that loads the signed-in user's name, family name and phone from the server into editable
 * fields, and sends back an edited name and family name. On start, and on either retry tap,
 * getInfo checks connectivity and asks Act_Edit_ProfilePresenter to fetch the profile. The
 * presenter answers through the Act_Edit_ProfileView methods: the _show group covers the fetch and
 * the _update group covers the save. Both requests read the API token and uuid from
 * ClsSharedPreference. A 203 reply to either request reaches SetLogOut, which clears the session
 * and restarts at Splash.
 */
package garvidor.company.dollachang.Activities.Profile;

import app.util.ViewHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Ser_User_Show;
import garvidor.company.dollachang.Models.Ser_User_Update;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_Edit_Profile extends AppCompatActivity implements Act_Edit_ProfileView,UnauthorizedView{


    //<editor-fold desc="Declare">
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.llMain)
    public LinearLayout rlMain;
    @BindView(R.id.edt_name)
    public EditText edtName;
    @BindView(R.id.edt_lastName)
    public EditText edtLastName;
    @BindView(R.id.edt_mobile)
    public EditText edt_mobile;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    public Context contInst;
    @Inject
    public RetrofitApiInterface retrofitApi;
    public Act_Edit_ProfilePresenter act_edit_profilePresenter;
    public ClsSharedPreference sharedPreference;
    public Dialog_Custom Dialog_CustomeInst;
    //</editor-fold>

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that inflated views get its font handling;
        // this runs before onCreate inflates any layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //<editor-fold desc="Listener">
    @OnClick(R.id.ivBack)
    public void back(View view) {
        finish();
    }
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        getInfo();
    }
    @OnClick(R.id.tv_submit)
    public void tv_submit(View view) {
        // The mobile field is shown but never sent; only the name and family name go to the update
        // request.
        String name=edtName.getText().toString();
        String family=edtLastName.getText().toString();
        if (!validate(name,family))
            return;
        act_edit_profilePresenter.Set_Profile(sharedPreference.get_api_token(),sharedPreference.get_uuid(),
                                              name,family
                                              );

    }
    //</editor-fold>

    private boolean validate(String name,String family) {
        boolean valid = true;
        // The name is checked first, and the family name only when the name passes, so at most one
        // Snackbar shows; a value shorter than three characters, for example two letters, fails
        // and the submit stops without a request.
        if(name.isEmpty() || name.length() < 3) {
            Snackbar.make(findViewById(R.id.root), "نام خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            valid = false;
        }
        else {
            if(family.isEmpty() || family.length() < 3) {
                Snackbar.make(findViewById(R.id.root), "نام خانوادگی خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
                valid = false;
            }

        }
        return valid;
    }

    //<editor-fold desc="Override">
    @Override
    public void showWait_show() {
        // Hides the form and both error overlays, so only the loading layout shows while the
        // profile is fetched.
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }
    @Override
    public void removeWait_show() {
        rlNoWifi.setVisibility(View.GONE);
        // Reveals the form; the presenter calls this before every fetch outcome, so the failure
        // handlers below show their retry layout alongside a visible form.
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }
    @Override
    public void onFailure_show(String appErrorMessage) {
        // The error text is ignored: a fixed resource message is shown and the retry layout, whose
        // tap calls getInfo again, is made visible.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }
    @Override
    public void onServerFailure_show(Ser_User_Show ser_user_show) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }
    @Override
    public void GetProfile_show(Ser_User_Show ser_settings) {
        // A null field becomes empty text; the string concatenation turns a non-null value of any
        // type into its text.
        edtName.setText(ser_settings.getData().getName() == null ? "" : ""+ser_settings.getData().getName());
        edtLastName.setText(ser_settings.getData().getFamily() == null ? "" : ""+ser_settings.getData().getFamily());
        edt_mobile.setText(ser_settings.getData().getTel() == null ? "" : ""+ser_settings.getData().getTel());
    }

    @Override
    public void showWait_update() {
        // Swaps the submit text for the loading indicator; INVISIBLE keeps the button's layout
        // space, so the form does not shift.
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
        rlNoWifi.setVisibility(View.GONE);

    }
    @Override
    public void removeWait_update() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);

    }
    @Override
    public void onFailure_update(String appErrorMessage) {
        // Restores the submit button, repeating what removeWait_update already did before this
        // call, so the user can submit again.
        ViewHelper.showToastFromResource(this, R.string.errorserver, contInst, Toast.LENGTH_SHORT);
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }
    @Override
    public void onServerFailure_update(Ser_User_Update ser_email_send) {
        ViewHelper.showToastFromResource(this, R.string.error_server_Failure, contInst, Toast.LENGTH_SHORT);
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }
    @Override
    public void GetProfile_update(Ser_User_Update ser_user_signin) {
        Toast.makeText(contInst, "ثبت گردید", Toast.LENGTH_SHORT).show();
        // Stores the values still in the fields, not data from the response, as the locally saved
        // user before the screen closes.
        sharedPreference.updateUser(edtName.getText().toString(),edtLastName.getText().toString());
        finish();
    }
    //</editor-fold>

    //<editor-fold desc="Methode">
    public void getInfo() {

        // Without a connection no request is made and only the no-network layout appears; its
        // try-again tap re-enters here.
        if (Global.NetworkConnection())
            act_edit_profilePresenter.GetProfile(sharedPreference.get_api_token(),sharedPreference.get_uuid());
        else
            rlNoWifi.setVisibility(View.VISIBLE);
    }
    //</editor-fold>

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Binding needs the inflated layout, so it comes after setContentView; every @BindView
        // field is null before this.
        ButterKnife.bind(this);
        contInst  = this;
        // ClsSharedPreference is built with contInst, so contInst has to be set first.
        sharedPreference=new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_edit_profile(this);
        // The injection above fills retrofitApi, which the presenter receives here; swapping these
        // two lines would pass null.
        act_edit_profilePresenter = new Act_Edit_ProfilePresenter(retrofitApi,this,this);
        getInfo();
    }
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_Edit_Profile.this, Splash.class);
        // NEW_TASK combined with CLEAR_TASK drops every activity of the task, so Back cannot
        // return to this screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();

    }
}
