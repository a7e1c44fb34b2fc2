/*
 * Lets the user play, pause and seek one remote voice recording whose link is read from shared
 * preferences. The first tap on the play area checks the storage and wake-lock permissions,
 * creates the MediaPlayer and runs Asynccreate, which prepares the player through a caching HTTP
 * proxy off the main thread and then starts playback. Later taps toggle between pause and play.
 * While audio plays, updateSeekBarTime reposts itself on durationHandler to move the wave progress
 * and the two time labels, and dragging the wave seeks the player. mPlayer, loadTask and proxy are
 * shared by the click handlers, the task callbacks and the teardown in close and onDestroy.
 */
package garvidor.company.dollachang.Dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.R;

public class Dialog_Play_Voice extends AppCompatActivity {
    @BindView(R.id.wave)
    public AudioWaveView waveView;
    @BindView(R.id.tvPlayeFile_finalTime)
    public TextView tvPlayeFile_finalTime;
    @BindView(R.id.tvPlayeFile_firstTime)
    public TextView tvPlayeFile_firstTime;
    @BindView(R.id.rl_paly)
    public RelativeLayout rl_paly;
    @BindView(R.id.tv_play)
    public TextView tv_play;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    public MediaPlayer mPlayer;
    public Asynccreate loadTask;
    public HttpProxyCacheServer proxy;
    public String proxyUrl;
    public ClsSharedPreference sharedPreference;
    public Context contInst;
    /**
     * Both values are in milliseconds and are read by updateSeekBarTime to fill the time labels.
     */
    public long timeElapsed = 0, finalTime = 0;
    public Handler durationHandler = new Handler();
    public int permissionRequestCode = 1;
    /**
     * All of these must be granted before rl_paly will load or toggle playback.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.WAKE_LOCK
    };
    /**
     * Refreshes the wave progress and both time labels from the player, then schedules itself
     * again.
     */
    public Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            if (mPlayer != null) {
                timeElapsed = mPlayer.getCurrentPosition();
                finalTime = mPlayer.getDuration();
            } else {
                timeElapsed = 0;
                finalTime = 0;
            }

            // Progress is a percentage, so a position of 30000 ms in a 120000 ms file gives 25.0.
            waveView.setProgress((float) (mPlayer.getCurrentPosition() * 100) / mPlayer.getDuration());
            // Splits milliseconds into whole minutes and leftover seconds, so 125000 ms gives 2
            // and 125 - 120 = 5, shown as "2 : 5" with no zero padding.
            tvPlayeFile_firstTime.setText(String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes(timeElapsed),
                    TimeUnit.MILLISECONDS.toSeconds(timeElapsed) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeElapsed))
            ));

            tvPlayeFile_finalTime.setText(String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes(finalTime),
                    TimeUnit.MILLISECONDS.toSeconds(finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime))
            ));
            // The 100 ms loop only ends when removeCallbacks is called in a pause, close,
            // completion or destroy path.
            durationHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its custom fonts to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * True shows the pause label and icon for a playing file, and false restores the play label
     * and icon.
     */
    private void ChangeiconPlayPause(boolean b) {
        if (b) {
            tv_play.setText("توقف فایل");
            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_file, 0);
            tv_play.setCompoundDrawablePadding(4);
        } else {
            tv_play.setText("پخش فایل");
            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_file, 0);
            tv_play.setCompoundDrawablePadding(4);
        }
    }

    /**
     * Returns false at the first permission not granted. It returns true below API 23, where
     * runtime grants do not apply, and also when context or permissions is null.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the activity a full-width, content-height, centred window, and a touch outside
        // does not finish it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_play_voice);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The wave view draws its bars from this fixed byte array, and nothing in this class
        // derives them from the loaded audio.
        byte[] b = new byte[]{96, 0, 15, 91, 49, 77, 1, 1, 122, 96, 10, 38, 121, 14, 37, 29, 92, 18, 24, 21, 64, 6, 61, 25, 10, 95, 25, 21, 19, 19, 89, 113, 14, 34, 92, 105, 65, 49, 22, 120, 3, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67, 12, 20, 15, 15, 105, 51, 91, 8, 54, 78, 105, 62, 63, 50, 16, 78, 9, 56, 66, 25, 51, 95, 55, 5, 67, 65, 99, 57, 126, 113, 71, 37, 28, 71, 101, 37, 20, 67, 9, 11, 117, 15, 108, 33, 10, 5, 99, 60, 102, 68, 49, 117, 25, 24, 34, 60, 112, 126, 93, 7, 30, 65, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67};
        waveView.setScaledData(b);

    }

    @Override
    public void onDestroy() {
        // While the load task is still running, the player is not released here. Cancelling makes
        // the task's onCancelled release it instead.
        boolean loading = loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED;
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.isCancelled();
        }
        if (!loading && mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        // Stops the progress loop so it does not run after the activity is gone.
        durationHandler.removeCallbacks(updateSeekBarTime);
        // The proxy is created lazily by getProxy and lives only as long as this activity.
        if (proxy != null) {
            proxy.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Runs on the background thread from doInBackground. The voice link is routed through the
     * proxy so the stream is cached locally, and prepare blocks until the player is ready.
     */
    private void initPlayFile() {

        try {
            proxy = getProxy(this);
            proxyUrl = proxy.getProxyUrl(sharedPreference.getLinkVoiceComment());
            mPlayer.setDataSource(proxyUrl);
            mPlayer.prepare();
            // A partial wake lock keeps the CPU running during playback, which is why WAKE_LOCK is
            // among the required permissions.
            mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);

            waveView.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onStartTracking(float progress) {
                }

                @Override
                public void onStopTracking(float progress) {
                }

                @Override
                public void onProgressChanged(float progress, boolean fromUser) {
                    if (fromUser) {
                        // Converts the dragged percentage back to milliseconds, so 25 on a 120000
                        // ms file seeks to 30000.
                        mPlayer.seekTo((int) (mPlayer.getDuration() * progress / 100));
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // Cancelling from inside the task makes AsyncTask call onCancelled instead of
            // onPostExecute, which releases the player and re-enables the play area.
            loadTask.cancel(false);
        }

    }

    /**
     * Requires a prepared, non-null mPlayer. It pauses and stops the progress loop if playing,
     * otherwise it starts playback and the loop.
     */
    private void startPlayStopFile() {

        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            ChangeiconPlayPause(false);
            durationHandler.removeCallbacks(updateSeekBarTime);
        } else {
            mPlayer.start();
            ChangeiconPlayPause(true);
            // A delay of 0 makes the labels update at once rather than after the first 100 ms.
            durationHandler.postDelayed(updateSeekBarTime, 0);
        }

    }

    /**
     * Performs the same teardown as onDestroy, but stops the player without first checking
     * isPlaying, then finishes the activity.
     */
    @OnClick(R.id.ivClose)
    public void close(View v) {
        boolean loading = loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED;
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.isCancelled();
        }
        if (!loading && mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        durationHandler.removeCallbacks(updateSeekBarTime);
        finish();
    }

    public HttpProxyCacheServer getProxy(Context context) {
        // Creates the proxy on first use and returns that same instance afterwards.
        return proxy == null ? (proxy = newProxy(context)) : proxy;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.rl_paly)
    public void rl_paly() {
        // When a permission is missing, this tap only requests it, and playback starts on a later
        // tap.
        if (!hasPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
        } else {

            // A null player means nothing is loaded, either on first use or after completion or
            // cancellation released it, so a fresh player is built and loaded.
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
                AVLoading.setVisibility(View.VISIBLE);
                tv_play.setVisibility(View.INVISIBLE);
                // Disabling the play area prevents a second tap from starting another load while
                // this one prepares.
                rl_paly.setClickable(false);

                loadTask = new Asynccreate();
                loadTask.execute();

            } else {
                startPlayStopFile();
            }

        }

    }

    /**
     * Prepares the player in the background, then updates the UI and starts playback from
     * callbacks on the main thread.
     */
    public class Asynccreate extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            initPlayFile();
            return null;
        }

        @Override
        public void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
            // Releases the partly prepared player and nulls it so the next tap starts a fresh
            // load.
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            rl_paly.setClickable(true);
            AVLoading.setVisibility(View.GONE);
            tv_play.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            rl_paly.setClickable(true);
            AVLoading.setVisibility(View.GONE);
            tv_play.setVisibility(View.VISIBLE);
            // When playback ends, the player is released and the whole activity is finished.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (mPlayer != null) {
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                        tv_play.setText("پخش فایل");
                        tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_file, 0);
                        tv_play.setCompoundDrawablePadding(4);
                    }
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    finish();
                }
            });
            // Seeds the time fields before the first progress update runs.
            finalTime = mPlayer.getDuration();
            timeElapsed = mPlayer.getCurrentPosition();
            // The prepared player is not yet playing, so this call starts it and begins the
            // progress loop.
            startPlayStopFile();
        }
    }

    public static HttpProxyCacheServer newProxy(Context context) {
        // The cache is capped at 1024 * 1024 * 1024 = 1073741824 bytes, which still fits in an
        // int.
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }
}
