/*
 * Exercises Act_Register for a signed-in user who has no name yet. register() opens the screen and
 * fill() types the three fields and submits. Each test then checks the toast, whether Splash
 * starts, and what preferences and the server's user record hold. Refused input must leave both
 * the local and the server name empty.
 */
package garvidor.company.dollachang.start;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import garvidor.company.dollachang.Activities.Register.Act_Register;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J4: a new user gives a name, a family name and an optional referral code (user/update). */
public class RegisterTest extends JobTest {

    /**
     * Drains the looper so the typed text is applied before the click. It then waits until the
     * submit button shows again before returning, so the toast of this attempt is the latest one.
     */
    static void fill(Act_Register r, String name, String family, String code) {
        ((EditText) r.findViewById(R.id.et_name)).setText(name);
        ((EditText) r.findViewById(R.id.et_family)).setText(family);
        ((EditText) r.findViewById(R.id.et_reagent_code)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        r.findViewById(R.id.tv_submit).performClick();
        await(() -> shown(r, R.id.tv_submit));
    }

    static Act_Register register() {
        return start(Act_Register.class, new Intent(RuntimeEnvironment.getApplication(), Act_Register.class));
    }

    @Test
    public void registerStoresTheNames() throws Exception {
        signIn("98*9121000201");
        Act_Register r = register();
        fill(r, "Ali", "Karimi", "");
        assertEquals(Splash.class.getName(), awaitNext(r).getComponent().getClassName());
        assertEquals("Ali عزیز خوش آمدید.", toast());
        assertEquals("Ali", HomeTest.prefs().getName());
        assertEquals("Karimi", HomeTest.prefs().getFamily());
        State.User u = server.users().get("98*9121000201");
        assertEquals("Ali", u.name);
        assertEquals("Karimi", u.family);
    }

    @Test
    public void namesAreCheckedAndReferralCodeApplied() throws Exception {
        signIn("98*9121000202");
        Act_Register r = register();
        // A two-letter name and then a two-letter family name are each refused by a toast while
        // three letters pass, and an unknown referral code is refused too.
        fill(r, "Al", "Karimi", "");
        assertEquals("لطفا نام خود را بررسی کنید", toast());
        fill(r, "Ali", "Ka", "");
        assertEquals("لطفا نام خانوادگی خود را بررسی کنید", toast());
        fill(r, "Ali", "Karimi", "NOPE99");
        assertEquals("کد معرف وارد شده صحیح نیست", toast());
        assertNull(shadowOf(r).getNextStartedActivity());
        assertEquals("", HomeTest.prefs().getName());
        assertEquals("", server.users().get("98*9121000202").name);

        fill(r, "Ali", "Karimi", "SARA10");
        assertEquals(Splash.class.getName(), awaitNext(r).getComponent().getClassName());
        // A known code records the owning seeded user's uuid as introducedBy on the new user, and
        // the registration goes on to Splash.
        assertEquals(server.users().get("98*9120000001").uuid, server.users().get("98*9121000202").introducedBy);
    }
}
