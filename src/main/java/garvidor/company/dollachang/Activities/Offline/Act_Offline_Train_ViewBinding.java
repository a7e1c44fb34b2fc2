/*
 * Connects Act_Offline_Train to its layout. It finds the list, the placeholder text and the title
 * by id, assigns them to the activity's fields, and routes back icon clicks to onClickBack. unbind
 * reverses this once by nulling the fields and removing the listener.
 */
package garvidor.company.dollachang.Activities.Offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Act_Offline_Train_ViewBinding implements Unbinder {
    public Act_Offline_Train target;

    /**
     * Stored so that unbind can clear the back icon's click listener.
     */
    public View view2131296510;

    @UiThread
    public Act_Offline_Train_ViewBinding(Act_Offline_Train target) {
        // All lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Offline_Train_ViewBinding(final Act_Offline_Train target, View source) {
        this.target = target;

        View view;
        // A lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.tvListClass_nomore = Utils.findRequiredViewAsType(source, R.id.tvListClass_nomore, "field 'tvListClass_nomore'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        view2131296510 = view;
        // The debouncing listener drops rapid repeat taps, so onClickBack runs once per burst.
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
        Act_Offline_Train target = this.target;
        // A second call throws, since target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.tvListClass_nomore = null;
        target.tvName = null;

        view2131296510.setOnClickListener(null);
        view2131296510 = null;
    }
}
