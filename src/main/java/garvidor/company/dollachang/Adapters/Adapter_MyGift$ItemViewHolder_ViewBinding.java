/*
 * Binds and releases the five text views of a gift-earning row for Adapter_MyGift.ItemViewHolder.
 * The constructor is reached through ButterKnife.bind; it looks each view up by id and stores it
 * in the holder. unbind sets the same fields back to null.
 */
package garvidor.company.dollachang.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Adapter_MyGift$ItemViewHolder_ViewBinding implements Unbinder {
    public Adapter_MyGift.ItemViewHolder target;

    @UiThread
    public Adapter_MyGift$ItemViewHolder_ViewBinding(Adapter_MyGift.ItemViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, makes the lookup throw
        // IllegalStateException naming the field.
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_price_gift = Utils.findRequiredViewAsType(source, R.id.tv_price_gift, "field 'tv_price_gift'", TextView.class);
        target.tv_price_product = Utils.findRequiredViewAsType(source, R.id.tv_price_product, "field 'tv_price_product'", TextView.class);
        target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
        target.tv_row_item = Utils.findRequiredViewAsType(source, R.id.tv_row_item, "field 'tv_row_item'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_MyGift.ItemViewHolder target = this.target;
        // Calling unbind twice fails here, since the first call cleared target before nulling the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_user_name = null;
        target.tv_price_gift = null;
        target.tv_price_product = null;
        target.tv_product = null;
        target.tv_row_item = null;
    }
}
