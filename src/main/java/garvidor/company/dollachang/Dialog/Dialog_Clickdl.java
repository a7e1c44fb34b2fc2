/*
 * Shows a download item's actions in a dialog-styled activity and reports the user's choice back
 * to the activity that started it. onCreate reads the status, file id and name from the launching
 * intent and adjusts the labels. Each action button then returns RESULT_OK with an Intent whose
 * "type_do" code (1 start, 2 toggle safe download, 3 delete, 4 delete completed) and "id_file"
 * tell the caller what to do, and then finishes. The exit button finishes without setting a
 * result.
 */
package garvidor.company.dollachang.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.R;

public class Dialog_Clickdl extends AppCompatActivity {


    public Context contInst;
    public ClsSharedPreference sharedpref;

    public String file_id,nameFile;
    /**
     * Download state from the "statu_dl" extra. Values 0 and 1 flip in onClickSafeDl, and 3
     * switches the dialog to its completed-file layout.
     */
    public int status_dl;


    @BindView(R.id.tvDialogclickDl_safedl)
    public TextView tv_safedl;
    @BindView(R.id.tvDialogclickDl_name)
    public TextView tv_namefile;
    @BindView(R.id.tvDialogclickDl_deletecomplete)
    public TextView tvDialogclickDl_deletecomplete;
    @BindView(R.id.llDialogclickMain)
    public LinearLayout llDialogclickMain;




    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The scale animation also plays when leaving with the back key, matching the exits
        // through the buttons.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

        setContentView(R.layout.dialog_clickdl);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Taps outside the window do not dismiss it, so the buttons and the back key are the only
        // ways out.
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        contInst = this;
        sharedpref = new ClsSharedPreference(contInst);

        Intent intent=getIntent();
        // A missing extra yields 0, so the dialog then behaves as status 0 and shows the
        // stop_and_clear label.
        status_dl=intent.getIntExtra("statu_dl",0);
        file_id=intent.getStringExtra("id_file");
        nameFile=intent.getStringExtra("name_file");


        tv_namefile.setText(nameFile);

        // Status 2 keeps the layout's default label, and 3 hides the main action block and shows
        // only the delete-completed button. Any other value leaves the layout as inflated.
        switch (status_dl) {
            case 0:
                tv_safedl.setText(getResources().getString(R.string.stop_and_clear));
                break;
            case 1:
                tv_safedl.setText(getResources().getString(R.string.retrun_safe_downlaod));
                break;
            case 2:
                break;
            case 3:
                tvDialogclickDl_deletecomplete.setVisibility(View.VISIBLE);
                llDialogclickMain.setVisibility(View.GONE);


                break;
        }


    }






    @OnClick(R.id.tvDialogclickDl_startdl)
    public void onClickStartDl(View view) {
        Intent startDl = new Intent();
        startDl.putExtra("type_do", 1);
        startDl.putExtra("id_file", file_id);
        setResult(Activity.RESULT_OK, startDl);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tvDialogclickDl_safedl)
    public void onClickSafeDl(View view) {
        // Toggle between status 0 and 1 before returning it
        if (status_dl==0){
            status_dl=1;
        }else if (status_dl==1){
            status_dl=0;
        }

        // Status values other than 0 and 1 pass through unchanged, so 2 is returned as 2. The
        // caller receives the new status in "status_file" alongside type_do 2.
        Intent safeDl = new Intent();
        safeDl.putExtra("type_do", 2);
        safeDl.putExtra("id_file", file_id);
        safeDl.putExtra("status_file", status_dl);
        setResult(Activity.RESULT_OK, safeDl);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tvDialogclickDl_delete)
    public void onClickDelete(View view) {
        Intent delete = new Intent();
        delete.putExtra("type_do", 3);
        delete.putExtra("id_file", file_id);
        setResult(Activity.RESULT_OK, delete);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tvDialogclickDl_deletecomplete)
    public void onClickDeletedownComplete(View view) {
        Intent deleteComplete = new Intent();
        deleteComplete.putExtra("type_do", 4);
        deleteComplete.putExtra("id_file", file_id);
        setResult(Activity.RESULT_OK, deleteComplete);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tvDialogclickDl_exit)
    public void onClickfinsih(View view) {
        // No setResult here, so the caller gets RESULT_CANCELED with no data.
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


}
