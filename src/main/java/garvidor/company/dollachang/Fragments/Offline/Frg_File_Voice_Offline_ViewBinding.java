/*
 * Copies the fragment's list and empty-state views from the inflated layout into its fields, and
 * nulls them again on unbind. findRequiredViewAsType throws if either id is missing or the view
 * has another type.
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

public class Frg_File_Voice_Offline_ViewBinding implements Unbinder {
  public Frg_File_Voice_Offline target;

  @UiThread
  public Frg_File_Voice_Offline_ViewBinding(Frg_File_Voice_Offline target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_File_Voice_Offline target = this.target;
    // Unbinding twice throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNotItem = null;
  }
}
