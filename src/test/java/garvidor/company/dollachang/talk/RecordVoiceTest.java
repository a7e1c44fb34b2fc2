/*
 * Drives Act_RecordVoice as the upload screen asks for it. The sequence is record, stop, play to
 * the end, discard and record again, then send. The recorder's result is then fed back into
 * Act_UploadMessage. The microphone writes nothing under Robolectric, so the test writes the
 * output file itself between record and stop. click idles the main looper before each press, and
 * icon reads which drawable resource the play button shows.
 */
package garvidor.company.dollachang.talk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import garvidor.company.dollachang.Activities.RecordVoice.Act_RecordVoice;
import garvidor.company.dollachang.Activities.UploadMessage.Act_UploadMessage;
import garvidor.company.dollachang.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecordVoiceTest extends TalkTest {

    protected static void click(Activity a, int id) {
        shadowOf(getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        a.findViewById(id).performClick();
    }

    /**
     * Reads the resource id the play button's current drawable was created from, to tell the play
     * icon from the pause icon.
     */
    private static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void recordStopPlayRecordAgainAndSend() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The upload screen is started directly with the voice type and product extras instead of
        // going through Act_SelectType.
        Act_UploadMessage u = start(Act_UploadMessage.class, new Intent(app(), Act_UploadMessage.class)
                .putExtra("type", "voice").putExtra("p_uuid", "co-2").putExtra("type_product", 1));
        click(u, R.id.clRoot);
        // This intent both starts the recorder and later serves as the key that routes its result
        // back to the upload screen.
        Intent asked = shadowOf(u).getNextStartedActivityForResult().intent;
        Act_RecordVoice r = start(Act_RecordVoice.class, asked);
        File out = new File(r.outputPath);
        assertEquals("tiket_voice.mp3", out.getName());

        click(r, R.id.rl_record);
        // While recording, the pause control replaces the record control.
        assertTrue(shown(r, R.id.rl_pause) && !shown(r, R.id.rl_record));
        Files.write(out.toPath(), new byte[30000]); // what the microphone gives (the host's recorder writes nothing)
        click(r, R.id.rl_pause);
        // 30000 bytes is about 29.3 KB and is shown as 29. Stopping also reveals the playback
        // controls.
        assertEquals("حجم فایل ایجاد شده :29 کیلو بایت", text(r, R.id.tv_size_voice));
        assertTrue(shown(r, R.id.ll_play));

        // Registers a 2000 ms duration for the output path so the shadow player can prepare and
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(r.outputPath), new ShadowMediaPlayer.MediaInfo(2000, 0));
        click(r, R.id.rl_play);
        assertTrue(r.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pausee, icon(r));
        // Idling 3 s runs past the 2 s duration, so playback completes, the icon returns to play
        // and the playing flag clears.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.ic_play_record, icon(r));
        assertFalse(r.isPlaying);

        // Repeat hides playback and offers recording again. Starting a new recording deletes the
        // previous file.
        click(r, R.id.rl_repeat);
        assertTrue(shown(r, R.id.rl_record) && !shown(r, R.id.ll_play));
        click(r, R.id.rl_record);
        assertFalse(out.exists()); // the old take is gone
        Files.write(out.toPath(), new byte[2_500_000]);
        click(r, R.id.rl_pause);
        // 2,500,000 bytes is about 2.4 MB and is shown as 2.
        assertEquals("حجم فایل ایجاد شده :2 مگا بایت", text(r, R.id.tv_size_voice));

        // Sending finishes the recorder with RESULT_OK, the byte count in size and the file path
        // in myUriVoice.
        click(r, R.id.rl_send_voice);
        assertTrue(r.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        Intent back = shadowOf(r).getResultIntent();
        assertEquals(2_500_000L, back.getLongExtra("size", 0));
        assertEquals(out.getPath(), back.getStringExtra("myUriVoice"));
        // The upload screen's label shows the same size text for the new take.
        shadowOf(u).receiveResult(asked, Activity.RESULT_OK, back);
        assertEquals("حجم فایل ارسالی شما: 2 مگا بایت", text(u, R.id.tv_warn_upload_file_question));
    }
}
