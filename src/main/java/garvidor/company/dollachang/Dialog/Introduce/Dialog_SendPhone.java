/*
 * An activity shown as a centered dialog where the user picks a country code, enters a phone
 * number, checks it on the server and then confirms adding it. The submit and retry buttons build
 * "code*number" and ask the presenter to check it. A successful check swaps the input panel
 * rl_main for llInformation, which shows the returned name. tvAdd then sends the same phone
 * together with the uuid received as the "p_uuid" intent extra. The presenter reports back through
 * Dialog_SendPhoneView to toggle the loading indicator and deliver results, and through
 * UnauthorizedView on a 203 reply.
 */
package garvidor.company.dollachang.Dialog.Introduce;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Adapters.CountriesListAdapter;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Ser_Introduce_Add;
import garvidor.company.dollachang.Models.Ser_Introduce_Check;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Dialog_SendPhone extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener,Dialog_SendPhoneView,
        UnauthorizedView{

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.llInformation)
    public LinearLayout llInformation;
    @BindView(R.id.rl_main)
    public RelativeLayout rl_main;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    @Inject
    public RetrofitApiInterface retrofitApi;
    /**
     * The activity itself, used as the Context for toasts and for the preference store.
     */
    public Context contInst;
    public View root;
    //------------------------Var-------------------------
    public String textPhone,selectedCountryCode,uuid;
    /**
     * The selected item's string split on commas and sorted; only element 0 is used as the phone
     * prefix, and tvadd reuses the value left by the last check.
     */
    public ArrayList<String> country_code;
    //------------------------Obj-------------------------
    public Dialog_SendPhonePresenter dialog_sendPhonePresenter;
    public CountriesListAdapter adapter;
    public ClsSharedPreference sharedPreference;
    @BindView(R.id.countrySelector)
    public Spinner spinner;
    @BindView(R.id.edtCode)
    public EditText edtCode;
    @BindView(R.id.edtMobileNum)
    public EditText edtPhone;
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * Fills the spinner from the CountryCodes array and preselects the device's country when the
     * adapter finds it; -1 means no match, so the adapter's first item stays selected. The
     * listener is registered so the initial selection also fills edtCode.
     */
    private void setupSpinner() {
        spinner.setOnItemSelectedListener(this);
        String[] countryInfo = getResources().getStringArray(R.array.CountryCodes);
        adapter=new CountriesListAdapter(this, countryInfo);
        spinner.setAdapter(adapter);
        int accurateSelectedIndex=adapter.getPositionForDeviceCountry();
        if(accurateSelectedIndex!=-1)
            spinner.setSelection(accurateSelectedIndex);
    }
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent it=new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes the current task, this dialog included, so
        // Splash starts on a fresh stack after the stored user is cleared.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(it);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full width with height wrapping the content, centered, so the activity looks like a
        // dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        setContentView(R.layout.dialog_send_phone);
        // A touch outside the window does not close it; only the cancel, add and back actions do.
        setFinishOnTouchOutside(false);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(Dialog_SendPhone.this);

        contInst = this;
        sharedPreference=new ClsSharedPreference(contInst);

        uuid=getIntent().getStringExtra("p_uuid");
        // Portrait is locked only below Android O (API 26); newer versions keep the manifest or
        // default orientation.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //---------------Inject----------------------------------------
        ((Global)getApplication()).getGitHubComponent().inject_introduce_Add_Check(this);
        // The activity serves as both the view callbacks and the unauthorized handler.
        dialog_sendPhonePresenter=new Dialog_SendPhonePresenter(retrofitApi,this, this);
        // The input panel is shown first; the information panel stays hidden until a check
        // succeeds.
        rl_main.setVisibility(View.VISIBLE);
        llInformation.setVisibility(View.INVISIBLE);
        setupSpinner();

    }

    /**
     * The error text t is not shown; the user sees only the generic server error string.
     */
    @Override
    public void onFailure_add(String t) {
        Toast.makeText(Dialog_SendPhone.this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_check(String t) {
        Toast.makeText(Dialog_SendPhone.this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedCountryCode=adapter.getCountryCode(position);
        // Shows the code with a plus sign, e.g. code "98" becomes "+98".
        edtCode.setText(new StringBuilder("+").append(selectedCountryCode).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Reached for any HTTP status other than 200 or 203; the toast ignores obj, which may be null.
     */
    @Override
    public void onServerFailure_add(Ser_Introduce_Add obj) {
        Toast.makeText(Dialog_SendPhone.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_check(Ser_Introduce_Check obj) {
        Toast.makeText(Dialog_SendPhone.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_add() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_check() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the submit button while the request runs so it cannot be tapped again, and hides the
     * no-connection panel.
     */
    @Override
    public void showWait_add() {
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
        rlNoWifi.setVisibility(View.GONE);
    }

    @Override
    public void showWait_check() {
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
        rlNoWifi.setVisibility(View.GONE);
    }

    /**
     * On a true status, sets the global add_user flag and closes; otherwise shows a message and
     * closes with the scale animation.
     */
    @Override
    public void submit_introduce_add(Ser_Introduce_Add obj) {
        if (obj.isStatus()) {
            Toast.makeText(contInst, "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f.", Toast.LENGTH_SHORT).show();
            Global.add_user=true;
            finish();
        } else {
            Toast.makeText(contInst, "\u0628\u0647 \u06a9\u0627\u0631\u0628\u0631 \u0642\u0628\u0644\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u062f\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }
    }

    @Override
    public void submit_introduce_check(Ser_Introduce_Check obj) {
        // On success, swaps panels and shows the returned name with a trailing space and the
        // number as typed, without its country code; otherwise shows a message and closes.
        if (obj.isStatus()) {
            rl_main.setVisibility(View.INVISIBLE);
            llInformation.setVisibility(View.VISIBLE);
            tvName.setText(obj.getName()+" ");
            tvPhone.setText(edtPhone.getText().toString());
        } else {
            Toast.makeText(contInst, "\u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit(View view) {
        textPhone=edtPhone.getText().toString();
        selectedCountryCode= spinner.getSelectedItem().toString();
        // An empty number sends no request and only shows a toast.
        if(!textPhone.isEmpty()){
            country_code = new ArrayList<String>(Arrays.asList(selectedCountryCode.split(",")));
            new HashSet<String>();
            // String sort puts digit strings before letters, e.g. "98,IR" becomes ["98","IR"], so
            // with "9121234567" the request phone is "98*9121234567".
            Collections.sort(country_code);

            // The caller's api token and uuid come from shared preferences, not from the intent.
            dialog_sendPhonePresenter.Submit_Introducer_Check(sharedPreference.get_api_token(),sharedPreference.get_uuid(),
                    country_code.get(0)+"*"+textPhone);
        }else{
            Toast.makeText(contInst, "\u0627\u0628\u062a\u062f\u0627 \u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u0628\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends the combined phone built by the last check, with the intent's uuid as the target.
     */
    @OnClick(R.id.tvAdd)
    public void tvadd() {
        dialog_sendPhonePresenter.Submit_Introducer_Add(sharedPreference.get_api_token(),sharedPreference.get_uuid(),
                country_code.get(0)+"*"+textPhone,uuid);
    }
    @OnClick(R.id.tvCancle)
    public void tvCancle() {
        finish();
    }
    /**
     * The retry button repeats the same check steps as tv_submit.
     */
    @OnClick(R.id.tvAll_tryconnection)
    public void tvAll_tryconnection(View view) {
        textPhone=edtPhone.getText().toString();
        selectedCountryCode= spinner.getSelectedItem().toString();
        if(!textPhone.isEmpty()){
            country_code = new ArrayList<String>(Arrays.asList(selectedCountryCode.split(",")));
            new HashSet<String>();
            Collections.sort(country_code);

            dialog_sendPhonePresenter.Submit_Introducer_Check(sharedPreference.get_api_token(),sharedPreference.get_uuid(),
                    country_code.get(0)+"*"+textPhone);
        }else{
            Toast.makeText(contInst, "\u0627\u0628\u062a\u062f\u0627 \u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u0628\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
        }
    }

}
