/*
 * Connects each view field of a wallet history row holder to the matching child of the row layout,
 * and clears those fields again on unbind. Both construction and unbind happen on the UI thread,
 * and unbind may run only once.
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

public class Adapter_HistoryWallet$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_HistoryWallet.ItemViewHolder target;

  @UiThread
  public Adapter_HistoryWallet$ItemViewHolder_ViewBinding(Adapter_HistoryWallet.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the row layout; if one is missing, binding stops with an error that
    // names the field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_date_show = Utils.findRequiredViewAsType(source, R.id.tv_date_show, "field 'tv_date_show'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_HistoryWallet.ItemViewHolder target = this.target;
    // Checking and nulling target before clearing the fields makes a second unbind throw instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvValue = null;
    target.tv_type = null;
    target.llMain = null;
    target.tv_add = null;
    target.tv_date_show = null;
  }
}
