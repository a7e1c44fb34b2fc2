/*
 * Tests the inbox path: the home badge, Act_Message with its unread markers and paging, and
 * Act_Message_Single. The home screen is built through an ActivityController so the test can pause
 * and resume it as if coming back from the inbox. The unread count kept in preferences is what
 * ties the three screens together.
 */
package garvidor.company.dollachang.talk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Activities.Message.Act_Message;
import garvidor.company.dollachang.Activities.MessageSingle.Act_Message_Single;
import garvidor.company.dollachang.R;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends TalkTest {

    @Test
    public void inboxSingleMessageAndTheUnreadBadge() throws Exception {
        signIn("98*9123000501");
        ActivityController<Act_Main> home = Robolectric.buildActivity(Act_Main.class, new Intent(app(), Act_Main.class)).setup();
        Act_Main m = home.get();
        // The badge appears only once the home page answer is in, and for this fresh user it shows
        // two unread messages.
        await(() -> shown(m, R.id.tvCountMessage));
        assertEquals("2", text(m, R.id.tvCountMessage));

        m.findViewById(R.id.ll_messageBox).performClick();
        // Tapping the inbox entry hides the badge at once, before the message screen is started.
        assertFalse(shown(m, R.id.tvCountMessage));
        Act_Message a = start(Act_Message.class, awaitNext(m));
        RecyclerView rv = a.findViewById(R.id.rv_message);
        await(() -> row(rv, "New course") != null && row(rv, "Welcome") != null);
        View row = row(rv, "New course");
        assertTrue(row.findViewById(R.id.tvCountProduct).isShown()); // unread
        assertEquals("2024/04/20 10:30", text(row, R.id.tv_date));

        row.findViewById(R.id.rl_item).performClick();
        Intent next = awaitNext(a);
        assertEquals("ms-2", next.getStringExtra("m_uuid"));
        // The row's unread marker goes away some time after the tap, so the test polls for it
        // instead of checking once.
        await(() -> !row(rv, "New course").findViewById(R.id.tvCountProduct).isShown());
        Act_Message_Single s = start(Act_Message_Single.class, next);
        await(() -> text(s, R.id.tvTitle_Message).equals("New course"));
        assertTrue(text(s, R.id.rtContent).startsWith("The Business English training is online now."));
        assertEquals("2024/04/20 10:30", text(s, R.id.tvDate));
        // Reading one of two unread messages leaves the stored count at 1, and resuming home shows
        // the badge again with that number.
        assertEquals(1, prefs().getMessageCount());

        home.pause().resume(); // back home
        assertEquals("1", text(m, R.id.tvCountMessage));
        assertTrue(shown(m, R.id.tvCountMessage));
    }

    @Test
    public void inboxLoadsTheNextPageWhenTheFirstIsFull() throws Exception {
        String me = signIn("98*9123000502");
        State s = server.state();
        synchronized (s) {
            for (int i = 1; i <= 10; i++) {
                State.Notice n = new State.Notice();
                n.uuid = me + "-" + i;
                n.title = "Note " + i;
                // i % 9 + 1 keeps the day a single digit: i = 8 gives 9, i = 9 gives 1 and i = 10
                // gives 2.
                n.created_at = "2024/05/0" + (i % 9 + 1);
                n.to = me;
                s.notices.add(n);
            }
        }
        Act_Message a = start(Act_Message.class);
        // Ten added notices fill the first page, so scrolling to position 9 asks for page 2. That
        // page ends with the user's oldest notice and reports no more data.
        await(() -> a.listinfo.size() == 10);
        ((RecyclerView) a.findViewById(R.id.rv_message)).scrollToPosition(9);
        await(() -> a.listinfo.size() > 10);
        assertEquals("Welcome", a.listinfo.get(a.listinfo.size() - 1).getTitle()); // the oldest, on page 2
        assertFalse(a.mHaveMoreDataToLoad);

        // Retrying with a null view reloads page 1, and the list must be replaced, not appended
        // to, leaving 10 rows. Paging must still work after the retry.
        a.tvAll_tryconnection(null); // retry: page 1 again, listed once, and the next page still follows
        await(() -> a.listinfo.size() == 10);
        ((RecyclerView) a.findViewById(R.id.rv_message)).scrollToPosition(9);
        await(() -> a.listinfo.size() > 10);
        assertEquals("Welcome", a.listinfo.get(a.listinfo.size() - 1).getTitle());
    }
}
