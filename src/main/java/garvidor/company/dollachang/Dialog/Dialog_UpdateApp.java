/*
 * Offers the user an app update whose release notes come from shared preferences and whose link
 * comes from the launching intent. One button downloads the package in-app, another opens the link
 * in a browser, and declining or pressing back finishes this activity together with the main
 * activity. The in-app download runs in DownloadFileAsync: it shows a progress dialog, streams the
 * file into the external Download directory, publishes percentages, then launches the package
 * installer and finishes the splash, main and this activity. A download failure returns a message
 * that onPostExecute shows as a toast.
 */
package garvidor.company.dollachang.Dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.R;

public class Dialog_UpdateApp extends AppCompatActivity {


    /**
     * This id is passed to showDialog and dismissDialog and is matched in onCreateDialog to build
     * the progress dialog.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * link_app comes from the "link_app" intent extra, and updatetext holds the release notes
     * shown in tvUpdate.
     */
    public String link_app, updatetext;
    public Context contInst;
    public ProgressDialog mProgressDialog;
    public String version_app;
    public ClsSharedPreference sharedPreferences;

    @BindView(R.id.tvUpdate)
    public RichText tvUpdate;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the scale animations on exit, then also closes the main activity.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        finish();
        Act_Main.main.finish();
    }


    @OnClick(R.id.tvNotdl)
    public void tvNotdl() {
        finish();
        Act_Main.main.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        contInst = this;
        link_app = getIntent().getStringExtra("link_app");
        version_app = getIntent().getStringExtra("version_app");
        sharedPreferences = new ClsSharedPreference(contInst);
        updatetext = sharedPreferences.getNewRelease();
        tvUpdate.setRichText(updatetext);
        // Permissions are requested here without waiting for the result, and the download buttons
        // do not check them again.
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.WAKE_LOCK
                , Manifest.permission.INSTALL_PACKAGES
        };

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
                // The dialog is horizontal and not cancelable, so the user cannot dismiss it
                // mid-download. It is stored in mProgressDialog for onProgressUpdate to update.
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    @OnClick(R.id.tvGetApp)
    public void tvGetApp() {
        new DownloadFileAsync().execute(link_app);
    }

    @OnClick(R.id.tvGetApp_explorer)
    public void tvGetApp_explorer() {

        if (!(link_app.startsWith("http://") || link_app.startsWith("https://"))) {
            link_app = "http://" + link_app;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
        startActivity(browserIntent);
    }

    class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        public String doInBackground(String... aurl) {
            try {
                // aurl[0] is the single link passed to execute.
                URL url = new URL(aurl[0]);

                URLConnection conexion = url.openConnection();
                conexion.connect();

                int lenghtOfFile = conexion.getContentLength();


                String directorypath = Environment.getExternalStorageDirectory().toString() + "/Download";
                File directory = new File(directorypath);
                directory.mkdirs();
                // The file is always named dollachang.apk inside the Download directory, and any
                // earlier copy is deleted first.
                File file = new File(directory, "dollachang.apk");

                if (file.exists()) {
                    file.delete();
                }

                try (FileOutputStream fos = new FileOutputStream(file);
                     InputStream is = conexion.getInputStream()) {
                    byte data[] = new byte[1024];
                    long total = 0;
                    int len;
                    while ((len = is.read(data)) != -1) {
                        total += len;
                        // Computed in long so total * 100 does not overflow on large files. For
                        // example, 524288 of 2097152 bytes gives 25.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        fos.write(data, 0, len);
                    }

                    fos.flush();
                }

                Act_Main.main.finish();
                // Points to the same path the download was just written to.
                final File apkFile = new File(directorypath + "/dollachang.apk");
                final Intent promptInstall = new Intent(Intent.ACTION_VIEW);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    promptInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    promptInstall.setDataAndType(
                            FileProvider.getUriForFile(getContInst(Dialog_UpdateApp.this),
                                    "garvidor.company.dollachang.fileProvider",
                                    apkFile),
                            "application/vnd.android.package-archive");
                } else {
                    promptInstall.setDataAndType(Uri.fromFile(
                            apkFile),
                            "application/vnd.android.package-archive");
                    promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                startActivity(promptInstall);

                // The null checks guard against the splash or main activity already being gone.
                if (Splash.splash != null)
                    Splash.splash.finish();
                if (Act_Main.main != null)
                    Act_Main.main.finish();
                finish();

            } catch (Exception e) {
                Log.e("ANDRO_ASYNC", "Update download failed", e);
                // The returned message is shown as a toast by onPostExecute.
                return "خطا در دانلود فایل";
            }
            // Returning null signals success, so no toast is shown.
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Each published percentage string is parsed back to an int to drive the progress bar.
            getProgressDialog(Dialog_UpdateApp.this).setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String unused) {
            // Always closes the progress dialog and shows a toast only when the download returned
            // an error message.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (unused != null) {
                Toast.makeText(Dialog_UpdateApp.this, unused, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Static accessors that read fields from the given activity instance, used from inside the
     * task.
     */
    public static Context getContInst(Dialog_UpdateApp contInst) {
        return contInst.contInst;
    }


    public static ProgressDialog getProgressDialog(Dialog_UpdateApp dialog_updateApp) {
        return dialog_updateApp.mProgressDialog;
    }


    /**
     * Returns false at the first permission not granted. It returns true below API 23 and when
     * context or permissions is null.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
