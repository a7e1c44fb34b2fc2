/*
 * Binds and releases the six views of a course row for Adapter_Offline_Course.ItemViewHolder. The
 * constructor is reached through ButterKnife.bind; it looks each view up by id and stores it in
 * the holder. unbind sets the same fields back to null.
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

public class Adapter_Offline_Course$ItemViewHolder_ViewBinding implements Unbinder {
    public Adapter_Offline_Course.ItemViewHolder target;

    @UiThread
    public Adapter_Offline_Course$ItemViewHolder_ViewBinding(Adapter_Offline_Course.ItemViewHolder target, View source) {
        this.target = target;

        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_click = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rl_click'", RelativeLayout.class);
        target.tv_count_file = Utils.findRequiredViewAsType(source, R.id.tv_count_file, "field 'tv_count_file'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // The plain View is fetched with findRequiredView, which checks only that the id exists.
        // The other lookups also fail on a type mismatch, throwing IllegalStateException that
        // names the field.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Offline_Course.ItemViewHolder target = this.target;
        // Throws on a second unbind, since target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.tv_title = null;
        target.rl_click = null;
        target.tv_count_file = null;
        target.tv_price = null;
        target.view = null;
    }
}
