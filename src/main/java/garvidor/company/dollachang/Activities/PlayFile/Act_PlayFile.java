/*
 * Runs the player screen for one course's audio files. It sends commands to PlayerService as
 * Intents and redraws the title, times, seek bar and play/pause icon from local broadcasts that
 * come back. onResume registers the receiver and reloads the course's file list from DbAdapter,
 * and onPause unregisters it, so the labels change only while the screen is in the foreground. The
 * course id comes from the launching Intent or from the one saved in ClsSharedPreference. The
 * three repeat modes are kept there as mutually exclusive flags. A MediaSession held in Global
 * maps hardware media keys to the same service actions.
 */
package garvidor.company.dollachang.Activities.PlayFile;

import app.util.ViewHelper;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Data.Par_Music;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;

/**
 * Playback position and length are copied from the service's latest broadcast, so the seek buttons
 * compute their targets locally instead of asking the service.
 */
public class Act_PlayFile extends AppCompatActivity {
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;
    /**
     * Course id. It comes from the "course_uuid" extra or the saved preference, is replaced by a
     * database lookup when a new file starts playing, and is passed to the service and the list
     * screen.
     */
    String idClass = null;
    /**
     * Mirrors the play/pause icon and is handed to the list screen as "set_pause".
     */
    private boolean paused;
    /**
     * True once a player broadcast has refreshed title and icon; a pause broadcast clears it so
     * the next player broadcast redraws them.
     */
    boolean play_file_status_static = false;
    /**
     * Set during the list scan: true only on the entry matching the current file.
     */
    boolean checkexisted = false;
    /**
     * Starts at 0 and is not changed by any method shown here.
     */
    int idPlayFile = 0;
    /**
     * Last state given to ChangeiconPlayPause; decides which statusPlay the current list entry
     * gets.
     */
    public boolean checkPlayFile = true;
    /**
     * Refilled from the database on every resume and on pause and delete broadcasts.
     */
    List<Obj_File> lst_medias;

    /**
     * Id of the file named in the latest player broadcast; starts as "" so the receiver's equals
     * check has a non-null receiver before any broadcast.
     */
    public String file_id_current;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name_course)
    TextView tv_name_course;
    @BindView(R.id.img_playstop)
    ImageView img_playstop;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.ivPlayeFile_back)
    ImageView img_close;
    @BindView(R.id.tvPlayeFile_firstTime)
    TextView tv_currenttime;
    @BindView(R.id.tvPlayeFile_finalTime)
    TextView tv_finaltime;
    @BindView(R.id.tvSinglePlay)
    TextView tvSinglePlay;
    @BindView(R.id.tvPauseRepeat)
    TextView tvPauseRepeat;
    @BindView(R.id.tvAllPlay)
    TextView tvAllPlay;

    LinearLayoutManager lm_rvlist;


    /**
     * Both in milliseconds, as the receiver formats the same values with TimeUnit.MILLISECONDS.
     */
    public int current_pos = 0;
    public int tota_pos = 0;
    /**
     * Seek steps in milliseconds: 10 s forward, 5 s back.
     */
    private int seekForwardTime = 10000;
    private int seekBackwardTime = 5000;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * Called from onPause; pairs with alnregisterReceiver in onResume, so the receiver is
     * registered at most once at a time.
     */
    private void unregisterReceiveraln() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);

    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this process, for the three
     * action names below.
     */
    private void alnregisterReceiver() {
        LocalBroadcastManager lBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("player_string");
        intentFilter.addAction("pause_string");
        intentFilter.addAction("delete_string");

        lBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }
    /**
     * Handles the three registered actions on the main thread, so views can be updated directly.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("player_string")) {


                // The service's progress snapshot under the "musicpl" extra; its fields drive
                // every update in this branch.
                Par_Music music = intent.getParcelableExtra("musicpl");

                music.getFile_img();


                // Saved for the forward and backward buttons, which clamp against these values.
                tota_pos = (int) music.getTotalTime();
                current_pos = (int) music.getCurrentTime();

                // a different file started, or playback resumed
                if (!Act_PlayFile.this.file_id_current.equals(music.getFile_id()) || !play_file_status_static) {
                    tv_name.setText(music.getFile_name());
                    tv_name_course.setText(music.getFile_course());
                    file_id_current = music.getFile_id();
                    // Looks up the course that owns the newly playing file, so idClass follows
                    // what is playing and next/previous and the list screen use that course.
                    dbInst.open();
                    idClass = dbInst.Select_Id_Course(file_id_current);
                    dbInst.close();
                    ChangeiconPlayPause(true);
                    Act_PlayFile.this.play_file_status_static = true;
                }

                //current and total time
                tv_currenttime.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) music.getCurrentTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) music.getCurrentTime()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) music.getCurrentTime()))));

                // Same minutes-and-seconds split as the current time: total seconds minus whole
                // minutes. Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as
                // "2 : 5" because %d does not pad.
                tv_finaltime.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) music.getTotalTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) music.getTotalTime()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) music.getTotalTime()))));

                // The bar's range is the file length in ms, so a drag position is already a
                // millisecond target for the seek action.
                seek_all.setMax((int) music.getTotalTime());
                seek_all.setProgress(music.getProgress());

            } else if (intent.getAction().equals("pause_string")) {

                // Clears the flag so the next player broadcast restores the title and pause icon,
                // then reloads the list with checkPlayFile now false, marking the current entry
                // statusPlay 0.
                play_file_status_static = false;
                ChangeiconPlayPause(false);
                resumListDownload(false);

            } else if (intent.getAction().equals("delete_string")) {
                // Reloads the list; if no files remain for the course, resumListDownload closes
                // the screen.
                resumListDownload(false);
                Toast.makeText(context, "فایل خراب است ، مجددا دریافت کنید", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @BindView(R.id.sbPlayeFile_media)
    SeekBar seek_all;
    /**
     * Keeps checkPlayFile, paused and the icon in step: the pause icon is shown while playing, the
     * play icon while paused.
     */
    private void ChangeiconPlayPause(boolean status) {
        checkPlayFile = status;
        if (status) {
            paused = false;
            img_playstop.setImageResource(R.drawable.ic_pause);
        } else {
            paused = true;
            img_playstop.setImageResource(R.drawable.ic_play);
        }
    }

    @SuppressLint("NewApi")
    private void initMediaSession() {
        // Init Media Sessions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Global.mMediaSession != null) {
                Global.mMediaSession.release();
            }
            Global.mMediaSession = new MediaSession(this.contInst, "دولا چنگ");

            Global.mMediaSession.setActive(true);
            Global.mMediaSession.setCallback(new MediaSession.Callback() {
                @Override
                public boolean onMediaButtonEvent(Intent mediaButtonEvent) {

                    // Without a key event the callback returns false, leaving the button to the
                    // system.
                    final KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

                    if (event == null) {
                        return false;
                    }

                    int keycode = event.getKeyCode();
                    final int action = event.getAction();
                    final long eventTime = event.getEventTime();
                    String command = null;
                    // Maps each supported key to a service action; any other key leaves command
                    // null and is consumed below with no effect.
                    switch (keycode) {
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            command = "garvidor.company.dollachang.component.action.play";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            command = "garvidor.company.dollachang.component.action.stopservicep";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            command = "garvidor.company.dollachang.component.action.next";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            command = "garvidor.company.dollachang.component.action.prev";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            command = "garvidor.company.dollachang.component.action.startservicep";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            command = "garvidor.company.dollachang.component.action.pause_channel";
                            break;
                        default:
                            break;
                    }

                    // Acts only on the first ACTION_DOWN of a press; key-ups and auto-repeats are
                    // still consumed but ignored.
                    if (command != null && action == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                        // Counts presses closer than DOUBLE_CLICK ms apart. Example: presses at 0,
                        // 300 and 550 ms count 1, 2, 3; the third sets delay to 0 and resets the
                        // counter. A press 400 ms or more after the last one starts again at 1.
                        if (keycode == KeyEvent.KEYCODE_HEADSETHOOK || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                            // count quick repeated presses of the headset button
                            long delay = DOUBLE_CLICK;
                            if (eventTime - mLastClickTime >= DOUBLE_CLICK) {
                                mClickCounter = 0;
                            }

                            mClickCounter++;

                            if (mClickCounter >= 3) {
                                delay = 0;
                            }
                            if (mClickCounter >= 3) {
                                mClickCounter = 0;
                            }
                            mLastClickTime = eventTime;
                            acquireWakeLockAndSendMessage(Act_PlayFile.this.contInst,
                                    delay);
                        }
                        // The mapped command is sent for every supported key, whether or not the
                        // headset branch ran.
                        startService(contInst, command);
                    }
                    return true;
                }
            });
            // Asks the system to route media buttons and transport controls to this session; it is
            // activated again if still inactive.
            Global.mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS |
                    MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);

            if (!Global.mMediaSession.isActive()) Global.mMediaSession.setActive(true);
        }
    }


    /**
     * Static, so the click window, counter and wake lock are shared by all instances and survive
     * the activity being recreated.
     */
    static final int DOUBLE_CLICK = 400;
    static PowerManager.WakeLock mWakeLock;
    static long mLastClickTime = 0;
    static int mClickCounter = 0;

    /**
     * Creates one partial wake lock lazily on the application context. It is not reference
     * counted, so repeated acquires do not stack and one release frees it. Each call holds it for
     * at most 10 s, after which it lapses.
     */
    @SuppressLint("InvalidWakeLockTag")
    public static void acquireWakeLockAndSendMessage(Context context, long delay) {
        if (Act_PlayFile.mWakeLock == null) {
            Context appContext = context.getApplicationContext();
            PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            Act_PlayFile.mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "Phonograph headset button");
            Act_PlayFile.mWakeLock.setReferenceCounted(false);
        }
        Act_PlayFile.mWakeLock.acquire(10000);
    }

    /**
     * Sends the command only when PlayerService is already running, using startForegroundService
     * on Android O and later. Otherwise it drops the wake lock the headset branch may have taken.
     */
    private void startService(Context context, String command) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent serviceIntent = new Intent(context, PlayerService.class);
            serviceIntent.setAction(command);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        } else {
            releaseWakeLockIfHandlerIdle();
        }
    }

    /**
     * Nulls the field after release so the next acquire builds a fresh lock.
     */
    public static void releaseWakeLockIfHandlerIdle() {
        if (Act_PlayFile.mWakeLock != null) {
            Act_PlayFile.mWakeLock.release();
            Act_PlayFile.mWakeLock = null;
        }
    }


    /**
     * Scans ActivityManager.getRunningServices for a service whose class name matches. Every
     * control below checks this before deciding which action to send.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at the instance being
     * destroyed, so an older instance cannot wipe a newer one's reference.
     */
    public static Act_PlayFile act_playFile;

    public static Act_PlayFile getInstance() {
        return act_playFile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_file);
        ButterKnife.bind(this);
        // Exposed through getInstance. Cleared in onDestroy.
        act_playFile = Act_PlayFile.this;
        contInst = this;
        dbInst = new DbAdapter(contInst);
        sharedPreference = new ClsSharedPreference(contInst);
        initMediaSession();

        // finish() only schedules closing, so the setup below still runs for this instance.
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }
        file_id_current = "";
        // Takes the course from the launching Intent, else the saved one, and saves it back so a
        // later launch without the extra reopens the same course.
        idClass = getIntent().getStringExtra("course_uuid");
        if (idClass == null) {
            idClass = sharedPreference.getIdClassCurrent();
        }
        sharedPreference.setIdClassCurrent(idClass);

        lm_rvlist = new LinearLayoutManager(Act_PlayFile.this,
                LinearLayoutManager.VERTICAL, false);
        new LinearLayoutManager(Act_PlayFile.this,
                LinearLayoutManager.VERTICAL, false);
        //replay setup
        if (sharedPreference.get_repeat_all()) {
            sharedPreference.set_repeat_one(false);
            sharedPreference.set_repeat_off(false);

            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all_full, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.colorPrimary, tvAllPlay);

            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.white));

            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat, 0, 0);
            tvPauseRepeat.setTextColor(getResources().getColor(R.color.white));
        } else if (sharedPreference.get_repeat_one()) {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(false);

            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.white, tvAllPlay);

            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player_full, 0, 0);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));

            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat, 0, 0);
            tvPauseRepeat.setTextColor(getResources().getColor(R.color.white));
        } else if (sharedPreference.get_repeat_off()) {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_one(false);

            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.white, tvAllPlay);

            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.white, tvSinglePlay);

            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat_full, 0, 0);
            tvPauseRepeat.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // Only user drags send a seek; the receiver's setProgress arrives with fromUser false, so
        // broadcasts do not echo back as seeks.
        seek_all.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {

                    Intent seekInit = new Intent(Act_PlayFile.this, PlayerService.class);
                    seekInit.setAction("garvidor.company.dollachang.component.action.seek");
                    seekInit.putExtra("seekchane", progress);
                    // Calls Context.startService directly, not the private overload, so there is
                    // no running-service check here.
                    startService(seekInit);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @OnClick(R.id.ivPlayeFile_back)
    public void back(View view) {
        //finish
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.cl_list)
    public void cl_list(View view) {
        // Opens the list screen with the course, the current file and the pause state.
        Intent intent_act_list = new Intent(contInst, Act_List_Playfile.class);
        intent_act_list.putExtra("course_uuid", idClass);
        intent_act_list.putExtra("file_id_current", file_id_current);
        intent_act_list.putExtra("set_pause", paused);
        startActivity(intent_act_list);
    }

    @OnClick(R.id.ivPlayeFile_close)
    public void close(View view) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent backward = new Intent(this, PlayerService.class);
            backward.setAction("garvidor.company.dollachang.component.action.stopservicep");
            startService(backward);
        }
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        sharedPreference.set_repeat_one(false);
        sharedPreference.set_repeat_off(false);
        sharedPreference.set_repeat_all(true);
    }

    @OnClick(R.id.ivPlayeFile_backward)
    public void ivPlayeFile_backward() {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent backward = new Intent(this, PlayerService.class);
            backward.setAction("garvidor.company.dollachang.component.action.seek");
            // Steps back by seekBackwardTime and clamps at 0.
            backward.putExtra("seekchane", (current_pos - seekBackwardTime) >= 0 ? (current_pos - seekBackwardTime) : 0);
            startService(backward);
        }
    }

    @OnClick(R.id.ivPlayeFile_forward)
    public void ivPlayeFile_forward() {
        // Needs a nonzero length from a player broadcast. Example: total 60000 and current 55000
        // give 65000, which is past the end, so the seek goes to 60000.
        if (isMyServiceRunning(PlayerService.class) && tota_pos > 0) {
            Intent forward = new Intent(this, PlayerService.class);
            forward.setAction("garvidor.company.dollachang.component.action.seek");
            if (((current_pos + seekForwardTime) <= tota_pos)) {
                forward.putExtra("seekchane", (current_pos + seekForwardTime));
            } else {
                forward.putExtra("seekchane", tota_pos);
            }
            startService(forward);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Reloads the course's files and sets every status to 4. It then marks the entry matching
     * file_id_current with -2 and a statusPlay taken from checkPlayFile, stopping at the first
     * match. An empty list closes the screen with a toast.
     */
    private void resumListDownload(boolean change_play) {
        //change list
        dbInst.open();
        this.lst_medias = dbInst.Select_Player_List(idClass);
        dbInst.close();

        if (lst_medias.size() > 0) {

            for (int i = 0; i < lst_medias.size(); i++) {
                lst_medias.get(i).setStatus(4);
            }
            for (int i = 0; i < lst_medias.size(); i++) {
                checkexisted = false;
                if (lst_medias.get(i).getId().equals(file_id_current)) {
                    lst_medias.get(i).setStatus(-2);
                    checkexisted = true;

                    if (checkPlayFile) {
                        lst_medias.get(i).setStatusPlay(1);
                    } else {
                        lst_medias.get(i).setStatusPlay(0);
                    }
                    break;
                }
            }

            // The list has files, so the back arrow is hidden.
            ivback.setVisibility(View.GONE);
        } else {
            finish();
            Toast.makeText(contInst, "فایلی وجود ندارد", Toast.LENGTH_SHORT).show();
            ivback.setVisibility(View.VISIBLE);
            img_close.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.img_playstop)
    public void onClickPlay(View view) {

        if (!isMyServiceRunning(PlayerService.class)) {
            Intent playerForeground = new Intent(this, PlayerService.class);
            playerForeground.setAction("garvidor.company.dollachang.component.action.startservicep");
            playerForeground.putExtra("course_uuid", idClass);
            startService(playerForeground);
        } else {
            Intent pause = new Intent(this, PlayerService.class);
            pause.setAction("garvidor.company.dollachang.component.action.pause");
            startService(pause);
        }
    }

    @OnClick(R.id.img_next)
    public void onClickNext(View view) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent prev = new Intent(this, PlayerService.class);
            prev.setAction("garvidor.company.dollachang.component.action.next");
            prev.putExtra("course_uuid", idClass);
            startService(prev);
        }
    }

    @OnClick(R.id.img_previous)
    public void onClickPreview(View view) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent next = new Intent(this, PlayerService.class);
            next.setAction("garvidor.company.dollachang.component.action.prev");
            next.putExtra("course_uuid", idClass);
            startService(next);
        }
    }

    @Override
    protected void onPause() {
        unregisterReceiveraln();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (act_playFile == this) {
            act_playFile = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        alnregisterReceiver();
        resumListDownload(true);
        super.onResume();
    }

    @OnClick(R.id.tvPauseRepeat)
    public void tvPauseRepeat() {
        if (!sharedPreference.get_repeat_off()) {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(true);
            sharedPreference.set_repeat_one(false);

            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.white, tvAllPlay);

            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.white, tvSinglePlay);

            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat_full, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.colorPrimary, tvPauseRepeat);
            Toast.makeText(contInst, "تکرار پخش  فایل غیر فعال شد", Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.tvSinglePlay)
    public void tvSinglePlay() {
        if (!sharedPreference.get_repeat_one()) {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(false);
            sharedPreference.set_repeat_one(true);

            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.white, tvAllPlay);

            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player_full, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.colorPrimary, tvSinglePlay);

            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.white, tvPauseRepeat);

            Toast.makeText(contInst, "تکرار پخش تکی فایل فعال شد", Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.tvAllPlay)
    public void tvAllPlay() {
        if (!sharedPreference.get_repeat_all()) {
            sharedPreference.set_repeat_all(true);
            sharedPreference.set_repeat_off(false);
            sharedPreference.set_repeat_one(false);

            tvAllPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_all_full, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.colorPrimary, tvAllPlay);

            tvSinglePlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_repeat_player, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.white, tvSinglePlay);

            tvPauseRepeat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_repeat, 0, 0);
            ViewHelper.setTextColorFromResource(Act_PlayFile.this, R.color.white, tvPauseRepeat);

            Toast.makeText(contInst, "تکرار پخش  همه فایل فعال شد", Toast.LENGTH_SHORT).show();
        }
    }
}
