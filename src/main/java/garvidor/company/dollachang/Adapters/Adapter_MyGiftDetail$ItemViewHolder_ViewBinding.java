/*
 * Binds and releases the seven views of a gift-request row for
 * Adapter_MyGiftDetail.ItemViewHolder. The constructor is reached through ButterKnife.bind; it
 * looks each view up by id inside the row and stores it in the holder's field. unbind sets the
 * same fields back to null.
 */
package garvidor.company.dollachang.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Adapter_MyGiftDetail$ItemViewHolder_ViewBinding implements Unbinder {
    public Adapter_MyGiftDetail.ItemViewHolder target;

    @UiThread
    public Adapter_MyGiftDetail$ItemViewHolder_ViewBinding(Adapter_MyGiftDetail.ItemViewHolder target, View source) {
        this.target = target;

        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        // ll_show_factor is the only LinearLayout here. Its id must name a LinearLayout in the row
        // layout, or this lookup throws IllegalStateException naming the field.
        target.ll_show_factor = Utils.findRequiredViewAsType(source, R.id.ll_show_factor, "field 'll_show_factor'", LinearLayout.class);
        target.tv_show_factor = Utils.findRequiredViewAsType(source, R.id.tv_show_factor, "field 'tv_show_factor'", TextView.class);
        target.tv_price_request = Utils.findRequiredViewAsType(source, R.id.tv_price_request, "field 'tv_price_request'", TextView.class);
        target.tv_created_date = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
        target.tv_row_item = Utils.findRequiredViewAsType(source, R.id.tv_row_item, "field 'tv_row_item'", TextView.class);
        target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_MyGiftDetail.ItemViewHolder target = this.target;
        // A second unbind throws here because target was already cleared. Clearing target first
        // means a repeat call never touches the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_status = null;
        target.ll_show_factor = null;
        target.tv_show_factor = null;
        target.tv_price_request = null;
        target.tv_created_date = null;
        target.tv_row_item = null;
        target.tv_get = null;
    }
}
