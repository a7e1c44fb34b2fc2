/*
 * Walks through buying trainings and courses: the Buy button opens Dialog_Peyment, which leads
 * either to the gateway code dialog or to the wallet dialog. Those dialogs load the price, apply a
 * referral code and send the payment to the test server. The tests check the server's payment,
 * purchase and history records and the reopened product screen. choose holds the shared first
 * steps, and training opens a training and waits for its main layout.
 */
package garvidor.company.dollachang.catalogue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.Dialog.Dialog_Peyment;
import garvidor.company.dollachang.Dialog.Payment.Dialog_Codeoff;
import garvidor.company.dollachang.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.company.dollachang.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyTest extends CatalogueTest {

    /** From the training's Buy button through Dialog_Peyment to the chosen payment screen. */
    private static Intent choose(Act_Training_Single t, int choice) {
        t.findViewById(R.id.tv_payment).performClick();
        // awaitNext is used because the payment dialog is started after the button's work
        // finishes, not at once.
        Dialog_Peyment d = start(Dialog_Peyment.class, awaitNext(t));
        d.findViewById(choice).performClick();
        assertTrue(d.isFinishing());
        return awaitNext(d);
    }

    private static Act_Training_Single training(String uuid) {
        Act_Training_Single t = open(Act_Training_Single.class, "p_uuid", uuid);
        await(() -> shown(t, R.id.rlMain));
        return t;
    }

    @Test
    public void gatewayPaymentAppliesTheCodeAndOpensTheGatewayWhichLeavesItUnpaid() throws Exception {
        String mobile = freshUser();
        // CvPay selects the gateway path, which leads to Dialog_Codeoff.
        Intent next = choose(training("tr-2"), R.id.CvPay);
        assertEquals(Dialog_Codeoff.class.getName(), next.getComponent().getClassName());
        Dialog_Codeoff d = start(Dialog_Codeoff.class, next);
        await(() -> shown(d, R.id.llMain));
        assertEquals("120,000 تومان", text(d, R.id.tvPrice));

        ((EditText) d.findViewById(R.id.edtOff)).setText("NOCODE");
        d.findViewById(R.id.tvNext).performClick();
        // An unknown code shows a refusal toast and no discounted price.
        await(() -> "کد معرف وارد شده معتبر نیست".equals(toast()));
        assertFalse(shown(d, R.id.tvPriceOff));

        ((EditText) d.findViewById(R.id.edtOff)).setText("SARA10");
        d.findViewById(R.id.tvOkOff).performClick(); // applies the code only: the refused Next does not pay now
        await(() -> shown(d, R.id.tvPriceOff));
        // The pause and idle give a late payment start time to appear; none must, since tvOkOff
        // only applies the code.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(d).getNextStartedActivity());
        // SARA10 takes 10 percent: 120,000 less 12,000 gives 108,000.
        assertEquals("108,000 تومان", text(d, R.id.tvPriceOff));
        assertTrue(text(d, R.id.tvPersentOff).contains("Sara Ahmadi"));

        d.findViewById(R.id.tvNext).performClick();
        Intent browser = awaitNext(d);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(d.isFinishing());
        State.Payment pay;
        synchronized (server.state()) {
            // The gateway Uri ends with the payment id, which is used to look up the server's
            // record.
            pay = server.state().payments.get(browser.getData().getLastPathSegment());
        }
        // Type 1 marks a gateway payment; the wallet test expects type 2 in the history.
        assertEquals(1, pay.type);
        assertEquals(108000, pay.amount);
        assertEquals("tr-2", pay.product);
        // Loading the gateway page without paying leaves the payment unpaid and the training not
        // bought.
        String page = new OkHttpClient().newCall(new Request.Builder().url(browser.getDataString()).build())
                .execute().body().string();
        assertTrue(page.contains("Payment not completed"));
        assertEquals("unpaid", pay.status);
        assertFalse(user(mobile).bought.contains("tr-2"));
    }

    @Test
    public void walletPaymentIsRefusedUntilTheBalanceSufficesThenTheTrainingShowsBought() throws Exception {
        String mobile = freshUser();
        Act_Training_Single t = training("tr-2");
        Intent next = choose(t, R.id.CvWallet);
        assertEquals(Dialog_Codeoffe_wallet.class.getName(), next.getComponent().getClassName());
        Dialog_Codeoffe_wallet d = start(Dialog_Codeoffe_wallet.class, next);
        await(() -> shown(d, R.id.llMain));
        assertEquals("120,000 تومان", text(d, R.id.tvPrice));

        d.findViewById(R.id.tvNext).performClick();
        // The dialog stays open after the balance refusal so the same button can be tapped again.
        await(() -> "The wallet balance is not enough".equals(toast()));
        assertFalse(d.isFinishing());

        synchronized (server.state()) {
            // Adding 150,000 covers the 120,000 price.
            server.users().get(mobile).wallet += 150000;
        }
        d.findViewById(R.id.tvNext).performClick();
        Intent reopened = awaitNext(d);
        assertEquals("پرداخت موفق", toast());
        // A successful wallet payment finishes both the dialog and the training screen beneath it,
        // then reopens the training.
        assertTrue(d.isFinishing() && t.isFinishing());
        // 30000 is left after 150,000 minus 120,000, so the fresh user starts with an empty
        // wallet, and the new balance is stored in preferences.
        assertEquals("30000", prefs().getwallet());
        assertTrue(user(mobile).bought.contains("tr-2"));
        assertEquals(2, user(mobile).history.get(0).type);

        assertEquals("tr-2", reopened.getStringExtra("p_uuid"));
        Act_Training_Single again = start(Act_Training_Single.class, reopened);
        await(() -> "پرداخت شده".equals(text(again, R.id.tv_price)));
        // Waiting for a live subscription and a hidden loader means the reopened screen has
        // finished its first load.
        await(() -> !again.training_singlePresenter.disposable.isDisposed() && again.rlLoading.getVisibility() != android.view.View.VISIBLE);
        Thread.sleep(300); // time for a second answer to page 1: onResume must not ask again, the flags are cleared
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A second page-1 answer would add rows, so exactly one row shows the list was loaded
        // once.
        assertEquals(1, count(again.rv_list_course));
    }

    @Test
    public void walletPurchaseOfACourseReloadsTheTrainingBeneathIt() throws Exception {
        String mobile = freshUser();
        // device is called before the training opens in this test only.
        device();
        ActivityController<Act_Training_Single> tc = Robolectric.buildActivity(Act_Training_Single.class,
                new Intent(RuntimeEnvironment.getApplication(), Act_Training_Single.class).putExtra("p_uuid", "tr-1")).setup();
        Act_Training_Single t = tc.get();
        await(() -> count(t.rv_list_course) == 2);
        row(t.rv_list_course, 0).findViewById(R.id.rl_click).performClick();
        // Pausing the training copies leaving it for the course, so resuming it later runs its
        // reload.
        tc.pause();
        Act_Course_Single c = start(Act_Course_Single.class, awaitNext(t));
        await(() -> shown(c, R.id.tv_payment));
        c.findViewById(R.id.tv_payment).performClick();
        Dialog_Peyment p = start(Dialog_Peyment.class, awaitNext(c));
        p.findViewById(R.id.CvWallet).performClick();
        Dialog_Codeoffe_wallet d = start(Dialog_Codeoffe_wallet.class, awaitNext(p));
        await(() -> shown(d, R.id.llMain));
        synchronized (server.state()) {
            // Adding 50,000 lets the wallet pay for the course.
            server.users().get(mobile).wallet += 50000;
        }
        d.findViewById(R.id.tvNext).performClick();
        Intent reopened = awaitNext(d);
        assertEquals("co-1", reopened.getStringExtra("p_uuid"));
        // Buying a course sets the buy-course flag in preferences, which the training reads on
        // resume.
        assertTrue(c.isFinishing() && prefs().getBuycourse());

        tc.resume(); // back on the training: it reloads and shows the course bought
        // The flag is cleared after the reload, and the first row's price then shows the bought
        // text.
        await(() -> !prefs().getBuycourse() && count(t.rv_list_course) == 2
                && "پرداخت شده".equals(((TextView) row(t.rv_list_course, 0).findViewById(R.id.tv_price)).getText().toString()));
    }
}
