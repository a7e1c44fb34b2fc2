/*
 * Exercises sharing a bought training with other users' phone numbers through the introduce list
 * and its add-number dialog. owner signs a friend in and then the owner, who gets tr-2. list
 * builds the list screen for tr-2 and waits for it. dialog opens the phone dialog from the add
 * button, and check types a number and submits it. The tests assert on the dialog, the toasts and
 * the server's shared and introduced records. The limit is reached once two numbers are
 * introduced.
 */
package garvidor.company.dollachang.account;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import garvidor.company.dollachang.Activities.Intruduse.Act_Introduce_List;
import garvidor.company.dollachang.Dialog.Introduce.Dialog_SendPhone;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReferralTest extends JobTest {

    /** Signs the friend in first, then the owner of training tr-2 (shareable with 2 people). */
    private static State.User owner(String mobile, String friend) throws Exception {
        // The friend signs in first so the friend exists on the server; the owner signs in last
        // and stays the current user for the screens.
        signIn(friend);
        synchronized (server.state()) {
            server.users().get(friend).name = "Nima";
            server.users().get(friend).family = "Rad";
        }
        signIn(mobile);
        State.User u = server.users().get(mobile);
        synchronized (server.state()) {
            u.bought.add("tr-2");
        }
        return u;
    }

    private static ActivityController<Act_Introduce_List> list() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Act_Introduce_List.class).putExtra("p_uuid", "tr-2");
        // An ActivityController is kept so a test can pause and resume the list and make it
        // reload.
        ActivityController<Act_Introduce_List> c = Robolectric.buildActivity(Act_Introduce_List.class, i).setup();
        await(() -> shown(c.get(), R.id.rlMain));
        return c;
    }

    private static Dialog_SendPhone dialog(Act_Introduce_List a) {
        click(a, R.id.fab_add);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("tr-2", i.getStringExtra("p_uuid"));
        Dialog_SendPhone d = start(Dialog_SendPhone.class, i);
        ((Spinner) d.findViewById(R.id.countrySelector)).setSelection(0); // Iran, 98
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    private static void check(Dialog_SendPhone d, String number) {
        ((EditText) d.findViewById(R.id.edtMobileNum)).setText(number);
        click(d, R.id.tv_submit);
    }

    private static int rows(Act_Introduce_List a) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
        // Before the server answers, the list may have no adapter yet, which counts as zero rows.
        return ad == null ? 0 : ad.getItemCount();
    }

    @Test
    public void aNumberIsCheckedConfirmedAndGivenAccess() throws Exception {
        String friend = "98*9121100031";
        State.User u = owner("98*9121100030", friend);
        ActivityController<Act_Introduce_List> c = list();
        Act_Introduce_List a = c.get();
        assertTrue(shown(a, R.id.tvNotItem));

        Dialog_SendPhone d = dialog(a);
        assertEquals("+98", text(d, R.id.edtCode));
        check(d, "9121100031");
        await(() -> shown(d, R.id.llInformation));
        // The shown name is the friend's first name and family name joined, with a trailing space,
        // and the phone is shown without the country code.
        assertEquals("Nima Rad ", text(d, R.id.tvName));
        assertEquals("9121100031", text(d, R.id.tvPhone));
        click(d, R.id.tvAdd);
        await(d::isFinishing);
        assertEquals("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f.", toast());
        // Confirming records access on both sides: the friend's shared set and the owner's
        // introduced list for tr-2.
        assertTrue(server.users().get(friend).shared.contains("tr-2"));
        assertEquals(Arrays.asList(friend), u.introduced.get("tr-2"));

        // Pausing and resuming makes the list ask the server again, which now returns one row.
        c.pause().resume();
        await(() -> rows(a) == 1);
        assertEquals(false, shown(a, R.id.tvNotItem));
    }

    @Test
    public void unknownEmptyAndRepeatedNumbersAndFullAccessAreRefused() throws Exception {
        String friend = "98*9121100033";
        State.User u = owner("98*9121100032", friend);
        // Seeds one friend who already has access, so the list starts with one row.
        synchronized (server.state()) {
            u.introduced.put("tr-2", new ArrayList<>(Arrays.asList(friend)));
            server.users().get(friend).shared.add("tr-2");
        }
        Act_Introduce_List a = list().get();
        await(() -> rows(a) == 1);

        Dialog_SendPhone d = dialog(a);
        // An empty number is refused locally with a toast and the dialog stays open.
        check(d, "");
        assertEquals("\u0627\u0628\u062a\u062f\u0627 \u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u0628\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", toast());
        // An unknown number closes the dialog with a toast.
        check(d, "9129999999");
        await(d::isFinishing);
        assertEquals("\u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", toast());

        Dialog_SendPhone again = dialog(a);
        check(again, "9121100033");
        await(() -> shown(again, R.id.llInformation));
        // Adding a number that already has access closes with a refusal toast, and the introduced
        // list keeps its single entry.
        click(again, R.id.tvAdd);
        await(again::isFinishing);
        assertEquals("\u0628\u0647 \u06a9\u0627\u0631\u0628\u0631 \u0642\u0628\u0644\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u062f\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a", toast());
        assertEquals(1, u.introduced.get("tr-2").size());

        synchronized (server.state()) {
            // A second introduced number reaches the limit of two, so the add button only shows a
            // toast and starts no dialog.
            u.introduced.get("tr-2").add("98*9120000001");
        }
        Act_Introduce_List full = list().get();
        await(() -> rows(full) == 2);
        click(full, R.id.fab_add);
        assertEquals("تعداد کاربران دسترسی داده بیش از حد مجاز است.", toast());
        assertNull(shadowOf(full).getNextStartedActivity());
    }
}
