/*
 * Connects Splash's annotated fields and click handler to views in the activity's layout, as
 * ButterKnife.bind needs. The constructor looks up each required view, throwing if one is missing
 * or of the wrong type, and sets debounced listeners on two views that both call
 * clicktvAll_tryconnection. unbind reverses this once: it clears the fields and listeners and
 * rejects a second call.
 */
package garvidor.company.dollachang.Activities.Splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.dollachang.R;

public class Splash_ViewBinding implements Unbinder {
  public Splash target;

  public View view2131296854;

  public View view2131296898;

  @UiThread
  public Splash_ViewBinding(Splash target) {
    // With no source view given, lookups search the window's decor view, which holds the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Splash_ViewBinding(final Splash target, View source) {
    this.target = target;

    View view;
    target.pvLoading_view = Utils.findRequiredViewAsType(source, R.id.pvLoading_view, "field 'pvLoading_view'", AVLoadingIndicatorView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    // The view is kept in a field so unbind can detach its listener later.
    view2131296854 = view;
    // The debouncing listener drops a second click that arrives before the first is re-enabled on
    // the main thread, so a quick double tap starts only one check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Splash target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvLoading_view = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.tv_version = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
