package garvidor.company.dollachang.talk;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.JobTest;
import server.State;

/** Helpers of the question, comment and message tests: posts put straight into the server's state, rows found by text. */
abstract class TalkTest extends JobTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ClsSharedPreference prefs() {
        return new ClsSharedPreference(app());
    }

    /** Adds a question (type 1) or comment (type 2) by the given user; an attachment path is served with a few bytes. */
    static State.Post addPost(int type, String product, String user, String text, int status, String file, int fileType) {
        State s = server.state();
        synchronized (s) {
            State.Post p = new State.Post();
            p.uuid = "t-" + java.util.UUID.randomUUID();
            p.type = type;
            p.product = product;
            p.user = user;
            p.description = text;
            p.status = status;
            p.created_at = "2024/05/01 10:00";
            if (file != null) {
                p.file = file;
                p.file_type = fileType;
                s.files.put(file, new byte[]{1, 2, 3});
            }
            s.posts.add(p);
            return p;
        }
    }

    /** The row of the list that shows the text, or null while none does. */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (has(rv.getChildAt(i), text)) return rv.getChildAt(i);
        }
        return null;
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
