/*
 * Wires Act_Main's layout to its fields and click handlers. The constructor looks up each required
 * view under a root, casts it into the activity's field, and attaches debounced click listeners
 * that call the matching activity method. Views that carry a click handler are also kept in this
 * binding's own fields, so unbind can later detach their listeners and null every reference. The
 * constructor must run after the layout is inflated, and unbind may run only once.
 */
package garvidor.company.dollachang.Activities.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.dollachang.R;

public class Act_Main_ViewBinding implements Unbinder {
  public Act_Main target;

  /**
   * Views with click listeners are held here only so unbind can remove those listeners; views
   * bound purely to fields, such as rlNoWifi, have no holder here.
   */
  public View view2131296570;

  public View view2131296583;

  public View view2131296579;

  public View view2131296586;

  public View view2131296578;

  public View view2131296571;

  public View view2131296588;

  public View view2131296580;

  public View view2131296572;

  public View view2131296601;

  public View view2131296854;

  public View view2131296898;

  @UiThread
  public Act_Main_ViewBinding(Act_Main target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Main_ViewBinding(final Act_Main target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the tree, and the quoted text only feeds that
    // error message, so a layout missing any of these ids fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.ll_ProfileUser, "field 'll_ProfileUser' and method 'll_ProfileUser'");
    // castView throws if the found view is not a LinearLayout, which catches a layout whose
    // element type no longer matches the field's type.
    target.ll_ProfileUser = Utils.castView(view, R.id.ll_ProfileUser, "field 'll_ProfileUser'", LinearLayout.class);
    view2131296570 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a fast double tap calls ll_ProfileUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_ProfileUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'll_login'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_login();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exitaccunt, "field 'll_exitaccunt' and method 'll_exitaccunt'");
    target.ll_exitaccunt = Utils.castView(view, R.id.ll_exitaccunt, "field 'll_exitaccunt'", LinearLayout.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_exitaccunt();
      }
    });
    // These views need no click handling, so they are assigned straight to the activity with a
    // typed lookup and are not stored in this binding.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tvCountMessage = Utils.findRequiredViewAsType(source, R.id.tvCountMessage, "field 'tvCountMessage'", TextView.class);
    // The field name differs from the id: mViewPager is found under view_pager_slider.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.Scroll = Utils.findRequiredViewAsType(source, R.id.Scroll, "field 'Scroll'", HorizontalScrollView.class);
    // ll_messageBox has no activity field; the view is kept here only for its listener, and the
    // same holds for the other menu rows below.
    view = Utils.findRequiredView(source, R.id.ll_messageBox, "method 'll_messageBox'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_messageBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'll_download'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_download();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Setting, "method 'll_Setting'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_Setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mytrain, "method 'll_mytrain'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_mytrain();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fav, "method 'll_fav'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'll_call'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_call();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'll_wallet'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_wallet();
      }
    });
    // Both tvAll_tryconnection and tvRetry route to clicktvAll_tryconnection, so the no-network
    // panel and the retry panel share one reload path.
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
  }

  /**
   * Breaks the links in both directions: activity fields lose their views, and views lose their
   * listeners, whose anonymous classes hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_Main target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ProfileUser = null;
    target.ll_login = null;
    target.ll_exitaccunt = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.rv_train = null;
    target.sv_Main = null;
    target.rlLp_slider = null;
    target.indicator = null;
    target.tvCountMessage = null;
    target.mViewPager = null;
    target.Scroll = null;

    // Listeners are removed before the holder is nulled, since the holder is the only handle this
    // binding keeps on each clicked view.
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
