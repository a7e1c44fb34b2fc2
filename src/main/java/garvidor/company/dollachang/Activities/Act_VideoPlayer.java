/*
 * Plays a video either streamed through a local caching proxy (type 1) or decrypted from an
 * encrypted local copy into a temporary file. onCreate configures the BetterVideoPlayer, then
 * either gives it a proxy URL or starts DownloadFileAsync. That task decrypts the stored file with
 * AES/CTR into File.vb in the temp directory behind a progress dialog, then plays the result. The
 * lifecycle methods share savedPosition, pause_video, pauseRunnable and downloadTask: onPause
 * saves the position and schedules deletion of a complete temp file, onResume cancels that and
 * either resumes or decrypts again, and onDestroy deletes the temp file. Ringing and active calls
 * pause playback.
 */
package garvidor.company.dollachang.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.danikula.videocache.HttpProxyCacheServer;
import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.R;

public class Act_VideoPlayer extends AppCompatActivity implements BetterVideoCallback {
    @BindView(R.id.player)
    public BetterVideoPlayer videoplay;
    @BindView(R.id.tvWait)
    public TextView tvWait;
    public ProgressDialog mProgressDialog;
    public String file_name;
    public Context contInst;
    public HttpProxyCacheServer proxy;
    /**
     * Set in onPause only while the video is playing, and used by onResume to seek back.
     */
    public int savedPosition;
    /**
     * Set in onPause and never reset, so every onResume after the first pause takes the resume
     * path.
     */
    public boolean pause_video = false;
    public int type;

    public Handler handler = new Handler();
    public Runnable pauseRunnable;
    private PhoneStateListener phoneStateListener;
    /**
     * Delay in milliseconds, here 5 seconds, before a paused activity deletes its decrypted temp
     * file.
     */
    public static int PAUSE_TIME_OUT = 5000;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        contInst = this;
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Only ringing and off-hook pause playback; the idle state does nothing, so the
                // video does not restart when the call ends.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    //Incoming call: pause the video
                    videoplay.pause();
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    //A call is dialing, active or on hold
                    videoplay.pause();
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        ViewGroup.MarginLayoutParams mlparams = (ViewGroup.MarginLayoutParams) tvWait.getLayoutParams();
        // The bottom margin is one fifth of Global.getSizeScreen: a value of 1920 gives 384
        // pixels.
        mlparams.setMargins(0, 0, 0, Global.getSizeScreen(contInst) / 5);
        tvWait.setLayoutParams(mlparams);


        String[] permission_all = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK};
        if (!hasPermissions(this, permission_all)) {
            // The request is asynchronous, and onCreate carries on without waiting for the user's
            // answer.
            ActivityCompat.requestPermissions(this, permission_all, 1);
        }
        Intent intent = getIntent();
        file_name = intent.getStringExtra("file_name");
        // A missing "type" extra gives 0, which selects the encrypted local file path below.
        type = intent.getIntExtra("type", 0);


        videoplay.requestFocus();
        videoplay.start();
        videoplay.setAutoPlay(true);
        videoplay.setCallback(this);
        videoplay.setLoop(true);

        videoplay.enableSwipeGestures();

        videoplay.setLoadingStyle(R.style.AVLoadingIndicatorView_Small);
        videoplay.enableSwipeGestures(getWindow());
        videoplay.enableControls();
        videoplay.getToolbar();
        videoplay.hideToolbar();


        if (type == 1) {
            // getProxy builds the cache server lazily and then reuses the same instance for this
            // activity.
            proxy = getProxy(contInst);
            if (file_name != null) {
                // The player reads from the proxy's local URL, and the proxy fetches and caches
                // the remote file_name.
                String proxyUrl = proxy.getProxyUrl(file_name);
                videoplay.setSource(Uri.parse(proxyUrl));
            } else {
                finish();
                Toast.makeText(contInst, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
            }

        } else {
            // The encrypted copy's name comes from Global.namefileEncrtput; if that file is
            // absent, no task starts and the wait text stays visible.
            File video = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(file_name));
            if (video.exists()) {
                // This runs the instance created when the field was initialized; an AsyncTask can
                // execute only once, which is why onResume builds a new one.
                downloadTask.execute("");
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below Android M, permissions are granted at install time, so no check runs; a null
        // context or null array also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null && phoneStateListener != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Cancels the task even if it never ran, then removes the decrypted copy when the activity
        // is destroyed.
        downloadTask.cancel(true);
        File tempFile =new File(Global.GET_DIRECTORY_FILE_encrypt_temp + "/File.vb");
        if (tempFile.exists()){
            tempFile.delete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause_video = true;
        if (videoplay.isPlaying()) {
            savedPosition = videoplay.getCurrentPosition();
            videoplay.pause();
        }

        File main_file = new File(Global.GET_DIRECTORY_FILE_encrypt + "/" + Global.namefileEncrtput(file_name));
        File tempFile =new File(Global.GET_DIRECTORY_FILE_encrypt_temp + "/File.vb");

        // Only a fully decrypted file is scheduled for deletion. CTR keeps the lengths equal, so
        // an encrypted file of 10,485,760 bytes matches a complete temp file of 10,485,760 bytes,
        // and a partial temp file is left alone.
        if (tempFile.exists() && tempFile.length() == main_file.length()) {

            // If the activity stays paused for PAUSE_TIME_OUT, the temp file is deleted, and
            // onResume then finds no file and decrypts again.
            pauseRunnable = new Runnable() {
                public void run() {
                    if (tempFile.exists()) {
                        tempFile.delete();
                        downloadTask.cancel(true);
                    }
                }
            };
            handler.postDelayed(pauseRunnable, PAUSE_TIME_OUT);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        File tempFile =new File(Global.GET_DIRECTORY_FILE_encrypt_temp + "/File.vb");

        if (pause_video) {
            // Cancels the pending deletion when the user returns within the timeout.
            handler.removeCallbacks(pauseRunnable);
            // A stream, or a temp file that still exists, resumes from savedPosition; otherwise
            // the video has to be decrypted again.
            if (type == 1 || tempFile.exists()) {
                videoplay.seekTo(savedPosition);
                videoplay.start();
            } else {
                if (videoplay.isPlaying()) {
                    videoplay.release();
                }
                // A fresh task is required because the previous AsyncTask instance has already
                // executed.
                downloadTask = new DownloadFileAsync();
                downloadTask.execute("");
            }
        }

    }



    public static HttpProxyCacheServer newProxy(Context contInst) {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes is the most the proxy keeps on disk.
        return new HttpProxyCacheServer.Builder(contInst)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }

    public HttpProxyCacheServer getProxy(Context context) {
        return proxy == null ? (proxy = newProxy(context)) : proxy;
    }

    @Override
    public void onStarted(BetterVideoPlayer player) {
        tvWait.setVisibility(View.GONE);
    }

    @Override
    public void onPaused(BetterVideoPlayer player) {

    }

    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {

    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {

    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {

    }

    public int completionCount = 0;

    @Override
    public void onCompletion(BetterVideoPlayer player) {
        // The counter makes the wait text reappear on the first completion only; later completions
        // leave its visibility unchanged.
        if (completionCount == 0) {
            tvWait.setVisibility(View.VISIBLE);
            completionCount++;
        }
    }


    /**
     * doInBackground runs on a worker thread, while onPreExecute, onProgressUpdate and
     * onPostExecute run on the main thread and share mProgressDialog.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {

        // Decrypts the stored video into the temp file, reporting progress in percent
        @Override
        public String doInBackground(String... aurl) {
            File main_file = new File(Global.GET_DIRECTORY_FILE_encrypt + "/" + Global.namefileEncrtput(file_name));
            File tempFile =new File(Global.GET_DIRECTORY_FILE_encrypt_temp + "/File.vb");

            try {


                InputStream bis = null;
                OutputStream output = null;
                try {
                    bis = new FileInputStream(main_file);
                    output = new FileOutputStream(tempFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // getBytes uses the platform charset; AES needs a 16-byte IV and a key of 16, 24
                // or 32 bytes, or init throws and the catch below deletes the temp file.
                IvParameterSpec iv = new IvParameterSpec(initialVector.getBytes());
                SecretKeySpec skeySpec = new SecretKeySpec(encryptionKey.getBytes(), "AES");

                // CTR makes AES a stream cipher without padding, so the decrypted output is
                // exactly as long as the input, which onPause relies on.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

                CipherInputStream ciy = new CipherInputStream(bis, cipher);
                // An empty file ends the loop on the first read, so the percentage division never
                // divides by zero.
                int lenghOfFile = (int) main_file.length();
                long total = 0;
                try {

                    // Each read returns at most 1,048,576 bytes, so progress is reported about
                    // once per mebibyte.
                    byte[] buffer = new byte[1024 * 1024];
                    int numRead;
                    while ((numRead = ciy.read(buffer)) != -1) {
                        total += numRead;
                        // The arithmetic is done in long: 3,145,728 of 10,485,760 bytes gives
                        // 314,572,800 / 10,485,760 = 30.
                        publishProgress("" + (int) ((total * 100) / lenghOfFile));
                        output.write(buffer, 0, numRead);
                    }
                } finally {
                    // The finally block closes both streams even when a read or write throws.
                    ciy.close();
                    output.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure removes the partial output, so onPostExecute shows the error toast
                // instead of playing a truncated file.
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
            return null;

        }

        @Override
        public void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // The percentage string is parsed back to an int for the 0–100 bar set up in
            // onPreExecute.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String unused) {
            mProgressDialog.dismiss();
            File tempFile =new File(Global.GET_DIRECTORY_FILE_encrypt_temp + "/File.vb");
            // The existence of the temp file is the only success signal checked here.
            if (tempFile.exists()) {
                videoplay.setSource(Uri.fromFile(tempFile));
                videoplay.requestFocus();
                videoplay.start();
            } else {
                Toast.makeText(contInst, "مشکل در تجزیه فایل", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(contInst);
            mProgressDialog.setMessage("در حال آماده سازی پخش ویدئو ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the
                    // dialog's button does not lead to playback.
                    cancel(true);
                    finish();
                }
            });
            mProgressDialog.show();
        }
    }

    public DownloadFileAsync downloadTask = new DownloadFileAsync();

    /**
     * getBytes turns these strings into the AES key and IV; they must match the values used when
     * the stored files were encrypted.
     */
    String encryptionKey = "YOUR_16_BYTE_KEY";
    String initialVector = "0000000000000000";


}
