/*
 * Connects the upload activity's fields to views in its layout and routes four views' clicks to
 * activity methods, then undoes all of it in unbind. The constructor looks up each view by id
 * under the source view and stores it on the target. For clickable views it also keeps the view in
 * a field here, so unbind can detach its listener later. unbind may be called only once, after the
 * constructor has finished.
 */
package garvidor.company.dollachang.Activities.UploadMessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.company.dollachang.R;

public class Act_UploadMessage_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a non-null value marks the bindings as still live.
   */
  public Act_UploadMessage target;

  public View clRootClickView;

  public View submitClickView;

  public View ivBackClickView;

  public View ivCancelClickView;

  @UiThread
  public Act_UploadMessage_ViewBinding(Act_UploadMessage target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_UploadMessage_ViewBinding(final Act_UploadMessage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type. A layout missing any of these ids therefore fails here at bind time, not later
    // with a null field.
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar_question, "field 'tv_title_toolbar'", TextView.class);
    target.iv_media = Utils.findRequiredViewAsType(source, R.id.iv_media_question, "field 'iv_media'", ImageView.class);
    target.tv_warn_upload = Utils.findRequiredViewAsType(source, R.id.tv_warn_upload_file_question, "field 'tv_warn_upload'", TextView.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description_upload_question, "field 'et_description'", EditText.class);
    // clRoot is looked up once, then cast for the field and given a click handler, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.clRoot, "field 'clRoot' and method 'IvClicked'");
    target.clRoot = Utils.castView(view, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    clRootClickView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap calls
    // IvClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IvClicked();
      }
    });
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'rlSubmit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSubmit();
      }
    });
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.sw_public = Utils.findRequiredViewAsType(source, R.id.sw_public_private, "field 'sw_public'", Switch.class);
    target.ct_public_private = Utils.findRequiredViewAsType(source, R.id.ct_public_private, "field 'ct_public_private'", ConstraintLayout.class);
    // ivback and ivCancel_upload get click handlers only and no activity field, so these local
    // references are the only ones kept.
    view = Utils.findRequiredView(source, R.id.ivback, "method 'ivback'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivback();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    ivCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one passes the tapped view through to the activity.
        target.onClickIvCancel_upload(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_UploadMessage target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_progress_percentage = null;
    target.tv_title_toolbar = null;
    target.iv_media = null;
    target.tv_warn_upload = null;
    target.et_description = null;
    target.clRoot = null;
    target.rl_upload = null;
    target.rlBgUpload = null;
    target.pv_uploadImage = null;
    target.tv_submit = null;
    target.AVLoading = null;
    target.sw_public = null;
    target.ct_public_private = null;

    // Detaching the listeners stops the released views from referring to the activity through the
    // anonymous handlers.
    clRootClickView.setOnClickListener(null);
    clRootClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivCancelClickView.setOnClickListener(null);
    ivCancelClickView = null;
  }
}
