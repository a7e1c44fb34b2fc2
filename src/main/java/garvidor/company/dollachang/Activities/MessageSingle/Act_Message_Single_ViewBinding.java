/*
 * Looks up Act_Message_Single's annotated views by id, assigns them to its fields and wires its
 * two click handlers; unbind undoes all of it. Each required lookup throws if the id is missing or
 * the view has the wrong type, and the error names the field or method. The one-argument
 * constructor binds against the window's decor view, so it must run after setContentView.
 */
package garvidor.company.dollachang.Activities.MessageSingle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.R;

public class Act_Message_Single_ViewBinding implements Unbinder {
  public Act_Message_Single target;

  public View ivBackView;

  public View tryConnectionView;

  @UiThread
  public Act_Message_Single_ViewBinding(Act_Message_Single target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Message_Single_ViewBinding(final Act_Message_Single target, View source) {
    this.target = target;

    View view;
    target.tvTitle_Message = Utils.findRequiredViewAsType(source, R.id.tvTitle_Message, "field 'tvTitle_Message'", TextView.class);
    target.rtContent = Utils.findRequiredViewAsType(source, R.id.rtContent, "field 'rtContent'", RichText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back or retry runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tryConnectionView = view;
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
    Act_Message_Single target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle_Message = null;
    target.rtContent = null;
    target.tvDate = null;
    target.rlNoWifi = null;
    target.clMain = null;
    target.rlRetry = null;
    target.rlLoading = null;

    // The listeners are removed as well as the references, so the views no longer hold the
    // activity through the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
  }
}
