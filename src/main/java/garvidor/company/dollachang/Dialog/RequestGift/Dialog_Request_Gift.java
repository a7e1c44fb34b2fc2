/*
 * Activity shown as a centered dialog where the user asks to withdraw gift credit to a bank card
 * or a sheba number. onCreate injects the Retrofit interface, binds views, builds the presenter,
 * installs input watchers and fills the fields from four Intent extras. Tapping submit checks
 * connectivity, runs validate and hands the field texts to RequestGiftPresenter.GiftRequest, which
 * answers through RequestGiftView. On success the gift flag is stored in shared preferences and
 * the screen closes; on an unauthorized reply SetLogOut clears the session and restarts at Splash.
 */
package garvidor.company.dollachang.Dialog.RequestGift;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import garvidor.company.dollachang.Models.Ser_Message_Store;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Dialog_Request_Gift extends AppCompatActivity implements RequestGiftView, UnauthorizedView {
    public Context continst;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.et_cart_number)
    public EditText et_cart_number;
    @BindView(R.id.et_sheba_number)
    public EditText et_sheba_number;
    @BindView(R.id.et_price)
    public EditText et_price;
    @BindView(R.id.tv_IR)
    public TextView tv_IR;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.pb_submit)
    public AVLoadingIndicatorView pb_submit;
    @Inject public RetrofitApiInterface retrofitApiInterface;
    public RequestGiftPresenter requestGiftPresenter;
    public ClsSharedPreference sharedPreference;
    public Number_Formater_Aln number_aln;
    public String sheba_number = "";
    public String price = "";
    public String card_number = "";
    public String gift_price = "";
    public String minimum_request = "";
    public String[] check_sheba;


    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Global) getApplication()).getGitHubComponent().inject_dialog_request_gift(this);
        // Full width, content height and centered gravity make the activity look like a dialog
        // box.
        this.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_gift_request);
        ButterKnife.bind(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        number_aln = new Number_Formater_Aln();
        requestGiftPresenter = new RequestGiftPresenter(retrofitApiInterface, this, this);

        // Taps outside the window do not dismiss it; only iv_close or back do.
        this.setFinishOnTouchOutside(false);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Groups the card number in blocks of four digits separated by dashes
        et_cart_number.addTextChangedListener(new TextWatcher() {
            // setText below fires onTextChanged again. This flag makes that one re-entry return
            // without reformatting, which avoids endless recursion.
            boolean ignoreChange = false;

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (ignoreChange) {
                    ignoreChange = false;
                    return;
                }
                try {
                    // Dashes are stripped first, so the text is regrouped from scratch after every
                    // edit.
                    s = s.toString().replace("-", "");

                    // Grouping runs on the reversed digits so blocks count from the right. For
                    // example, "123456" reverses to "654321", becomes "6543-21" and reverses back
                    // to "12-3456". Sixteen digits end as "1234-5678-1234-5678", the 19 characters
                    // validate expects.
                    StringBuilder newString = new StringBuilder(new StringBuilder(s.toString()).reverse().toString());
                    StringBuilder resultText = new StringBuilder();
                    for (int i3 = 1; i3 <= newString.length(); i3++) {
                        resultText.append(newString.charAt(i3 - 1));
                        // The i3 != length test prevents a trailing dash after the last block; i3
                        // > 0 always holds here.
                        if (i3 % 4 == 0 && i3 != newString.length() && i3 > 0)
                            resultText.append("-");
                    }
                    ignoreChange = true;
                    et_cart_number.setText(resultText.reverse());
                    // Puts the cursor at the end, since setText would otherwise reset it.
                    et_cart_number.setSelection(resultText.length());
                } catch (Exception e) {
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The tv_IR label stays hidden until the sheba field first changes, which includes the
        // prefill below.
        tv_IR.setVisibility(View.GONE);
        et_sheba_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_IR.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // All four extras must be present: getStringExtra returns null for a missing key, and the
        // equals checks below would then throw.
        sheba_number = getIntent().getStringExtra("sheba_number");
        card_number = getIntent().getStringExtra("card_number");
        gift_price = getIntent().getStringExtra("gift_price");
        minimum_request = getIntent().getStringExtra("minimum_request");

        // Setting the text runs through the card watcher, so a prefilled number is shown grouped.
        if (!card_number.equals(""))
            et_cart_number.setText(card_number);
        if (!sheba_number.equals(""))
            et_sheba_number.setText(sheba_number);
        // When gift_price is empty, the sentence has no amount and the span below covers zero
        // characters.
        if (!gift_price.equals(""))
            gift_price = number_aln.GetMoneyFormat(gift_price) + " تومان";

        String text = "شما مبلغ " + gift_price + " شارژ دارید برای دریافت مبلغ لطفا شماره کارت یا شماره شبا خود را وارد نمایید.";

        Spannable spannable = new SpannableString(text);
        // Offset 9 is the length of the text before gift_price ("شما مبلغ " is 3 + 1 + 4 + 1
        // characters), so the green span covers exactly the formatted amount and its unit.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_049901)), 9, gift_price.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_desc.setText(spannable, TextView.BufferType.SPANNABLE);

    }


    @OnClick(R.id.iv_close)
    public void iv_close() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (Global.NetworkConnection()) {
            // Sends sheba, card (with its dashes) and price as typed text, along with the stored
            // uuid and token.
            if (validate())
                requestGiftPresenter.GiftRequest(sharedPreference.get_uuid(), sharedPreference.get_api_token(), et_sheba_number.getText().toString(), et_cart_number.getText().toString(), et_price.getText().toString());
        } else {
            Toast.makeText(continst, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Card must be empty or at least 19 characters, and sheba empty or at least 24, with at least
     * one filled. Price must be non-empty, not below minimum_request and not above the stored
     * wallet value. A non-numeric or out-of-int-range price is reported like an empty one; such a
     * value in minimum_request or the wallet makes parseInt throw NumberFormatException.
     */
    private boolean validate() {
        card_number = et_cart_number.getText().toString();
        sheba_number = et_sheba_number.getText().toString();
        price = et_price.getText().toString();
        check_sheba = sheba_number.split("");
        if (card_number.length() == 0 || card_number.length() >= 19) {
            if (sheba_number.length() == 0 || sheba_number.length() >= 24) {
                // Two empty fields pass both length checks above, so that case is caught here.
                if (card_number.length() == 0 && sheba_number.length() == 0) {
                    Toast.makeText(continst, "حداقل یکی از فیلد ها را پر کنید", Toast.LENGTH_SHORT).show();
                } else if (price.length() == 0 || !isInt(price) || Integer.parseInt(minimum_request) > Integer.parseInt(et_price.getText().toString())) {
                    Toast.makeText(continst, !isInt(price) ? "مبلغ درخواستی را وارد نمایید" : "حداقل مبلغ نباید از " + minimum_request + " تومان کمتر باشد", Toast.LENGTH_LONG).show();
                } else if (Integer.parseInt(et_price.getText().toString()) > Integer.parseInt(sharedPreference.getwallet())) {
                    Toast.makeText(continst, " مبلغ درخواست از شارژ کیف پول نباید بیشتر باشد", Toast.LENGTH_LONG).show();
                } else {
                    return true;
                }
            } else {
                Toast.makeText(continst, "شماره شبا خود را بررسی کنید", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(continst, "شماره کارت خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached after any of the three toasts in the inner chain.
        return false;
    }

    /**
     * Accepts only what Integer.parseInt accepts: an optional sign and digits within int range. So
     * "1,000", " 50" and "12.5" all return false.
     */
    private boolean isInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void Response(Ser_Message_Store result) {
        // Marks gift_mine true in shared preferences before showing success and closing.
        sharedPreference.setgift_mine(true);
        Toast.makeText(continst, "درخواست با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The exception text is not shown; the user sees a fixed server error string.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Message_Store error_Model) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        // INVISIBLE keeps the button's space, so the layout does not jump while the indicator
        // shows; removeWait uses GONE for the indicator.
        tv_submit.setVisibility(View.INVISIBLE);
        pb_submit.setVisibility(View.VISIBLE);

    }

    @Override
    public void removeWait() {
        tv_submit.setVisibility(View.VISIBLE);
        pb_submit.setVisibility(View.GONE);

    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return to a
        // logged-in screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
}
