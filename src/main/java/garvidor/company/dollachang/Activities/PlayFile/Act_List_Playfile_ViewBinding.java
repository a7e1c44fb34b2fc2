/*
 * Connects the list screen to its layout: it stores the RecyclerView in target.rv_media and routes
 * clicks on the back image to close. unbind undoes both steps and can be called only once.
 */
package garvidor.company.dollachang.Activities.PlayFile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Act_List_Playfile_ViewBinding implements Unbinder {
  public Act_List_Playfile target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View view2131296549;

  @UiThread
  public Act_List_Playfile_ViewBinding(Act_List_Playfile target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_Playfile_ViewBinding(final Act_List_Playfile target, View source) {
    this.target = target;

    View view;
    target.rv_media = Utils.findRequiredViewAsType(source, R.id.rvPlayeFile_media, "field 'rv_media'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivback, "method 'close'");
    view2131296549 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one's
    // post has run, so close is not called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_Playfile target = this.target;
    // Nulling target first makes a second unbind fail at this check instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_media = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
