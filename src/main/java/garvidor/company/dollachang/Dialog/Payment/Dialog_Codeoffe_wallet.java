/*
 * Runs a centered dialog-style screen where the user pays for a training, course or file from
 * their wallet, optionally after a code has been checked and applied to the price. onCreate reads
 * the intent extras, gets retrofitApi injected, builds the presenter and asks it for the price;
 * the presenter reports back through the Dialog_PaymentView callbacks (wait/remove-wait pairs,
 * show_price, the failure variants). When Next is pressed with text in the code field, the code is
 * checked first and isOnNextClicked makes the acceptance callback continue into getData; with an
 * empty field, Next goes straight to the wallet payment. After a successful payment the new wallet
 * balance is stored, the open detail screen is finished through its static reference and a new one
 * is started with p_uuid. SetLogOut clears the session and restarts from the splash screen in a
 * fresh task.
 */
package garvidor.company.dollachang.Dialog.Payment;

import app.util.ViewHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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

import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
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

public class Dialog_Codeoffe_wallet extends AppCompatActivity implements Dialog_PaymentView, UnauthorizedView {

    /**
     * set when Next is pressed with a code so that submit_payment_OkOff goes on to the wallet
     * payment once the code is accepted; applying a code with tvOkOff clears it
     */
    public boolean isOnNextClicked = false;
    /**
     * Set true when a code is accepted and false when one is rejected; the payment request does
     * not read it, since getData always sends the field text.
     */
    public boolean SubmitOff = false;
    /**
     * Original text colors of tvPrice, saved in onCreate so that a rejected code can undo the
     * orange color applied on acceptance.
     */
    private ColorStateList priceColors;
    @BindView(R.id.tvPersentOff)
    public TextView tvPersentOff;

    @BindView(R.id.tv_discount)
    public RichText tv_discount;

    @BindView(R.id.tvOkOff)
    public TextView tvOkOff;
    @BindView(R.id.pb_do)
    public AVLoadingIndicatorView pb_do;

    @BindView(R.id.edtOff)
    public EditText edtOff;
    /**
     * Built in onCreate only after injection, because it is handed retrofitApi, which is null
     * before then.
     */
    public Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;
    @Inject
    public RetrofitApiInterface retrofitApi;
    /**
     * Read from the "continuous" extra, defaulting to 0 when the extra is absent.
     */
    public int type_train;@BindView(R.id.tvNext)
    public TextView tvNext;
    @BindView(R.id.pb_payment)
    public AVLoadingIndicatorView pb_payment;

    @BindView(R.id.rlLoading) public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi) public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry) public RelativeLayout rlRetry;
    @BindView(R.id.tvPriceOff)
    public TextView tvPriceOff;
    public Number_Formater_Aln number_aln;
    /**
     * uuid_value identifies the product in every presenter call and is passed on as p_uuid;
     * type_param chooses which screen reopens after payment; id_course is used only for the "file"
     * case.
     */
    public String uuid_value,type_param,id_course;
    public ClsSharedPreference sharedPreference;
    public Context context;@BindView(R.id.llMain)
    public LinearLayout llMain;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets the custom fonts apply to every view
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_exit)
    public void iv_exit(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width and content height, so the activity sits as a centered box rather than a full
        // screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Touches outside do not close it; only iv_exit, a successful payment or logout finish it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_codoff);
        ButterKnife.bind(this);
        priceColors = tvPrice.getTextColors();
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        number_aln = new Number_Formater_Aln();
        // Portrait is requested only below Android O; on O and later the orientation is left as
        // the system chooses.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ((Global) getApplication()).getGitHubComponent().inject_payment_wallet(Dialog_Codeoffe_wallet.this);
        // Runs after the inject call, so the presenter receives a non-null retrofitApi.
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitApi, Dialog_Codeoffe_wallet.this,  this);

        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        type_train = getIntent().getIntExtra("continuous", 0);
        id_course = getIntent().getStringExtra("id_course");
        // Called last because the price request sends uuid_value, which is read just above.
        initi_view();

    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment ser_submit_payment) {
        // On a false status the server message is shown and the dialog stays open; a null message
        // would be shown as the text "null" by the string concatenation.
        if (ser_submit_payment.isStatus()) {
            // The new balance is saved before any navigation, so the next screen reads the updated
            // wallet.
            sharedPreference.setWallet(ser_submit_payment.getWallet());
            // type_param must be non-null here; a value other than the three handled ones skips
            // navigation but still shows the toast and finishes.
            if (type_param.equals("training")) {
                //finish
                Act_Training_Single.act_training_single.finish();
                // The old detail screen is finished and a new instance started with the same
                // p_uuid, so the purchase shows on a fresh screen.
                Intent intent = new Intent(context, Act_Training_Single.class);
                intent.putExtra("p_uuid", uuid_value);
                startActivity(intent);
                sharedPreference.setBuytrain(true);
            } else if (type_param.equals("course")) {
                //finish
                Act_Course_Single.act_Course_Single.finish();
                Intent intent = new Intent(context, Act_Course_Single.class);
                intent.putExtra("p_uuid", uuid_value);
                startActivity(intent);
                sharedPreference.setBuycourse(true);
            } else if (type_param.equals("file")) {
                //finish
                Act_Course_Single.act_Course_Single.finish();
                Intent intent = new Intent(context, Act_Course_Single.class);
                // For a file, the course screen is reopened with id_course instead of uuid_value,
                // and no bought flag is stored.
                intent.putExtra("p_uuid", id_course);
                startActivity(intent);

            }
            Toast.makeText(context, "پرداخت موفق", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(context, "" + ser_submit_payment.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void submit_payment(Ser_Submit_Payment ser_submit_payment) {

    }

    @Override
    public void onFailure_payment(String t) {

    }

    @Override
    public void show_price(Ser_Show_Payment ser_submit_payment) {
        // Shows the base price with the currency suffix and hides both discount views; they appear
        // only after a code is accepted.
        tv_discount.setRichText(ser_submit_payment.getPercentText());
        tvPrice.setText(number_aln.GetMoneyFormat(ser_submit_payment.getProductPrice()) + " " + "تومان");
        tvPriceOff.setVisibility(View.INVISIBLE);
        tvPersentOff.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onFailure(String t) {
        // Every other panel is hidden and the retry panel shown; its button reruns initi_view.
        rlNoWifi.setVisibility(View.GONE);
        llMain.setVisibility(View.INVISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        ViewHelper.showToastFromResource(Dialog_Codeoffe_wallet.this,R.string.errorserver,context,Toast.LENGTH_SHORT);

    }

    @Override
    public void onServerFailure(Ser_Show_Payment ser_submit_payment) {
        rlNoWifi.setVisibility(View.GONE);
        llMain.setVisibility(View.INVISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        ViewHelper.showToastFromResource(Dialog_Codeoffe_wallet.this,R.string.error_server_Failure, context, Toast.LENGTH_SHORT);

    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment ser_submit_payment) {

    }

    public void initi_view() {
        // Offline, only the no-wifi panel is shown and no request is made; its try-again button
        // calls this method again.
        if (Global.NetworkConnection()) {
            dialog_paymentOnlinePresenter.show_payment(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showWait_payment() {
    }

    @Override
    public void removeWait_payment() {

    }

    @Override
    public void showWait() {
        // llMain is made INVISIBLE rather than GONE, so it keeps its space while the loading panel
        // covers it.
        rlRetry.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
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
    public void onFailure_wallet(String t) {
        ViewHelper.showToastFromResource(Dialog_Codeoffe_wallet.this,R.string.errorserver, context, Toast.LENGTH_SHORT);
        // Restores the Next button so the user can try the payment again after a failure.
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment ser_submit_payment) {
        ViewHelper.showToastFromResource(Dialog_Codeoffe_wallet.this,R.string.error_server_Failure, context, Toast.LENGTH_SHORT);
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_wallet() {
        // Swapping Next for the spinner keeps the user from sending a second payment while one is
        // pending.
        tvNext.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_wallet() {
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);

    }

    /**
     * Both the no-wifi and the retry panel buttons lead here and repeat the price request.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        initi_view();
    }

    @OnClick(R.id.tvNext)
    public void tvNext(View v) {
        if (Global.NetworkConnection()) {
            // A non-empty code is checked first; the flag tells submit_payment_OkOff to go on to
            // the payment once the code is accepted.
            if (!edtOff.getText().toString().equals("")) {
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, edtOff.getText().toString());
                isOnNextClicked = true;
            } else {
                // An empty field skips the code check and pays at once, sending the empty text as
                // the code.
                getData();
            }

        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    public void getData() {
        if (Global.NetworkConnection()) {
            // Sends whatever is in the field now; for example, after code "ABC" is accepted
            // through Next, "ABC" is sent with the payment.
            dialog_paymentOnlinePresenter.submit_payment_wallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, edtOff.getText().toString());
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View v) {
        if (Global.NetworkConnection()) {
            if (!edtOff.getText().toString().equals("")) {
                // Cleared so that accepting a code here only updates the shown prices and does not
                // start a payment.
                isOnNextClicked = false;
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, edtOff.getText().toString());
            } else {
                // An empty code is refused locally and no request is sent.
                Toast.makeText(context, "کد معرف نباید خالی باشد", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure_OkOff(String t) {
        ViewHelper.showToastFromResource(Dialog_Codeoffe_wallet.this,R.string.errorserver, context, Toast.LENGTH_SHORT);
        // Brings the OK button back after a failed check so the code can be resent.
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_OkOff(Ser_applyReagentCode ser_applyReagentCode) {
        ViewHelper.showToastFromResource(Dialog_Codeoffe_wallet.this,R.string.error_server_Failure, context, Toast.LENGTH_SHORT);
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void submit_payment_OkOff(Ser_applyReagentCode ser_applyReagentCode) {

        if (ser_applyReagentCode.isStatus()) {
            tvPriceOff.setVisibility(View.VISIBLE);
            tvPersentOff.setVisibility(View.VISIBLE);

            // getDimension returns pixels and setTextSize(float) takes sp, so dividing by
            // scaledDensity converts back; e.g. 12sp at scaledDensity 2 gives 24px, and 24 / 2 =
            // 12.
            float fontSize=getResources().getDimension(R.dimen.font_xsmall)/ getResources().getDisplayMetrics().scaledDensity;

            tvPrice.setTextSize(fontSize);
            // OR adds strike-through while keeping the paint flags already set.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            tvPersentOff.setText(ViewHelper.newBuilderFrom("تخفیف ").append(ser_applyReagentCode.getPercent()).append("درصدی با کد معرف ").append(ser_applyReagentCode.getReagentUser()).append(" اعمال شد").toString());
            // The old price is recolored orange; the rejection branch puts back the colors saved
            // in priceColors.
            ViewHelper.setTextColorFromResource(this,R.color.orange_f26104,tvPrice);
            SubmitOff = true;

            // getPriceNew must parse as an int, otherwise a NumberFormatException is thrown; a
            // value of 0 shows the free label instead of a formatted price.
            if(Integer.parseInt(ser_applyReagentCode.getPriceNew())!=0)
                tvPriceOff.setText(ViewHelper.newBuilderFrom("").append(number_aln.GetMoneyFormat(ser_applyReagentCode.getPriceNew())).append(" ").append("تومان").toString());

            else
                tvPriceOff.setText("رایگان");
            // Only when the check came from Next does acceptance continue into the wallet payment.
            if (isOnNextClicked) {
                getData();
            }


        } else {



            // Rejection resets both prices to font_small, removes strike-through by AND with the
            // inverted flag and restores the saved colors.
            float fontSize= getResources().getDimension(R.dimen.font_small)/ getResources().getDisplayMetrics().scaledDensity;

            tvPrice.setTextSize(fontSize);
            tvPriceOff.setTextSize(fontSize);
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice.setTextColor(priceColors);
            SubmitOff = false;

            tvPriceOff.setVisibility(View.INVISIBLE);
            tvPersentOff.setVisibility(View.INVISIBLE);
            // No payment follows a rejected code, even when the check came from Next.
            Toast.makeText(context, "کد معرف وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void SetLogOut() {
        // The stored user data is cleared first; NEW_TASK with CLEAR_TASK then starts Splash in a
        // new task with the old back stack removed.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_OkOff() {
        // Swaps the OK button for its spinner while the code is being checked.
        tvOkOff.setVisibility(View.INVISIBLE);
        pb_do.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);

    }


}
