/*
 * Covers the SMS sign-in. login() opens Act_Login with the country picked, and submit() types a
 * number and waits for the answer. Act_Activation is then started from the intent Act_Login
 * produced and given the code the server last sent. Numbers are keyed as country code, an asterisk
 * and the local number on the server and in the userlog preferences, but the activation screen
 * receives them with a space instead. Each refusal (too short, barred, blocked, too many devices)
 * must show its own toast and start nothing.
 */
package garvidor.company.dollachang.start;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import garvidor.company.dollachang.Activities.Activation.Act_Activation;
import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Activities.Register.Act_Register;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: Act_Login sends the number, Act_Activation checks the SMS code and stores the session. */
public class SignInTest extends JobTest {

    /**
     * A spinner selection reaches its listener on a later looper turn, so the method waits until
     * the activity's country field reads 98 before returning.
     */
    static Act_Login login(Intent intent) {
        Act_Login l = start(Act_Login.class, intent);
        l.spinner.setSelection(0); // "98,IR"
        await(() -> "98".equals(l.country));
        return l;
    }

    /** Types the number and submits; waits until the answer is in. */
    static void submit(Act_Login l, String number) {
        // The looper is drained so the typed number is applied before the click. The method then
        // waits until the submit button shows again, so the answer's toast and intent are in
        // place.
        l.ed_phone.setText(number);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        l.tv_submit.performClick();
        await(() -> shown(l, R.id.tv_submit));
    }

    @Test
    public void signInWithTheSmsCode() throws Exception {
        Act_Main home = HomeTest.home(null);
        home.findViewById(R.id.ll_login).performClick();
        Act_Login l = login(shadowOf(home).getNextStartedActivity());
        assertEquals("+98", text(l, R.id.tvCode));
        submit(l, "9121000101");
        Intent next = awaitNext(l);
        assertEquals(Act_Activation.class.getName(), next.getComponent().getClassName());
        assertEquals("98 9121000101", next.getStringExtra("mobile"));
        assertEquals("کد تاییدیه ارسال گردید", toast());
        assertEquals("98*9121000101", RuntimeEnvironment.getApplication()
                .getSharedPreferences("userlog", Context.MODE_PRIVATE).getString("code_phone", null));

        Act_Activation a = start(Act_Activation.class, next);
        assertEquals("+98 9121000101", text(a, R.id.tv_mobile));
        // lastCode gives the code the server sent for that key, or null when none was sent; the
        // short-number check relies on that null.
        a.et_code.setText(server.lastCode("98*9121000101"));
        a.tv_submit.performClick();
        assertEquals(Act_Register.class.getName(), awaitNext(a).getComponent().getClassName()); // no name yet
        assertTrue(HomeTest.prefs().isLoggedIn());
        assertEquals(server.users().get("98*9121000101").uuid, HomeTest.prefs().get_uuid());

        home = HomeTest.home(null);
        assertTrue(shown(home, R.id.ll_ProfileUser));
        assertTrue(shown(home, R.id.ll_exitaccunt));
        assertFalse(shown(home, R.id.ll_login));
    }

    @Test
    public void numberRulesAndRefusals() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "phone-a");
        Act_Login l = login(new Intent(RuntimeEnvironment.getApplication(), Act_Login.class));
        // A four-digit number is refused with a toast and no code is ever sent for it, so there is
        // no answer to wait for.
        l.ed_phone.setText("1234");
        l.tv_submit.performClick();
        assertEquals("لطفا شماره تماس وارد شده را بررسی نمایید", toast());
        assertNull(server.lastCode("98*1234"));

        submit(l, "9120000000"); // barred: 413
        assertEquals("شما اجازه ورود به اپلیکیشن را ندارید", toast());

        signIn("98*9121000102");
        synchronized (server.state()) { server.users().get("98*9121000102").blocked = true; }
        submit(l, "9121000102"); // 401
        assertEquals("حساب کاربری شما توسط مدیریت مسدود شده است", toast());

        signIn("98*9121000103"); // one device; the limit is two
        synchronized (server.state()) { server.users().get("98*9121000103").devices.add("tablet"); }
        submit(l, "9121000103"); // 409
        assertEquals("تعداد دستگاه های شما بیش از حد مجاز است", toast());
        assertNull(shadowOf(l).getNextStartedActivity());
    }

    @Test
    public void wrongCodeIsRefusedAndKnownNameGoesHome() {
        Act_Login l = login(new Intent(RuntimeEnvironment.getApplication(), Act_Login.class));
        submit(l, "9121000104");
        Act_Activation a = start(Act_Activation.class, awaitNext(l));
        String code = server.lastCode("98*9121000104");
        // Picks a code sure to be wrong: if the real code is 1000 the test types 1001, otherwise
        // it types 1000.
        a.et_code.setText(code.equals("1000") ? "1001" : "1000");
        a.tv_submit.performClick();
        await(() -> "The code is not correct".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(HomeTest.prefs().isLoggedIn());

        // Storing a name locally before resubmitting the right code sends activation to Splash
        // with a cleared task instead of to registration. It also shows the code still works after
        // a failed try.
        HomeTest.prefs().updateUser("Reza", "Karimi");
        a.et_code.setText(code);
        a.tv_submit.performClick();
        Intent next = awaitNext(a);
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(HomeTest.prefs().isLoggedIn());
    }
}
