/*
 * Shows a centered confirmation message. On the return button or the back key, it closes the
 * upload-message and select-type screens along with itself. Both paths dereference the static
 * Act_UploadMessage.act_uploadMessage field and Act_SelectType.getInstance(), so both must be
 * non-null whenever this dialog is closed.
 */
package garvidor.company.dollachang.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.SelectType.Act_SelectType;
import garvidor.company.dollachang.Activities.UploadMessage.Act_UploadMessage;
import garvidor.company.dollachang.R;

public class Dialog_Ok extends AppCompatActivity {


    @BindView(R.id.after)
    public TextView after;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The two earlier screens are closed after the default back handling finishes this one.
        Act_UploadMessage.act_uploadMessage.finish();
        Act_SelectType.getInstance().finish();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_ok);
        ButterKnife.bind(this);
        // Outside taps are ignored, so the dialog closes only through the return button or the
        // back key.
        setFinishOnTouchOutside(false);
        after.setText(R.string.review_ok);
        // Orientation is locked to portrait only on releases below Android 8.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.tv_return)
    public void tv_return(View view) {
        Act_UploadMessage.act_uploadMessage.finish();
        Act_SelectType.getInstance().finish();
        finish();

    }


}
