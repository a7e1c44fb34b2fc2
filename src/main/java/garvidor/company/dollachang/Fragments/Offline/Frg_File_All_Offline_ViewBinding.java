/*
 * Assigns the list and empty-label views of the all-files offline fragment from its inflated
 * layout, and unbind clears them. target is nulled on the first unbind, so a second call throws
 * IllegalStateException.
 */
package garvidor.company.dollachang.Fragments.Offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Frg_File_All_Offline_ViewBinding implements Unbinder {
  public Frg_File_All_Offline target;

  @UiThread
  public Frg_File_All_Offline_ViewBinding(Frg_File_All_Offline target, View source) {
    this.target = target;

    // Throws if either id is missing or bound to a different view type, so the layout must contain
    // both.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_File_All_Offline target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNotItem = null;
  }
}
