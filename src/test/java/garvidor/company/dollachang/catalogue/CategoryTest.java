/*
 * Drives the category screen against the shared server state. One test opens the seeded category
 * and follows a row to its training. The other seeds a category of twelve trainings of its own and
 * checks that paging stops once every row is in.
 */
package garvidor.company.dollachang.catalogue;

import android.content.Intent;

import org.junit.Test;

import garvidor.company.dollachang.Activities.Category_Train.Act_Category_Train;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CategoryTest extends CatalogueTest {

    @Test
    public void categoryListsItsTrainingsAndOpensOne() throws Exception {
        freshUser();
        Act_Category_Train a = open(Act_Category_Train.class, "p_uuid", "cat-1");
        await(() -> count(a.rv_list_category) == 2);
        assertEquals("Languages", text(a, R.id.tv_title));
        assertEquals(1, a.mViewPager.getAdapter().getCount()); // the category's slider
        assertTrue(shown(a, R.id.ll_desc));
        assertFalse(shown(a, R.id.llbutton_toggle)); // a one-line description needs no toggle
        // Row 1 is the second training of cat-1, which is why the next screen must carry tr-2.
        row(a.rv_list_category, 1).findViewById(R.id.cl_item).performClick();
        Intent next = awaitNext(a);
        assertEquals(Act_Training_Single.class.getName(), next.getComponent().getClassName());
        assertEquals("tr-2", next.getStringExtra("p_uuid"));
    }

    @Test
    public void categoryAsksForPageTwoWhilePagesAreFull() throws Exception {
        freshUser();
        addCategory("cat-p8", 12);
        try {
            Act_Category_Train a = open(Act_Category_Train.class, "p_uuid", "cat-p8");
            // Twelve rows are a full page of ten plus a short page of two, and the short page
            // leaves nothing more to load.
            await(() -> count(a.rv_list_category) == 12);
            assertFalse(a.mHaveMoreDataToLoad);
            assertFalse(shown(a, R.id.ll_desc)); // no description, no block
        } finally {
            // Removed in finally so the extra category does not stay in the shared server state
            // when an assertion fails.
            removeCategory("cat-p8");
        }
    }
}
