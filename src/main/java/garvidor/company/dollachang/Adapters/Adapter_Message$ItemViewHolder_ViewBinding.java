/*
 * Binds and releases the six views of a message row for Adapter_Message.ItemViewHolder. The
 * constructor is reached through ButterKnife.bind in the holder's constructor; it looks each view
 * up by id inside the row and stores it in the holder's public field. unbind sets the same fields
 * back to null. The field list and ids here must stay in step with the holder's @BindView
 * annotations.
 */
package garvidor.company.dollachang.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Adapter_Message$ItemViewHolder_ViewBinding implements Unbinder {
    public Adapter_Message.ItemViewHolder target;

    @UiThread
    public Adapter_Message$ItemViewHolder_ViewBinding(Adapter_Message.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the row has no view with that id or the view
        // is of another type; the quoted text names the field in that message.
        target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", ConstraintLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.view_top_image = Utils.findRequiredView(source, R.id.view_top_image, "field 'view_top_image'");
        target.tvCountProduct = Utils.findRequiredViewAsType(source, R.id.tvCountProduct, "field 'tvCountProduct'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Message.ItemViewHolder target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_item = null;
        target.tv_title = null;
        target.tv_content = null;
        target.tv_date = null;
        target.view_top_image = null;
        target.tvCountProduct = null;
    }
}
