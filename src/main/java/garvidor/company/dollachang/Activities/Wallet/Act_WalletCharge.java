/*
 * Screen for topping up the wallet: it shows the stored balance, checks the amount typed in, and
 * asks WalletPresenter for an online payment whose returned URL is opened in a browser. The
 * activity serves as the presenter's WalletView, toggling a loading indicator and showing errors.
 * It is also the UnauthorizedView, logging the user out on a 203 reply. onCreate must bind views,
 * then inject the API, and only then build the presenter.
 */
package garvidor.company.dollachang.Activities.Wallet;

import app.util.ViewHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import garvidor.company.dollachang.Models.Ser_Submit_Payment;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_WalletCharge extends AppCompatActivity implements WalletView, UnauthorizedView {

    /**
     * Built in onCreate after injection. It captures retrofitApiInterface at construction, so
     * building it before the inject call would hand it a null API.
     */
    public WalletPresenter walletPresenter;
    public Context contInst;
    public ClsSharedPreference clsSharedPreference;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    //init widget component
    @BindView(R.id.tvValueBag)
    public TextView tvValueBag;
    @BindView(R.id.edt_price)
    public EditText edt_price;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;

    @BindView(R.id.AVLLoading)
    public AVLoadingIndicatorView AVLLoading;

    //init holder
    public String price;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        //activity context
        contInst = this;
        //shared preferences helper
        clsSharedPreference = new ClsSharedPreference(contInst);
        //for call retrofit
        ((Global) getApplication()).getGitHubComponent().inject_walletcharge(this);
        //initialization presenter
        walletPresenter = new WalletPresenter(retrofitApiInterface, this, this);
        // The stored wallet value must be an integer string; it is shown with a currency suffix.
        int value = Integer.parseInt(clsSharedPreference.getwallet());
        tvValueBag.setText(value + " تومان");

    }

    @OnClick(R.id.ivback)
    public void back() {
        finish();
    }

    @Override
    public void showWait() {
        AVLLoading.setVisibility(View.VISIBLE);
        // INVISIBLE hides the submit button but keeps its layout space, so the form does not shift
        // and the amount cannot be submitted again during the request.
        tv_submit.setVisibility(View.INVISIBLE);

    }

    @Override
    public void removeWait() {
        AVLLoading.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailure(String appErrorMessage) {
        ViewHelper.showToastFromResource(this, R.string.errorserver, contInst, 0);
    }

    @Override
    public void onServerFailure(Ser_Submit_Payment object) {
        ViewHelper.showToastFromResource(this, R.string.error_server_Failure, contInst, 0);
    }

    @Override
    public void Response(Ser_Submit_Payment response) {
        String url = response.getUrl();
        if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
            url = ViewHelper.concatStrings("www.", url);
        if(!url.startsWith("http://") && !url.startsWith("https://"))
            url = ViewHelper.concatStrings("https://", url);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
        // Closes this screen after handing off to the browser.
        finish();

    }


    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        price = edt_price.getText().toString();
        if (price.length() != 0) {
            try {
            // The accepted range is 5000 to 10000000 inclusive. For example, "3000" shows
            // limitCharge and "20000000" shows maxCharge.
            if (Integer.parseInt(price) >= 5000 && Integer.parseInt(price) <= 10000000)
                getData(price);
            else
                Toast.makeText(contInst, Integer.parseInt(price) <= 5000 ? R.string.limitCharge : R.string.maxCharge, Toast.LENGTH_SHORT).show();
            } catch (NumberFormatException e) {
                // Text that does not parse as an int, such as a number beyond the int range or
                // text with non-digits, also ends here with maxCharge.
                Toast.makeText(contInst, R.string.maxCharge, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(contInst, "لطفا مبلغ را وارد کنید.", Toast.LENGTH_SHORT).show();

        }


    }

    public void getData(String amount) {
        // The server is called only when a network connection is reported, with an empty player_id
        // and cost and a type of 2.
        if (Global.NetworkConnection())
            walletPresenter.Charge(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), "", 2, amount, "");
        else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void SetLogOut() {
        clsSharedPreference.logoutUser();
        // These task flags clear every activity in the back stack, so Splash starts fresh after
        // logout.
        Intent intent = new Intent(this, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
}
