/*
 * Checks the in-app update flow: when the server's version_app is above the app's, the home page
 * starts the update dialog with the server's download link. offer sets the version to 4 only while
 * the home page starts, then puts it back to 3. The dialog can download the package and hand it to
 * the installer, open the link in a browser, or close the app; each choice also finishes the home
 * page.
 */
package garvidor.company.dollachang.account;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Dialog.Dialog_UpdateApp;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends JobTest {

    @Before
    public void freshFileProviderRoots() throws Exception {
        // Reuses ProfileTest's reset of FileProvider's static roots, since the downloaded package
        // is handed over through FileProvider too.
        new ProfileTest().freshFileProviderRoots();
    }

    /** Opens the home page while the server offers version 4, and returns the update dialog it starts. */
    private static Dialog_UpdateApp offer(Act_Main[] main) {
        // The link is read before the change so the dialog's link_app extra can be compared with
        // it.
        String link = server.state().settings.get("link");
        synchronized (server.state()) {
            server.state().settings.put("version_app", "4");
        }
        try {
            main[0] = start(Act_Main.class);
            // main is an array so the caller also gets the home activity and can check that it
            // finishes.
            Intent i = awaitNext(main[0]);
            assertEquals(Dialog_UpdateApp.class.getName(), i.getComponent().getClassName());
            assertEquals(link, i.getStringExtra("link_app"));
            return start(Dialog_UpdateApp.class, i);
        } finally {
            // The finally block puts version 3 back even if an assertion fails, so later starts of
            // the home page get no update offer.
            synchronized (server.state()) {
                server.state().settings.put("version_app", "3");
            }
        }
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        Act_Main[] main = new Act_Main[1];
        Dialog_UpdateApp d = offer(main);
        assertEquals("Version 4: faster downloads.", text(d, R.id.tvUpdate));
        d.findViewById(R.id.tvGetApp).performClick();
        // The install intent comes only after the download, so the saved file is complete when it
        // is read below.
        Intent install = awaitNext(d);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/dollachang.apk");
        // The file in Download must match the server's package byte for byte.
        assertArrayEquals(server.state().files.get("app/dollachang.apk"), Files.readAllBytes(apk.toPath()));
        assertTrue(d.isFinishing());
        assertTrue(main[0].isFinishing());
    }

    @Test
    public void browserOpensTheLinkAndNotNowClosesTheApp() {
        Act_Main[] main = new Act_Main[1];
        Dialog_UpdateApp d = offer(main);
        d.findViewById(R.id.tvGetApp_explorer).performClick();
        Intent browser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.state().settings.get("link"), browser.getDataString());
        // Idling lets the browser click's posted work run before Not now is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.tvNotdl).performClick();
        assertTrue(d.isFinishing());
        assertTrue(main[0].isFinishing());
    }
}
