/*
 * Connects each view field of a course list row holder to the matching child of the row layout,
 * and clears those fields again later. The constructor runs once per holder on the UI thread.
 * unbind may run once afterwards, and a second call throws.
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

public class Adapter_Courses_OneByOne$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value afterwards marks the bindings as already
   * cleared.
   */
  public Adapter_Courses_OneByOne.ItemViewHolder target;

  @UiThread
  public Adapter_Courses_OneByOne$ItemViewHolder_ViewBinding(Adapter_Courses_OneByOne.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the id is
    // absent it fails with the quoted field name in its message, so the row layout must contain
    // every one of these ids.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count_file = Utils.findRequiredViewAsType(source, R.id.tv_count_file, "field 'tv_count_file'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // This is the only lookup without a cast, because the holder field is typed as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rl_click = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rl_click'", RelativeLayout.class);
    target.rl_attach_down = Utils.findRequiredViewAsType(source, R.id.rl_attach_down, "field 'rl_attach_down'", RelativeLayout.class);
    target.rlPadding = Utils.findRequiredViewAsType(source, R.id.rlPadding, "field 'rlPadding'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Courses_OneByOne.ItemViewHolder target = this.target;
    // Reading and nulling target before touching the fields makes a repeated unbind fail at once
    // instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_count_file = null;
    target.tv_price = null;
    target.view = null;
    target.rl_click = null;
    target.rl_attach_down = null;
    target.rlPadding = null;
  }
}
