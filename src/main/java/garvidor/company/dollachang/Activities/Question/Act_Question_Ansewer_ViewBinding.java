/*
 * Connects Act_Question_Ansewer to its layout. It looks up seven views by id into the activity's
 * fields and sets click listeners on ivBack, ll_question and ll_myquestion that call back,
 * ll_question and ll_myquestion. unbind reverses this and may run only once.
 */
package garvidor.company.dollachang.Activities.Question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.Component.NonSwipeableViewPager;
import garvidor.company.dollachang.R;

public class Act_Question_Ansewer_ViewBinding implements Unbinder {
  public Act_Question_Ansewer target;

  /**
   * Holds the clicked views so that unbind can later detach their listeners.
   */
  public View view2131296497;

  public View view2131296594;

  public View view2131296587;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public Act_Question_Ansewer_ViewBinding(Act_Question_Ansewer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Question_Ansewer_ViewBinding(final Act_Question_Ansewer target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view is of another
    // type, using the quoted description in its message.
    target.rl_question = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rl_question'", RelativeLayout.class);
    target.iv_question = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'iv_question'", ImageView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NonSwipeableViewPager.class);
    target.rl_myquestion = Utils.findRequiredViewAsType(source, R.id.rl_myquestion, "field 'rl_myquestion'", RelativeLayout.class);
    target.iv_myquestion = Utils.findRequiredViewAsType(source, R.id.iv_myquestion, "field 'iv_myquestion'", ImageView.class);
    target.tv_myquestion = Utils.findRequiredViewAsType(source, R.id.tv_myquestion, "field 'tv_myquestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view2131296497 = view;
    // DebouncingOnClickListener ignores further clicks arriving before the main thread has handled
    // the first, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'll_question'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_question();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myquestion, "method 'll_myquestion'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_myquestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Question_Ansewer target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references between the views and the
    // activity, so neither keeps the other alive after unbinding.
    target.rl_question = null;
    target.iv_question = null;
    target.tv_question = null;
    target.viewpager = null;
    target.rl_myquestion = null;
    target.iv_myquestion = null;
    target.tv_myquestion = null;

    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
