/*
 * Wires the five view fields of Adapter_Offline_Train.ItemViewHolder to the views with matching
 * ids inside one inflated row, and releases them again. The constructor looks up each id under
 * source and casts the view to the field's declared type, so the row layout has to contain all
 * five views. unbind nulls the same five fields.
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

public class Adapter_Offline_Train$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Offline_Train.ItemViewHolder target;

  @UiThread
  public Adapter_Offline_Train$ItemViewHolder_ViewBinding(Adapter_Offline_Train.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.tv_pricee = Utils.findRequiredViewAsType(source, R.id.tv_pricee, "field 'tv_pricee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Offline_Train.ItemViewHolder target = this.target;
    // target is set to null by the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_category = null;
    target.iv_image = null;
    target.cl_item = null;
    target.tv_pricee = null;
  }
}
