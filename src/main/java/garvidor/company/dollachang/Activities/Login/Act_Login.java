/*
 * Collects a country code and phone number, sends them with the device's ANDROID_ID to the server
 * through LoginPresenter, and reacts to the outcome. onCreate must inject retrofitApi and bind the
 * views before it builds the spinner and the presenter. Choosing a spinner item sets country,
 * which tv_submit and Response both join to the typed number. The presenter calls back into the
 * LoginView methods here: ShowWait and RemoveWait swap the button for a loading indicator, and
 * Response saves the number and a timestamp and opens Act_Activation. The failure callbacks only
 * show toasts.
 */
package garvidor.company.dollachang.Activities.Login;

import app.util.ViewHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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

import garvidor.company.dollachang.Activities.Activation.Act_Activation;
import garvidor.company.dollachang.Adapters.CountriesListAdapter;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Ser_User_Number;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;

public class Act_Login extends AppCompatActivity implements LoginView, AdapterView.OnItemSelectedListener {
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.edtMobileNum)
    public EditText ed_phone;
    @BindView(R.id.pb_submit)
    public AVLoadingIndicatorView pb_submit;
    public LoginPresenter loginPresenter;
    @Inject
    public RetrofitApiInterface retrofitApi;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    @BindView(R.id.tvCode)
    public TextView tvCode;
    @BindView(R.id.countrySelector)
    public Spinner spinner;
    public CountriesListAdapter adapter;
    public String country;
    public ArrayList<String> country_code;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((Global) getApplication()).getGitHubComponent().inject_login(this);
        // Binding has to come before setupSpinner, which uses the bound spinner field.
        ButterKnife.bind(this);
        contInst = this;
        setupSpinner();
        sharedPreference = new ClsSharedPreference(contInst);
        loginPresenter = new LoginPresenter(this, retrofitApi);
    }


    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // Invalid input stops here, and validatePhone has already shown the reason.
        if (!validatePhone())
            return;
        if (Global.NetworkConnection()) {
            country_code = new ArrayList<>(Arrays.asList(country.split(",")));
            new HashSet<String>();
            Collections.sort(country_code);
            // The login key is country, an asterisk, then the typed digits: with country "1" and
            // input "12345" it is "1*12345".
            loginPresenter.login(country + "*" + ed_phone.getText().toString(), getDeviceId_2());

        } else {
            Toast.makeText(contInst,
                    "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void Response(Ser_User_Number response_login) {
        // The same country*number key that was sent to the server is stored for later screens,
        // along with the current time in milliseconds.
        sharedPreference.submitCodePhone(country + "*" + ed_phone.getText().toString());
        sharedPreference.submitTimerCode(System.currentTimeMillis());
        sharedPreference.set_phone(country + "*" + ed_phone.getText().toString());

        Intent intent = new Intent(Act_Login.this, Act_Activation.class);
        // This extra uses a space instead of the asterisk, so it is for display, e.g. "1 12345".
        intent.putExtra("mobile", country + " " + ed_phone.getText().toString());
        startActivity(intent);
        // finish removes this screen, so pressing back from activation does not return to login.
        finish();

        Toast.makeText(contInst, "کد تاییدیه ارسال گردید", Toast.LENGTH_SHORT).show();
    }


    public boolean validatePhone() {
        String phone = ed_phone.getText().toString();
        boolean check = true;
        if (phone.isEmpty()) {
            Toast.makeText(contInst, "شماره موبایل را وارد نمایید", Toast.LENGTH_SHORT).show();
            check = false;
        }
        // The two checks run independently: an empty entry also has length 0, so it shows both
        // toasts; "1234" fails and "12345" passes.
        if (phone.length() < 5) {
            Toast.makeText(contInst, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
            check = false;
        }


        return check;
    }

    @Override
    public void LimitedDevice() {
        Toast.makeText(Act_Login.this, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
    }


    @Override
    public void limitedUser() {
        Toast.makeText(contInst, "شما اجازه ورود به اپلیکیشن را ندارید", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(contInst, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void ShowWait() {
        // Hiding the button while the indicator spins blocks repeat submissions during a request;
        // INVISIBLE keeps the button's layout space.
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }


    @Override
    public void RemoveWait() {
        // This undoes ShowWait, and the presenter calls it before any other result callback.
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailure(String message) {
        // The throwable's message is ignored, and a fixed string resource is shown instead.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailure(Ser_User_Number ser_user_number) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("NewApi")
    private String getDeviceId_2() {
        // ANDROID_ID is the device_id passed to login, where it identifies this device to the
        // server.
        return Settings.Secure.getString(contInst.getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    private void setupSpinner() {
        spinner.setOnItemSelectedListener(this);
        String[] key = getResources().getStringArray(R.array.CountryCodes);
        adapter = new CountriesListAdapter(this, key);
        spinner.setAdapter(adapter);
        // A value of -1 means the adapter found no entry for the device's country, so the spinner
        // keeps its default first item.
        int position = adapter.getPositionForDeviceCountry();
        if (position != -1) spinner.setSelection(position);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // country holds the selected code, and tv_submit and Response join it with the number.
        country = adapter.getCountryCode(position);
        tvCode.setText(ViewHelper.newBuilderFrom("+").append(country).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
