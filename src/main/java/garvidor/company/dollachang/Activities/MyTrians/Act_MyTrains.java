/*
 * Shows a paged, two-column list of the user's trainings that MyTrainsPresenter fetches, and
 * switches between the loading, no-network, retry and content panels. onCreate binds the views,
 * injects the API, builds the presenter with this activity as both its view and its unauthorized
 * handler, then calls create_adapter before initi_list, because initi_list needs the layout
 * manager. Each page that arrives is appended to listinfo. current_paging and mHaveMoreDataToLoad
 * are shared by the scroll listener, the response handler and showWait: together they decide
 * whether the next page is requested and which loading indicator is shown.
 */
package garvidor.company.dollachang.Activities.MyTrians;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import garvidor.company.dollachang.Adapters.Adapter_Train;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.Models.Ser_Products;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_MyTrains extends AppCompatActivity implements MyTrainsView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.rv_trains)
    RecyclerView rv_trains;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.cl_main)
    ConstraintLayout rlMain;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    private Global.RtlGridLayoutManager mLayoutManager;
    private Context continst;

    private int current_paging = 1;
    private boolean mHaveMoreDataToLoad = false;
    private Adapter_Train adapter;
    private List<Obj_Data> listinfo;
    private ClsSharedPreference sharedPreference;
    private boolean first_loading = true;
    private MyTrainsPresenter myTrainsPresenter;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Builds the adapter and a vertical grid layout manager with 2 spans; the adapter is not
     * attached here, because Get_List_MyTrains attaches it when the first page arrives.
     */
    private void create_adapter() {
        adapter = new Adapter_Train(continst);
        listinfo = new ArrayList<>();
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 2, LinearLayoutManager.VERTICAL, false);
        rv_trains.setHasFixedSize(true);
        rv_trains.setNestedScrollingEnabled(true);
        rv_trains.setLayoutManager(mLayoutManager);
    }

    /**
     * Restarts loading from page 1 when a connection exists, clearing the items already loaded;
     * without a connection it only reveals the no-network panel, and no request is sent.
     */
    private void initi_list() {


        if (Global.NetworkConnection()) {
            current_paging = 1;
            listinfo = new ArrayList<>();
            mHaveMoreDataToLoad = false;
            first_loading = true;
            myTrainsPresenter.Get_mytrains_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);

            // Clearing first keeps each retry from stacking another listener, which would
            // otherwise advance current_paging more than once per scroll.
            rv_trains.clearOnScrollListeners();
            rv_trains.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances on every load-more event, and the listener's own page
                    // argument is ignored; a request goes out only when the last page came back
                    // full.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        myTrainsPresenter.Get_mytrains_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends one page and decides whether another may exist. Example: with a per-page size of 10,
     * a reply of 10 items sets mHaveMoreDataToLoad to true, so the next load-more asks for page 2;
     * a reply of 7 sets it to false, and later scrolls send nothing.
     */
    @Override
    public void Get_List_MyTrains(Ser_Products body) {
        {
            listinfo.addAll(body.getData());
            adapter.setData(listinfo);
            // The empty message depends on the whole accumulated list, not on the latest page.
            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }
            // Here the flag still holds the previous page's verdict, which initi_list reset to
            // false; so the first page attaches the adapter, and later pages only refresh it.
            if (!mHaveMoreDataToLoad) {
                rv_trains.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            if (body.getData().size() == body.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
        }
    }

    /**
     * Called when the presenter sees status 203: it clears the stored login and restarts at Splash
     * with the task cleared, so Back cannot return to this screen.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_train);
        ButterKnife.bind(this);

        continst = this;
        sharedPreference = new ClsSharedPreference(continst);

        ((Global) getApplication()).getGitHubComponent().inject_mytrains_list(this);

        // retrofitApi was set by the injection call just above; this activity is passed twice,
        // once as MyTrainsView and once as UnauthorizedView.
        myTrainsPresenter = new MyTrainsPresenter(retrofitApi, this,this);

        create_adapter();
        initi_list();

    }

    /**
     * Covers transport errors and exceptions: the message text is ignored, and a generic toast
     * plus the retry panel are shown.
     */
    @Override
    public void onFailure(String str) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Both the no-network button and the retry button go through initi_list, so a retry drops the
     * loaded items and starts again at page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        initi_list();
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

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
}
