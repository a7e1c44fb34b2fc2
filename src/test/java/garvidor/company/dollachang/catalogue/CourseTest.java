/*
 * Exercises the course screen, whose video, voice and pdf fragments each list the files of one
 * course. Tests open co-1 and wait until the video fragment has its first files. They then check
 * the header, the action label each row shows for free, bought, stopped or unpaid files, and the
 * screens that clicks lead to. The second test also seeds the local database with a stopped
 * download and changes the user's purchases in server state to see the rows change.
 */
package garvidor.company.dollachang.catalogue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import garvidor.company.dollachang.Activities.Act_ListDownload;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Question.Act_Question_Ansewer;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Dialog.Dialog_Peyment;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CourseTest extends CatalogueTest {

    @Before
    public void setUp() {
        device();
    }

    /**
     * Opens a course and returns only once its video list holds at least one file, so callers can
     * read rows right away.
     */
    private static Act_Course_Single course(String uuid) {
        Act_Course_Single a = open(Act_Course_Single.class, "p_uuid", uuid);
        await(() -> a.videoFragment.list_files != null && a.videoFragment.list_files.size() > 0);
        return a;
    }

    /**
     * Reads the action label of a file row, which the tests use to tell download, buy, play and
     * stopped states apart.
     */
    private static String play(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_play)).getText().toString();
    }

    @Test
    public void courseShowsItsHeaderAndTheThreeFileLists() throws Exception {
        freshUser();
        Act_Course_Single a = course("co-1");
        assertEquals("Grammar", text(a, R.id.tv_title));
        assertEquals("50000 تومان", text(a, R.id.tv_price));
        assertEquals("1 سوال", text(a, R.id.tv_count_question));
        RecyclerView video = a.videoFragment.rvListFiles;
        assertEquals(2, count(video));
        assertTrue(row(video, 0).findViewById(R.id.rl_free).getVisibility() == View.VISIBLE);
        assertEquals("دانلود فایل", play(video, 0));
        assertEquals("خرید فایل", play(video, 1));

        // The voice list is paged: ten files arrive first, and the last two come only after
        // scrolling to position 9, the final row of the first page.
        a.findViewById(R.id.ll_voice).performClick();
        RecyclerView voice = a.voiceFragment.rvListFiles;
        await(() -> count(voice) == 10);
        voice.scrollToPosition(9); // the user scrolls to the end: page 2
        await(() -> count(voice) == 12);
        a.findViewById(R.id.ll_pdf).performClick();
        await(() -> count(a.pdfFragment.rvListFiles) == 2);

        a.findViewById(R.id.tv_Discuss).performClick();
        Intent q = awaitNext(a);
        assertEquals(Act_Question_Ansewer.class.getName(), q.getComponent().getClassName());
        assertEquals("co-1", q.getStringExtra("p_uuid"));
        // The whole course is paid for through the payment screen with type course, while a single
        // file below uses type file.
        a.findViewById(R.id.tv_payment).performClick();
        Intent pay = awaitNext(a);
        assertEquals(Dialog_Peyment.class.getName(), pay.getComponent().getClassName());
        assertEquals("course", pay.getStringExtra("type_param"));
    }

    @Test
    public void rowsFollowFreeBoughtAndUnpaidFiles() throws Exception {
        String mobile = freshUser();
        String summary;
        // The stored row's token must equal the server path of fp-2, because the pdf list matches
        // on it further down.
        synchronized (server.state()) {
            summary = server.state().products.get("fp-2").path;
        }
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.open();
        Obj_File stopped = new Obj_File();
        stopped.setId("fp-2");
        stopped.setToken(summary);
        stopped.setId_course("co-1");
        // Status 1 marks the stored row as a stopped download, which the pdf list then labels as
        // such.
        stopped.setStatus(1);
        db.INSERT_Files(stopped);
        db.close();

        Act_Course_Single a = course("co-1");
        RecyclerView video = a.videoFragment.rvListFiles;
        row(video, 1).findViewById(R.id.rl_item).performClick(); // unpaid: the buy dialog
        // The buy dialog leads to the payment screen only once its OK button is pressed.
        confirmDialog(R.id.btn_dialog_ok);
        Intent pay = awaitNext(a);
        assertEquals(Dialog_Peyment.class.getName(), pay.getComponent().getClassName());
        assertEquals("file", pay.getStringExtra("type_param"));
        assertEquals("fv-2", pay.getStringExtra("uuid_value"));
        assertEquals("co-1", pay.getStringExtra("id_course"));

        row(video, 0).findViewById(R.id.rl_item).performClick(); // free: queued for download
        Intent dl = awaitNext(a);
        assertEquals(Act_ListDownload.class.getName(), dl.getComponent().getClassName());
        assertEquals("fv-1", dl.getStringExtra("id_file"));
        db.open();
        // Two rows are now stored for co-1: the seeded pdf file and the free video just queued.
        assertEquals(2, db.SELECT_LISTMEDIA("co-1").size());
        db.close();

        a.findViewById(R.id.ll_pdf).performClick();
        RecyclerView pdf = a.pdfFragment.rvListFiles;
        await(() -> count(pdf) == 2);
        assertEquals("متوقف شده", play(pdf, 1)); // the stored row is recognised by its path

        a.findViewById(R.id.ll_voice).performClick();
        RecyclerView voice = a.voiceFragment.rvListFiles;
        await(() -> count(voice) == 10);
        // Row 4 of the voice list is a file that cannot be bought, and clicking it only shows a
        // toast.
        assertEquals("غیر قابل خرید", ((TextView) row(voice, 4).findViewById(R.id.tvpriceFile)).getText().toString());
        row(voice, 4).findViewById(R.id.rl_item).performClick();
        assertEquals("این کلاس قابل خرید نیست", toast());
        voice.scrollToPosition(9);
        await(() -> count(voice) == 12); // every page is in before the purchase below

        // Buying the whole course on the server turns the unpaid video row into a plain download
        // on a freshly opened screen.
        synchronized (server.state()) {
            user(mobile).bought.add("co-1");
        }
        Act_Course_Single bought = course("co-1");
        assertEquals("پرداخت شده", text(bought, R.id.tv_price));
        assertEquals("دانلود فایل", play(bought.videoFragment.rvListFiles, 1));
    }
}
