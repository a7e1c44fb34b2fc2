/*
 * Binds views from the download list layout into Act_ListDownload's fields and wires three
 * debounced click handlers to its methods. The clickable views are kept in this object so unbind
 * can detach their listeners. Construction happens on the UI thread after the layout is set.
 * unbind may run only once: it nulls the target's view fields and throws on a second call.
 */
package garvidor.company.dollachang.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Act_ListDownload_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks the bindings as cleared.
   */
  public Act_ListDownload target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  public View btnCancellView;

  public View btnMinimizeView;

  public View backView;

  @UiThread
  public Act_ListDownload_ViewBinding(Act_ListDownload target) {
    // The decor view is the search root, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ListDownload_ViewBinding(final Act_ListDownload target, View source) {
    this.target = target;

    View view;
    // Looked up only to require that the view exists; not kept on the target.
    Utils.findRequiredViewAsType(source, R.id.rlListDownload_main, "field 'rl_main'", RelativeLayout.class);
    // Each required lookup throws if the ID is missing or the view has the wrong type, so the
    // whole binding fails rather than leaving a null field.
    target.rv_download = Utils.findRequiredViewAsType(source, R.id.rvListDownload_list, "field 'rv_download'", RecyclerView.class);
    target.pb_download = Utils.findRequiredViewAsType(source, R.id.pbListDownload_percntage, "field 'pb_download'", ProgressBar.class);
    target.tv_perncetage = Utils.findRequiredViewAsType(source, R.id.tvListDownload_percenteagepb, "field 'tv_perncetage'", TextView.class);
    target.tv_sizepb = Utils.findRequiredViewAsType(source, R.id.tvListDownload_sizepb, "field 'tv_sizepb'", TextView.class);
    target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tvListDownload_name, "field 'tv_namefile'", TextView.class);
    target.tv_trainclass = Utils.findRequiredViewAsType(source, R.id.tvListDownload_clsstrain, "field 'tv_trainclass'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.imgListDownload_min, "field 'img_btnMini'", ImageView.class);
    target.img_btnCancell = Utils.findRequiredViewAsType(source, R.id.imgListDownload_close, "field 'img_btnCancell'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.rlListDownload_showPercentage, "field 'rl_percentage'", RelativeLayout.class);
    // The view is fetched and cast in two steps because the same instance also gets a click
    // listener. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rlListDownload_btncancell, "field 'rl_btncancell' and method 'cancellDialog'");
    target.rl_btncancell = Utils.castView(view, R.id.rlListDownload_btncancell, "field 'rl_btncancell'", RelativeLayout.class);
    btnCancellView = view;
    // The debouncing listener drops a rapid repeat tap, so the dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancellDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize' and method 'stopDownloadDialog'");
    target.rl_btnminimize = Utils.castView(view, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize'", RelativeLayout.class);
    btnMinimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopDownloadDialog();
      }
    });
    target.tv_btnCancell = Utils.findRequiredViewAsType(source, R.id.tvListDownload_btncancell, "field 'tv_btnCancell'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvListDownload_btnminimize, "field 'tv_btnMini'", TextView.class);
    target.tv_boxdlnodata = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nodataboxdl, "field 'tv_boxdlnodata'", TextView.class);
    target.tv_noitem = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nomore, "field 'tv_noitem'", TextView.class);
    target.ll_boxdl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxdl, "field 'll_boxdl'", LinearLayout.class);
    target.ll_boxbtndl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxbuttondl, "field 'll_boxbtndl'", LinearLayout.class);
    target.tv_Download_complete = Utils.findRequiredViewAsType(source, R.id.tvListDownload_complete, "field 'tv_Download_complete'", TextView.class);
    // The back arrow has no target field; it is bound only so the tapped view is passed to
    // onClickBackMain.
    view = Utils.findRequiredView(source, R.id.ivback, "method 'onClickBackMain'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackMain(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the clearing starts, so a second unbind
    // hits the guard and throws.
    Act_ListDownload target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only fields that the constructor assigned are cleared; the lookups kept only as checks left
    // nothing to clear.
    target.rv_download = null;
    target.pb_download = null;
    target.tv_perncetage = null;
    target.tv_sizepb = null;
    target.tv_namefile = null;
    target.tv_trainclass = null;
    target.img_btnCancell = null;
    target.rl_btncancell = null;
    target.rl_btnminimize = null;
    target.tv_btnCancell = null;
    target.tv_boxdlnodata = null;
    target.tv_noitem = null;
    target.ll_boxdl = null;
    target.ll_boxbtndl = null;
    target.tv_Download_complete = null;

    // These three views are always set by the constructor. Removing their listeners drops the
    // anonymous classes that hold the target.
    btnCancellView.setOnClickListener(null);
    btnCancellView = null;
    btnMinimizeView.setOnClickListener(null);
    btnMinimizeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
