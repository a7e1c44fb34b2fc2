/*
 * Tests the voice player dialog opened from a seeded voice comment. The @Before step registers an
 * 80-second media source for the voice URL with ShadowMediaPlayer, so the player can prepare and
 * report times without real audio. It also grants storage and wake-lock permissions.
 * tapVoiceComment() signs in and taps that comment's play button. The tests then either drive
 * Dialog_Play_Voice through play, seek, pause and close, or show that a running PlayerService is
 * stopped after confirmation before the dialog opens.
 */
package garvidor.company.dollachang.talk;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

import garvidor.company.dollachang.Activities.Comments.Act_Comments;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Dialog.Dialog_Play_Voice;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayVoiceTest extends TalkTest {
    private static final String VOICE = "http://files.example/uploads/seed-voice.wav";

    @Before
    public void voice() {
        // MediaInfo takes the duration in milliseconds and a preparation delay, here 80,000 and 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(80_000, 0));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK);
    }

    /** The seeded voice comment's play button on the comments screen. */
    private static Act_Comments tapVoiceComment(String mobile) throws Exception {
        signIn(mobile);
        Act_Comments a = start(Act_Comments.class, new Intent(app(), Act_Comments.class).putExtra("p_uuid", "tr-1"));
        RecyclerView rv = a.findViewById(R.id.rv_comments);
        await(() -> row(rv, "My pronunciation, please listen.") != null);
        row(rv, "My pronunciation, please listen.").findViewById(R.id.tv_play_voice).performClick();
        return a;
    }

    private static void click(Dialog_Play_Voice d, int id) {
        shadowOf(getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        d.findViewById(id).performClick();
    }

    @Test
    public void playSeekPauseAndClose() throws Exception {
        Act_Comments a = tapVoiceComment("98*9123000401");
        Dialog_Play_Voice d = start(Dialog_Play_Voice.class, awaitNext(a));
        assertEquals(VOICE, prefs().getLinkVoiceComment());

        click(d, R.id.rl_paly);
        await(() -> text(d, R.id.tv_play).equals("توقف فایل"));
        assertTrue(d.mPlayer.isPlaying());
        // After 2100 ms of looper time, the labels show minutes and seconds without zero padding.
        // The 80,000 ms length gives 1 : 20, and 2100 ms played gives 0 : 2 with the fraction
        // dropped.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("1 : 20", text(d, R.id.tvPlayeFile_finalTime));
        assertEquals("0 : 2", text(d, R.id.tvPlayeFile_firstTime));

        View wave = d.findViewById(R.id.wave); // drag to three quarters
        // Three quarters of the wave's width maps to 0.75 × 80,000 = 60,000 ms, checked within 100
        // ms.
        float x = wave.getWidth() * 0.75f;
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); // the seek completes
        assertEquals(60_000, d.mPlayer.getCurrentPosition(), 100);

        click(d, R.id.rl_paly);
        assertEquals("پخش فایل", text(d, R.id.tv_play));
        assertFalse(d.mPlayer.isPlaying());
        // Closing sets the player field to null and finishes the dialog activity.
        click(d, R.id.ivClose);
        assertNull(d.mPlayer);
        assertTrue(d.isFinishing());
    }

    @Test
    public void aRunningPlayerIsStoppedAfterAsking() throws Exception {
        // Listing PlayerService in the activity manager's running services makes the play tap
        // first ask for confirmation in a Dialog_Custom, and nothing is started yet.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app(), PlayerService.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        Act_Comments a = tapVoiceComment("98*9123000402");
        assertNull(shadowOf(a).getNextStartedActivity());
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).btnOk.performClick();
        // Confirming sends the stop action to PlayerService, then starts the player dialog with
        // the voice link already saved.
        Intent stop = shadowOf(app()).getNextStartedService();
        assertEquals("garvidor.company.dollachang.component.action.stopservicep", stop.getAction());
        assertEquals(PlayerService.class.getName(), stop.getComponent().getClassName());
        assertEquals(Dialog_Play_Voice.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(VOICE, prefs().getLinkVoiceComment());
    }
}
