/*
 * Drives downloads end to end against the in-process server: queued rows in the local store, the
 * resuming download service run on the test thread through run(), and the download list screen
 * with its per-row dialog. Tests queue products, run the service, then compare stored files with
 * the served bytes and with rows(), whose entries pair a file id with its status as in fa-1:0. The
 * assertions show status 0 as queued, 1 as stopped, 2 as done and 3 as downloading. frames() is
 * called after the service or a dialog changes rows and before the list is read.
 */
package garvidor.company.dollachang.media;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import garvidor.company.dollachang.Activities.Act_ListDownload;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Adapters.Adapter_List_Files;
import garvidor.company.dollachang.Dialog.Dialog_Clickdl;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.DlResumService;
import server.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadTest extends MediaTest {

    /** Runs the IntentService on this thread as the system would, then ends it. */
    static void run(Intent service) {
        // create, handleIntent and destroy run the whole download on the test thread, so
        // assertions after run() see its finished result.
        Robolectric.buildIntentService(DlResumService.class, service).create().handleIntent().destroy();
    }

    @Test
    public void freeVoiceRowDownloadsThenOffersToPlay() {
        // Built with a controller rather than start() so the course screen can later be paused and
        // resumed to refresh its rows.
        Intent open = new Intent(app, Act_Course_Single.class).putExtra("p_uuid", "co-1");
        ActivityController<Act_Course_Single> c = Robolectric.buildActivity(Act_Course_Single.class, open).setup();
        Act_Course_Single course = c.get();
        await(() -> course.voiceFragment.getView() != null);
        course.findViewById(R.id.ll_voice).performClick();
        await(() -> !course.voiceFragment.list_files.isEmpty());
        Adapter_List_Files.ItemViewHolder row = (Adapter_List_Files.ItemViewHolder) holder(course.voiceFragment.rvListFiles, 0);
        assertEquals("Grammar lesson 1", row.tv_title.getText().toString());
        // Clicking a free row queues it at status 0 and opens the download list.
        row.rl_item.performClick();
        assertEquals(Collections.singletonList("fa-1:0"), rows());

        Intent queue = awaitNext(course);
        assertEquals(Act_ListDownload.class.getName(), queue.getComponent().getClassName());
        Act_ListDownload list = start(Act_ListDownload.class, queue);
        // Opening the list starts the service for fa-1, and the test takes that intent and runs it
        // itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("fa-1", service.getStringExtra("idfile"));
        run(service);
        frames();

        State.Product p = product("fa-1");
        // The stored file must match the served bytes exactly, and the row moves to status 2 with
        // its free flag kept.
        assertArrayEquals(served(p.path), bytes(stored(p)));
        assertEquals(Collections.singletonList("fa-1:2"), rows());
        assertEquals(Collections.singletonList("1"), rows("is_free"));
        assertTrue(shown(list, R.id.tvListDownload_nomore));
        assertTrue(list.tv_Download_complete.getVisibility() == View.VISIBLE);
        assertEquals(100, list.pb_download.getProgress());

        // Pause and resume make the course screen show the finished file, so the voice row now
        // offers to play.
        c.pause().resume();
        frames();
        row = (Adapter_List_Files.ItemViewHolder) holder(course.voiceFragment.rvListFiles, 0);
        assertEquals("پخش فایل", row.tv_play.getText().toString());
    }

    @Test
    public void partFileResumesByRangeAndQueueRunsOn() throws Exception {
        // fa-2 gets a part file holding its first 1000 bytes and fa-13 has none, so one run covers
        // both a resumed and a fresh download.
        State.Product a = product("fa-2"), b = product("fa-13");
        queued(a, 0);
        queued(b, 0);
        byte[] whole = served(a.path);
        try (FileOutputStream out = new FileOutputStream(stored(a))) {
            out.write(whole, 0, 1000);
        }
        // Without an id the service takes a queued row, and then the next one until none is left.
        run(new Intent(app, DlResumService.class));
        // Both files must end up byte for byte equal to what the server serves, and both rows must
        // reach status 2 in queue order.
        assertArrayEquals(whole, bytes(stored(a)));
        assertArrayEquals(served(b.path), bytes(stored(b)));
        assertEquals(Arrays.asList("fa-2:2", "fa-13:2"), rows());
    }

    @Test
    public void interruptedDownloadGoesBackToQueue() {
        State.Product p = product("fa-14");
        queued(p, 0);
        Act_ListDownload list = start(Act_ListDownload.class);
        byte[] kept;
        // Removing the served bytes makes the download fail, and finally puts them back so later
        // tests on the same server state still find fa-14.
        synchronized (server.state()) {
            kept = server.state().files.remove(p.path);
        }
        try {
            run(new Intent(app, DlResumService.class).putExtra("idfile", "fa-14"));
        } finally {
            synchronized (server.state()) {
                server.state().files.put(p.path, kept);
            }
        }
        frames();
        // The failed row falls back to status 0, and no file is left on disk.
        assertEquals(Collections.singletonList("fa-14:0"), rows());
        assertFalse(stored(p).exists());
        assertTrue(shown(list, R.id.tvListDownload_nodataboxdl));
        assertTrue(shown(list, R.id.rvListDownload_list));
    }

    @Test
    public void queueDialogPausesStartsAndDeletes() throws Exception {
        // fa-2 is queued with an empty part file and fa-13 is marked downloading, which puts fa-13
        // at list position 0 and fa-2 at position 1.
        State.Product a = product("fa-2"), b = product("fa-13");
        queued(a, 0);
        queued(b, 3);
        new FileOutputStream(stored(a)).close();
        Act_ListDownload list = start(Act_ListDownload.class);
        frames();

        // A queued row: the dialog toggles it to stopped.
        Intent dialog = clickRow(list, 1);
        // statu_dl carries the row's status into the dialog, and the dialog's first action label
        // depends on it.
        assertEquals(0, dialog.getIntExtra("statu_dl", -1));
        Dialog_Clickdl d = start(Dialog_Clickdl.class, dialog);
        assertEquals(list.getString(R.string.stop_and_clear), ((TextView) d.findViewById(R.id.tvDialogclickDl_safedl)).getText().toString());
        d.findViewById(R.id.tvDialogclickDl_safedl).performClick();
        // A dialog action reaches the list only once answer() delivers the dialog's result to it.
        answer(list, d);
        assertEquals(Arrays.asList("fa-2:1", "fa-13:3"), rows());
        assertEquals(list.getString(R.string.stop_do_downlaod_sample), ((TextView) holder(list.rv_download, 1).itemView.findViewById(R.id.tvItemDl_status)).getText().toString());

        // Start sends it to the service.
        d = start(Dialog_Clickdl.class, clickRow(list, 1));
        d.findViewById(R.id.tvDialogclickDl_startdl).performClick();
        answer(list, d);
        assertEquals("fa-2", shadowOf(app).getNextStartedService().getStringExtra("idfile"));

        // Delete removes the row and its part file.
        d = start(Dialog_Clickdl.class, clickRow(list, 1));
        d.findViewById(R.id.tvDialogclickDl_delete).performClick();
        answer(list, d);
        assertFalse(stored(a).exists());

        // The row being downloaded offers only "delete"; it stops the service first.
        dialog = clickRow(list, 0);
        assertEquals(3, dialog.getIntExtra("statu_dl", -1));
        d = start(Dialog_Clickdl.class, dialog);
        // For a downloading row the main action block is hidden, leaving the delete-complete
        // action.
        assertFalse(shown(d, R.id.llDialogclickMain));
        d.findViewById(R.id.tvDialogclickDl_deletecomplete).performClick();
        answer(list, d);
        assertEquals(DlResumService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // With the last row gone, the store is empty and the list shows its no-more view.
        assertEquals(Collections.emptyList(), rows());
        assertTrue(shown(list, R.id.tvListDownload_nomore));
    }

    /**
     * Clicks a row's card and returns the dialog intent that the list started for a result.
     */
    Intent clickRow(Act_ListDownload list, int pos) {
        holder(list.rv_download, pos).itemView.findViewById(R.id.card_view_media).performClick();
        return shadowOf(list).getNextStartedActivityForResult().intent;
    }

    /**
     * Checks that the dialog closed itself, passes its result code and data to the list as an
     * activity result, then lets the list redraw.
     */
    static void answer(Act_ListDownload list, Dialog_Clickdl d) {
        assertTrue(d.isFinishing());
        shadowOf(list).receiveResult(new Intent(list, Dialog_Clickdl.class), shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        frames();
    }

    /**
     * Reads a whole file, and fails the test with the file name if the file is missing or
     * unreadable.
     */
    static byte[] bytes(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (Exception e) {
            throw new AssertionError(f + " not stored", e);
        }
    }
}
