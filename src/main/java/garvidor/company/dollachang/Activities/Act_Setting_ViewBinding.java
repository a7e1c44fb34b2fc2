/*
 * Connects five clickable views of an Act_Setting screen to its handler methods and later
 * disconnects them. The constructor looks up each view by id under the source view, keeps it in a
 * field and attaches a click listener that calls the matching method on target. unbind clears
 * target first, then removes every listener and drops each view reference, so it must follow
 * construction and may run only once.
 */
package garvidor.company.dollachang.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Act_Setting_ViewBinding implements Unbinder {
  public Act_Setting target;

  public View viewRlDeleteAll;

  public View viewRlDeleteVideo;

  public View viewRlDeleteVoice;

  public View viewRlDeletePdf;

  public View viewIvback;

  @UiThread
  public Act_Setting_ViewBinding(Act_Setting target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Setting_ViewBinding(final Act_Setting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // names the handler in that error message.
    view = Utils.findRequiredView(source, R.id.rl_delete_all, "method 'rl_delete_all'");
    viewRlDeleteAll = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap calls rl_delete_all once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_delete_all();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_video, "method 'rl_delete_video'");
    viewRlDeleteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_delete_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_voice, "method 'rl_delete_voice'");
    viewRlDeleteVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_delete_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_pdf, "method 'rl_delete_pdf'");
    viewRlDeletePdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_delete_pdf();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivback, "method 'ivback'");
    viewIvback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checking target first makes a second unbind fail with a clear message instead of a
    // NullPointerException on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewRlDeleteAll.setOnClickListener(null);
    viewRlDeleteAll = null;
    viewRlDeleteVideo.setOnClickListener(null);
    viewRlDeleteVideo = null;
    viewRlDeleteVoice.setOnClickListener(null);
    viewRlDeleteVoice = null;
    viewRlDeletePdf.setOnClickListener(null);
    viewRlDeletePdf = null;
    viewIvback.setOnClickListener(null);
    viewIvback = null;
  }
}
