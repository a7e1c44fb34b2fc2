/*
 * Binds Act_Training_Single's view fields and click handlers to views found in a layout, then
 * undoes this on unbind. The constructor looks up each id under the source view, casts it and
 * stores it on the activity. For each clickable view it keeps its own reference and sets a
 * debouncing listener that calls back into the activity. unbind clears the activity's fields and
 * each listener, so it must run after construction and only once.
 */
package garvidor.company.dollachang.Activities.Train_Single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.R;

public class Act_Training_Single_ViewBinding implements Unbinder {
  public Act_Training_Single target;

  /**
   * The view fields below hold the clickable views so unbind can detach their listeners; of these
   * views only iv_fav is also stored on the activity.
   */
  public View view2131296519;

  public View view2131296911;

  public View view2131296549;

  public View view2131296957;

  public View view2131296920;

  public View view2131296854;

  public View view2131296898;

  @UiThread
  public Act_Training_Single_ViewBinding(Act_Training_Single target) {
    // With no source given, lookups run from the window's decor view, so any view in the
    // activity's content can be found; the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Training_Single_ViewBinding(final Act_Training_Single target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another class, naming the
    // field in the message. A layout missing any of these views therefore fails here rather than
    // later with a null.
    target.rv_list_course = Utils.findRequiredViewAsType(source, R.id.rv_list_course, "field 'rv_list_course'", RecyclerView.class);
    // iv_fav is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'iv_fav' and method 'iv_fav'");
    target.iv_fav = Utils.castView(view, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    view2131296519 = view;
    // The debouncing listener ignores further clicks until it re-arms on the main thread, so a
    // fast double tap calls iv_fav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fav();
      }
    });
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.rl_center = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rl_center'", RelativeLayout.class);
    target.iv_train = Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'iv_train'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'tv_add'");
    // The cast only checks that tv_add is a TextView; its result is not stored, since only the
    // click is bound.
    Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add();
      }
    });
    // ivback and the views after it are bound for clicks only, so no cast is made and any View
    // type is accepted.
    view = Utils.findRequiredView(source, R.id.ivback, "method 'back'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "method 'onClickPayment'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comments, "method 'tv_comments'");
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_comments();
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
    // tvRetry and tvAll_tryconnection share one handler, so either view runs the same activity
    // method.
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
    // Taking the target into a local and nulling the field first makes a second unbind throw
    // instead of clearing twice.
    Act_Training_Single target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding these views after unbind.
    target.rv_list_course = null;
    target.iv_fav = null;
    target.iv_background = null;
    target.pb_fav = null;
    target.tv_price = null;
    target.rl_payment = null;
    target.rt_desc = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.tv_title = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;
    target.rlLp_slider = null;
    target.mViewPager = null;
    target.indicator = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.ll_desc = null;
    target.rl_center = null;
    target.iv_train = null;

    // Removing each listener drops the anonymous listener's reference to the activity held through
    // the view; the binding's own reference is then dropped.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
