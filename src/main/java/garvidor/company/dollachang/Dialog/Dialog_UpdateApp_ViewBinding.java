/*
 * Connects a Dialog_UpdateApp to its layout. The constructor looks up tvUpdate as a RichText and
 * attaches click listeners to three views, which forward clicks to the dialog's tvGetApp_explorer,
 * tvGetApp and tvNotdl methods. Each clicked view is kept in a field so unbind can detach its
 * listener later. unbind may run only once; it clears the dialog's field, the listeners and the
 * kept views.
 */
package garvidor.company.dollachang.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.R;

public class Dialog_UpdateApp_ViewBinding implements Unbinder {
  public Dialog_UpdateApp target;

  public View viewGetAppExplorer;

  public View viewGetApp;

  public View viewNotdl;

  @UiThread
  public Dialog_UpdateApp_ViewBinding(Dialog_UpdateApp target) {
    // The window's decor view is the root searched for every id, so the dialog's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_UpdateApp_ViewBinding(final Dialog_UpdateApp target, View source) {
    this.target = target;

    // The same variable is reused for each clickable view in turn, so it is copied into its own
    // field right after lookup; otherwise unbind could not reach it.
    View view;
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", RichText.class);
    view = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "method 'tvGetApp_explorer'");
    viewGetAppExplorer = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap calls the dialog method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp_explorer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetApp, "method 'tvGetApp'");
    viewGetApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
    viewNotdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNotdl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_UpdateApp target = this.target;
    // A second unbind fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdate = null;

    viewGetAppExplorer.setOnClickListener(null);
    viewGetAppExplorer = null;
    viewGetApp.setOnClickListener(null);
    viewGetApp = null;
    viewNotdl.setOnClickListener(null);
    viewNotdl = null;
  }
}
