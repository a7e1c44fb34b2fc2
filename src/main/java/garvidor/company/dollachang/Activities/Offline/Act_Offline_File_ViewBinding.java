/*
 * Connects Act_Offline_File to its layout. It looks up the tab strip, the pager and the title by
 * id, stores them in the activity, and sends clicks on the back icon to onClickBack. unbind may
 * run only once; it clears the three fields and removes the listener.
 */
package garvidor.company.dollachang.Activities.Offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Act_Offline_File_ViewBinding implements Unbinder {
    public Act_Offline_File target;

    /**
     * Held so that unbind can detach the back icon's click listener.
     */
    public View view2131296497;

    @UiThread
    public Act_Offline_File_ViewBinding(Act_Offline_File target) {
        // The window's decor view is the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Offline_File_ViewBinding(final Act_Offline_File target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is absent or the view is of
        // another type.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
        view2131296497 = view;
        // The debouncing listener ignores rapid repeat taps, so a burst of taps triggers
        // onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBack(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Offline_File target = this.target;
        // A second call throws, because the first already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tablayout = null;
        target.viewpager = null;
        target.tvName = null;

        view2131296497.setOnClickListener(null);
        view2131296497 = null;
    }
}
