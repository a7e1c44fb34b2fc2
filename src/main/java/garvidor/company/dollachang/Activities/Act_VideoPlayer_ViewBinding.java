/*
 * Fills the videoplay and tvWait fields of an Act_VideoPlayer from its layout and clears them
 * again in unbind; it attaches no click listeners.
 */
package garvidor.company.dollachang.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import garvidor.company.dollachang.R;

public class Act_VideoPlayer_ViewBinding implements Unbinder {
  public Act_VideoPlayer target;

  @UiThread
  public Act_VideoPlayer_ViewBinding(Act_VideoPlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_VideoPlayer_ViewBinding(Act_VideoPlayer target, View source) {
    this.target = target;

    // Throws at bind time if R.id.player is missing or is not a BetterVideoPlayer, and likewise
    // for tvWait below.
    target.videoplay = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoplay'", BetterVideoPlayer.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tvWait, "field 'tvWait'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_VideoPlayer target = this.target;
    // A second unbind throws rather than silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplay = null;
    target.tvWait = null;
  }
}
