/*
 * Tests the profile edit screen against the test server. open() signs in a fresh user and sets
 * that user's names directly in server state. It then starts the screen and waits until the
 * profile is loaded. The tests cover three paths. A valid save updates both the server and the
 * local preferences, then closes the screen. Names under three characters are refused with a
 * snackbar, and the server is left unchanged. A session removed on the server sends the app back
 * to Splash, logged out.
 */
package garvidor.company.dollachang.account;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import garvidor.company.dollachang.Activities.Profile.Act_Edit_Profile;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileTest extends JobTest {

    private static Act_Edit_Profile open(String mobile, String name, String family) throws Exception {
        signIn(mobile);
        State.User u = server.users().get(mobile);
        // Server state is also used by the server's threads, so changes to it are made while
        // holding its lock.
        synchronized (server.state()) {
            u.name = name;
            u.family = family;
        }
        Act_Edit_Profile a = start(Act_Edit_Profile.class);
        // Waits for both the main layout and a filled mobile field, so the assertions see the
        // loaded profile rather than an empty form.
        await(() -> shown(a, R.id.llMain) && !text(a, R.id.edt_mobile).isEmpty());
        return a;
    }

    private static void save(Act_Edit_Profile a, String name, String family) {
        ((EditText) a.findViewById(R.id.edt_name)).setText(name);
        ((EditText) a.findViewById(R.id.edt_lastName)).setText(family);
        a.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String snackbar(Act_Edit_Profile a) {
        // Searches the whole window from the decor view and returns null when no snackbar is
        // showing.
        TextView t = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void profileIsFilledAndSavedNamesAreStored() throws Exception {
        String mobile = "98*9121100011";
        Act_Edit_Profile a = open(mobile, "Reza", "Karimi");
        assertEquals("Reza", text(a, R.id.edt_name));
        assertEquals("Karimi", text(a, R.id.edt_lastName));
        assertEquals(mobile, text(a, R.id.edt_mobile));
        save(a, "Ali", "Rahimi");
        // Finishing the activity marks a completed save; toast, server and preferences are checked
        // only after that.
        await(a::isFinishing);
        assertEquals("ثبت گردید", toast());
        assertEquals("Ali", server.users().get(mobile).name);
        assertEquals("Rahimi", server.users().get(mobile).family);
        ClsSharedPreference prefs = new ClsSharedPreference(a);
        assertEquals("Ali", prefs.getName());
        assertEquals("Rahimi", prefs.getFamily());
    }

    @Test
    public void namesShorterThanThreeAreRefused() throws Exception {
        String mobile = "98*9121100012";
        Act_Edit_Profile a = open(mobile, "Reza", "Karimi");
        save(a, "Al", "Rahimi");
        // Each attempt makes exactly one field too short, so each message is tied to its own
        // check: first the two-letter name, then the two-letter family name.
        assertEquals("نام خود را بررسی کنید", snackbar(a));
        save(a, "Ali", "Ra");
        assertEquals("نام خانوادگی خود را بررسی کنید", snackbar(a));
        assertTrue(shown(a, R.id.tv_submit));
        assertFalse(a.isFinishing());
        // The unchanged server name shows that neither refused attempt stored anything.
        assertEquals("Reza", server.users().get(mobile).name);
    }

    @Test
    public void lostSessionLogsOut() throws Exception {
        String mobile = "98*9121100013";
        Act_Edit_Profile a = open(mobile, "Reza", "Karimi");
        synchronized (server.state()) {
            // Removes one session entry whose value is this user's uuid. The token the app still
            // holds then no longer resolves on the server.
            server.state().sessions.values().remove(server.users().get(mobile).uuid);
        }
        save(a, "Ali", "Rahimi");
        // A rejected token leads the app to start Splash and clear its login. The server still
        // holds the old name, since nothing was saved.
        assertEquals(Splash.class.getName(), awaitNext(a).getComponent().getClassName());
        assertFalse(new ClsSharedPreference(a).isLoggedIn());
        assertEquals("Reza", server.users().get(mobile).name);
    }
}
