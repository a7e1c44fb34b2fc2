/*
 * A started Android service that plays downloaded audio files chosen from a local database and
 * keeps a foreground notification with play, next, previous and close buttons. Each start intent
 * carries an action string; onStartCommand either picks a new current item (by id, first of a
 * course, next or previous), releases the old player and falls through to initPlayFile, or acts on
 * the existing player and returns early. initPlayFile builds a MediaPlayer for item_player_current
 * and hands off to startPlayStopFile, which toggles playback and starts or stops the
 * updateSeekBarTime loop. Progress, status, pause and missing-file events go out as in-process
 * local broadcasts. Audio focus and call state callbacks pause, resume or duck the same shared
 * player.
 */
package garvidor.company.dollachang.Service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import java.io.File;

import garvidor.company.dollachang.Activities.PlayFile.Act_PlayFile;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.UtilesPlayer;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Data.Par_Music;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;

/**
 * Implements OnAudioFocusChangeListener so the service itself can be passed to requestAudioFocus
 * and abandonAudioFocus. Its fields are shared by the command handler, the completion listener,
 * the progress Runnable and the focus callback.
 */
public class PlayerService extends Service implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Null between tracks: the prev, next and init branches, the completion listener and onDestroy
     * all stop, release and null it. Most users check for null first.
     */
    public MediaPlayer mPlayer;
    /**
     * Milliseconds, as returned by MediaPlayer. finalTime is set once per track in initPlayFile;
     * timeElapsed is refreshed on each progress tick and each snapshot.
     */
    public double timeElapsed = 0, finalTime = 0;
    /**
     * Built at field initialisation, so it posts to the thread that creates the service, the main
     * thread. updateSeekBarTime runs on it.
     */
    public Handler durationHandler = new Handler();
    /**
     * -1 means no saved volume. The duck case stores the music stream volume here, and the gain
     * case restores it and resets it to -1.
     */
    public int media_current_volume = -1;
    public Notification notification;
    /**
     * False only after a focus loss paused playback. It stops the progress loop and marks playback
     * that a later focus gain may resume.
     */
    public boolean hasAudioFocus = true;

    /**
     * Course id from the "course_uuid" extra. The next action and the completion listener fall
     * back to the stored current class when it is null.
     */
    public String class_id_intent;

    public DbAdapter dbInst;
    /**
     * The database row being played. Its token gives the file name on disk, and its id, sort and
     * course id drive the next and previous queries.
     */
    public Obj_File item_player_current;
    public ClsSharedPreference sharedPreference;

    public AudioManager mAudioManager;
    public PhoneStateListener phoneListener;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreference = new ClsSharedPreference(this);
        class_id_intent = null;
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        //Request audio focus
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A fresh adapter per command. Each query method below opens and closes it around its own
        // work.
        dbInst = new DbAdapter(this);

        // With an idfile extra the exact download row is loaded; without it, the item chosen by
        // Select_Item_Play_File for the course.
        if (intent.getAction().equals("garvidor.company.dollachang.component.action.startservicep")) {
            String passedParam = intent.getStringExtra("idfile");
            class_id_intent = intent.getStringExtra("course_uuid");
            if (passedParam != null) {
                getDoPlayeFile(passedParam);
            } else {
                getPlayeFile();
            }
        } else if (intent.getAction().equals("garvidor.company.dollachang.component.action.prev")) {
            class_id_intent = intent.getStringExtra("course_uuid");
            getPreviewFile();
            // Release the player
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;

            }
        } else if (intent.getAction().equals("garvidor.company.dollachang.component.action.play") || intent.getAction().equals("garvidor.company.dollachang.component.action.pause")) {
            startPlayStopFile();
            return START_REDELIVER_INTENT;
        } else if (intent.getAction().equals("garvidor.company.dollachang.component.action.pause_channel")) {
            if (mPlayer != null && mPlayer.isPlaying()) {
                Global.isplaying = false;
                mPlayer.pause();
                durationHandler.removeCallbacks(updateSeekBarTime);
                sendPauseIntent();
                showNotification();
            }
            return START_REDELIVER_INTENT;
        } else if (intent.getAction().equals("garvidor.company.dollachang.component.action.next")) {
            class_id_intent = intent.getStringExtra("course_uuid");
            if (class_id_intent == null)
                class_id_intent = sharedPreference.getIdClassCurrent();
            getNextFile();
            // Release the player
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } else if (intent.getAction().equals("garvidor.company.dollachang.component.action.init")) {
            String passedParam = intent.getStringExtra("idfile");
            class_id_intent = intent.getStringExtra("course_uuid");
            if (passedParam != null) {
                getDoPlayeFile(passedParam);
                // Release the player
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                    mPlayer = null;
                }
            } else {
                return START_REDELIVER_INTENT;
            }
        } else if (intent.getAction().equals("garvidor.company.dollachang.component.action.checkplay")) {
            String passedParam = intent.getStringExtra("idfile");
            class_id_intent = intent.getStringExtra("course_uuid");
            if (passedParam != null) {
                if (passedParam.equals(item_player_current.getId())) {
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    stopForeground(true);
                    stopSelf();
                }
            }
            return START_REDELIVER_INTENT;

        } else if (intent.getAction().equals("garvidor.company.dollachang.component.action.seek")) {
            if (mPlayer != null) {
                mPlayer.seekTo(intent.getIntExtra("seekchane", 0));
            }
            return START_REDELIVER_INTENT;
        } else if (intent.getAction().equals("garvidor.company.dollachang.component.action.statusid")) {
            if (mPlayer != null)
                sendStatusIntent(getDetailforSerMusic());
            return START_REDELIVER_INTENT;
        } else if (intent.getAction().equals("garvidor.company.dollachang.component.action.stopservicep")) {
            durationHandler.removeCallbacks(updateSeekBarTime);
            sendPauseIntent();
            stopForeground(true);
            stopSelf();
            Activity s = Act_PlayFile.act_playFile;
            if (s != null) {
                s.finish();
            }
            return START_REDELIVER_INTENT;
        } else {
            return START_REDELIVER_INTENT;
        }


        // Reached only by the track-changing branches named above.
        initPlayFile();
        return START_REDELIVER_INTENT;
    }

    /**
     * Toggles playback of item_player_current. If its file is missing, the download row is deleted
     * and "delete_string" is broadcast instead, whatever the player state.
     */
    private void startPlayStopFile() {
        File file = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(item_player_current.getToken()));
        if (file.exists()) {
            // Pause path: stops the progress loop, announces the pause and redraws the
            // notification so its button shows the play icon.
            if (mPlayer != null && mPlayer.isPlaying()) {
                Global.isplaying = false;
                mPlayer.pause();
                durationHandler.removeCallbacks(updateSeekBarTime);
                sendPauseIntent();
                showNotification();
                // Focus is requested again here, so a focus loss that was abandoned earlier can be
                // followed by a gain callback.
                mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
                // One listener serves the whole service; it is registered on the first pause
                // and removed at destroy.
                if (mPlayer != null && phoneListener == null) {
                    phoneListener = new PhoneStateListener() {
                        @Override
                        public void onCallStateChanged(int state, String incomingNumber) {
                            if (state == TelephonyManager.CALL_STATE_RINGING) {
                                mPlayer.pause();

                            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                                mPlayer.pause();

                            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                                int time = mPlayer.getCurrentPosition();

                            }
                            super.onCallStateChanged(state, incomingNumber);
                        }
                    };
                    // Registered through TELEPHONY_SERVICE; onDestroy unregisters it with
                    // LISTEN_NONE.
                    TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    if (manager != null) {
                        manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                    }

                }
            } else {

                // Resume path.
                Global.isplaying = true;
                if (mPlayer == null) {
                    Intent previousIntent = new Intent(this, PlayerService.class);
                    previousIntent.setAction("garvidor.company.dollachang.component.action.startservicep");
                    PendingIntent prevPendingIntent = PendingIntent.getService(this, 0,
                            previousIntent, 0);
                } else {
                    // Start first, then broadcast a snapshot, so the reported position belongs to
                    // the running player.
                    mPlayer.start();
                    sendIntent(getDetailforSerMusic());
                    // The delay is 0, so the first progress broadcast runs on the next loop turn.
                    // It then repeats every 100 ms. A callback still posted for the previous
                    // player is removed first, so only one loop runs.
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    durationHandler.postDelayed(updateSeekBarTime, 0);
                    showNotification();
                }
            }
        } else {
            // The loaded row points to a file that is no longer on disk.
            dbInst.open();
            dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
            dbInst.close();
            Intent intent = new Intent("delete_string");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }

    }

    /**
     * Builds a player for item_player_current from its file path. MediaPlayer.create prepares
     * synchronously and returns null if the file cannot be opened. The call to startPlayStopFile
     * at its end starts playback, because the new player is not yet playing.
     */
    private void initPlayFile() {
        File file = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(item_player_current.getToken()));
        if (file.exists()) {
            mPlayer = MediaPlayer.create(this, Uri.parse(Global.GET_DIRECTORY_FILE_voice + "/" + Global.namefileEncrtput(item_player_current.getToken())));
            // A partial wake lock keeps the CPU running while audio plays with the screen off. It
            // needs the WAKE_LOCK permission.
            mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            // On completion the player is released, then repeat preferences choose what happens.
            // With repeat one, getCurrentFile reloads the same row and it plays again. With repeat
            // on but not one, getNextFile advances, falling back to Select_Item_Play_File for the
            // course when there is no next id. With repeat off, the service stops.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mPlayer != null) {
                        mPlayer.stop();
                        mPlayer.release();

                        mPlayer = null;

                    }
                    if (class_id_intent == null)
                        class_id_intent = sharedPreference.getIdClassCurrent();
                    if (!sharedPreference.get_repeat_off()) {

                        if (sharedPreference.get_repeat_one())
                            getCurrentFile();
                        else
                            getNextFile();
                        // Recursion through initPlayFile gives the new player its own copy of this
                        // listener.
                        initPlayFile();
                    } else {
                        // After a stop caused by repeat off, the mode is reset to repeat all for
                        // the next session.
                        sharedPreference.set_repeat_all(true);
                        sharedPreference.set_repeat_one(false);
                        sharedPreference.set_repeat_off(false);
                        durationHandler.removeCallbacks(updateSeekBarTime);
                        stopForeground(true);
                        stopSelf();
                        if (Act_PlayFile.act_playFile != null) {
                            Act_PlayFile.act_playFile.finish();
                        }
                    }

                }


            });
            // set Progress bar values
            finalTime = mPlayer.getDuration();
            timeElapsed = mPlayer.getCurrentPosition();

            // Posted before playback starts, so the service enters the foreground at once with the
            // play icon. startPlayStopFile then redraws it with the pause icon.
            showNotification();
            startPlayStopFile();
        } else {
            dbInst.open();
            dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
            dbInst.close();
            Intent intent = new Intent("delete_string");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }

    }

    /**
     * IMPORTANCE_LOW. Called on every notification update; creating a channel with an existing id
     * keeps the settings the user has already chosen.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName) {

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(channelId,
                channelName,
                NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Fills both the collapsed and the expanded layout with album art, title and four buttons.
     * Each button sends an action back to this service. All PendingIntents use request code 0 and
     * flags 0, but they stay distinct because their actions differ.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void postNotification(String CHANNEL_ID) {

        RemoteViews simpleContentView = new RemoteViews(getPackageName(), R.layout.status_bar);
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.status_bar_expanded);
        simpleContentView.setImageViewBitmap(R.id.status_bar_album_art, UtilesPlayer.getDefaultAlbumArt(this));
        expandedView.setImageViewBitmap(R.id.status_bar_album_art, UtilesPlayer.getDefaultAlbumArt(this));

        // Tapping the body opens the player screen in a new task that replaces any existing one.
        Intent notificationIntent = new Intent(this, Act_PlayFile.class);

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent intent = PendingIntent.getActivity(this, 0,

                notificationIntent, 0);

        Intent previousIntent = new Intent(this, PlayerService.class);
        previousIntent.setAction("garvidor.company.dollachang.component.action.prev");
        PendingIntent prevPendingIntent = PendingIntent.getService(this, 0,
                previousIntent, 0);

        Intent playIntent = new Intent(this, PlayerService.class);
        playIntent.setAction("garvidor.company.dollachang.component.action.play");
        PendingIntent pplayIntent = PendingIntent.getService(this, 0,
                playIntent, 0);

        Intent nextIntent = new Intent(this, PlayerService.class);
        nextIntent.setAction("garvidor.company.dollachang.component.action.next");
        PendingIntent pnextIntent = PendingIntent.getService(this, 0,
                nextIntent, 0);

        Intent collapseIntent = new Intent(this, PlayerService.class);
        collapseIntent.setAction("garvidor.company.dollachang.component.action.stopservicep");
        PendingIntent pcollapseIntent = PendingIntent.getService(this, 0,
                collapseIntent, 0);

        simpleContentView.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
        expandedView.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);

        simpleContentView.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
        expandedView.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);

        simpleContentView.setOnClickPendingIntent(R.id.status_bar_prev, prevPendingIntent);
        expandedView.setOnClickPendingIntent(R.id.status_bar_prev, prevPendingIntent);

        simpleContentView.setOnClickPendingIntent(R.id.status_bar_collapse, pcollapseIntent);
        expandedView.setOnClickPendingIntent(R.id.status_bar_collapse, pcollapseIntent);

        // Pause icon while playing, play icon otherwise, so the notification must be rebuilt after
        // every state change to stay correct.
        int play_btn_res = mPlayer.isPlaying() ? R.drawable.ic_pause_bar : R.drawable.ic_play_bar;
        simpleContentView.setImageViewResource(R.id.status_bar_play, play_btn_res);
        expandedView.setImageViewResource(R.id.status_bar_play, play_btn_res);


        simpleContentView.setTextViewText(R.id.status_bar_artist_name, item_player_current.getName());
        expandedView.setTextViewText(R.id.status_bar_artist_name, item_player_current.getName());


        // Built with the channel id; the custom views, flags, icon and tap action are then set
        // directly on the built notification's public fields.
        notification =
                new Notification.Builder(Global.context,CHANNEL_ID)
                        .setCustomBigContentView(expandedView)
                        .build();
        notification.contentView = simpleContentView;
        notification.bigContentView = expandedView;
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.drawable.ic_music_noti;
        notification.contentIntent = intent;
        // The fixed id 101 makes each call replace the same notification instead of adding
        // another.
        startForeground(101, notification);


    }

    /**
     * API 26 and above go through channel "7" and postNotification. Older versions build the same
     * views here with NotificationCompat, no channel and PRIORITY_MAX.
     */
    private void showNotification() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel("7", "my_chanel");
            postNotification("7");
        } else {

            RemoteViews simpleContentView = new RemoteViews(getPackageName(), R.layout.status_bar);
            RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.status_bar_expanded);
            simpleContentView.setImageViewBitmap(R.id.status_bar_album_art, UtilesPlayer.getDefaultAlbumArt(this));
            expandedView.setImageViewBitmap(R.id.status_bar_album_art, UtilesPlayer.getDefaultAlbumArt(this));

            Intent notificationIntent = new Intent(this, Act_PlayFile.class);

            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PendingIntent intent = PendingIntent.getActivity(this, 0,

                    notificationIntent, 0);

            Intent previousIntent = new Intent(this, PlayerService.class);
            previousIntent.setAction("garvidor.company.dollachang.component.action.prev");
            PendingIntent prevPendingIntent = PendingIntent.getService(this, 0,
                    previousIntent, 0);

            Intent playIntent = new Intent(this, PlayerService.class);
            playIntent.setAction("garvidor.company.dollachang.component.action.play");
            PendingIntent pplayIntent = PendingIntent.getService(this, 0,
                    playIntent, 0);

            Intent nextIntent = new Intent(this, PlayerService.class);
            nextIntent.setAction("garvidor.company.dollachang.component.action.next");
            PendingIntent pnextIntent = PendingIntent.getService(this, 0,
                    nextIntent, 0);

            Intent collapseIntent = new Intent(this, PlayerService.class);
            collapseIntent.setAction("garvidor.company.dollachang.component.action.stopservicep");
            PendingIntent pcollapseIntent = PendingIntent.getService(this, 0,
                    collapseIntent, 0);

            simpleContentView.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
            expandedView.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);

            simpleContentView.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
            expandedView.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);

            simpleContentView.setOnClickPendingIntent(R.id.status_bar_prev, prevPendingIntent);
            expandedView.setOnClickPendingIntent(R.id.status_bar_prev, prevPendingIntent);

            simpleContentView.setOnClickPendingIntent(R.id.status_bar_collapse, pcollapseIntent);
            expandedView.setOnClickPendingIntent(R.id.status_bar_collapse, pcollapseIntent);

            int play_btn_res = mPlayer.isPlaying() ? R.drawable.ic_pause_bar : R.drawable.ic_play_bar;
            simpleContentView.setImageViewResource(R.id.status_bar_play, play_btn_res);
            expandedView.setImageViewResource(R.id.status_bar_play, play_btn_res);


            simpleContentView.setTextViewText(R.id.status_bar_artist_name, item_player_current.getName());
            expandedView.setTextViewText(R.id.status_bar_artist_name, item_player_current.getName());


            notification =
                    new NotificationCompat.Builder(this, null)
                            .setCustomBigContentView(expandedView)
                            .setPriority(Notification.PRIORITY_MAX)
                            .build();
            notification.contentView = simpleContentView;
            notification.bigContentView = expandedView;
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notification.icon = R.drawable.ic_music_noti;
            notification.contentIntent = intent;
            startForeground(101, notification);

        }
    }

    /**
     * Progress and start snapshots go out on "player_string" under the extra "musicpl".
     * LocalBroadcastManager delivers only inside this app's process.
     */
    private void sendIntent(Par_Music parMusic) {
        Intent intent = new Intent("player_string");
        //put whatever data you want to send, if any
        intent.putExtra("musicpl", parMusic);
        //send broadcast
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Reply to the statusid action, with the same payload as sendIntent.
     */
    private void sendStatusIntent(Par_Music parMusic) {
        Intent intent = new Intent("state_string");
        //put whatever data you want to send, if any
        intent.putExtra("musicpl", parMusic);
        //send broadcast
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Carries no extras; receivers learn only that playback paused or stopped.
     */
    private void sendPauseIntent()

    {
        Intent intent = new Intent("pause_string");
        //send broadcast
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * The progress loop is removed first so it cannot run against a released player. Then focus is
     * abandoned, the call listener is removed and the player is released.
     */
    @Override
    public void onDestroy() {
        durationHandler.removeCallbacks(updateSeekBarTime);
        mAudioManager.abandonAudioFocus(this);
        if (phoneListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Snapshot of the current position and item, with the same fields the progress loop sends. It
     * refreshes timeElapsed as a side effect and needs a non-null mPlayer. The item id is stored
     * under both file_id and id_current_file.
     */
    private Par_Music getDetailforSerMusic() {
        timeElapsed = mPlayer.getCurrentPosition();
        Par_Music parMusic = new Par_Music();
        parMusic.setProgress((int) timeElapsed);
        parMusic.setTotalTime(finalTime);
        parMusic.setCurrentTime(timeElapsed);
        parMusic.setFile_id(item_player_current.getId());
        parMusic.setId_current_file(item_player_current.getId());
        parMusic.setFile_name(item_player_current.getName());
        parMusic.setFile_img(item_player_current.getImg());
        parMusic.setFile_course(item_player_current.getName_course());
        parMusic.setSort(item_player_current.getSort());
        return parMusic;
    }

    /**
     * Asks the database for the item after the current one, by id, sort and course. When there is
     * none, it loads Select_Item_Play_File for class_id_intent, so that id must be set before
     * calling.
     */
    private void getNextFile() {
        dbInst.open();
        String new_id = dbInst.Player_NextFile(item_player_current.getId(), item_player_current.getSort(), item_player_current.getId_course());
        if (new_id != null)
            item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(new_id);
        else {
            item_player_current = dbInst.Select_Item_Play_File(class_id_intent);
        }
        dbInst.close();
    }

    /**
     * Re-reads the current row by its own id, giving repeat one fresh data for the same track.
     */
    private void getCurrentFile() {
        dbInst.open();
        String new_id = item_player_current.getId();
        item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(new_id);
        dbInst.close();

    }

    /**
     * The item chosen by Select_Item_Play_File for class_id_intent.
     */
    private void getPlayeFile() {
        dbInst.open();
        item_player_current = (dbInst.Select_Item_Play_File(class_id_intent));
        dbInst.close();
    }

    /**
     * Loads the download row whose id is passedParam.
     */
    private void getDoPlayeFile(String passedParam) {
        dbInst.open();
        item_player_current = (dbInst.SELECT_ITEM_DOWNLOAD(passedParam));
        dbInst.close();
    }

    /**
     * Mirror of getNextFile, but its fallback, Select_Item_Play_File_ASC, is keyed by the current
     * item's course instead of class_id_intent.
     */
    private void getPreviewFile() {
        dbInst.open();
        String new_id = dbInst.Player_BeforeFile(item_player_current.getId(), item_player_current.getSort(), item_player_current.getId_course());
        if (new_id != null)
            item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(new_id);
        else {
            item_player_current = dbInst.Select_Item_Play_File_ASC(item_player_current.getId_course());
        }
        dbInst.close();
    }

    /**
     * Returning null means clients cannot bind; they talk to the service only through start
     * intents and local broadcasts.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Broadcasts a snapshot and reposts itself every 100 ms, about ten ticks a second, while a
     * player exists and focus has not paused it. Once either check fails it stops posting, so the
     * resume paths must post it again.
     */
    public Runnable updateSeekBarTime = new Runnable() {
        @Override
        public void run() {
            //get current position

            if (mPlayer != null && hasAudioFocus) {
                timeElapsed = mPlayer.getCurrentPosition();
                Par_Music parMusic = new Par_Music();
                parMusic.setProgress((int) timeElapsed);
                parMusic.setTotalTime(finalTime);
                parMusic.setCurrentTime(timeElapsed);
                parMusic.setFile_id(item_player_current.getId());
                parMusic.setId_current_file(item_player_current.getId());
                parMusic.setFile_name(item_player_current.getName());
                parMusic.setFile_img(item_player_current.getImg());
                parMusic.setFile_course(item_player_current.getName_course());
                parMusic.setSort(item_player_current.getSort());
                sendIntent(parMusic);
                durationHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Handles focus changes from the system for the focus this service requested.
     */
    @Override
    public void onAudioFocusChange(int focusState) {
//Invoked when the audio focus of the system is updated.
        // Focus is requested at create, so a change can arrive before any player is built.
        if (mPlayer == null) return;

        switch (focusState) {

            case AudioManager.AUDIOFOCUS_GAIN:
// resume playback

                if (!mPlayer.isPlaying() && !hasAudioFocus) {
                    mPlayer.start();
                    hasAudioFocus = true;
                    // The progress loop ended when focus was lost; start it again.
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    durationHandler.postDelayed(updateSeekBarTime, 0);
                }
                // Undoes the 0.5 player volume set when ducking.
                mPlayer.setVolume(1.0f, 1.0f);
                // The music volume is put back only if ducking lowered it.
                if (media_current_volume >= 0)
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
                media_current_volume = -1;

                break;

            case AudioManager.AUDIOFOCUS_LOSS:

// Lost focus for an unbounded amount of time: abandon focus and pause playback

                mAudioManager.abandonAudioFocus(this);

                if (mPlayer.isPlaying()) {

                    mPlayer.pause();
                    hasAudioFocus = false;
                    showNotification();
                }

                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

// Lost focus for a short time, but we have to stop playback. We don't release the media player because playback is likely to resume

                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    hasAudioFocus = false;
                } else {
                    hasAudioFocus = true;
                }

                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

// Lost focus for a short time, but it's ok to keep playing at an attenuated level

                media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                mPlayer.setVolume(0.5f, 0.5f);
                break;


        }

    }
}
