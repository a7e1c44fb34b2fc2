package garvidor.company.dollachang.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.JobTest;
import server.State;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the catalogue, purchase and wallet job tests. */
abstract class CatalogueTest extends JobTest {
    private static int mobiles;

    /** Signs a fresh user in and returns its mobile. */
    static String freshUser() throws Exception {
        String mobile = "98*9128" + String.format("%06d", System.nanoTime() % 1000000 + (++mobiles));
        signIn(mobile);
        return mobile;
    }

    static State.User user(String mobile) {
        synchronized (server.state()) {
            return server.users().get(mobile);
        }
    }

    static ClsSharedPreference prefs() {
        return new ClsSharedPreference(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T open(Class<T> type, String extra, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extra != null) i.putExtra(extra, value);
        return start(type, i);
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The laid-out row at this position. */
    static View row(RecyclerView rv, int position) {
        return holder(rv, position).itemView;
    }

    /** Adds n trainings to a new category of their own; undone by removeCategory. */
    static List<String> addCategory(String cat, int n) {
        List<String> ids = new ArrayList<>();
        synchronized (server.state()) {
            State.Product c = new State.Product();
            c.uuid = cat;
            c.title = "Paged " + cat;
            c.kind = "category";
            server.state().products.put(cat, c);
            for (int i = 1; i <= n; i++) {
                State.Product t = new State.Product();
                t.uuid = cat + "-t" + i;
                t.title = "Paged training " + i;
                t.parent = cat;
                t.kind = "training";
                server.state().products.put(t.uuid, t);
                ids.add(t.uuid);
            }
        }
        return ids;
    }

    static void removeCategory(String cat) {
        synchronized (server.state()) {
            server.state().products.values().removeIf(p -> cat.equals(p.uuid) || cat.equals(p.parent));
        }
    }

    /** Clicks a view, then lets the main looper run (ButterKnife takes one click per looper turn). */
    /** Clicks the positive button of the dialog shown last. */
    static void confirmDialog(int okId) {
        ShadowDialog.getLatestDialog().findViewById(okId).performClick();
    }
}
