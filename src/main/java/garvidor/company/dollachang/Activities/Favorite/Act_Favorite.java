/*
 * Shows the user's favorites as a paged list in a one-column RecyclerView. initiList checks the
 * connection, resets paging to page 1 and asks FavoritePresenter for the first page. It then
 * installs a scroll listener that requests the next page when the end is reached and more data is
 * expected. The presenter calls back into showWait/removeWait, Get_favorite_list or the failure
 * methods. Get_favorite_list appends or replaces rows and decides whether another page exists by
 * comparing the page length with the server's per-page count. A true fav_train preference at
 * resume reloads from page 1, and the logout callback clears the session and returns to Splash.
 */
package garvidor.company.dollachang.Activities.Favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Adapters.Adapter_category;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.Models.Ser_Products;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_Favorite extends AppCompatActivity implements FavoriteView, UnauthorizedView {

  public Global.RtlGridLayoutManager mLayoutManager;
  public Adapter_category adapter;
  public List<Obj_Data> listinfo;

  public Context contInst;
  public ClsSharedPreference sharedPreference;
  /**
   * True only after the last page came back full; it gates scroll requests and chooses between
   * attaching the adapter and notifying it.
   */
  public boolean mHaveMoreDataToLoad = false;
  /**
   * Steers which loader showWait() shows, whether a result replaces the list, and which page is
   * requested on scroll.
   */
  public int current_paging = 1;
  public boolean first_loading = true;

  /**
   * Filled by the component in onCreate and null before that.
   */
  @Inject
  public RetrofitApiInterface retrofitApiInterface;
  public FavoritePresenter favoritePresenter;
  @BindView(R.id.rlNoWifi)
  public RelativeLayout rlNoWifi;
  @BindView(R.id.rlMain)
  public RelativeLayout rlMain;
  @BindView(R.id.rv_favorite)
  public RecyclerView rv_favorite;
  @BindView(R.id.rlLoading)
  public RelativeLayout rlLoading;
  @BindView(R.id.pv_loadingbt)
  public ProgressView pv_loadingbt;
  @BindView(R.id.tvNotItem)
  public TextView tvNotItem;
  @BindView(R.id.rlRetry)
  public RelativeLayout rlRetry;

  @Override
  public void attachBaseContext(Context newBase) {
    // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
    // activity.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favorite);
    ButterKnife.bind(Act_Favorite.this);
    ((Global) getApplication()).getGitHubComponent().inject_favorite_list(this);
    contInst = Act_Favorite.this;
    sharedPreference = new ClsSharedPreference(contInst);
    // Built after injection; created earlier, it would receive a null retrofitApiInterface.
    favoritePresenter = new FavoritePresenter(retrofitApiInterface, this, this);
    // Cleared here so the onResume that follows onCreate does not start a second load.
    sharedPreference.setfav_train(false);
    create_adapter();
    initiList();
  }

  /**
   * The adapter is not attached here; Get_favorite_list attaches it when the first page arrives.
   */
  private void create_adapter() {
    adapter = new Adapter_category(contInst, 0);
    listinfo = new ArrayList<>();
    mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, 1, false);
    rv_favorite.setHasFixedSize(true);
    rv_favorite.setNestedScrollingEnabled(true);
    rv_favorite.setLayoutManager(mLayoutManager);
  }

  /**
   * Page 1 replaces the list with a full-screen loader; a later page keeps the list visible and
   * shows only the bottom spinner.
   */
  @Override
  public void showWait() {
    rlNoWifi.setVisibility(View.GONE);
    rlRetry.setVisibility(View.GONE);
    if (current_paging == 1) {
      rlMain.setVisibility(View.GONE);
      rlLoading.setVisibility(View.VISIBLE);

      pv_loadingbt.setVisibility(View.GONE);
    } else {
      rlMain.setVisibility(View.VISIBLE);
      pv_loadingbt.setVisibility(View.VISIBLE);
      rlLoading.setVisibility(View.GONE);
    }
  }

  @Override
  public void removeWait() {
    rlLoading.setVisibility(View.GONE);
    rlMain.setVisibility(View.VISIBLE);
    rlNoWifi.setVisibility(View.GONE);
    rlRetry.setVisibility(View.GONE);
    pv_loadingbt.setVisibility(View.GONE);
  }

  @Override
  public void onFailure(String appErrorMessage) {
    // The message argument is ignored; the user always sees the same generic server-error toast
    // and the retry panel.
    Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    rlRetry.setVisibility(View.VISIBLE);
  }

  @Override
  public void onServerFailure(Ser_Products response) {
    Toast.makeText(Act_Favorite.this, Act_Favorite.this.getResources().getString(R.string.error_server_Failure),
        Toast.LENGTH_SHORT).show();
    rlRetry.setVisibility(View.VISIBLE);
  }

  @Override
  public void Get_favorite_list(Ser_Products response) {
    sharedPreference.setfav_train(false);
    // A page-1 result replaces the list, so stale rows are removed and announced before the new
    // rows are appended.
    if (current_paging == 1) {
      if (!listinfo.isEmpty()) {
        listinfo.clear();
        adapter.notifyDataSetChanged();
      }
    }
    listinfo.addAll(response.getData());
    adapter.setData(listinfo);
    if (listinfo.size() == 0) {
      tvNotItem.setVisibility(View.VISIBLE);
    } else {
      tvNotItem.setVisibility(View.GONE);
    }

    // While no further page was expected, which includes every first page, the adapter is attached
    // again; otherwise it is only notified of the appended rows.
    if (!mHaveMoreDataToLoad) {
      rv_favorite.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }

    // With perPage 10, a page of 10 items enables another request, while a page of 7 (or 0) stops
    // further loading.
    if (response.getData().size() == response.getMeta().getPerPage()) {
      mHaveMoreDataToLoad = true;
    } else {
      mHaveMoreDataToLoad = false;
    }
  }

  public void initiList() {
    if (Global.NetworkConnection()) {
      // Shown or hidden from the list held before this request; on a first call the list is empty,
      // so the text stays visible until the result arrives.
      if (listinfo.size() == 0) {
        tvNotItem.setVisibility(View.VISIBLE);
      } else {
        tvNotItem.setVisibility(View.GONE);
      }

      current_paging = 1;
      mHaveMoreDataToLoad = false;
      first_loading = true;

      favoritePresenter.Get_favorite_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
          current_paging);

      // Old listeners are cleared so that repeated calls from retry or resume do not stack
      // listeners that would each request pages.
      rv_favorite.clearOnScrollListeners();
      rv_favorite.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
        @Override
        public void onLoadMore(int current_page) {
          // Raised before the request, so showWait sees a page above 1 and uses the bottom spinner
          // instead of the full-screen loader.
          current_paging++;
          if (mHaveMoreDataToLoad) {
            favoritePresenter.Get_favorite_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                current_paging);
          }
        }
      });
    } else {
      // Without a connection, no request is sent and no scroll listener is installed; only the
      // no-connection panel is shown.
      rlNoWifi.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Both retry controls restart loading from page 1.
   */
  @OnClick({ R.id.tvAll_tryconnection, R.id.tvRetry }) public void clicktvAll_tryconnection() {
    initiList();
  }

  @OnClick(R.id.ivBack) public void back(View view) {
    finish();
  }

  @Override
  public void SetLogOut() {
    sharedPreference.logoutUser();
    Intent intent = new Intent(Act_Favorite.this, Splash.class);
    // The clear-task flags start Splash in a fresh task, so Back cannot return to this screen
    // after logout.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    startActivity(intent);
    finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads from page 1 only while the fav_train preference is true; onCreate and every
    // delivered page set it to false.
    if (sharedPreference.getfav_train()) {
      initiList();
    }
  }
}
