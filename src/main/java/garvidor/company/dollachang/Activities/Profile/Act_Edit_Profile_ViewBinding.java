/*
 * ButterKnife binding that looks up the activity's annotated views in a source view, assigns them
 * to its fields and wires the click methods. Each clickable view is kept in a field so that unbind
 * can later detach its listener and null every reference. The one-argument constructor uses the
 * window's decor view as the source.
 */
package garvidor.company.dollachang.Activities.Profile;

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

import garvidor.company.dollachang.R;

public class Act_Edit_Profile_ViewBinding implements Unbinder {
  public Act_Edit_Profile target;

  public View view2131296988;

  public View view2131296854;

  public View view2131296898;

  public View view2131296497;

  @UiThread
  public Act_Edit_Profile_ViewBinding(Act_Edit_Profile target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Edit_Profile_ViewBinding(final Act_Edit_Profile target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'rlMain'", LinearLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_lastName, "field 'edtLastName'", EditText.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    // The submit view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131296988 = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // runs the re-enable it posts after the first tap, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit(p0);
      }
    });
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    // Both retry views call the same method, so the button on either overlay fetches the profile
    // again.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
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
    Act_Edit_Profile target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlMain = null;
    target.edtName = null;
    target.edtLastName = null;
    target.edt_mobile = null;
    target.tv_submit = null;
    target.AVLoading = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through target.
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
