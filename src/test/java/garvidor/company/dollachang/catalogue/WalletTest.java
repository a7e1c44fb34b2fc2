/*
 * Covers the wallet: charging it, returning from the payment gateway and listing its history. The
 * charge test checks the bounds on the amount, and that a valid amount creates a payment in server
 * state without changing the balance. The return test starts the callback screen from a deep link
 * and follows it through splash and the main screen to the named product. The history test seeds
 * twelve rows to check their labels, colours and paging.
 */
package garvidor.company.dollachang.catalogue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import garvidor.company.dollachang.Activities.Act_Callback_Peyment;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Activities.Profile.Act_history_wallet;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Activities.Wallet.Act_WalletCharge;
import garvidor.company.dollachang.R;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends CatalogueTest {

    @Test
    public void chargeRefusesAmountsOutOfRangeAndOpensTheGatewayForAValidOne() throws Exception {
        String mobile = freshUser();
        // The balance shown is read from local preferences rather than the server, whose wallet
        // stays 0 as asserted below, so it is set here directly.
        prefs().setWallet("2500");
        Act_WalletCharge a = open(Act_WalletCharge.class, null, null);
        assertEquals("2500 تومان", text(a, R.id.tvValueBag));
        EditText amount = a.findViewById(R.id.edt_price);
        // Empty input is refused before any range check.
        click(a, R.id.tv_submit);
        assertEquals("لطفا مبلغ را وارد کنید.", toast());
        // 4999 is just under the smallest amount accepted, while 5000 below goes through.
        amount.setText("4999");
        click(a, R.id.tv_submit);
        assertEquals(a.getString(R.string.limitCharge), toast());
        amount.setText("99999999999");
        click(a, R.id.tv_submit);
        assertEquals(a.getString(R.string.maxCharge), toast());
        // 10000001 is already over the upper limit, as is the much larger value before it.
        amount.setText("10000001");
        click(a, R.id.tv_submit);
        assertEquals(a.getString(R.string.maxCharge), toast());

        amount.setText("5000");
        click(a, R.id.tv_submit);
        Intent browser = awaitNext(a);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The charge screen closes itself once it has handed the gateway link to the browser.
        assertTrue(a.isFinishing());
        synchronized (server.state()) {
            // The gateway link ends with the payment id. Type 2 and a balance still at zero show
            // that nothing is credited until the gateway reports back.
            State.Payment pay = server.state().payments.get(browser.getData().getLastPathSegment());
            assertEquals(2, pay.type);
            assertEquals(5000, pay.amount);
            assertEquals(0, server.users().get(mobile).wallet);
        }
    }

    @Test
    public void paymentReturnStoresTheWalletAndOpensTheNamedProductThroughSplash() throws Exception {
        freshUser();
        device();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("dollachang://payment?type=course&uuid=co-1&wallet=75000"));
        // The deep link must resolve to the callback screen through the manifest before the test
        // starts it by class name.
        assertEquals(Act_Callback_Peyment.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        view.setClassName(RuntimeEnvironment.getApplication(), Act_Callback_Peyment.class.getName());
        // A link with no query parameters still leads to splash.
        Act_Callback_Peyment bare = start(Act_Callback_Peyment.class, new Intent(view).setData(Uri.parse("dollachang://payment")));
        assertEquals(Splash.class.getName(), awaitNext(bare).getComponent().getClassName());
        Act_Callback_Peyment cb = start(Act_Callback_Peyment.class, view);
        // The wallet query parameter is already in preferences once the callback has started.
        assertEquals("75000", prefs().getwallet());
        Intent splash = awaitNext(cb);
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        Splash s = start(Splash.class, splash);
        Intent main = awaitLater(s); // check_active, then the splash delay
        assertEquals(Act_Main.class.getName(), main.getComponent().getClassName());
        Act_Main m = start(Act_Main.class, main);
        Intent product = awaitNext(m);
        assertEquals(Act_Course_Single.class.getName(), product.getComponent().getClassName());
        assertEquals("co-1", product.getStringExtra("p_uuid"));
    }

    @Test
    public void historyListsTheWalletRowsByTypeInPages() throws Exception {
        String mobile = freshUser();
        synchronized (server.state()) {
            State.User u = server.users().get(mobile);
            for (int i = 0; i < 12; i++) {
                State.History h = new State.History();
                h.amount = 1000 + i;
                h.type = i % 5;
                h.created_at = "2024/05/01 10:00";
                // Inserting at index 0 reverses the loop order, so position 0 holds i = 11 with
                // amount 1011 and type 1, and position 11 holds i = 0 with type 0.
                u.history.add(0, h);
            }
        }
        Act_history_wallet a = open(Act_history_wallet.class, null, null);
        RecyclerView rv = a.rv_history_wallet;
        await(() -> count(rv) == 10);
        assertEquals("شارژ کیف پول", type(rv, 0)); // newest first: types 1, 0, 4, 3, 2, 1, ...
        assertEquals("دعوت کاربر", type(rv, 1));
        assertEquals("خرید با کد معرف من", type(rv, 2));
        assertEquals("برداشت از کیف پول", type(rv, 3));
        assertEquals("خرید با کیف پول", type(rv, 4));
        // Type 1 at row 0 is drawn in green and type 2 at row 4 in red.
        int green = a.getResources().getColor(R.color.green_00c617), red = a.getResources().getColor(R.color.red_d84126);
        assertEquals(green, value(rv, 0).getCurrentTextColor());
        assertEquals(red, value(rv, 4).getCurrentTextColor());
        // Scrolling to row 9, the last of the first page of ten, fetches the remaining two rows.
        rv.scrollToPosition(9);
        await(() -> count(rv) == 12);
        assertEquals("دعوت کاربر", type(rv, 11));
        // With rows present, the empty-list message stays hidden.
        assertFalse(shown(a, R.id.tvNotItem));
    }

    /**
     * Value text of a history row, read for its colour.
     */
    private static TextView value(RecyclerView rv, int position) {
        return row(rv, position).findViewById(R.id.tvValue);
    }

    private static String type(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_type)).getText().toString();
    }
}
