/*
 * Checks how a question or comment is written, validated and sent to the server replacement, and
 * then what the user sees afterwards. Each test signs in and opens Act_SelectType, or the
 * my-questions tab that leads to it. It picks text, voice or video, fills in Act_UploadMessage and
 * submits. It then reads the stored post back from server.state() through lastPostOf and follows
 * the next screen started. Attachments reach the upload screen in one of two ways: a recorder
 * result carrying a file path, or a chooser result whose content URI is served by the Picked
 * provider registered in uri.
 */
package garvidor.company.dollachang.talk;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import garvidor.company.dollachang.Activities.Question.Act_Question_Ansewer;
import garvidor.company.dollachang.Activities.SelectType.Act_SelectType;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Activities.UploadMessage.Act_UploadMessage;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Dialog.Dialog_Ok;
import garvidor.company.dollachang.R;
import server.State;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PostTest extends TalkTest {

    /** Act_SelectType as the question or comment button opens it, then the chosen kind. */
    private static Act_UploadMessage choose(Intent selectType, int kind) {
        // kind is the id of the clicked row on the select screen, such as R.id.rl_text or
        // R.id.rl_voice.
        Act_SelectType s = start(Act_SelectType.class, selectType);
        s.findViewById(kind).performClick();
        // The upload screen is built from the intent the select screen starts, so the product id
        // and type chosen upstream arrive as its extras.
        return start(Act_UploadMessage.class, awaitNext(s));
    }

    /**
     * As these tests use it, type_product 1 leads to a post of type 1 with a public/private
     * switch, and type_product 2 leads to a comment of type 2 without one.
     */
    private static Intent selectType(String product, int typeProduct) {
        return new Intent(app(), Act_SelectType.class).putExtra("p_uuid", product).putExtra("type_product", typeProduct);
    }

    /**
     * Walks the whole post list and keeps the last match, so it returns the user's most recently
     * added post. It returns null when the user has none, which the tests use to prove that
     * nothing was stored.
     */
    private static State.Post lastPostOf(String user) {
        State.Post last = null;
        for (State.Post p : server.state().posts) if (p.user.equals(user)) last = p;
        return last;
    }

    /**
     * Every submit in these tests goes through this helper, so a second click in the same test is
     * not swallowed.
     */
    private static void submit(Act_UploadMessage u) {
        shadowOf(getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        u.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void textQuestionIsSentAndMyQuestionsReload() throws Exception {
        // The returned id is what the server records as p.user, which lastPostOf matches on.
        String me = signIn("98*9123000301");
        // Built through a controller rather than start so the test can pause and resume it later
        // and make the list reload.
        ActivityController<Act_Question_Ansewer> qa = Robolectric.buildActivity(Act_Question_Ansewer.class,
                new Intent(app(), Act_Question_Ansewer.class).putExtra("p_uuid", "co-2")).setup();
        Act_Question_Ansewer a = qa.get();
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.ll_myquestion).performClick();
        // Waiting for the empty-state view means the first load of the user's questions has
        // finished before the add button is pressed.
        await(() -> a.frgMyquestion.tvNotItem.isShown());
        shadowOf(getMainLooper()).idle();
        a.frgMyquestion.fabsubmit.performClick();
        Act_SelectType s = start(Act_SelectType.class, awaitNext(a));
        s.findViewById(R.id.rl_text).performClick();
        Act_UploadMessage u = start(Act_UploadMessage.class, awaitNext(s));
        // The question path shows the public/private control, which the comment path in the next
        // test hides.
        assertTrue(shown(u, R.id.ct_public_private));

        submit(u); // empty text is refused
        assertEquals("لطفا متن پیام خود را وارد نمایید", toast());
        // The refused submit must not reach the server at all.
        assertNull(lastPostOf(me));

        ((EditText) u.findViewById(R.id.et_description_upload_question)).setText("Which tense for plans?");
        ((Switch) u.findViewById(R.id.sw_public_private)).setChecked(false);
        // With text present and the switch off, the submit succeeds and the next screen started is
        // Dialog_Ok.
        submit(u);
        Intent ok = awaitNext(u);
        assertEquals(Dialog_Ok.class.getName(), ok.getComponent().getClassName());
        State.Post p = lastPostOf(me);
        assertEquals("Which tense for plans?", p.description);
        assertEquals("co-2", p.product);
        // Switch off is stored as isPublic 0, and a text-only post is stored with an empty file
        // field.
        assertEquals(1, p.type);
        assertEquals(0, p.isPublic);
        assertEquals("", p.file);

        // Dialog_Ok is started by hand because Robolectric only records started intents and does
        // not launch them.
        Dialog_Ok d = start(Dialog_Ok.class, ok);
        assertEquals(app().getString(R.string.review_ok), text(d, R.id.after));
        d.findViewById(R.id.tv_return).performClick();
        // The dialog's return button closes the dialog and also both screens beneath it.
        assertTrue(d.isFinishing() && u.isFinishing() && s.isFinishing());

        qa.pause().resume(); // back on the questions screen
        // After pause and resume, the my-questions list reloads and shows the new question with
        // its review status text.
        await(() -> row(a.frgMyquestion.rvmyQuestion, "Which tense for plans?") != null);
        assertEquals("در حال بررسی", text(row(a.frgMyquestion.rvmyQuestion, "Which tense for plans?"), R.id.tv_status));
    }

    @Test
    public void recordedVoiceIsUploadedThenSentAsAComment() throws Exception {
        String me = signIn("98*9123000302");
        // Comment path: type_product 2, voice row.
        Act_UploadMessage u = choose(selectType("tr-3", 2), R.id.rl_voice);
        assertFalse(shown(u, R.id.ct_public_private)); // comments have no public switch
        // The file carries the same name Act_RecordVoice writes, as RecordVoiceTest checks. Here
        // the recorder is skipped and its result is faked.
        File voice = new File(Environment.getExternalStorageDirectory(), "voices/tiket_voice.mp3");
        voice.getParentFile().mkdirs();
        // 30000 bytes all set to 7, so the stored upload can be compared byte for byte. 30000 /
        // 1024 is about 29.3, which matches the "29" size text handed back in the result.
        byte[] bytes = new byte[30000];
        Arrays.fill(bytes, (byte) 7);
        Files.write(voice.toPath(), bytes);
        // Tapping the attachment area starts the recorder. Its intent is taken only to answer it
        // with receiveResult.
        u.findViewById(R.id.clRoot).performClick();
        Intent recorder = shadowOf(u).getNextStartedActivity();
        // what Act_RecordVoice sends back
        shadowOf(u).receiveResult(recorder, Activity.RESULT_OK,
                new Intent().putExtra("size_voice", "29 کیلو بایت").putExtra("size", 30000L).putExtra("myUriVoice", voice.getPath()));
        // The label repeats the size_voice extra as given.
        assertEquals("حجم فایل ارسالی شما: 29 کیلو بایت", text(u, R.id.tv_warn_upload_file_question));

        ((EditText) u.findViewById(R.id.et_description_upload_question)).setText("My strumming");
        submit(u);
        // Right after submit the upload overlay covers the screen. Once Dialog_Ok has been
        // started, progress reads 100% and the overlay is gone.
        assertTrue(shown(u, R.id.rlBgUpload));
        assertEquals(Dialog_Ok.class.getName(), awaitNext(u).getComponent().getClassName());
        assertEquals("100%", text(u, R.id.tv_progress_percentage));
        assertFalse(shown(u, R.id.rlBgUpload));
        State.Post p = lastPostOf(me);
        assertEquals("My strumming", p.description);
        assertEquals(2, p.type);
        // type 2 marks a comment and file_type 2 a voice file. The uploaded bytes are kept in
        // server state under the key stored in p.file.
        assertEquals(2, p.file_type);
        assertArrayEquals(bytes, server.state().files.get(p.file));
    }

    @Test
    public void onlyAnMp4VideoIsTakenAndAnUploadCanBeCancelled() throws Exception {
        String me = signIn("98*9123000303");
        shadowOf(app()).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Question path on course co-2, video row.
        Act_UploadMessage u = choose(selectType("co-2", 1), R.id.rl_video);
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        // Both files sit under Movies. Picked reports a type from the file name, so song.mp3 is
        // audio/mpeg and clip.mp4 is video/mp4.
        File song = new File(dir, "song.mp3"), clip = new File(dir, "clip.mp4");
        Files.write(song.toPath(), new byte[100]);
        Files.write(clip.toPath(), new byte[200000]);

        u.findViewById(R.id.clRoot).performClick();
        Intent chooser = shadowOf(u).getNextStartedActivity();
        // The video row asks for a file through a system chooser rather than a recorder.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mp3 result leaves no video selected, so the following submit is refused with a
        // toast.
        shadowOf(u).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri(song)));
        submit(u);
        assertEquals("فایل مورد نظر خود را انتخاب نمایید", toast());

        // The same chooser intent is answered again, this time with the mp4. The label starts with
        // the file name followed by a line break.
        shadowOf(u).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri(clip)));
        assertTrue(text(u, R.id.tv_warn_upload_file_question).startsWith("clip.mp4\n"));
        // This upload is cancelled straight away through the cancel handler and the confirm
        // dialog's OK button.
        submit(u);
        // cancelled before the answer is handled: no message is created
        u.onClickIvCancel_upload(null);
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).btnOk.performClick();
        // The static uploading flag is cleared by the cancel.
        assertFalse(Act_UploadMessage.uploadingFile);
        assertFalse(shown(u, R.id.rlBgUpload)); // the overlay no longer blocks the screen
        // About 300 ms of looper turns and sleeps gives a late network answer time to arrive. Even
        // then no post may be stored and no Dialog_Ok may be started.
        for (int i = 0; i < 30; i++) { shadowOf(getMainLooper()).idle(); Thread.sleep(10); }
        assertNull(lastPostOf(me));
        assertNull(shadowOf(u).getNextStartedActivity());

        ((Switch) u.findViewById(R.id.sw_public_private)).setChecked(true);
        // The clip is still selected after the cancel. Sent again with the switch on, it is stored
        // as isPublic 1 and file_type 1, with all 200000 bytes.
        submit(u);
        assertEquals(Dialog_Ok.class.getName(), awaitNext(u).getComponent().getClassName());
        State.Post p = lastPostOf(me);
        assertEquals(1, p.file_type);
        assertEquals(1, p.isPublic);
        assertEquals(200000, server.state().files.get(p.file).length);
    }

    @Test
    public void aLostSessionLogsOut() throws Exception {
        signIn("98*9123000304");
        // Keeps the signed-in uuid but swaps the session token for a different string.
        prefs().createLoginSession(prefs().get_uuid(), "expired-token");
        Act_UploadMessage u = choose(selectType("co-2", 1), R.id.rl_text);
        ((EditText) u.findViewById(R.id.et_description_upload_question)).setText("Hello");
        submit(u);
        // The expected reaction to that token is a return to Splash, a cleared login and the
        // upload screen finishing.
        assertEquals(Splash.class.getName(), awaitNext(u).getComponent().getClassName());
        assertFalse(prefs().isLoggedIn());
        assertTrue(u.isFinishing());
    }

    /**
     * Registers Picked under the picked.test authority on each call. The URI is the authority
     * followed by the file's absolute path, so the provider's uri.getPath() is that path.
     */
    private static Uri uri(File f) {
        Robolectric.setupContentProvider(Picked.class, "picked.test");
        return Uri.parse("content://picked.test" + f.getAbsolutePath());
    }

    /** A file picker's provider as media apps have it: the type from the name, the file's path in _data. */
    public static class Picked extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Any path not ending in .mp4 is reported as audio/mpeg.
         */
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".mp4") ? "video/mp4" : "audio/mpeg"; }
        /**
         * Returns exactly one row whose first value is the file path. MatrixCursor.addRow throws
         * if the requested column count is not one, so this serves a query for _data alone.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[]{uri.getPath()});
            return c;
        }
        /**
         * Writes are not needed by these tests and report nothing done.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
