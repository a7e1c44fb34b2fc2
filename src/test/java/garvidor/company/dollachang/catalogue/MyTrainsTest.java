/*
 * Checks the my-trainings screen, which lists the trainings a user holds through purchases
 * recorded in server state, bought either directly or through one of their courses. One test
 * follows a row into the training screen and waits for its title. The other buys twelve trainings
 * to check that a second page is fetched.
 */
package garvidor.company.dollachang.catalogue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import garvidor.company.dollachang.Activities.MyTrians.Act_MyTrains;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;

public class MyTrainsTest extends CatalogueTest {

    @Test
    public void myTrainingsListsWhatTheUserHoldsAndOpensTheTraining() throws Exception {
        String mobile = freshUser();
        synchronized (server.state()) {
            user(mobile).bought.add("co-1"); // a course of tr-1
            user(mobile).bought.add("tr-2");
        }
        Act_MyTrains a = open(Act_MyTrains.class, null, null);
        RecyclerView rv = a.findViewById(R.id.rv_trains);
        // Two rows come from two purchases: co-1 yields tr-1, and tr-2 is held directly.
        await(() -> count(rv) == 2);
        row(rv, 1).findViewById(R.id.cl_item).performClick();
        Intent next = awaitNext(a);
        assertEquals(Act_Training_Single.class.getName(), next.getComponent().getClassName());
        assertEquals("tr-2", next.getStringExtra("p_uuid"));
        Act_Training_Single t = start(Act_Training_Single.class, next);
        await(() -> "Business English".equals(text(t, R.id.tv_title)));
    }

    @Test
    public void myTrainingsLoadThePageAfterAFullOne() throws Exception {
        String mobile = freshUser();
        List<String> ids = addCategory("cat-m8", 12);
        try {
            synchronized (server.state()) {
                user(mobile).bought.addAll(ids);
            }
            Act_MyTrains a = open(Act_MyTrains.class, null, null);
            RecyclerView rv = a.findViewById(R.id.rv_trains);
            // At least ten rows shows the first page is in, and scrolling to the last loaded row
            // asks for the rest, giving twelve.
            await(() -> count(rv) >= 10);
            rv.scrollToPosition(count(rv) - 1);
            await(() -> count(rv) == 12);
        } finally {
            removeCategory("cat-m8");
        }
    }
}
