/*
 * Exercises the offline library, the video player, PDF viewing from a course, and the settings
 * delete actions, using MediaTest's storage and database setup. Each test seeds finished downloads
 * with downloaded(...), which puts the file on disk and adds a files row at status 2. It then
 * drives the screens by clicking views and starting each next activity from the intent the
 * previous screen fired. Finally it checks texts, intents, toasts, the files rows and the files
 * left on disk.
 */
package garvidor.company.dollachang.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import garvidor.company.dollachang.Activities.Act_Setting;
import garvidor.company.dollachang.Activities.Act_VideoPlayer;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Offline.Act_Offline_Course;
import garvidor.company.dollachang.Activities.Offline.Act_Offline_File;
import garvidor.company.dollachang.Activities.Offline.Act_Offline_Train;
import garvidor.company.dollachang.Adapters.Adapter_List_Files;
import garvidor.company.dollachang.Adapters.Adapter_Offline_Files;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;
import server.Media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LibraryTest extends MediaTest {

    /**
     * Presses OK on the most recent dialog, so a dialog with btn_dialog_ok must be showing. The
     * frames() call lets the work posted by the click run before the test checks toasts, rows or
     * files.
     */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_dialog_ok).performClick();
        frames();
    }

    /**
     * The player's videoplay view is read as a container whose first child is the VideoView. Its
     * shadow records the URI the activity set, which tells a local temp file from a streamed URL.
     */
    static String videoSource(Act_VideoPlayer a) {
        return shadowOf((VideoView) ((ViewGroup) a.videoplay).getChildAt(0)).getVideoURIString();
    }

    @Test
    public void offlineLibraryByTrainingAndCourseShowsPlaysAndDeletes() throws Exception {
        // The three seeded files fall in two trainings, which is why the training list has two
        // rows.
        downloaded("fa-1");
        downloaded("fv-2");
        downloaded("fa-15");
        Act_Offline_Train trains = start(Act_Offline_Train.class);
        assertEquals(2, trains.rvList.getAdapter().getItemCount());
        holder(trains.rvList, 0).itemView.findViewById(R.id.cl_item).performClick();
        // Each list click only records an intent, so the next screen is started by hand from
        // shadowOf(...).getNextStartedActivity().
        Act_Offline_Course courses = start(Act_Offline_Course.class, shadowOf(trains).getNextStartedActivity());
        assertEquals("English for Beginners", text(courses, R.id.tvName));
        holder(courses.rvList, 0).itemView.findViewById(R.id.rl_click).performClick();
        Act_Offline_File files = start(Act_Offline_File.class, shadowOf(courses).getNextStartedActivity());
        assertEquals("Grammar", text(files, R.id.tvName));

        // In Grammar, row 0 is the free lesson fa-1 and row 1 is the bought video fv-2. rl_free
        // follows is_free, which queued sets to 1 only when the price is "0".
        Adapter_Offline_Files.ItemViewHolder free = (Adapter_Offline_Files.ItemViewHolder) holder(files.allFragment.rvList, 0);
        Adapter_Offline_Files.ItemViewHolder bought = (Adapter_Offline_Files.ItemViewHolder) holder(files.allFragment.rvList, 1);
        assertEquals("Grammar lesson 1", free.tv_title.getText().toString());
        assertEquals(View.VISIBLE, free.rl_free.getVisibility());
        assertEquals("Past tense explained", bought.tv_title.getText().toString());
        assertEquals(View.INVISIBLE, bought.rl_free.getVisibility());

        // Opening the bought video passes the product's server path as file_name, not the local
        // file name.
        bought.rl_item.performClick();
        Intent video = shadowOf(files).getNextStartedActivity();
        assertEquals(product("fv-2").path, video.getStringExtra("file_name"));

        // Deleting needs the confirm dialog. Afterwards the file is gone from disk and the row
        // from the table, leaving fv-2 and fa-15 in _id order (the order of the downloaded calls).
        // The list shrinks to one item.
        free.iv_delete.performClick();
        confirm();
        assertEquals("فایل حذف شد", toast());
        assertFalse(stored(product("fa-1")).exists());
        assertEquals(Arrays.asList("fv-2:2", "fa-15:2"), rows());
        assertEquals(1, files.allFragment.rvList.getAdapter().getItemCount());
    }

    @Test
    public void downloadedVideoIsDecryptedToTempPlayedAndRemoved() throws Exception {
        downloaded("fv-1");
        Act_Offline_File files = start(Act_Offline_File.class, new Intent(app, Act_Offline_File.class).putExtra("uuid_course", "co-1"));
        ((Adapter_Offline_Files.ItemViewHolder) holder(files.allFragment.rvList, 0)).tv_play.performClick();
        ActivityController<Act_VideoPlayer> c = Robolectric.buildActivity(Act_VideoPlayer.class, shadowOf(files).getNextStartedActivity()).setup();
        Act_VideoPlayer player = c.get();
        // The progress dialog is the latest dialog while the file is decrypted to a temp file.
        assertEquals(player.mProgressDialog, ShadowDialog.getLatestDialog());
        File temp = new File(Global.GET_DIRECTORY_FILE_encrypt_temp, "File.vb");
        // Waits until decryption ends and the dialog hides before reading the temp file.
        await(() -> !player.mProgressDialog.isShowing());
        assertArrayEquals(Media.make(product("fv-1").path, null), Files.readAllBytes(temp.toPath())); // the mp4 before encryption
        assertEquals(android.net.Uri.fromFile(temp).toString(), videoSource(player));
        // Pausing, stopping and destroying the player must remove the decrypted temp file.
        c.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    @Test
    public void remoteVideoPlaysFromItsUrl() {
        // Picks the first slider that has a video and prefixes BASE_URL_FILE, so type 1 with a
        // full URL plays by streaming.
        String url = Global.BASE_URL_FILE + server.state().sliders.stream().filter(s -> s.video != null).findFirst().get().video;
        ActivityController<Act_VideoPlayer> c = Robolectric.buildActivity(Act_VideoPlayer.class, new Intent(app, Act_VideoPlayer.class)
                .putExtra("file_name", url).putExtra("type", 1)).setup();
        Act_VideoPlayer player = c.get();
        assertEquals(url, videoSource(player));
        c.pause().resume(); // streaming goes on: nothing to decrypt
        assertEquals(url, videoSource(player));
        // No progress dialog is ever created for a stream.
        assertEquals(null, player.mProgressDialog);

        // Without a file_name extra, the player shows an error toast and finishes.
        Act_VideoPlayer none = start(Act_VideoPlayer.class, new Intent(app, Act_VideoPlayer.class).putExtra("type", 1));
        assertTrue(none.isFinishing());
        assertEquals("خطا در محتوای فایل", toast());
    }

    @Test
    public void downloadedPdfIsRecognisedAndOfferedThroughTheFileProvider() throws Exception {
        // fp-1 is bought and only queued (status 0), while fp-2 is fully downloaded, so the two
        // rows show different labels.
        buy("fp-1");
        queued(product("fp-1"), 0);
        downloaded("fp-2");
        ActivityController<Act_Course_Single> c = Robolectric.buildActivity(Act_Course_Single.class,
                new Intent(app, Act_Course_Single.class).putExtra("p_uuid", "co-1")).setup();
        Act_Course_Single course = c.get();
        // The PDF tab can only be clicked once its fragment has a view. The second wait covers the
        // asynchronous loading of both files.
        await(() -> course.pdfFragment.getView() != null);
        course.findViewById(R.id.ll_pdf).performClick();
        await(() -> course.pdfFragment.list_files.size() == 2);
        Adapter_List_Files.ItemViewHolder row = (Adapter_List_Files.ItemViewHolder) holder(course.pdfFragment.rvListFiles, 1);
        assertEquals("Grammar summary", row.tv_title.getText().toString());
        assertEquals("نمایش فایل", row.tv_play.getText().toString());
        assertEquals(Arrays.asList("fp-1:0", "fp-2:2"), rows());
        // The list matches the decoded paths with the stored rows: a queued pdf shows its state.
        assertEquals("صف دانلود", ((Adapter_List_Files.ItemViewHolder) holder(course.pdfFragment.rvListFiles, 0)).tv_play.getText().toString());

        // Viewing a PDF copies it to pdf/file/namePdfFile.pdf and shares it as a content URI from
        // the app's file provider, wrapped in a chooser. The copy holds the bytes the server
        // served.
        row.tv_play.performClick();
        Intent chooser = shadowOf(course).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals("garvidor.company.dollachang.fileProvider", view.getData().getAuthority());
        File copy = new File(Global.GET_DIRECTORY_FILE_pdf + "/file/namePdfFile.pdf");
        assertArrayEquals(served(product("fp-2").path), Files.readAllBytes(copy.toPath()));

        // The copy is removed when the course screen resumes.
        c.pause().resume();
        assertFalse(copy.exists());
    }

    @Test
    public void settingsDeleteByTypeAndAllStoppingThePlayerFirst() throws Exception {
        // Seeds one voice, one PDF and one video so that the delete-by-type can be seen to leave
        // the other types alone.
        downloaded("fa-1");
        downloaded("fp-2");
        downloaded("fv-1");
        Act_Setting settings = start(Act_Setting.class);
        // Deleting voices removes only fa-1's row and the whole voice folder, then finishes the
        // settings screen.
        settings.findViewById(R.id.rl_delete_voice).performClick();
        confirm();
        assertEquals("تمامی فایل ها حذف گردید", toast());
        assertTrue(settings.isFinishing());
        assertEquals(Arrays.asList("fp-2:2", "fv-1:2"), rows());
        assertFalse(new File(Global.GET_DIRECTORY_FILE_voice).exists());
        // The next course screen recreates the folder a download needs.
        Global.checkEnvoirmentHide();
        assertTrue(new File(Global.GET_DIRECTORY_FILE_voice).isDirectory());

        // With PlayerService reported as running, delete-all first sends the stop action to the
        // player. A second dialog must then be confirmed before every row and stored file is
        // removed.
        playerRunning(true);
        settings = start(Act_Setting.class);
        settings.findViewById(R.id.rl_delete_all).performClick();
        confirm();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(PlayerService.class.getName(), stop.getComponent().getClassName());
        assertEquals("garvidor.company.dollachang.component.action.stopservicep", stop.getAction());
        confirm();
        assertEquals(Collections.emptyList(), rows());
        assertFalse(stored(product("fp-2")).exists());
        assertFalse(stored(product("fv-1")).exists());
    }
}
