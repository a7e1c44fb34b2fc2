/*
 * ButterKnife binding for Act_Comments. The constructor looks up each bound view under the given
 * root and stores it in the activity's fields. It also attaches click listeners that call
 * fabsubmit, clicktvAll_tryconnection (from two views) and back. The view fields keep the
 * clickable views so unbind can remove their listeners and clear every reference, after which this
 * binder cannot be used again.
 */
package garvidor.company.dollachang.Activities.Comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class Act_Comments_ViewBinding implements Unbinder {
  public Act_Comments target;

  public View view2131296451;

  public View view2131296854;

  public View view2131296898;

  public View view2131296497;

  @UiThread
  public Act_Comments_ViewBinding(Act_Comments target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Comments_ViewBinding(final Act_Comments target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so layout edits must keep these ids and types.
    target.rv_comments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rv_comments'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fabsubmit, "field 'fabsubmit' and method 'fabsubmit'");
    target.fabsubmit = Utils.castView(view, R.id.fabsubmit, "field 'fabsubmit'", FloatingActionButton.class);
    view2131296451 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabsubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Comments target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_comments = null;
    target.rlNoWifi = null;
    target.cl_main = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;
    target.fabsubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
