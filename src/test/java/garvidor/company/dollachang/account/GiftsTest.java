/*
 * Tests the referral gift screens against the test server. The scenarios are the gift list with
 * its wallet total, the payout dialog and its validation, paging through gift and payout lists,
 * viewing a paid request's receipt, and crediting a referral share on a purchase. owner() seeds
 * gifts and wallet directly in server state under its lock. Each test then starts activities with
 * Robolectric and waits on the main looper until the asynchronous responses are shown. Amounts are
 * checked both as displayed, grouped with commas, and as the raw values the server holds.
 */
package garvidor.company.dollachang.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.IntSupplier;

import garvidor.company.dollachang.Activities.Act_ShowPic_adpter;
import garvidor.company.dollachang.Activities.MyGiftsDetail.Act_MyGiftsDetail;
import garvidor.company.dollachang.Activities.My_Gift.Act_MyGift;
import garvidor.company.dollachang.Activities.Profile.Act_Profile;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.company.dollachang.Dialog.RequestGift.Dialog_Request_Gift;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GiftsTest extends JobTest {

    /** A user whose referral code was used for the given number of purchases of 100,000, 10% each. */
    private static State.User owner(String mobile, int purchases) throws Exception {
        // signIn creates the user and stores its session, so any screen started afterwards acts as
        // this user.
        signIn(mobile);
        State.User u = server.users().get(mobile);
        synchronized (server.state()) {
            for (int i = 0; i < purchases; i++) {
                State.GiftRow g = new State.GiftRow();
                g.gift_price = "10000";
                g.product = "Business English";
                g.product_price = "100000";
                // Every row names the same buyer, a user already held in server state under that
                // number.
                g.buyer = server.users().get("98*9120000001").uuid;
                u.gifts.add(g);
                // Each share is 10% of 100,000, which is 10,000. Three purchases therefore give
                // the 30,000 checked on screen.
                u.wallet += 10000;
            }
        }
        return u;
    }

    private static View row(Activity a, int position) {
        // holder measures and lays out the list first, so the row's view exists.
        return holder(a.findViewById(R.id.rv_list), position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Opens the payout dialog and waits for its layout: the fields are shown at a usable width. */
    private static Dialog_Request_Gift openRequest(Act_MyGift a) {
        click(a, R.id.tv_request_for_pay);
        // Robolectric records started activities but does not launch them. The test takes the
        // recorded intent and starts the dialog activity itself.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Dialog_Request_Gift.class.getName(), i.getComponent().getClassName());
        Dialog_Request_Gift d = start(Dialog_Request_Gift.class, i);
        shadowOf(Looper.getMainLooper()).idle();
        // A field that is hidden, zero-height, or no wider than half the screen fails here.
        int screen = d.getResources().getDisplayMetrics().widthPixels;
        for (int id : new int[]{R.id.et_cart_number, R.id.et_sheba_number, R.id.et_price}) {
            View field = d.findViewById(id);
            assertTrue(field.isShown() && field.getWidth() > screen / 2 && field.getHeight() > 0);
        }
        return d;
    }

    @Test
    public void giftsAreListedAndAPayoutIsRequested() throws Exception {
        State.User u = owner("98*9121100021", 3);
        ActivityController<Act_MyGift> c = Robolectric.buildActivity(Act_MyGift.class).setup();
        Act_MyGift a = c.get();
        await(() -> shown(a, R.id.cl_table));
        // 3 rows of 10,000 give 30,000, shown with thousands grouping.
        assertEquals("30,000", text(a, R.id.tv_amount_my_gift));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        View first = row(a, 0);
        assertEquals("Sara Ahmadi", text(first, R.id.tv_user_name));
        assertEquals("10,000 تومان", text(first, R.id.tv_price_gift));

        Dialog_Request_Gift d = openRequest(a);
        assertTrue(text(d, R.id.tv_desc).contains("30,000 تومان"));
        type(d, R.id.et_cart_number, "6037991234567890");
        // A 16-digit card number is regrouped in fours with dashes as it is typed.
        assertEquals("6037-9912-3456-7890", text(d, R.id.et_cart_number));
        type(d, R.id.et_price, "25000");
        // The sheba field is left empty. The request is still accepted, because only one of card
        // or sheba needs to be filled.
        click(d, R.id.tv_submit);
        await(d::isFinishing);
        assertEquals("درخواست با موفقیت ثبت شد", toast());
        // The server deducts the request: 30,000 minus 25,000 leaves 5,000.
        assertEquals(5000, u.wallet);
        assertEquals("25000", u.payouts.get(0).request_price);
        assertEquals("6037-9912-3456-7890", u.card_number);
        assertTrue(new ClsSharedPreference(a).getgift_mine());

        // Pausing and resuming makes the list load again, this time showing the reduced total.
        c.pause().resume(); // back on the list: it reloads
        await(() -> text(a, R.id.tv_amount_my_gift).equals("5,000"));
        click(a, R.id.tv_request_for_pay);
        // While the first request is pending, a second tap only shows a toast and starts no
        // dialog.
        assertEquals("A payout request is already pending", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aReferralShareIsCreditedToTheOwnersOneWallet() throws Exception {
        // An owner with no shares starts with a wallet of 0, so any credit seen later comes from
        // this purchase.
        State.User owner = owner("98*9121100026", 0);
        String buyer = "98*9121100027";
        signIn(buyer);
        synchronized (server.state()) {
            // Funds the buyer's wallet so the purchase can be paid from it.
            server.users().get(buyer).wallet += 120000;
        }
        start(Act_Training_Single.class, new Intent(RuntimeEnvironment.getApplication(), Act_Training_Single.class)
                .putExtra("p_uuid", "tr-2")); // the screen the purchase closes
        Dialog_Codeoffe_wallet d = start(Dialog_Codeoffe_wallet.class, new Intent(RuntimeEnvironment.getApplication(),
                Dialog_Codeoffe_wallet.class).putExtra("uuid_value", "tr-2").putExtra("type_param", "training"));
        await(() -> shown(d, R.id.llMain));
        // The owner's referral code goes into the offer field; tvPriceOff appears once the code is
        // accepted.
        type(d, R.id.edtOff, owner.reagent_code);
        click(d, R.id.tvOkOff);
        await(() -> shown(d, R.id.tvPriceOff));
        click(d, R.id.tvNext);
        await(d::isFinishing);
        assertEquals(4, owner.history.get(0).type); // purchase with my referral code: +12,000

        // Signing in again switches the stored session to the owner, so both screens load the
        // owner's wallet.
        signIn(owner.mobile);
        Act_Profile p = start(Act_Profile.class);
        await(() -> text(p, R.id.tv_gift_price).equals("12,000 تومان"));
        Act_MyGift g = start(Act_MyGift.class);
        await(() -> shown(g, R.id.cl_table));
        assertEquals("12,000", text(g, R.id.tv_amount_my_gift));
    }

    @Test
    public void payoutFormChecksCardShebaAndAmount() throws Exception {
        State.User u = owner("98*9121100022", 3);
        // The card is set on the server; the dialog prefills it in dashed form.
        u.card_number = "6037991234567890";
        Act_MyGift a = start(Act_MyGift.class);
        await(() -> shown(a, R.id.cl_table));
        Dialog_Request_Gift d = openRequest(a);
        assertEquals("6037-9912-3456-7890", text(d, R.id.et_cart_number));
        // Each case gives card, sheba and amount, plus the expected toast. The cases are: both
        // fields empty, a 6-digit card, a 4-character sheba, an empty amount, an 11-digit amount,
        // 1,000 (below the 20,000 minimum), and 40,000 (above the 30,000 wallet). The last message
        // begins with a space, which the exact match requires.
        String[][] cases = {
                {"", "", "25000", "حداقل یکی از فیلد ها را پر کنید"},
                {"603799", "", "25000", "شماره کارت خود را بررسی کنید"},
                {"", "1234", "25000", "شماره شبا خود را بررسی کنید"},
                {"", "123456789012345678901234", "", "مبلغ درخواستی را وارد نمایید"},
                {"", "123456789012345678901234", "99999999999", "مبلغ درخواستی را وارد نمایید"},
                {"", "123456789012345678901234", "1000", "حداقل مبلغ نباید از 20000 تومان کمتر باشد"},
                {"", "123456789012345678901234", "40000", " مبلغ درخواست از شارژ کیف پول نباید بیشتر باشد"}};
        for (String[] k : cases) {
            // All three fields are set each round, which clears the previous case, including the
            // prefilled card.
            type(d, R.id.et_cart_number, k[0]);
            type(d, R.id.et_sheba_number, k[1]);
            type(d, R.id.et_price, k[2]);
            click(d, R.id.tv_submit);
            assertEquals(k[3], toast());
        }
        // After every refusal the dialog is still open, and no payout reached the server.
        assertTrue(shown(d, R.id.tv_IR));
        assertFalse(d.isFinishing());
        assertTrue(u.payouts.isEmpty());
    }

    @Test
    public void listsLoadEveryPageAndAnEmptyListHidesTheRequest() throws Exception {
        // Gives the owner 25 gifts and 25 payouts. Each list passes only once scrolling has loaded
        // all 25 rows.
        State.User u = owner("98*9121100023", 25);
        synchronized (server.state()) {
            for (int i = 0; i < 25; i++) {
                State.Payout p = new State.Payout();
                p.created_at = "2024/01/01 10:00";
                p.request_price = "20000";
                p.status = 2;
                u.payouts.add(p);
            }
        }
        Act_MyGift a = start(Act_MyGift.class);
        await(() -> shown(a, R.id.cl_table));
        scrollToEnd(a, 25);
        Act_MyGiftsDetail d = start(Act_MyGiftsDetail.class);
        await(() -> shown(d, R.id.cl_main));
        scrollToEnd(d, 25);

        // Signing in a second owner, who has no gifts, switches the session. The new screen shows
        // its empty view and hides the request area.
        owner("98*9121100024", 0);
        Act_MyGift empty = start(Act_MyGift.class);
        await(() -> shown(empty, R.id.tvNotItem));
        assertFalse(shown(empty, R.id.cl_request_for_pay));
    }

    /** Scrolls the list to its end until it holds the expected rows. */
    private static void scrollToEnd(Activity a, int expected) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Counts 0 until the first response sets the adapter.
        IntSupplier count = () -> rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        await(() -> {
            // Lays the list out, jumps to the last row and nudges it by 10 pixels, so the screen
            // can load the next page. await repeats this until the count reaches the expected
            // number.
            row(a, 0);
            rv.scrollToPosition(count.getAsInt() - 1);
            rv.scrollBy(0, 10);
            return count.getAsInt() == expected;
        });
    }

    @Test
    public void paidRequestOpensItsReceipt() throws Exception {
        State.User u = owner("98*9121100025", 3);
        synchronized (server.state()) {
            State.Payout paid = new State.Payout();
            paid.created_at = "2024/01/01 10:00";
            paid.request_price = "20000";
            paid.paid_price = "20000";
            paid.status = 1;
            paid.receipt = "receipts/r-" + u.uuid + ".png";
            // Registers a one-byte file under the receipt path, so the server has something to
            // serve for it.
            server.state().files.put(paid.receipt, new byte[]{1});
            State.Payout pending = new State.Payout();
            pending.created_at = "2024/02/01 10:00";
            pending.request_price = "25000";
            u.payouts.add(pending);
            // The pending request is added first, so it becomes row 0 and the paid one row 1.
            u.payouts.add(paid);
        }
        Act_MyGift g = start(Act_MyGift.class);
        click(g, R.id.tv_my_gift_detail);
        Act_MyGiftsDetail a = start(Act_MyGiftsDetail.class, shadowOf(g).getNextStartedActivity());
        await(() -> shown(a, R.id.cl_main));
        // The detail screen stores the raw, ungrouped wallet of 30,000 from the three seeded
        // shares.
        assertEquals("30000", new ClsSharedPreference(a).getwallet());
        View pendingRow = row(a, 0), paidRow = row(a, 1);
        assertEquals("25,000 تومان", text(pendingRow, R.id.tv_price_request));
        // A pending row shows this placeholder instead of a paid amount.
        assertEquals("\u0640\u0640", text(pendingRow, R.id.tv_get));
        assertEquals("20,000 تومان", text(paidRow, R.id.tv_get));
        assertEquals(View.VISIBLE, paidRow.findViewById(R.id.ll_show_factor).getVisibility());
        paidRow.findViewById(R.id.tv_show_factor).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(Act_ShowPic_adpter.class.getName(), viewer.getComponent().getClassName());
        // The viewer opens at position 0 of a one-image list whose only entry is the paid row's
        // receipt path.
        assertEquals(0, viewer.getIntExtra("img_position", -1));
        Act_ShowPic_adpter v = start(Act_ShowPic_adpter.class, viewer);
        assertEquals(0, v.pager.getCurrentItem());
        assertEquals(1, v.pager.getAdapter().getCount());
        assertEquals(u.payouts.get(1).receipt, v.img_list.get(0));
    }
}
