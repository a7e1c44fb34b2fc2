/*
 * Runs a centred, dialog-style activity that loads a product's price from the server and lets the
 * user check a code typed in edtOff against it. It then opens the payment address the server
 * returns in the browser. Requests go through Dialog_PaymentOnlinePresenter, which answers through
 * the Dialog_PaymentView callbacks here; each callback switches the loading, retry, no-network and
 * main panels, or the small spinners beside tvNext and tvOkOff. A tvNext press with a code first
 * checks the code and, through isOnNextClicked, goes on to payment only if the check succeeds;
 * without a code it goes to payment at once. A successful payment request opens the URL and closes
 * the activity.
 */
package garvidor.company.dollachang.Dialog.Payment;

import app.util.ViewHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.Number_Formater_Aln;
import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.Models.Ser_Show_Payment;
import garvidor.company.dollachang.Models.Ser_Submit_Payment;
import garvidor.company.dollachang.Models.Ser_applyReagentCode;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

/**
 * The same instance serves as the presenter's view and as its unauthorized handler, so onCreate
 * passes `this` twice when it builds the presenter.
 */
public class Dialog_Codeoff extends AppCompatActivity implements Dialog_PaymentView, UnauthorizedView {
    public Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;
    public ClsSharedPreference sharedPreference;
    public Number_Formater_Aln number_aln;
    /**
     * uuid_value comes from the launching intent and is sent with every price, code-check and
     * payment request made here.
     */
    public String uuid_value, type_param;

    /**
     * Read from the "continuous" extra; it is 0 when the extra is absent.
     */
    public int type_train;
    /**
     * Set when tvNext sends a code for checking, so a successful check goes straight on to
     * payment; cleared in submit_payment and when tvOkOff starts a check.
     */
    public boolean isOnNextClicked = false;
    /**
     * The colours tvPrice had in the layout, captured in onCreate so that a rejected code can undo
     * the orange colour an accepted code applied.
     */
    private ColorStateList priceColors;


    public Context context;
    /**
     * Set to true when the server accepts a code and to false when it rejects one.
     */
    public boolean SubmitOff = false;


    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvNext)
    public TextView tvNext;
    @BindView(R.id.tvPersentOff)
    public TextView tvPersentOff;
    @BindView(R.id.tvPriceOff)
    public TextView tvPriceOff;
    @BindView(R.id.tv_discount)
    public RichText tv_discount;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.llMain)
    public LinearLayout llMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.pb_payment)
    public AVLoadingIndicatorView pb_payment;
    @BindView(R.id.edtOff)
    public EditText edtOff;
    @BindView(R.id.tvOkOff)
    public TextView tvOkOff;
    @BindView(R.id.pb_do)
    public AVLoadingIndicatorView pb_do;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void SetLogOut() {
        // Clears the stored login, then restarts at Splash in a new, cleared task, so no screen
        // from the old session stays on the back stack.
        sharedPreference.logoutUser();
        Intent intent = new Intent(Dialog_Codeoff.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Inject
    public RetrofitApiInterface retrofitApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-width window that is only as tall as its content and centred makes the activity
        // look like a dialog; the next lines also stop a touch outside from closing it.
        Dialog_Codeoff.this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Dialog_Codeoff.this.getWindow().getAttributes().gravity = Gravity.CENTER;
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_codoff);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, because tvPrice is null until the bind runs.
        priceColors = tvPrice.getTextColors();
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        number_aln = new Number_Formater_Aln();
        // Portrait is forced only below Android O; from O onwards the orientation is not set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ((Global) getApplication()).getGitHubComponent().inject_payment(this);
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitApi, this, this);
        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        type_train = getIntent().getIntExtra("continuous", 0);
        // Runs last, because it needs both the presenter and uuid_value.
        initi_view();
    }

    /**
     * Both the all-retry view and tvRetry simply repeat the first price request.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initi_view();
    }

    /**
     * With no network, only the no-wifi panel is shown and no request is sent.
     */
    public void initi_view() {
        if (Global.NetworkConnection()) {
            dialog_paymentOnlinePresenter.show_payment(
                    sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    uuid_value);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * showWait, removeWait, onFailure and onServerFailure each set all four panels, so each leaves
     * exactly one of loading, main, retry or no-wifi showing.
     */
    @Override
    public void showWait() {
        rlRetry.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        // INVISIBLE, not GONE, keeps llMain's space in the layout, so the dialog keeps its size
        // while it loads.
        llMain.setVisibility(View.INVISIBLE);
        rlLoading.setVisibility(View.VISIBLE);
    }


    @Override
    public void removeWait() {

        rlRetry.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        rlNoWifi.setVisibility(View.GONE);
        llMain.setVisibility(View.INVISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        ViewHelper.showToastFromResource(this, R.string.errorserver, context, Toast.LENGTH_SHORT);

    }

    @Override
    public void onServerFailure(Ser_Show_Payment body) {
        rlNoWifi.setVisibility(View.GONE);
        llMain.setVisibility(View.INVISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        ViewHelper.showToastFromResource(this, R.string.error_server_Failure, context, Toast.LENGTH_SHORT);

    }

    @Override
    public void show_price(Ser_Show_Payment body) {
        // A freshly loaded price hides the discounted price and the percent line until a code is
        // accepted.
        tv_discount.setRichText(body.getPercentText());
        tvPrice.setText(number_aln.GetMoneyFormat(body.getProductPrice()) + " تومان");
        tvPriceOff.setVisibility(View.INVISIBLE);
        tvPersentOff.setVisibility(View.INVISIBLE);
    }

    @Override
    public void submit_payment(Ser_Submit_Payment body) {
        // Make sure the payment address carries a scheme before handing it to the browser
        String url = body.getUrl();
        if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = ViewHelper.concatStrings("www.", url);
        }
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = ViewHelper.concatStrings("https://", url);
        // The flag is cleared before the activity leaves for the browser; the next line hands the
        // URL to whichever app handles ACTION_VIEW.
        isOnNextClicked = false;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
        Dialog_Codeoff.this.finish();


    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment body) {
        ViewHelper.showToastFromResource(this, R.string.error_server_Failure, context, Toast.LENGTH_SHORT);
        // After a failed payment request the spinner is swapped back for tvNext, so the user can
        // try again.
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);


    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment body) {

    }

    @Override
    public void onFailure_payment(String appErrorMessage) {
        ViewHelper.showToastFromResource(this, R.string.errorserver, context, Toast.LENGTH_SHORT);
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onFailure_wallet(String appErrorMessage) {

    }

    @Override
    public void showWait_payment() {
        tvNext.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);

    }

    @Override
    public void removeWait_payment() {
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_wallet() {

    }

    @Override
    public void removeWait_wallet() {

    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment body) {

    }

    @OnClick(R.id.tvNext)
    public void tvNext(View v) {
        // With a code, this request is only a check; the flag set afterwards lets
        // submit_payment_OkOff go on to getData once the check succeeds. With an empty field,
        // payment starts at once.
        if (Global.NetworkConnection()) {
            if (!edtOff.getText().toString().equals("")) {
                dialog_paymentOnlinePresenter.show_OkOff(
                        sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        uuid_value,
                        edtOff.getText().toString());
                isOnNextClicked = true;
            } else {
                getData();
            }


        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the payment request with whatever edtOff holds, which may be empty, along with the
     * literal 1 and an empty string as fixed arguments to the presenter.
     */
    public void getData() {
        if (Global.NetworkConnection()) {
            dialog_paymentOnlinePresenter.submit_payment_online(
                    sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    uuid_value,
                    1,
                    "",
                    edtOff.getText().toString());
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }


    }

    @OnClick(R.id.iv_exit)
    public void iv_exit(View v) {
        Dialog_Codeoff.this.finish();

    }

    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View v) {
        // Checks the code without paying: clearing isOnNextClicked means an accepted code only
        // updates the prices shown. An empty field shows a toast and sends nothing.
        if (Global.NetworkConnection()) {
            if (!edtOff.getText().toString().equals("")) {
                isOnNextClicked = false;
                dialog_paymentOnlinePresenter.show_OkOff(
                        sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        uuid_value,
                        edtOff.getText().toString());

            } else {
                Toast.makeText(context, "کد معرف نباید خالی باشد", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showWait_OkOff() {
        tvOkOff.setVisibility(View.INVISIBLE);
        pb_do.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void submit_payment_OkOff(Ser_applyReagentCode reagentCode) {
        if (reagentCode.isStatus()) {
            tvPriceOff.setVisibility(View.VISIBLE);
            tvPersentOff.setVisibility(View.VISIBLE);
            // getDimension returns pixels, while setTextSize(float) expects sp, so dividing by
            // scaledDensity converts back; the old price shrinks to font_xsmall and the next line
            // strikes it through.
            tvPrice.setTextSize(getResources().getDimension(R.dimen.font_xsmall) / getResources().getDisplayMetrics().scaledDensity);
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPersentOff.setText(ViewHelper.newBuilderFrom("تخفیف ").append(reagentCode.getPercent()).append("درصدی با کد معرف ").append(reagentCode.getReagentUser()).append(" اعمال شد").toString());
            ViewHelper.setTextColorFromResource(this, R.color.orange_f26104, tvPrice);
            SubmitOff = true;
            // getPriceNew is parsed only to test it for zero; a zero price shows a fixed label
            // instead of a formatted amount.
            if (Integer.parseInt(reagentCode.getPriceNew()) != 0) {
                tvPriceOff.setText(ViewHelper.newBuilderFrom("").append(number_aln.GetMoneyFormat(reagentCode.getPriceNew())).append(" تومان").toString());
            } else {
                tvPriceOff.setText("رایگان");
            }
            // This is reached only when the check began from tvNext, so the accepted code goes
            // straight on to payment.
            if (isOnNextClicked) {
                getData();
            }
        } else {
            // The strike-through, colour, sizes and visibility from an earlier accepted code are
            // reset here.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice.setTextColor(priceColors);
            SubmitOff = false;
            // tvPriceOff is set back to font_small as well, although the accepted branch never
            // changes its size.
            tvPrice.setTextSize(getResources().getDimension(R.dimen.font_small) / getResources().getDisplayMetrics().scaledDensity);
            tvPriceOff.setTextSize(getResources().getDimension(R.dimen.font_small) / getResources().getDisplayMetrics().scaledDensity);
            tvPriceOff.setVisibility(View.INVISIBLE);
            tvPersentOff.setVisibility(View.INVISIBLE);
            Toast.makeText(context, "کد معرف وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure_OkOff(String appErrorMessage) {
        // A failed code check brings back tvOkOff in place of its spinner, so the user can send
        // the code again.
        ViewHelper.showToastFromResource(this, R.string.errorserver, context, Toast.LENGTH_SHORT);
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onServerFailure_OkOff(Ser_applyReagentCode reagentCode) {
        ViewHelper.showToastFromResource(this, R.string.error_server_Failure, context, Toast.LENGTH_SHORT);
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }
}
