/*
 * Checks the two ways a session ends: the menu logout after confirmation, and a 203 answer to a
 * request whose session the server no longer holds. assertRestarted holds the single check both
 * paths must pass.
 */
package garvidor.company.dollachang.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Activities.Message.Act_Message;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: log out from the home menu after confirming, or forced by a 203 answer. */
public class LogoutTest extends JobTest {

    /**
     * Shared end state for every logout: Splash started with a cleared task, the old screen
     * finishing, the session flag false and the stored API token an empty string.
     */
    static void assertRestarted(Activity a, Intent next) {
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
        assertFalse(HomeTest.prefs().isLoggedIn());
        assertEquals("", HomeTest.prefs().get_api_token());
    }

    @Test
    public void logOutFromTheMenu() throws Exception {
        signIn("98*9121000301");
        Act_Main m = HomeTest.home(null);
        m.findViewById(R.id.ll_exitaccunt).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("خروج از حساب کاربری", HomeTest.text(d, R.id.tvDialogc_title));
        // Cancelling the confirmation must leave the session in place and start nothing.
        d.findViewById(R.id.btn_dialog_cancel).performClick();
        assertFalse(d.isShowing());
        assertTrue(HomeTest.prefs().isLoggedIn());
        assertNull(shadowOf(m).getNextStartedActivity());

        // The looper is drained before the same entry is tapped again, so the second click is
        // handled.
        shadowOf(Looper.getMainLooper()).idle();
        m.findViewById(R.id.ll_exitaccunt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals("خارج شدید", toast());
        assertRestarted(m, shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void answer203LogsOut() throws Exception {
        signIn("98*9121000302");
        // Removing the token from the server's sessions makes the next request that carries it get
        // the 203 answer, while the app still holds the token locally.
        synchronized (server.state()) { server.state().sessions.remove(HomeTest.prefs().get_api_token()); }
        Act_Main m = HomeTest.home(null);
        assertRestarted(m, shadowOf(m).getNextStartedActivity());

        signIn("98*9121000303");
        synchronized (server.state()) { server.state().sessions.remove(HomeTest.prefs().get_api_token()); }
        // The message screen learns of the 203 only when its request completes, so the restart
        // intent is awaited rather than read at once.
        Act_Message msg = start(Act_Message.class);
        assertRestarted(msg, awaitNext(msg));
    }
}
