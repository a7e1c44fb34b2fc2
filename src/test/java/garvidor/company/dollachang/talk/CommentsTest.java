/*
 * Seeds comment posts for one training through addPost and opens Act_Comments the way the training
 * screen does. It then checks which rows are listed, which media control each row shows, and where
 * the voice, video and post buttons lead.
 */
package garvidor.company.dollachang.talk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import garvidor.company.dollachang.Activities.Act_VideoPlayer;
import garvidor.company.dollachang.Activities.Comments.Act_Comments;
import garvidor.company.dollachang.Activities.SelectType.Act_SelectType;
import garvidor.company.dollachang.Dialog.Dialog_Play_Voice;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CommentsTest extends TalkTest {

    private static Act_Comments open(String training) {
        // as Act_Training_Single's comments button sends it
        return start(Act_Comments.class, new Intent(app(), Act_Comments.class).putExtra("p_uuid", training));
    }

    @Test
    public void commentsWithVoiceAndVideoAndThePostButton() throws Exception {
        String me = signIn("98*9123000201");
        // Of these four posts, the one with 3 in the fifth argument is not listed, while those
        // with 2 are. The last argument picks the media: 1 gives a video control, 2 a voice
        // control and 0 neither.
        addPost(2, "tr-3", me, "Watch my strumming", 2, "uploads/c-video.mp4", 1);
        addPost(2, "tr-3", me, "Hear my chord", 2, "uploads/c-voice.mp3", 2);
        addPost(2, "tr-3", me, "Nice chords", 2, null, 0);
        addPost(2, "tr-3", me, "Still under review", 3, null, 0);
        Act_Comments a = open("tr-3");
        RecyclerView rv = a.findViewById(R.id.rv_comments);
        await(() -> row(rv, "Nice chords") != null && row(rv, "Watch my strumming") != null);
        assertNull(row(rv, "Still under review"));
        View plain = row(rv, "Nice chords"), voice = row(rv, "Hear my chord"), video = row(rv, "Watch my strumming");
        assertFalse(plain.findViewById(R.id.cl_Play_voice).isShown() || plain.findViewById(R.id.cl_Play_video).isShown());
        assertTrue(voice.findViewById(R.id.cl_Play_voice).isShown());
        assertTrue(video.findViewById(R.id.cl_Play_video).isShown());

        voice.findViewById(R.id.tv_play_voice).performClick();
        assertEquals(Dialog_Play_Voice.class.getName(), awaitNext(a).getComponent().getClassName());
        // The voice link is checked in preferences rather than on the intent. Both media links are
        // the stored relative path joined to the files base address.
        assertEquals("http://files.example/uploads/c-voice.mp3", prefs().getLinkVoiceComment());
        video.findViewById(R.id.tv_play_video).performClick();
        Intent player = awaitNext(a);
        assertEquals(Act_VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("http://files.example/uploads/c-video.mp4", player.getStringExtra("file_name"));

        a.findViewById(R.id.fabsubmit).performClick();
        Intent post = awaitNext(a);
        // The post button hands the training uuid on to the type picker, together with
        // type_product 2.
        assertEquals(Act_SelectType.class.getName(), post.getComponent().getClassName());
        assertEquals("tr-3", post.getStringExtra("p_uuid"));
        assertEquals(2, post.getIntExtra("type_product", 0));
    }
}
