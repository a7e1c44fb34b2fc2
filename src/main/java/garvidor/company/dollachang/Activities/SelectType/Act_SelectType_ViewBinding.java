/*
 * Wires Act_SelectType's four clickable views (text, voice, video and the back icon) to its
 * matching methods. No fields are assigned on the activity; only each view is kept, so unbind can
 * remove its listener. unbind may run only once.
 */
package garvidor.company.dollachang.Activities.SelectType;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Act_SelectType_ViewBinding implements Unbinder {
  private Act_SelectType target;

  private View view2131296719;

  private View view2131296724;

  private View view2131296723;

  private View view2131296549;

  @UiThread
  public Act_SelectType_ViewBinding(Act_SelectType target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_SelectType_ViewBinding(final Act_SelectType target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, so each of the four views must
    // exist.
    view = Utils.findRequiredView(source, R.id.rl_text, "method 'rl_text'");
    view2131296719 = view;
    // Each listener is debouncing, which drops a second tap that arrives before the first click
    // has been handled, so a double tap opens only one upload screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_text();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "method 'rl_voice'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'rl_video'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivback, "method 'ivback'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_SelectType target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener releases the anonymous classes' references to the activity.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
