/*
 * Looks up the three views of an introduce-list row by id, stores them in the holder's fields, and
 * nulls them on unbind. Each lookup throws if its id is missing from the row or belongs to a
 * different view type. unbind throws if called a second time, because it clears the stored holder
 * first.
 */
package garvidor.company.dollachang.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Adapter_List_Introduce$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as a repeat call.
   */
  public Adapter_List_Introduce.ItemViewHolder target;

  @UiThread
  public Adapter_List_Introduce$ItemViewHolder_ViewBinding(Adapter_List_Introduce.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_phoneuser = Utils.findRequiredViewAsType(source, R.id.tv_phoneuser, "field 'tv_phoneuser'", TextView.class);
    target.tv_nameuser = Utils.findRequiredViewAsType(source, R.id.tv_nameuser, "field 'tv_nameuser'", TextView.class);
    target.rl_ban = Utils.findRequiredViewAsType(source, R.id.rl_ban, "field 'rl_ban'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_Introduce.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phoneuser = null;
    target.tv_nameuser = null;
    target.rl_ban = null;
  }
}
