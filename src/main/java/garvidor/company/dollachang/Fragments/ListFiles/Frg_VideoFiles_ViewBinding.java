/*
 * Wires the views of an Frg_VideoFiles layout into that fragment's fields and sends clicks on two
 * retry views to clicktvAll_tryconnection. The constructor looks up each required view under
 * source and keeps the two clickable views in its own fields. It does this so unbind can later
 * detach their listeners. unbind clears the fragment's view fields once, and a second call throws.
 */
package garvidor.company.dollachang.Fragments.ListFiles;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.company.dollachang.R;

public class Frg_VideoFiles_ViewBinding implements Unbinder {
  public Frg_VideoFiles target;

  public View view2131296854;

  public View view2131296898;

  @UiThread
  public Frg_VideoFiles_ViewBinding(final Frg_VideoFiles target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from
    // source, so a layout without any of these views fails here at bind time.
    target.rvListFiles = Utils.findRequiredViewAsType(source, R.id.rvListFiles, "field 'rvListFiles'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    // The clickable view is kept so unbind can remove its listener; the fragment holds no field
    // for it.
    view2131296854 = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until it re-arms,
    // so a double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The second retry view calls the same fragment method as the first, so both buttons behave
    // the same.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_VideoFiles target = this.target;
    // A null target means unbind already ran, so repeating it is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListFiles = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // at the fragment.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
