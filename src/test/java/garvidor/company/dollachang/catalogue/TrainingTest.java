/*
 * Checks the training screen: title, course list, slider, favourite toggle, price label and the
 * buttons to pay, comment and introduce others. Each test opens trainings through training(). It
 * changes the user's purchases in the shared server state, then opens the screen again to see the
 * price and introduce rules change.
 */
package garvidor.company.dollachang.catalogue;

import android.content.Intent;

import org.junit.Test;

import garvidor.company.dollachang.Activities.Comments.Act_Comments;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Intruduse.Act_Introduce_List;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.Dialog.Dialog_Peyment;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TrainingTest extends CatalogueTest {

    /**
     * Opens a training and returns once its info list has items and the main layout is visible, so
     * assertions run on a loaded screen.
     */
    private static Act_Training_Single training(String uuid) {
        Act_Training_Single a = open(Act_Training_Single.class, "p_uuid", uuid);
        await(() -> a.listinfo.size() > 0 && shown(a, R.id.rlMain));
        return a;
    }

    @Test
    public void trainingShowsItsCoursesAndTogglesTheFavourite() throws Exception {
        String mobile = freshUser();
        Act_Training_Single a = training("tr-1");
        assertEquals("English for Beginners", text(a, R.id.tv_title));
        assertEquals(2, count(a.rv_list_course));
        assertEquals(1, a.mViewPager.getAdapter().getCount()); // the training's slider
        // tr-1 shows neither a price label nor a payment row, unlike the paid tr-2 in the next
        // test.
        assertFalse(shown(a, R.id.tv_price));
        assertFalse(shown(a, R.id.rl_payment));

        // The favourite icon toggles: the first click adds the bookmark on the server and sets the
        // local flag, and the second removes the bookmark again.
        a.findViewById(R.id.iv_fav).performClick();
        await(() -> "به لیست علاقه مندی ها اضافه شد".equals(toast()));
        assertTrue(user(mobile).bookmarks.contains("tr-1"));
        assertTrue(prefs().getfav_train());
        a.findViewById(R.id.iv_fav).performClick();
        await(() -> "از لیست علاقه مندی ها حذف شد".equals(toast()));
        assertFalse(user(mobile).bookmarks.contains("tr-1"));

        // Course row 0 of tr-1 is co-1, which the opened course screen must receive.
        row(a.rv_list_course, 0).findViewById(R.id.rl_click).performClick();
        Intent course = awaitNext(a);
        assertEquals(Act_Course_Single.class.getName(), course.getComponent().getClassName());
        assertEquals("co-1", course.getStringExtra("p_uuid"));

        a.findViewById(R.id.tv_comments).performClick();
        Intent comments = awaitNext(a);
        assertEquals(Act_Comments.class.getName(), comments.getComponent().getClassName());
        assertEquals("tr-1", comments.getStringExtra("p_uuid"));
    }

    @Test
    public void priceLabelAndBuyFollowThePrice() throws Exception {
        String mobile = freshUser();
        Act_Training_Single paid = training("tr-2");
        assertEquals("120000 تومان", text(paid, R.id.tv_price));
        paid.findViewById(R.id.tv_payment).performClick();
        Intent pay = awaitNext(paid);
        assertEquals(Dialog_Peyment.class.getName(), pay.getComponent().getClassName());
        assertEquals("tr-2", pay.getStringExtra("uuid_value"));
        assertEquals("training", pay.getStringExtra("type_param"));

        // tr-3 has nothing to pay, so its payment row stays hidden.
        Act_Training_Single free = training("tr-3");
        assertEquals("رایگان", text(free, R.id.tv_price));
        assertFalse(shown(free, R.id.rl_payment));

        // Once the server records tr-2 as bought, a freshly opened screen shows it as paid with no
        // payment row.
        synchronized (server.state()) {
            user(mobile).bought.add("tr-2");
        }
        Act_Training_Single bought = training("tr-2");
        assertEquals("پرداخت شده", text(bought, R.id.tv_price));
        assertFalse(shown(bought, R.id.rl_payment));
    }

    @Test
    public void introduceOpensTheListOnlyForAnOwnerOfASharedTraining() throws Exception {
        // Four cases each end in a different toast or screen: tr-2 before purchase, tr-3, tr-1
        // after purchase, and tr-2 after purchase, which alone opens the introduce list.
        String mobile = freshUser();
        training("tr-2").findViewById(R.id.tv_add).performClick();
        assertEquals("\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f", toast());
        training("tr-3").findViewById(R.id.tv_add).performClick();
        assertEquals("نمی توانید به شخصه دیگری دسترسی دهید", toast());
        // The purchases only affect screens opened afterwards, which is why training() is called
        // again for tr-1 and tr-2.
        synchronized (server.state()) {
            user(mobile).bought.add("tr-1");
            user(mobile).bought.add("tr-2");
        }
        training("tr-1").findViewById(R.id.tv_add).performClick();
        assertEquals("این دوره اشتراکی نمی باشد", toast());
        Act_Training_Single shared = training("tr-2");
        shared.findViewById(R.id.tv_add).performClick();
        Intent next = awaitNext(shared);
        assertEquals(Act_Introduce_List.class.getName(), next.getComponent().getClassName());
        assertEquals("tr-2", next.getStringExtra("p_uuid"));
    }
}
