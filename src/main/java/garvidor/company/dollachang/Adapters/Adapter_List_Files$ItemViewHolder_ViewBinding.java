/*
 * Binds the nine view fields of an Adapter_List_Files.ItemViewHolder to the child views of one
 * row, and later clears them. The constructor looks up each id under the given source view and
 * casts it to the expected widget type. unbind nulls the holder's fields and drops the held
 * target, so it can succeed only once per binding.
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

public class Adapter_List_Files$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder. It becomes null after unbind, which marks this
   * binding as spent.
   */
  public Adapter_List_Files.ItemViewHolder target;

  @UiThread
  public Adapter_List_Files$ItemViewHolder_ViewBinding(Adapter_List_Files.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view has a
    // different type. So the row layout must contain all nine ids with these widget types.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
    target.rl_Play = Utils.findRequiredViewAsType(source, R.id.rl_Play, "field 'rl_Play'", RelativeLayout.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.rl_free = Utils.findRequiredViewAsType(source, R.id.rl_free, "field 'rl_free'", RelativeLayout.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tvpriceFile = Utils.findRequiredViewAsType(source, R.id.tvpriceFile, "field 'tvpriceFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_Files.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_play = null;
    target.rl_Play = null;
    target.rl_item = null;
    target.iv_type = null;
    target.rl_free = null;
    target.iv_delete = null;
    target.tvpriceFile = null;
  }
}
