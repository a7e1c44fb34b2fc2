/*
 * Fills the seven view fields of a download-row holder with views looked up by id in a row layout,
 * and empties them again on unbind. The constructor uses findRequiredViewAsType, which throws an
 * exception naming the field when an id is absent or its view has another type. The row layout
 * must therefore hold all seven ids with matching view types. unbind clears the stored holder
 * first, so a second call throws instead of running twice.
 */
package garvidor.company.dollachang.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Adapter_List_Download$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads it to detect a repeated call.
   */
  public Adapter_List_Download.ItemViewHolder target;

  @UiThread
  public Adapter_List_Download$ItemViewHolder_ViewBinding(Adapter_List_Download.ItemViewHolder target,
      View source) {
    this.target = target;

    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view_media, "field 'card_view'", CardView.class);
    target.nameNews = Utils.findRequiredViewAsType(source, R.id.tvItemDl_name, "field 'nameNews'", TextView.class);
    target.descNews = Utils.findRequiredViewAsType(source, R.id.tvItemDl_desc, "field 'descNews'", TextView.class);
    target.sizeNews = Utils.findRequiredViewAsType(source, R.id.tvItemDl_size, "field 'sizeNews'", TextView.class);
    target.statusDl = Utils.findRequiredViewAsType(source, R.id.tvItemDl_status, "field 'statusDl'", TextView.class);
    target.imgtype = Utils.findRequiredViewAsType(source, R.id.imgItemDl_type, "field 'imgtype'", ImageView.class);
    target.status_ll = Utils.findRequiredViewAsType(source, R.id.llItemDl_status, "field 'status_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_Download.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_view = null;
    target.nameNews = null;
    target.descNews = null;
    target.sizeNews = null;
    target.statusDl = null;
    target.imgtype = null;
    target.status_ll = null;
  }
}
