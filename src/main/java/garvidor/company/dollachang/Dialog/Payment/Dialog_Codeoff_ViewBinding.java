/*
 * Binds Dialog_Codeoff's @BindView fields to views found under a root view and sends clicks on
 * five views to its handler methods. The one-argument constructor searches the activity's decor
 * view; the two-argument one does the lookups and fails on any missing required view. unbind
 * undoes all of it by nulling the target's fields and removing every listener, and it may run only
 * once.
 */
package garvidor.company.dollachang.Dialog.Payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.R;

public class Dialog_Codeoff_ViewBinding implements Unbinder {
  public Dialog_Codeoff target;

  /**
   * The clicked views are kept so unbind can remove their listeners; tvNext and tvOkOff are also
   * stored in target fields, while the other three are held only here.
   */
  public View tvNextView;

  public View tvOkOffView;

  public View tryConnectionView;

  public View retryView;

  public View exitView;

  @UiThread
  public Dialog_Codeoff_ViewBinding(Dialog_Codeoff target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Codeoff_ViewBinding(final Dialog_Codeoff target, View source) {
    this.target = target;

    View view;
    // root is checked only for presence; the view found is not stored.
    Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // findRequiredView followed by castView gives an error message that names both the field and
    // the method when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'tvNext'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any bound view until the current
    // click's posted reset has run, so a quick double tap doesn't send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvNext(clicked);
      }
    });
    target.tvPersentOff = Utils.findRequiredViewAsType(source, R.id.tvPersentOff, "field 'tvPersentOff'", TextView.class);
    target.tvPriceOff = Utils.findRequiredViewAsType(source, R.id.tvPriceOff, "field 'tvPriceOff'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", RichText.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.pb_payment = Utils.findRequiredViewAsType(source, R.id.pb_payment, "field 'pb_payment'", AVLoadingIndicatorView.class);
    target.edtOff = Utils.findRequiredViewAsType(source, R.id.edtOff, "field 'edtOff'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvOkOff, "field 'tvOkOff' and method 'tvOkOff'");
    target.tvOkOff = Utils.castView(view, R.id.tvOkOff, "field 'tvOkOff'", TextView.class);
    tvOkOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvOkOff(clicked);
      }
    });
    target.pb_do = Utils.findRequiredViewAsType(source, R.id.pb_do, "field 'pb_do'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvAll_tryconnection(clicked);
      }
    });
    // tvRetry and tvAll_tryconnection are both routed to the same handler.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvAll_tryconnection(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'iv_exit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_exit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Codeoff target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvNext = null;
    target.tvPersentOff = null;
    target.tvPriceOff = null;
    target.tv_discount = null;
    target.rlRetry = null;
    target.llMain = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.pb_payment = null;
    target.edtOff = null;
    target.tvOkOff = null;
    target.pb_do = null;

    // Removing the listeners stops the views from holding references to the activity through their
    // anonymous classes.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvOkOffView.setOnClickListener(null);
    tvOkOffView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
