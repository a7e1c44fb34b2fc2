/*
 * Drives PlayerService by hand: Robolectric captures the intents the app sends to the service, and
 * deliver() hands each one to onStartCommand. Tests open the play screen from the offline list or
 * directly, click its controls, then check the MediaPlayer state, the current item, the extras
 * each click put on its intent, progress broadcasts, the notification, audio focus, call state and
 * media keys. player, controller and startId carry over between deliver() calls within one test.
 * Most tests use the downloaded files fa-1 to fa-3 of course co-1.
 */
package garvidor.company.dollachang.media;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import garvidor.company.dollachang.Activities.Offline.Act_Offline_File;
import garvidor.company.dollachang.Activities.PlayFile.Act_List_Playfile;
import garvidor.company.dollachang.Activities.PlayFile.Act_PlayFile;
import garvidor.company.dollachang.Adapters.Adapter_List_PlayerFile;
import garvidor.company.dollachang.Adapters.Adapter_Offline_Files;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends MediaTest {
    /**
     * Null until the first delivered intent creates it, then reused so every later intent reaches
     * the same instance.
     */
    PlayerService player;
    ServiceController<PlayerService> controller;
    /**
     * Raised before each onStartCommand so every start gets a distinct id.
     */
    int startId;

    /** Delivers the next intent the app sent to PlayerService, creating the service on the first one. */
    Intent deliver() {
        Intent i = shadowOf(app).getNextStartedService();
        // Fails if the next started service is not PlayerService, so each deliver() must follow a
        // click that starts the service.
        assertEquals(PlayerService.class.getName(), i.getComponent().getClassName());
        if (player == null) {
            controller = Robolectric.buildService(PlayerService.class, i).create();
            player = controller.get();
        }
        player.onStartCommand(i, 0, ++startId);
        // Reports the service as running from now on, for the screens that ask ActivityManager.
        playerRunning(true);
        // Lets the work the service posts during the start run before the caller asserts.
        tick();
        return i;
    }

    /**
     * Advances the main looper by 250 ms so delayed posts, such as the progress loop, get to run.
     */
    static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** Counts the service's progress broadcasts while the clock runs for the given time. */
    int progressBroadcasts(long ms) {
        // A one-element array lets the anonymous receiver raise a count held by the enclosing
        // method.
        int[] n = {0};
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                n[0]++;
            }
        };
        // Listens only for the duration of the idle window. Unregistering keeps later windows from
        // counting these broadcasts.
        LocalBroadcastManager.getInstance(app).registerReceiver(r, new IntentFilter("player_string"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        LocalBroadcastManager.getInstance(app).unregisterReceiver(r);
        return n[0];
    }

    /** Presses a media key as the system hands it to the player screen's session. */
    static void mediaKey(int keyCode) {
        // Needs Global.mMediaSession to be set by the play screen. The two reflective reads reach
        // the MediaSession.Callback registered on it through the session's internal callback
        // wrapper.
        Object handler = ReflectionHelpers.getField(Global.mMediaSession, "mCallback");
        MediaSession.Callback callback = ReflectionHelpers.getField(handler, "mCallback");
        // Only an ACTION_DOWN key event is sent, inside a media-button intent.
        callback.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
    }

    String playing() {
        return player.item_player_current.getId();
    }

    /**
     * Seeds three downloads of co-1, opens its offline list and clicks the first row, which starts
     * both the play screen and the service. deliver() checks the service got fa-1 and co-1 before
     * the screen is started from its recorded intent.
     */
    Act_PlayFile openFromOffline() throws Exception {
        downloaded("fa-1");
        downloaded("fa-2");
        downloaded("fa-3");
        Act_Offline_File files = start(Act_Offline_File.class, new Intent(app, Act_Offline_File.class)
                .putExtra("uuid_course", "co-1").putExtra("course_name", "Grammar"));
        Adapter_Offline_Files.ItemViewHolder row = (Adapter_Offline_Files.ItemViewHolder) holder(files.allFragment.rvList, 0);
        row.rl_item.performClick();
        Intent screen = shadowOf(files).getNextStartedActivity();
        Intent i = deliver();
        assertEquals("fa-1", i.getStringExtra("idfile"));
        assertEquals("co-1", i.getStringExtra("course_uuid"));
        return start(Act_PlayFile.class, screen);
    }

    @Test
    public void downloadedVoicePlaysWithNotificationAndControls() throws Exception {
        Act_PlayFile screen = openFromOffline();
        tick();
        assertTrue(player.mPlayer.isPlaying());
        assertEquals("Grammar lesson 1", text(screen, R.id.tv_name));
        assertEquals("Grammar", text(screen, R.id.tv_name_course));
        // The service runs in the foreground with its notification on channel "7".
        Notification n = shadowOf(player).getLastForegroundNotification();
        assertEquals("7", n.getChannelId());

        // Forward 10 s, then back 5 s.
        int at = screen.current_pos;
        screen.findViewById(R.id.ivPlayeFile_forward).performClick();
        assertEquals(at + 10000, deliver().getIntExtra("seekchane", -1));
        at = screen.current_pos;
        assertTrue(at >= 10000);
        screen.findViewById(R.id.ivPlayeFile_backward).performClick();
        assertEquals(at - 5000, deliver().getIntExtra("seekchane", -1));

        // Pause and play again.
        screen.findViewById(R.id.img_playstop).performClick();
        deliver();
        assertFalse(player.mPlayer.isPlaying());
        tick();
        screen.findViewById(R.id.img_playstop).performClick();
        deliver();
        assertTrue(player.mPlayer.isPlaying());

        // Next and previous follow the course's order; previous from the first goes to the last.
        tick();
        // Kept to check that moving to the next file releases the old MediaPlayer (state END)
        // rather than reusing it.
        MediaPlayer first = player.mPlayer;
        screen.findViewById(R.id.ivPlayeFile_next).performClick();
        assertEquals("co-1", deliver().getStringExtra("course_uuid"));
        assertEquals("fa-2", playing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        int ticks = progressBroadcasts(1000);
        assertTrue(ticks > 0 && ticks <= 11); // one progress loop, every 100 ms
        assertEquals("Grammar lesson 2", text(screen, R.id.tv_name));
        tick();
        // Previous from fa-2 goes to fa-1, and previous again from the first file wraps to fa-3.
        screen.findViewById(R.id.ivPlayeFile_preview).performClick();
        deliver();
        tick();
        screen.findViewById(R.id.ivPlayeFile_preview).performClick();
        deliver();
        assertEquals("fa-3", playing());

        // Closing stops the service and the screen.
        tick();
        // The back button sends the stop action, so the service stops itself and the screen
        // finishes.
        screen.findViewById(R.id.ivPlayeFile_back).performClick();
        assertEquals("garvidor.company.dollachang.component.action.stopservicep", deliver().getAction());
        assertTrue(shadowOf(player).isStoppedBySelf());
        assertTrue(screen.isFinishing());
        MediaPlayer last = player.mPlayer;
        // Destroying the service releases the last player and abandons audio focus with the
        // service as the listener.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
        assertEquals(player, shadowOf(app.getSystemService(AudioManager.class)).getLastAbandonedAudioFocusListener());
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING); // no listener is left
    }

    @Test
    public void focusCallsAndMediaKeysPauseAndResumeWithoutChangingTheVolume() throws Exception {
        openFromOffline();
        tick();
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Volume is set to 10 to show that a transient loss and a later gain pause and resume
        // without touching it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.mPlayer.isPlaying());
        tick();
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.mPlayer.isPlaying());
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(progressBroadcasts(500) > 0);
        // A duckable loss lowers the volume by one step (10 to 9), and the next gain restores 10.
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A call rings while a track that was paused once plays again: it pauses.
        Act_PlayFile screen = Act_PlayFile.act_playFile;
        // Pause then play, so the track is one that was paused once before the call rings.
        screen.findViewById(R.id.img_playstop).performClick();
        deliver();
        screen.findViewById(R.id.img_playstop).performClick();
        deliver();
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(player.mPlayer.isPlaying());
        // The call ends; nothing here expects playback to resume by itself.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);

        // The pause key pauses and keeps the service; the stop key closes it.
        screen.findViewById(R.id.img_playstop).performClick();
        deliver();
        assertTrue(player.mPlayer.isPlaying());
        // The media key reaches the service as an intent, so it too needs deliver().
        mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        deliver();
        assertFalse(player.mPlayer.isPlaying());
        assertFalse(shadowOf(player).isStoppedBySelf());
        mediaKey(KeyEvent.KEYCODE_MEDIA_STOP);
        assertEquals("garvidor.company.dollachang.component.action.stopservicep", deliver().getAction());
        assertTrue(shadowOf(player).isStoppedBySelf());
    }

    @Test
    public void repeatModesDecideWhatFollowsTheEnd() throws Exception {
        Act_PlayFile screen = openFromOffline();
        // Repeat modes are read back from the shared preferences the screen writes.
        ClsSharedPreference prefs = new ClsSharedPreference(app);
        // In single-repeat mode, completion restarts fa-1 on a new MediaPlayer and releases the
        // finished one.
        screen.findViewById(R.id.tvSinglePlay).performClick();
        tick();
        MediaPlayer finished = player.mPlayer;
        shadowOf(player.mPlayer).invokeCompletionListener();
        assertEquals("fa-1", playing());
        assertTrue(player.mPlayer.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).getState());

        // In repeat-all mode, completion moves to the next file; after fa-3 it wraps to fa-1.
        screen.findViewById(R.id.tvAllPlay).performClick();
        tick();
        shadowOf(player.mPlayer).invokeCompletionListener();
        assertEquals("fa-2", playing());
        shadowOf(player.mPlayer).invokeCompletionListener();
        shadowOf(player.mPlayer).invokeCompletionListener();
        assertEquals("fa-1", playing()); // after the last file the course starts again

        // With repeat off, completion stops the service and finishes the screen. After that the
        // stored mode reads repeat-all again.
        screen.findViewById(R.id.tvPauseRepeat).performClick();
        assertTrue(prefs.get_repeat_off());
        tick();
        shadowOf(player.mPlayer).invokeCompletionListener();
        assertTrue(shadowOf(player).isStoppedBySelf());
        assertTrue(screen.isFinishing());
        assertTrue(prefs.get_repeat_all());
    }

    @Test
    public void playButtonStartsTheCourseAndPlaylistPicksAFile() throws Exception {
        // Inserted as fa-2 then fa-1, yet play starts with fa-1, so the service does not follow
        // insertion order.
        downloaded("fa-2");
        downloaded("fa-1");
        // The screen is started without extras, so the current course comes from this preference.
        new ClsSharedPreference(app).setIdClassCurrent("co-1");
        Act_PlayFile screen = start(Act_PlayFile.class);
        screen.findViewById(R.id.img_playstop).performClick();
        Intent i = deliver();
        // The play button sends no file id, leaving the choice of the first file to the service.
        assertNull(i.getStringExtra("idfile"));
        assertEquals("fa-1", playing());

        // The playlist's row 1 is lesson 2. Picking it sends the init action, switches the service
        // to fa-2 and closes the list.
        screen.findViewById(R.id.cl_list).performClick();
        Act_List_Playfile list = start(Act_List_Playfile.class, shadowOf(screen).getNextStartedActivity());
        Adapter_List_PlayerFile.ItemViewHolder row = (Adapter_List_PlayerFile.ItemViewHolder) holder(list.rv_media, 1);
        assertEquals("Grammar lesson 2", row.tvName.getText().toString());
        row.ll_Item.performClick();
        assertEquals("garvidor.company.dollachang.component.action.init", deliver().getAction());
        assertEquals("fa-2", playing());
        assertTrue(list.isFinishing());
    }

    @Test
    public void fileGoneFromStorageLosesItsRow() throws Exception {
        Act_PlayFile screen = openFromOffline();
        tick();
        // With its file gone from disk, playing fa-1 shows an error toast and deletes its row,
        // leaving 2 rows.
        stored(product("fa-1")).delete();
        screen.findViewById(R.id.img_playstop).performClick();
        deliver();
        assertEquals("فایل خراب است ، مجددا دریافت کنید", toast());
        assertFalse(rows().contains("fa-1:2"));
        assertEquals(2, rows().size());

        // The next file is gone too: no player is left, and a focus change finds none.
        stored(product("fa-2")).delete();
        screen.findViewById(R.id.ivPlayeFile_next).performClick();
        deliver();
        assertNull(player.mPlayer);
        // A focus change, the pause key and a statusid start all run with no player; the test only
        // needs them to return.
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        deliver();
        player.onStartCommand(new Intent(app, PlayerService.class).setAction("garvidor.company.dollachang.component.action.statusid"), 0, ++startId);
    }
}
