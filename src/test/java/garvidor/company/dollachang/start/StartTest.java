/*
 * Starts Splash in three conditions: online with link extras, with the app switched off on the
 * server, and with no network. Online, the version label is shown, the app database exists, and
 * Act_Main is started later with type_link, value_link and continuous passed through. Offline, the
 * offline library is started at once, and the retry button goes on to Act_Main after the network
 * is restored. The inactive flag is reset in a finally block so the other tests keep an active
 * app.
 */
package garvidor.company.dollachang.start;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;


import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Activities.Offline.Act_Offline_Train;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: Splash checks the app is active and opens the home page, forwarding the link extras. */
public class StartTest extends JobTest {

    @Test
    public void startOpensHomeWithLinkExtras() {
        // continuous is an int extra, so it is read back with getIntExtra; the default of 0 would
        // show if it were lost.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), Splash.class)
                .putExtra("type_link", "course").putExtra("value_link", "co-1").putExtra("continuous", 1);
        Splash s = start(Splash.class, launch);
        assertEquals("V 1.2.2 b 3", text(s, R.id.tv_version));
        assertTrue(s.getDatabasePath("dollachang").exists());
        Intent next = awaitLater(s);
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        assertEquals("course", next.getStringExtra("type_link"));
        assertEquals("co-1", next.getStringExtra("value_link"));
        assertEquals(1, next.getIntExtra("continuous", 0));
        assertTrue(s.isFinishing());
    }

    @Test
    public void inactiveAppShowsMessageAndCloses() {
        // With appActive false, the splash shows the server's inactive message, finishes and
        // starts nothing.
        synchronized (server.state()) { server.state().appActive = false; }
        try {
            Splash s = start(Splash.class);
            await(s::isFinishing);
            assertEquals(server.state().inactiveMessage, toast());
            assertNull(shadowOf(s).getNextStartedActivity());
        } finally {
            synchronized (server.state()) { server.state().appActive = true; }
        }
    }

    @Test
    public void offlineOpensLibraryAndRetryTriesAgain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the connected network info so it can be put back before the retry.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        // The disconnected info is also set for both the mobile and the Wi-Fi type, so a check of
        // either type finds no connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, cm.getActiveNetworkInfo());
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, cm.getActiveNetworkInfo());
        Splash s = start(Splash.class);
        // The offline screen is started at once, so its intent is read without waiting.
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(Act_Offline_Train.class.getName(), next.getComponent().getClassName());
        assertEquals("train", next.getStringExtra("type"));

        shadowOf(cm).setActiveNetworkInfo(connected);
        s.findViewById(R.id.tvRetry).performClick();
        assertEquals(Act_Main.class.getName(), awaitLater(s).getComponent().getClassName());
    }
}
