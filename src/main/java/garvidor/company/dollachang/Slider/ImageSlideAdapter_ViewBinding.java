/*
 * Looks up four required views in a page's view tree and stores them in the matching public fields
 * of an ImageSlideAdapter, then clears them on unbind. The constructor does every lookup at once,
 * and unbind can succeed only once per binding object.
 */
package garvidor.company.dollachang.Slider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class ImageSlideAdapter_ViewBinding implements Unbinder {
  public ImageSlideAdapter target;

  @UiThread
  public ImageSlideAdapter_ViewBinding(ImageSlideAdapter target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so the layout must hold all four ids.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_display_sa, "field 'mImageView'", ImageView.class);
    target.rlVideoView = Utils.findRequiredViewAsType(source, R.id.rlVideoView, "field 'rlVideoView'", RelativeLayout.class);
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rlClick, "field 'rlClick'", RelativeLayout.class);
    target.rlshadow = Utils.findRequiredViewAsType(source, R.id.rlshadow, "field 'rlshadow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSlideAdapter target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.rlVideoView = null;
    target.rlClick = null;
    target.rlshadow = null;
  }
}
