/*
 * Links the fragment's view fields and click handlers to views in the inflated layout, and undoes
 * those links in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on target. The three clickable views are kept in fields so that
 * unbind can later detach their listeners. Clicks go through debouncing listeners to fabsubmit or
 * tvAll_tryconnection.
 */
package garvidor.company.dollachang.Fragments.Question;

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

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;

import garvidor.company.dollachang.R;

public class Frg_Question_ViewBinding implements Unbinder {
  public Frg_Question target;

  /**
   * These three fields hold the views that received click listeners, and unbind uses them to
   * remove those listeners.
   */
  public View view2131296451;

  public View view2131296854;

  public View view2131296898;

  @UiThread
  public Frg_Question_ViewBinding(final Frg_Question target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rvListQuestion = Utils.findRequiredViewAsType(source, R.id.rvListQuestion, "field 'rvListQuestion'", RecyclerView.class);
    // The floating button is looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.fabsubmit, "field 'fabsubmit' and method 'fabsubmit'");
    target.fabsubmit = Utils.castView(view, R.id.fabsubmit, "field 'fabsubmit'", FloatingActionButton.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabsubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection' and method 'tvAll_tryconnection'");
    // The cast only checks that the view is a TextView, and the result is discarded because the
    // fragment has no field for this view.
    Utils.castView(view, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection'", TextView.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    // tvRetry gets a handler but no field, so both retry views lead to the same
    // tvAll_tryconnection method.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a second unbind fails the null check instead
    // of dereferencing the listener fields again, which would already be null.
    Frg_Question target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.rvListQuestion = null;
    target.fabsubmit = null;
    target.cl_main = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
