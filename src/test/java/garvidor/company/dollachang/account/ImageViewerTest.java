/*
 * Checks that tapping a home-page slide whose action shows a picture opens the image viewer on
 * that one image, and that the viewer's back button closes it. The test starts the main activity
 * and waits for the slider's adapter. It then builds the fifth page directly through the adapter
 * and clicks it. Finally it starts the viewer from the intent the click produced, so the viewer
 * reads its extras just as it would on a device.
 */
package garvidor.company.dollachang.account;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;

import garvidor.company.dollachang.Activities.Act_ShowPic_adpter;
import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImageViewerTest extends JobTest {

    @Test
    public void aPictureSlideOpensTheViewerAtItsImage() {
        Act_Main main = start(Act_Main.class);
        ViewPager slider = main.findViewById(R.id.view_pager_slider);
        await(() -> slider.getAdapter() != null);
        // sl-5, the fifth slide on the home page, has action type 4 (show the picture)
        View page = (View) slider.getAdapter().instantiateItem(slider, 4);
        page.findViewById(R.id.rlClick).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_ShowPic_adpter.class.getName(), i.getComponent().getClassName());
        // The slide's own index is 4, but the viewer is expected to get position 0. The next
        // assertions show why: the viewer receives a list that holds only this slide's image.
        assertEquals(0, i.getIntExtra("img_position", -1));

        Act_ShowPic_adpter v = start(Act_ShowPic_adpter.class, i);
        assertEquals(1, v.pager.getAdapter().getCount());
        assertEquals(0, v.pager.getCurrentItem());
        assertEquals("img/sl-5.png", v.img_list.get(0));
        v.findViewById(R.id.ivback).performClick();
        assertTrue(v.isFinishing());
    }
}
