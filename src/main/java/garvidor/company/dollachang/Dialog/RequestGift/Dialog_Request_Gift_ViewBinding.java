/*
 * ButterKnife view binding for Dialog_Request_Gift. The constructor looks up each bound view by id
 * in the given root, assigns it to the activity's fields, and wires tv_submit and iv_close clicks
 * to the activity methods of the same name. It keeps the two clickable views so unbind can detach
 * their listeners and null every field; unbind may run only once.
 */
package garvidor.company.dollachang.Dialog.RequestGift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.dollachang.R;

public class Dialog_Request_Gift_ViewBinding implements Unbinder {
  public Dialog_Request_Gift target;

  public View tvSubmitView;

  public View ivCloseView;

  @UiThread
  public Dialog_Request_Gift_ViewBinding(Dialog_Request_Gift target) {
    // With only the activity given, the window's decor view is the root searched for the ids, so
    // the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Request_Gift_ViewBinding(final Dialog_Request_Gift target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.et_cart_number = Utils.findRequiredViewAsType(source, R.id.et_cart_number, "field 'et_cart_number'", EditText.class);
    target.et_sheba_number = Utils.findRequiredViewAsType(source, R.id.et_sheba_number, "field 'et_sheba_number'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_IR = Utils.findRequiredViewAsType(source, R.id.tv_IR, "field 'tv_IR'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores clicks repeated within the same main-thread cycle, so a
    // quick double tap calls tv_submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Request_Gift target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.et_cart_number = null;
    target.et_sheba_number = null;
    target.et_price = null;
    target.tv_IR = null;
    target.tv_submit = null;
    target.pb_submit = null;

    // Removing the listeners means the views no longer hold references to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
