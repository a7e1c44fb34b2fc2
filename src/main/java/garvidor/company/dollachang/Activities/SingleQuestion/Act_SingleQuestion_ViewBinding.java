/*
 * Binds Act_SingleQuestion's view fields and click handlers to its layout and undoes this in
 * unbind. Each lookup throws if the view is missing or has the wrong type, and the message names
 * the field or method. The three clickable views are kept in fields so that unbind can detach
 * their listeners. Clicks go through Butter Knife's debouncing listener, which drops a click that
 * arrives right after another.
 */
package garvidor.company.dollachang.Activities.SingleQuestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Act_SingleQuestion_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  public Act_SingleQuestion target;

  /**
   * Back button view, kept so unbind can remove its listener.
   */
  public View view2131296510;

  /**
   * Try-connection view, kept for unbind.
   */
  public View view2131296854;

  /**
   * Retry view, kept for unbind.
   */
  public View view2131296898;

  @UiThread
  public Act_SingleQuestion_ViewBinding(Act_SingleQuestion target) {
    // Searches from the window's decor view, so this must run after setContentView, or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_SingleQuestion_ViewBinding(final Act_SingleQuestion target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    // The field name and the view ID differ here: clMain is bound to sw_root.
    target.clMain = Utils.findRequiredViewAsType(source, R.id.sw_root, "field 'clMain'", ScrollView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tv_content_answer_admin = Utils.findRequiredViewAsType(source, R.id.tv_content_answer_admin, "field 'tv_content_answer_admin'", TextView.class);
    target.iv_admin_answer_question = Utils.findRequiredViewAsType(source, R.id.iv_admin_answer_question, "field 'iv_admin_answer_question'", ImageView.class);
    target.tv_admin_name = Utils.findRequiredViewAsType(source, R.id.tv_admin_name, "field 'tv_admin_name'", TextView.class);
    target.tv_date_answer_admin = Utils.findRequiredViewAsType(source, R.id.tv_date_answer_admin, "field 'tv_date_answer_admin'", TextView.class);
    // Checks that the view exists and has the right type, but stores the result in no field; the
    // same applies to the other three play labels.
    Utils.findRequiredViewAsType(source, R.id.tv_play_video_answer, "field 'tv_play_video_answer'", TextView.class);
    target.iv_user_image = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'iv_user_image'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_date_question_user = Utils.findRequiredViewAsType(source, R.id.tv_date_question_user, "field 'tv_date_question_user'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_play_video_question, "field 'tv_play_video_question'", TextView.class);
    target.tv_content_question_user = Utils.findRequiredViewAsType(source, R.id.tv_content_question_user, "field 'tv_content_question_user'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_play_voice_answer, "field 'tv_play_voice_answer'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_play_voice_question, "field 'tv_play_voice_question'", TextView.class);
    target.cl_admin_answer = Utils.findRequiredViewAsType(source, R.id.cl_admin_answer, "field 'cl_admin_answer'", ConstraintLayout.class);
    target.cl_play_video_admin = Utils.findRequiredViewAsType(source, R.id.cl_play_video_admin, "field 'cl_play_video_admin'", ConstraintLayout.class);
    target.cl_play_voice_admin = Utils.findRequiredViewAsType(source, R.id.cl_play_voice_admin, "field 'cl_play_voice_admin'", ConstraintLayout.class);
    target.cl_play_video_user = Utils.findRequiredViewAsType(source, R.id.cl_play_video_user, "field 'cl_play_video_user'", ConstraintLayout.class);
    target.cl_play_voice_user = Utils.findRequiredViewAsType(source, R.id.cl_play_voice_user, "field 'cl_play_voice_user'", ConstraintLayout.class);
    target.cl_select_play_voice_user = Utils.findRequiredViewAsType(source, R.id.cl_select_play_voice_user, "field 'cl_select_play_voice_user'", ConstraintLayout.class);
    target.cl_select_play_video_user = Utils.findRequiredViewAsType(source, R.id.cl_select_play_video_user, "field 'cl_select_play_video_user'", ConstraintLayout.class);
    target.cl_select_play_voice_admin = Utils.findRequiredViewAsType(source, R.id.cl_select_play_voice_admin, "field 'cl_select_play_voice_admin'", ConstraintLayout.class);
    target.cl_select_play_video_admin = Utils.findRequiredViewAsType(source, R.id.cl_select_play_video_admin, "field 'cl_select_play_video_admin'", ConstraintLayout.class);
    // Untyped lookup, because only a click listener is attached to this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    // Both this view and tvRetry call tvAll_tryconnection with the clicked view, so one method
    // handles both buttons.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view2131296898 = view;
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
    Act_SingleQuestion target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding onto views after unbind.
    target.rlNoWifi = null;
    target.clMain = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.tv_content_answer_admin = null;
    target.iv_admin_answer_question = null;
    target.tv_admin_name = null;
    target.tv_date_answer_admin = null;
    target.iv_user_image = null;
    target.tv_user_name = null;
    target.tv_date_question_user = null;
    target.tv_content_question_user = null;
    target.cl_admin_answer = null;
    target.cl_play_video_admin = null;
    target.cl_play_voice_admin = null;
    target.cl_play_video_user = null;
    target.cl_play_voice_user = null;
    target.cl_select_play_voice_user = null;
    target.cl_select_play_video_user = null;
    target.cl_select_play_voice_admin = null;
    target.cl_select_play_video_admin = null;

    // Detaching the listeners removes the views' references to the target through the anonymous
    // handlers.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
