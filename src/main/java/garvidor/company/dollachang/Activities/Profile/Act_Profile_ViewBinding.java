/*
 * Connects an Act_Profile to the views of its layout and routes taps to its handler methods. The
 * constructor looks up each view by id and writes it into the activity's field. For clickable
 * views it also installs a listener that calls the matching activity method, and keeps that view
 * in a field here. unbind later reverses both steps, so it needs those saved views, and it may run
 * only once per binding.
 */
package garvidor.company.dollachang.Activities.Profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.company.dollachang.R;

public class Act_Profile_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  public Act_Profile target;

  /**
   * Each view field holds a view that got a click listener, so unbind can detach it; views stored
   * only in activity fields are not kept here.
   */
  public View view2131296979;

  public View view2131296507;

  public View view2131296544;

  public View view2131296699;

  public View view2131296700;

  public View view2131296941;

  public View view2131296854;

  public View view2131296898;

  public View view2131296549;

  public View view2131296912;

  public View view2131296498;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public Act_Profile_ViewBinding(Act_Profile target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is absent under source or the
   * view has the wrong type, and the quoted field or method text goes into the message. A layout
   * change that drops or retypes one of these views therefore fails here rather than later.
   */
  @UiThread
  public Act_Profile_ViewBinding(final Act_Profile target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // The field cl_main is filled from the rl_main id and must be a LinearLayout in this layout.
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'cl_main'", LinearLayout.class);
    // This view is both stored in tv_reagent_code and made clickable, so it is found once untyped,
    // cast for the field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_reagent_code, "field 'tv_reagent_code' and method 'onClickNumberPay'");
    target.tv_reagent_code = Utils.castView(view, R.id.tv_reagent_code, "field 'tv_reagent_code'", TextView.class);
    view2131296979 = view;
    // The debouncing listener ignores taps that follow too quickly after one it has just handled,
    // so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumberPay();
      }
    });
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_Del, "field 'iv_Del' and method 'delete_photo'");
    target.iv_Del = Utils.castView(view, R.id.iv_Del, "field 'iv_Del'", ImageView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_photo();
      }
    });
    // This view and tv_add_img further down both lead to photo_profile, and each passes the tapped
    // view along.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivProfile' and method 'photo_profile'");
    target.ivProfile = Utils.castView(view, R.id.iv_user, "field 'ivProfile'", ImageView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    target.rl_add_img = Utils.findRequiredViewAsType(source, R.id.rl_add_img, "field 'rl_add_img'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_gift_price = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tv_gift_price'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    // Views from here on are only tap targets with no activity field, so their lookup text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.rl_gift, "method 'rl_gift'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_gift();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "method 'rl_history'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_history();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'tv_edit'");
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_edit();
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
    // tvRetry shares the tvAll_tryconnection handler with the view above, so both retry controls
    // behave the same.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivback, "method 'back'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_img, "method 'photo_profile'");
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvCancel_upload(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. It then nulls every view field set on the
   * activity and removes each installed listener, because those listeners hold the activity and
   * would otherwise keep it reachable through its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_Profile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes means any later call hits the check above instead of
    // writing to the activity again.
    this.target = null;

    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.cl_main = null;
    target.tv_reagent_code = null;
    target.pv_uploadImage = null;
    target.tv_progress_percentage = null;
    target.iv_Del = null;
    target.ivProfile = null;
    target.rl_upload = null;
    target.rlBgUpload = null;
    target.rl_add_img = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.iv_cover = null;
    target.tv_gift_price = null;
    target.tv_description = null;

    // Listener removal needs the saved views, because the activity holds no field for several of
    // them.
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
