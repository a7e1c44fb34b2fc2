/*
 * Settings screen that deletes downloaded content in four categories: all, pdf, video or voice.
 * Each delete click first checks whether PlayerService is running. If it is, a dialog offers to
 * stop playback before moving on to the removal confirmation. Confirming deletes matching database
 * rows and directories, then closes the screen with a toast. Both dialogs reuse the
 * Dialog_CustomeInst field, whose listeners dismiss whatever dialog it currently holds. onCreate
 * also asks for storage permissions if they are not yet granted.
 */
package garvidor.company.dollachang.Activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;

public class Act_Setting extends AppCompatActivity {
    public Context contInst;
    public DbAdapter dbInst;
    public Dialog_Custom Dialog_CustomeInst;

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped with Calligraphy so its custom fonts apply to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Recurses depth-first, emptying each subdirectory before the final delete, since File.delete
     * fails on a non-empty directory. Nested failures are ignored; only the top directory's result
     * is returned, and it is false if the directory never existed.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for(int i=0; files != null && i<files.length; i++) {
                if(files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                }
                else {
                    files[i].delete();
                }
            }
        }
        return(dir.delete());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        contInst=this;
        dbInst=new DbAdapter(contInst);
        String[] PERMISSIONS = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // The request is asynchronous, so onCreate carries on whether or not permission is
        // granted.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

    }
    public static boolean hasPermissions(Context context, String... permissions) {
        // Below Android M, or with a null context or array, the check is skipped and true is
        // returned, because such permissions are granted at install there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    @OnClick(R.id.ivback)
    public void ivback(){finish();}

    /*====================delete data===================*/
    @OnClick(R.id.rl_delete_all)
    public void rl_delete_all(){
        // All four delete handlers follow this pattern and differ only in the type string.
        if(isMyServiceRunning(PlayerService.class)){
           dialog_stopservice("all");
        }else
            showDialogRemoveData("all");
    }


    @OnClick(R.id.rl_delete_pdf)
    public void rl_delete_pdf(){
        if(isMyServiceRunning(PlayerService.class)){
            dialog_stopservice("pdf");
        }else
            showDialogRemoveData("pdf");
    }

    @OnClick(R.id.rl_delete_video)
    public void rl_delete_video(){
        if(isMyServiceRunning(PlayerService.class)){
            dialog_stopservice("video");
        }else
            showDialogRemoveData("video");
    }

    @OnClick(R.id.rl_delete_voice)
    public void rl_delete_voice(){
        if(isMyServiceRunning(PlayerService.class)){
            dialog_stopservice("voice");
        }else
            showDialogRemoveData("voice");
    }
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // PlayerService is matched by full class name against the running services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    private void dialog_stopservice(final String type){
        // The first listener stops playback and continues to the removal dialog; the second only
        // dismisses.
        Dialog_CustomeInst=new  Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                // The service is checked again because it may have stopped while the dialog was
                // open. Stopping is requested with a custom action sent through startService, so
                // the service handles its own shutdown.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent startIntent = new Intent(contInst, PlayerService.class);
                    startIntent.setAction("garvidor.company.dollachang.component.action.stopservicep");
                    startService(startIntent);
                }
                // The removal dialog is shown whether or not a stop was sent, and it replaces
                // Dialog_CustomeInst.
                showDialogRemoveData(type);
            }

        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");

        Dialog_CustomeInst.show();

    }
    private void showDialogRemoveData(final String type){
        Dialog_CustomeInst=new  Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                // Type codes passed to DELETE_BYTYPE_DOWNLOAD are "3" for pdf, "1" for video and
                // "2" for voice. Each database call is wrapped in its own open/close.
                switch (type){
                    case "all":
                        dbInst.open();
                        // "all" empties the whole files table and deletes two directories. Video
                        // alone deletes the encrypt directory, which "all" also removes.
                        dbInst.DELETE_ALL_DATA_TABLE("files");
                        dbInst.close();
                        deleteDirectory(new File(Global.GET_DIRECTORY_FILE_DELETE));
                        File encrypt = new File(Global.GET_DIRECTORY_FILE_encrypt);
                        deleteDirectory(encrypt);
                        break;
                    case "pdf":
                        dbInst.open();
                        dbInst.DELETE_BYTYPE_DOWNLOAD("3");
                        dbInst.close();
                        File pdf = new File(Global.GET_DIRECTORY_FILE_pdf);
                        deleteDirectory(pdf);
                        break;

                    case "video":
                        dbInst.open();
                        dbInst.DELETE_BYTYPE_DOWNLOAD("1");
                        dbInst.close();
                        File video = new File(Global.GET_DIRECTORY_FILE_encrypt);
                        deleteDirectory(video);
                        break;

                    case "voice":
                        dbInst.open();
                        dbInst.DELETE_BYTYPE_DOWNLOAD("2");
                        dbInst.close();
                        File voice = new File(Global.GET_DIRECTORY_FILE_voice);
                        deleteDirectory(voice);
                        break;
                }
                // The screen closes after any confirmed deletion. The toast that follows uses the
                // same fixed message for every type.
                finish();
                Toast.makeText(contInst,"تمامی فایل ها حذف گردید",Toast.LENGTH_SHORT).show();
            }

        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("تمامی فایل های دانلود شده حذف شود؟");
        Dialog_CustomeInst.setOkText("بلی ، حذف شود");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.setTitle("حذف داده های نرم افزاری");

        Dialog_CustomeInst.show();
    }
}
