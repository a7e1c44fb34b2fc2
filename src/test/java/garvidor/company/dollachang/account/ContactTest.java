/*
 * Tests the contact screen against the test server's stored settings. In the first test, Act_Main
 * loads the settings into preferences. The test then follows the main screen's ll_call intent into
 * Act_Contact_Us and checks that each field shows the server value. It also checks that each entry
 * builds the right dial, mail, app or web intent. The second test starts the contact screen
 * directly, without the main screen fetching settings. There, the entries start nothing and show a
 * "not available" toast instead.
 */
package garvidor.company.dollachang.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import garvidor.company.dollachang.Activities.Contact_us.Act_Contact_Us;
import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactTest extends JobTest {

    /**
     * Clicks the view and drains the main looper so the click handler runs. It then returns the
     * next started intent, or null if none was started. getNextStartedActivity also removes that
     * intent from the queue, so each tap sees only its own.
     */
    private static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void storedSettingsAreShownAndEachEntryOpensItsApp() {
        Map<String, String> s = server.state().settings;
        Act_Main main = start(Act_Main.class);
        ClsSharedPreference prefs = new ClsSharedPreference(main);
        // Settings arrive asynchronously. Waiting until the stored phone value is non-empty means
        // the contact screen will read filled preferences.
        await(() -> !prefs.get_tell().isEmpty());
        Intent open = tap(main, R.id.ll_call);
        // Reuses the intent from ll_call, so the screen opens exactly as it does from the main
        // screen.
        Act_Contact_Us a = start(Act_Contact_Us.class, open);
        assertEquals(s.get("tell"), text(a, R.id.tv_call));
        assertEquals(s.get("email"), text(a, R.id.tv_mail));
        assertEquals(s.get("telegram"), text(a, R.id.tv_telegram));
        assertEquals(s.get("address"), text(a, R.id.tv_address));
        assertEquals("Online courses for everyone.", text(a, R.id.rt_desc).trim());
        assertTrue(shown(a, R.id.cl_mail) && shown(a, R.id.cl_telegram) && shown(a, R.id.cl_tel));

        Intent dial = tap(a, R.id.cl_tel);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + s.get("tell"), dial.getDataString());
        // The mail entry starts a chooser-style intent. The actual send intent is nested in its
        // EXTRA_INTENT extra.
        Intent mail = tap(a, R.id.cl_mail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{s.get("email")}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent telegram = tap(a, R.id.cl_telegram);
        assertEquals("http://telegram.me/" + s.get("telegram"), telegram.getDataString());
        // Setting the package makes the link open in the Telegram app rather than a browser.
        assertEquals("org.telegram.messenger", telegram.getPackage());
        Intent insta = tap(a, R.id.iv_insta);
        assertEquals("http://instagram.com/" + s.get("instagram"), insta.getDataString());
        assertEquals("com.instagram.android", insta.getPackage());
        assertEquals("https://facebook.com/" + s.get("facebook"), tap(a, R.id.iv_facebook).getDataString());
        assertEquals("https://twitter.com/" + s.get("twitter"), tap(a, R.id.iv_tweiter).getDataString());
        assertEquals("https://t.me/" + s.get("telegram_channel"), tap(a, R.id.iv_telegram_us).getDataString());
    }

    @Test
    public void missingEntriesOpenNothing() {
        Act_Contact_Us a = start(Act_Contact_Us.class);
        // The three entries start nothing. Only one toast is checked after all three, because
        // toast() returns just the latest one.
        assertNull(tap(a, R.id.cl_tel));
        assertNull(tap(a, R.id.cl_mail));
        assertNull(tap(a, R.id.cl_telegram));
        assertEquals("فعلا در دسترس نمی باشد", toast());
        // Clears earlier toasts, so the next assertion proves that iv_telegram_us showed its own.
        ShadowToast.reset();
        assertNull(tap(a, R.id.iv_telegram_us));
        assertEquals("فعلا در دسترس نمی باشد", toast());
    }
}
