/*
 * Checks the favourites screen, which lists the trainings the signed-in user has bookmarked in the
 * shared server state. The first test bookmarks two trainings and follows one. It then bookmarks a
 * third from a training screen while favourites is paused, and expects the list to reload on
 * resume. The second test bookmarks twelve trainings to see a second page load.
 */
package garvidor.company.dollachang.catalogue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import garvidor.company.dollachang.Activities.Favorite.Act_Favorite;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;

public class FavouritesTest extends CatalogueTest {

    @Test
    public void favouritesListTheBookmarksAndReloadWhenOneChanges() throws Exception {
        String mobile = freshUser();
        synchronized (server.state()) {
            user(mobile).bookmarks.add("tr-1");
            user(mobile).bookmarks.add("tr-3");
        }
        ActivityController<Act_Favorite> c = Robolectric.buildActivity(Act_Favorite.class,
                new Intent(RuntimeEnvironment.getApplication(), Act_Favorite.class)).setup();
        Act_Favorite a = c.get();
        await(() -> count(a.rv_favorite) == 2);
        // Bookmarks were added as tr-1 then tr-3, so row 1 opens tr-3.
        row(a.rv_favorite, 1).findViewById(R.id.cl_item).performClick();
        Intent next = awaitNext(a);
        assertEquals(Act_Training_Single.class.getName(), next.getComponent().getClassName());
        assertEquals("tr-3", next.getStringExtra("p_uuid"));

        // Pausing first means the third row can only come from a reload on resume, not from the
        // initial load.
        c.pause();
        Act_Training_Single t = open(Act_Training_Single.class, "p_uuid", "tr-2");
        await(() -> shown(t, R.id.rlMain));
        t.findViewById(R.id.iv_fav).performClick();
        // Both the server bookmark and the local favourite flag must be set before favourites is
        // resumed.
        await(() -> user(mobile).bookmarks.contains("tr-2") && prefs().getfav_train());
        c.resume();
        await(() -> count(a.rv_favorite) == 3);
    }

    @Test
    public void favouritesLoadThePageAfterAFullOne() throws Exception {
        String mobile = freshUser();
        List<String> ids = addCategory("cat-f8", 12);
        try {
            synchronized (server.state()) {
                user(mobile).bookmarks.addAll(ids);
            }
            Act_Favorite a = open(Act_Favorite.class, null, null);
            // Ten rows are one full page, and scrolling to its last row asks for the remaining
            // two.
            await(() -> count(a.rv_favorite) == 10);
            a.rv_favorite.scrollToPosition(9);
            await(() -> count(a.rv_favorite) == 12);
        } finally {
            removeCategory("cat-f8");
        }
    }
}
