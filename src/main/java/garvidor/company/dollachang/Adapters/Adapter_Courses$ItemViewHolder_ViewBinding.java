/*
 * Binds the views of one course card to the public fields of an Adapter_Courses.ItemViewHolder,
 * and releases them again in unbind(). The constructor finds each view by id inside the card's
 * root view. unbind() nulls the same fields and may be called only once.
 */
package garvidor.company.dollachang.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Adapter_Courses$ItemViewHolder_ViewBinding implements Unbinder {
    public Adapter_Courses.ItemViewHolder target;

    @UiThread
    public Adapter_Courses$ItemViewHolder_ViewBinding(Adapter_Courses.ItemViewHolder target, View source) {
        this.target = target;

        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_count_file = Utils.findRequiredViewAsType(source, R.id.tv_count_file, "field 'tv_count_file'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // The divider is bound as a plain View, so it is looked up without a type cast.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.rl_click = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rl_click'", RelativeLayout.class);
        target.rl_base = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'rl_base'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Courses.ItemViewHolder target = this.target;
        // After the first unbind the target is null, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.tv_title = null;
        target.tv_count_file = null;
        target.tv_price = null;
        target.view = null;
        target.rl_click = null;
        target.rl_base = null;
    }
}
