/*
 * Shows the user's wallet history as a list that loads page by page. onCreate binds the views,
 * receives the API object, then builds the adapter, layout manager and HistoryWalletPresenter
 * before initi_list asks for page one. The presenter reports back through the view methods here:
 * showWait and removeWait switch the loaders, Get_List_HistoryWallet appends a page, the failure
 * methods show retry, and SetLogOut ends the session. current_paging, mHaveMoreDataToLoad and
 * listinfo are shared between the scroll listener and these callbacks.
 */
package garvidor.company.dollachang.Activities.Profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import garvidor.company.dollachang.Adapters.Adapter_HistoryWallet;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Obj_Wallet;
import garvidor.company.dollachang.Models.Ser_Wallet_History;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_history_wallet extends AppCompatActivity implements HistoryWalletView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.cl_main)
    public ConstraintLayout cl_main;

    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;

    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rv_history_wallet)
    public RecyclerView rv_history_wallet;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;

    public List<Obj_Wallet> listinfo;
    public Adapter_HistoryWallet adapter;
    public LinearLayoutManager mLayoutManager;
    public int current_paging = 1;
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;
    public HistoryWalletPresenter historyWalletPresenter;
    public ClsSharedPreference sharedPreference;
    public Context contInst;


    /**
     * Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
     * activity.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Must run after binding and injection, because it reads rv_history_wallet and
     * retrofitApiInterface; the activity is passed to the presenter as its view, its context and
     * its logout handler.
     */
    private void create_adapter() {
        adapter = new Adapter_HistoryWallet(contInst);
        listinfo = new ArrayList<>();
        historyWalletPresenter = new HistoryWalletPresenter(retrofitApiInterface, this, this, this);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_history_wallet.setHasFixedSize(true);
        rv_history_wallet.setNestedScrollingEnabled(true);
        rv_history_wallet.setLayoutManager(mLayoutManager);
    }

    /**
     * Appends each page to listinfo. While mHaveMoreDataToLoad is still false this is the first
     * page, so the adapter is attached; later pages only notify it. A page that fills perPage
     * keeps paging on: with perPage 10, a page of 10 items allows another request, while a page of
     * 7 stops it.
     */
    @Override
    public void Get_List_HistoryWallet(Ser_Wallet_History model) {
        listinfo.addAll(model.getData());
        adapter.setData(listinfo);
        // The empty message depends on the whole accumulated list, not on this page alone.
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        if (!mHaveMoreDataToLoad) {
            rv_history_wallet.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (model.getData().size() == model.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_wallet);
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_history_wallet(this);

        // contInst must be set before create_adapter, which builds the adapter and the layout
        // manager with it.
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        create_adapter();
        initi_list();
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    /**
     * Resets the paging state and clears the list before asking for page one, so a retry starts
     * over instead of appending to old items. Without a network it only shows the no-connection
     * panel.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            listinfo.clear();
            adapter.notifyDataSetChanged();
            historyWalletPresenter.Get_histoy_wallet_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1);
            // Removing old scroll listeners keeps a retry from stacking a second listener that
            // would also request pages.
            rv_history_wallet.clearOnScrollListeners();
            rv_history_wallet.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        historyWalletPresenter.Get_histoy_wallet_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initi_list();
    }

    /**
     * Request errors get a fixed toast and the retry panel.
     */
    @Override
    public void onFailure(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Wallet_History response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }


    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Page one replaces the content with the full-screen loader; later pages keep the list visible
     * and show the bottom progress view instead.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            cl_main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void SetLogOut() {
        // Clears the stored session before restarting at Splash; the flags drop this task so Back
        // cannot return here.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // new task, clearing the existing one
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
}
