/*
 * Wires the six view fields of an Adapter_category.ViewHolder to the views inside one item layout,
 * and later clears them. The constructor looks up each id under the source view and casts it to
 * the expected widget class. unbind nulls the same fields so the holder no longer references those
 * views.
 */
package garvidor.company.dollachang.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Adapter_category$ViewHolder_ViewBinding implements Unbinder {
    public Adapter_category.ViewHolder target;

    @UiThread
    public Adapter_category$ViewHolder_ViewBinding(Adapter_category.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class, so the item layout must contain all six ids.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_category_title = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tv_category_title'", TextView.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        target.tv_pricee = Utils.findRequiredViewAsType(source, R.id.tv_pricee, "field 'tv_pricee'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_category.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_category_title = null;
        target.tv_category = null;
        target.tv_pricee = null;
        target.iv_image = null;
        target.cl_item = null;
    }
}
