/*
 * Connects an Act_history_wallet to its layout. The constructor finds seven views and writes them
 * into the activity's fields, then attaches debounced click listeners for back and for the two
 * retry controls, saving those three views so unbind can detach them. unbind runs only once; it
 * clears the activity fields and the listeners.
 */
package garvidor.company.dollachang.Activities.Profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.company.dollachang.R;

public class Act_history_wallet_ViewBinding implements Unbinder {
  public Act_history_wallet target;

  public View view2131296510;

  public View view2131296854;

  public View view2131296898;

  /**
   * Looks up views under the window's decor view, so the content view must already be set.
   */
  @UiThread
  public Act_history_wallet_ViewBinding(Act_history_wallet target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view, or one of another type, makes the required lookups throw IllegalStateException
   * naming the quoted field or method.
   */
  @UiThread
  public Act_history_wallet_ViewBinding(final Act_history_wallet target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rv_history_wallet = Utils.findRequiredViewAsType(source, R.id.rv_history_wallet, "field 'rv_history_wallet'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    // Both retry controls call tvAll_tryconnection, which reloads from page one.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  /**
   * Nulls target first so a second call throws; removing the listeners drops their hold on the
   * activity, which each one calls through.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_history_wallet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.cl_main = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.rv_history_wallet = null;

    // These saved views are the only references here to the clickable views, as the activity keeps
    // no field for them.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
