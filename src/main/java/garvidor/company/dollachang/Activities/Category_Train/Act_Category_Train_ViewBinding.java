/*
 * Connects the activity's layout to its @BindView fields and @OnClick methods. The constructor
 * looks up every id under source and fails on a missing or wrongly typed view. It attaches click
 * handlers for back, and for the two retry buttons, which share one handler. unbind can run only
 * once; it nulls the fields and removes the click listeners.
 */
package garvidor.company.dollachang.Activities.Category_Train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.R;

public class Act_Category_Train_ViewBinding implements Unbinder {
  public Act_Category_Train target;

  /**
   * Keeps the ivback view so unbind can remove its listener. The next two fields do the same for
   * tvAll_tryconnection and tvRetry.
   */
  public View view2131296549;

  public View view2131296854;

  public View view2131296898;

  /**
   * Uses the window's decor view as the root, so the content view must already be set. onCreate
   * calls ButterKnife.bind after setContentView for this reason.
   */
  @UiThread
  public Act_Category_Train_ViewBinding(Act_Category_Train target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Category_Train_ViewBinding(final Act_Category_Train target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the given field text.
    target.rv_list_category = Utils.findRequiredViewAsType(source, R.id.rv_list_category, "field 'rv_list_category'", RecyclerView.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rl_center'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'iv_train'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivback, "method 'back'");
    view2131296549 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on back calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // tvRetry and tvAll_tryconnection both call clicktvAll_tryconnection, so both reload from page
    // 1.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  /**
   * Nulls target before clearing anything, so a second call fails with IllegalStateException
   * instead of touching released views. Removing the listeners drops their references to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_Category_Train target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list_category = null;
    target.rt_desc = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.tv_title = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;
    target.rlLp_slider = null;
    target.mViewPager = null;
    target.indicator = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.ll_desc = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
