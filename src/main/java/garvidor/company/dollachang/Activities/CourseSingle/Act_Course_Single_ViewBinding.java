/*
 * Connects an Act_Course_Single activity to its layout: the constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches click handlers that forward to the
 * activity's methods. A lookup throws if the id is missing from the layout or the view has a
 * different type, so the layout must hold every id before this object is built. Each view that
 * gets a click handler is also kept in a field here. This lets unbind() detach the listener later,
 * after it has nulled the activity's view fields. unbind() may be called only once.
 */
package garvidor.company.dollachang.Activities.CourseSingle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.dollachang.Component.NonSwipeableViewPager;
import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.R;

public class Act_Course_Single_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose methods receive clicks; it is set to null by
   * unbind(), which is how a second unbind() is detected.
   */
  public Act_Course_Single target;

  /**
   * This and the other view fields below hold only the clickable views, so unbind() can remove
   * their listeners even when the activity has no field for them, as with ivBack or ll_video.
   */
  public View viewTvPayment;

  public View viewIvBack;

  public View viewLlVideo;

  public View viewLlPdf;

  public View viewLlVoice;

  public View viewTvDiscuss;

  public View viewTvAllTryconnection;

  public View viewTvRetry;

  /**
   * Binds against the activity's decor view, so any view in the window can be found by id.
   */
  @UiThread
  public Act_Course_Single_ViewBinding(Act_Course_Single target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity's views must already be inflated, because every lookup here is required and
   * throws IllegalStateException when the id is absent.
   */
  @UiThread
  public Act_Course_Single_ViewBinding(final Act_Course_Single target, View source) {
    this.target = target;

    View view;
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.cl_Main = Utils.findRequiredViewAsType(source, R.id.cl_Main, "field 'cl_Main'", CoordinatorLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NonSwipeableViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    // Kept as a plain View with no cast, so any view type under that id is accepted.
    target.v_price = Utils.findRequiredView(source, R.id.v_price, "field 'v_price'");
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count_question = Utils.findRequiredViewAsType(source, R.id.tv_count_question, "field 'tv_count_question'", TextView.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    // One lookup serves both the tv_payment field and its click handler; the description names
    // both so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tv_payment' and method 'onClickPayment'");
    target.tv_payment = Utils.castView(view, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    viewTvPayment = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the main thread
    // re-enables clicks, so a quick double tap runs onClickPayment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayment();
      }
    });
    target.rl_pdf = Utils.findRequiredViewAsType(source, R.id.rl_pdf, "field 'rl_pdf'", RelativeLayout.class);
    target.iv_pdf = Utils.findRequiredViewAsType(source, R.id.iv_pdf, "field 'iv_pdf'", ImageView.class);
    target.tv_pdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tv_pdf'", TextView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    // The field is filled from the tvexpandview id, and button_toggle on the next line from
    // llbutton_toggle, so the field names do not match the layout ids.
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    // Needed only for its click; the activity has no field for this view, so only the local
    // variable and viewIvBack refer to it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'll_video'");
    viewLlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pdf, "method 'll_pdf'");
    viewLlPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_pdf();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice, "method 'll_voice'");
    viewLlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Discuss, "method 'tv_Discuss'");
    viewTvDiscuss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_Discuss();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so the activity can tell this view apart from tvRetry below,
        // which calls the same method.
        target.tvAll_tryconnection(v);
      }
    });
    // Bound to the same activity method as tvAll_tryconnection, so both retry controls start the
    // same reload path.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewTvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
  }

  /**
   * Callers must invoke this on the main thread only once; a second call finds target null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_Course_Single target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields, so a repeated call fails at the check above rather
    // than clearing twice.
    this.target = null;

    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.cl_Main = null;
    target.viewpager = null;
    target.indicator = null;
    target.mViewPager = null;
    target.rlLp_slider = null;
    target.v_price = null;
    target.tv_price = null;
    target.tv_title = null;
    target.tv_count_question = null;
    target.rl_payment = null;
    target.tv_payment = null;
    target.rl_pdf = null;
    target.iv_pdf = null;
    target.tv_pdf = null;
    target.rl_video = null;
    target.iv_video = null;
    target.tv_video = null;
    target.rl_voice = null;
    target.iv_voice = null;
    target.tv_voice = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.ll_desc = null;
    target.rt_desc = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity, so the views
    // no longer keep it reachable.
    viewTvPayment.setOnClickListener(null);
    viewTvPayment = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlVideo.setOnClickListener(null);
    viewLlVideo = null;
    viewLlPdf.setOnClickListener(null);
    viewLlPdf = null;
    viewLlVoice.setOnClickListener(null);
    viewLlVoice = null;
    viewTvDiscuss.setOnClickListener(null);
    viewTvDiscuss = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
  }
}
