/*
 * Lets the user pick one of two follow-on screens, Dialog_Codeoff or Dialog_Codeoffe_wallet, from
 * a centered dialog-styled activity. onCreate copies four extras from the launching intent into
 * fields. The CvPay and CvWallet buttons forward those same four values under the same keys to
 * their screen, then finish this dialog. Tapping outside closes it with no further action.
 */
package garvidor.company.dollachang.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Dialog.Payment.Dialog_Codeoff;
import garvidor.company.dollachang.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.company.dollachang.R;

public class Dialog_Peyment extends AppCompatActivity {

    public ClsSharedPreference sharedPreference;
    public Context contInst;
    public String uuid_value,courseId,price;
    public String type_param;
    /**
     * Read from the "continuous" extra, defaulting to 0 when it is absent, and passed on under the
     * same key.
     */
    public int type_train;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_peyment);
        // An outside tap finishes the activity without setting a result or starting the next
        // screen.
        setFinishOnTouchOutside(true);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        // String extras stay null if the caller omitted them, and they are forwarded as null.
        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        type_train = getIntent().getIntExtra("continuous", 0);
        courseId = getIntent().getStringExtra("id_course");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.CvPay)
    public void CvPay(View view) {
        Intent intent = new Intent(contInst , Dialog_Codeoff.class);
        intent.putExtra("uuid_value", uuid_value);
        intent.putExtra("type_param", type_param);
        intent.putExtra("continuous", type_train);
        intent.putExtra("id_course", courseId);
        // finish() after startActivity removes this chooser, so going back from the next screen
        // does not return here.
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.CvWallet)
    public void CvWallet(View view) {

        // Same four values and keys as CvPay; only the target activity differs.
        Intent intent = new Intent(contInst , Dialog_Codeoffe_wallet.class);
        intent.putExtra("uuid_value", uuid_value);
        intent.putExtra("type_param", type_param);
        intent.putExtra("continuous", type_train);
        intent.putExtra("id_course", courseId);
        startActivity(intent);
        finish();

    }


}
