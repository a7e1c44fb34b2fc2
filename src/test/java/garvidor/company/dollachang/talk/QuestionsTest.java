/*
 * Checks the course question list, the user's own questions tab, the single-question screen with
 * its attachments and answer, paging, and the error paths. Data comes either from the server
 * replacement's starting state or from posts added straight into it with addPost. Screens are read
 * back by finding rows by their text and reading views by id. The same course id flows from
 * Act_Question_Ansewer to the list fragments, and a row's m_uuid flows on to Act_SingleQuestion.
 */
package garvidor.company.dollachang.talk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import garvidor.company.dollachang.Activities.Act_VideoPlayer;
import garvidor.company.dollachang.Activities.Question.Act_Question_Ansewer;
import garvidor.company.dollachang.Activities.SingleQuestion.Act_SingleQuestion;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Dialog.Dialog_Play_Voice;
import garvidor.company.dollachang.R;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class QuestionsTest extends TalkTest {

    /**
     * The course id goes in the p_uuid extra, which the list fragments use to load their posts.
     */
    private static Act_Question_Ansewer open(String course) {
        // as Act_Course_Single's questions button sends it
        return start(Act_Question_Ansewer.class, new Intent(app(), Act_Question_Ansewer.class).putExtra("p_uuid", course));
    }

    @Test
    public void questionsMyQuestionsAndASingleAnswer() throws Exception {
        String me = signIn("98*9123000101");
        // A status-3 question by this user, made private by setting isPublic to 0 on the object
        // kept in server state.
        addPost(1, "co-1", me, "Do I need the past perfect?", 3, null, 0).isPublic = 0;
        Act_Question_Ansewer a = open("co-1");
        RecyclerView questions = a.frgQuestion.rvListQuestion;
        // This question is not added by the test; it comes from the server's starting state for
        // co-1.
        await(() -> row(questions, "When do I use the present perfect?") != null);
        View seeded = row(questions, "When do I use the present perfect?");
        assertEquals("Sara Ahmadi", text(seeded, R.id.tv_name));
        // The private post must be missing from the public list but present in the user's own tab.
        assertNull(row(questions, "Do I need the past perfect?")); // under review: not public yet
        // the question tabs keep their own flags; the course's voice tab still loads afterwards
        assertTrue(prefs().get_frg_question());
        assertFalse(prefs().getStatusVoiceFile());

        a.findViewById(R.id.ll_myquestion).performClick();
        RecyclerView mine = a.frgMyquestion.rvmyQuestion;
        await(() -> row(mine, "Do I need the past perfect?") != null);
        View own = row(mine, "Do I need the past perfect?");
        // The own-questions row carries a status text and a private-question label.
        assertEquals("در حال بررسی", text(own, R.id.tv_status));
        assertEquals("پرسش خصوصی", text(own, R.id.tv_type_question));
        assertTrue(prefs().get_frg_myquestion());
        assertFalse(prefs().getStatusVoiceFile());

        // Opening the public row passes the seeded post's id ps-1 as m_uuid.
        seeded.performClick();
        Intent next = awaitNext(a);
        assertEquals("ps-1", next.getStringExtra("m_uuid"));
        Act_SingleQuestion q = start(Act_SingleQuestion.class, next);
        // The teacher's name appearing means the question and its answer have loaded.
        await(() -> text(q, R.id.tv_admin_name).equals("Teacher"));
        assertEquals("Sara Ahmadi", text(q, R.id.tv_user_name));
        assertEquals("2024/04/22 11:00", text(q, R.id.tv_date_question_user));
        assertEquals("When do I use the present perfect?", text(q, R.id.tv_content_question_user));
        assertTrue(text(q, R.id.tv_content_answer_admin).startsWith("For actions that connect"));
        assertEquals("2024/04/23 08:15", text(q, R.id.tv_date_answer_admin));
        // The seeded question has no attachment and no media in its answer, so no play controls
        // show.
        assertFalse(shown(q, R.id.cl_play_voice_user));
        assertFalse(shown(q, R.id.cl_play_video_admin));
    }

    @Test
    public void singleQuestionAttachmentsAndNoAnswer() throws Exception {
        String me = signIn("98*9123000102");
        // addPost serves three bytes at this path, and file_type 2 marks the file as voice.
        State.Post p = addPost(1, "co-1", me, "Listen to my sentence", 3, "uploads/q-voice.mp3", 2);
        Act_SingleQuestion q = start(Act_SingleQuestion.class, new Intent(app(), Act_SingleQuestion.class).putExtra("m_uuid", p.uuid));
        // A voice attachment shows only the voice control. With no answer set, the whole admin
        // answer block stays hidden.
        await(() -> shown(q, R.id.cl_play_voice_user));
        assertFalse(shown(q, R.id.cl_play_video_user));
        assertFalse(shown(q, R.id.cl_admin_answer));
        q.findViewById(R.id.cl_select_play_voice_user).performClick();
        assertEquals(Dialog_Play_Voice.class.getName(), awaitNext(q).getComponent().getClassName());
        // Before the voice dialog opens, the attachment's path under the file host's base URL is
        // stored in preferences.
        assertEquals("http://files.example/uploads/q-voice.mp3", prefs().getLinkVoiceComment());

        State.Answer answer = new State.Answer();
        answer.title = "Good";
        answer.description = "Watch this.";
        answer.created_at = "2024/05/02 09:00";
        answer.file = "uploads/a-video.mp4";
        answer.file_type = 1;
        // The answer is set on the post object held in server state, so the next load returns it
        // without any other call.
        p.answer = answer;
        // A new activity instance is started because the first one has already finished loading.
        Act_SingleQuestion again = start(Act_SingleQuestion.class, new Intent(app(), Act_SingleQuestion.class).putExtra("m_uuid", p.uuid));
        await(() -> shown(again, R.id.cl_play_video_admin));
        assertFalse(shown(again, R.id.cl_play_voice_admin));
        again.findViewById(R.id.cl_select_play_video_admin).performClick();
        Intent video = awaitNext(again);
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        // The player gets the full link in file_name and file_type 1 in type.
        assertEquals("http://files.example/uploads/a-video.mp4", video.getStringExtra("file_name"));
        assertEquals(1, video.getIntExtra("type", 0));
    }

    @Test
    public void listsLoadTheNextPageWhenTheFirstIsFull() throws Exception {
        String me = signIn("98*9123000103");
        // Eleven status-2 questions for a course with no other posts, one more than a page of ten.
        for (int i = 1; i <= 11; i++) addPost(1, "co-4", me, "Chord question " + i, 2, null, 0);
        Act_Question_Ansewer a = open("co-4");
        RecyclerView rv = a.frgQuestion.rvListQuestion;
        await(() -> a.frgQuestion.listinfo.size() == 10);
        // Scrolling to position 9, the last row of the first page, triggers the next page, which
        // adds the eleventh post.
        rv.scrollToPosition(9); // to the end
        await(() -> a.frgQuestion.listinfo.size() == 11);
        // The last post added comes first in the list.
        assertEquals("Chord question 11", a.frgQuestion.listinfo.get(0).getSummary()); // newest first
        // The short second page ends paging.
        assertFalse(a.frgQuestion.mHaveMoreDataToLoad);
        assertFalse(shown(a, R.id.tvNotItem));
    }

    @Test
    public void errorsShowRetryOrLogOut() throws Exception {
        signIn("98*9123000104");
        // An id with no matching post shows the retry layout together with the server-failure
        // toast.
        Act_SingleQuestion q = start(Act_SingleQuestion.class, new Intent(app(), Act_SingleQuestion.class).putExtra("m_uuid", "no-such"));
        await(() -> shown(q, R.id.rlRetry));
        assertEquals(app().getString(R.string.error_server_Failure), toast());

        // Same token swap as in the post tests. Here the questions screen itself must send the
        // user back to Splash.
        prefs().createLoginSession(prefs().get_uuid(), "expired-token");
        Act_Question_Ansewer a = open("co-1");
        Intent next = awaitNext(a);
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().isLoggedIn());
        assertTrue(a.isFinishing());
    }
}
