/*
 * Binds Act_MyGift's annotated fields to views found in the given root view and attaches click
 * listeners that call the activity's handler methods. The constructor looks up every view at once
 * and fails if any is missing or has the wrong type. The five clickable views are also stored on
 * this binding, so unbind can remove their listeners after it nulls the activity's view fields.
 * unbind may run only once.
 */
package garvidor.company.dollachang.Activities.My_Gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.company.dollachang.R;

public class Act_MyGift_ViewBinding implements Unbinder {
  public Act_MyGift target;

  public View viewTvMyGiftDetail;

  public View viewTvRetry;

  public View viewTvRequestForPay;

  public View viewIvback;

  public View viewTvAllTryconnection;

  @UiThread
  public Act_MyGift_ViewBinding(Act_MyGift target) {
    // Uses the window's decor view as the root, so the content view must already be set, as it is
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_MyGift_ViewBinding(final Act_MyGift target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout or the view is
    // not a ConstraintLayout.
    target.cl_table = Utils.findRequiredViewAsType(source, R.id.cl_table, "field 'cl_table'", ConstraintLayout.class);
    target.cl_appBar = Utils.findRequiredViewAsType(source, R.id.cl_appBar, "field 'cl_appBar'", ConstraintLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rv_gift = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_gift'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    // cl_title_table is only checked, not stored, so the layout must still contain it as a
    // LinearLayout or binding throws.
    view = Utils.findRequiredViewAsType(source, R.id.cl_title_table, "field 'cl_title_table'", LinearLayout.class);
    target.tv_amount_my_gift = Utils.findRequiredViewAsType(source, R.id.tv_amount_my_gift, "field 'tv_amount_my_gift'", TextView.class);
    // One view serves both as the tv_request_for_pay field and as a click source; it is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_request_for_pay, "field 'tv_request_for_pay' and method 'tv_request_for_pay'");
    target.tv_request_for_pay = Utils.castView(view, R.id.tv_request_for_pay, "field 'tv_request_for_pay'", TextView.class);
    viewTvRequestForPay = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not start the
    // request dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_request_for_pay();
      }
    });
    target.cl_request_for_pay = Utils.findRequiredViewAsType(source, R.id.cl_request_for_pay, "field 'cl_request_for_pay'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivback, "method 'ivback'");
    viewIvback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_gift_detail, "method 'tv_my_gift_detail'");
    viewTvMyGiftDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_my_gift_detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    // tvRetry is routed to the same tvAll_tryconnection handler, so both views restart the list
    // from page 1.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewTvRetry = view;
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
    Act_MyGift target = this.target;
    // Clearing target first makes a second unbind throw instead of running again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_table = null;
    target.cl_appBar = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.rv_gift = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.tv_amount_my_gift = null;
    target.tv_request_for_pay = null;
    target.cl_request_for_pay = null;

    // Removing the listeners stops the views from holding click handlers that reference the
    // activity.
    viewTvRequestForPay.setOnClickListener(null);
    viewTvRequestForPay = null;
    viewIvback.setOnClickListener(null);
    viewIvback = null;
    viewTvMyGiftDetail.setOnClickListener(null);
    viewTvMyGiftDetail = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
  }
}
