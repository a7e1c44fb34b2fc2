/*
 * Shows a paged list of the user's gift details, loading pages through MyGiftDetailPresenter and
 * showing them in a RecyclerView. initi_list resets state and asks for page 1. The presenter then
 * calls showWait, then removeWait, then one of Response, onServerFailure, onFailure or SetLogOut.
 * The scroll listener and Response share current_paging and mHaveMoreDataToLoad: Response sets the
 * flag from the page size, and the listener requests the next page only while the flag is true.
 * Both retry controls start again from page 1.
 */
package garvidor.company.dollachang.Activities.MyGiftsDetail;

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
import garvidor.company.dollachang.Adapters.Adapter_MyGiftDetail;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Obj_Gift_Detail;
import garvidor.company.dollachang.Models.Ser_Gift_Detail;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_MyGiftsDetail extends AppCompatActivity implements MyGiftDetailView, UnauthorizedView{
    public Context consInst;
    public ClsSharedPreference sharedPreference;
    public MyGiftDetailPresenter myGiftDetailPresenter;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Set by Response. While it is false, Response also attaches the adapter instead of only
     * refreshing it.
     */
    public boolean mHaveMoreDataToLoad;
    public int current_paging;
    public LinearLayoutManager mLayoutManager;

    public Adapter_MyGiftDetail adapter_myGiftDetail;
    /**
     * Holds every page loaded so far, and Response hands this same list to the adapter.
     */
    public List<Obj_Gift_Detail> listinfo;

    @BindView(R.id.cl_main)
    public ConstraintLayout cl_main;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rv_list)
    public RecyclerView rv_gift;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gifts_detail);
        ((Global) getApplication()).getGitHubComponent().inject_my_gift_detail(this);
        // Binding must come before create_adapter, which uses rv_gift.
        ButterKnife.bind(this);
        consInst= this;
        sharedPreference = new ClsSharedPreference(consInst);
        myGiftDetailPresenter=new MyGiftDetailPresenter(retrofitApiInterface,this,this);
        create_adapter();
        initi_list();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The adapter is built but not attached here; Response attaches it when the first page
     * arrives.
     */
    private void create_adapter() {
        adapter_myGiftDetail=new Adapter_MyGiftDetail(consInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(consInst, RecyclerView.VERTICAL, false);
        rv_gift.setLayoutManager(mLayoutManager);
    }

    public void initi_list(){
        // Emptied so that a retry starts from a blank list instead of adding to earlier pages.
        if(!listinfo.isEmpty())listinfo.clear();
        if (Global.NetworkConnection()) {
            current_paging = 1;
            // Reset before the first request so that Response for page 1 attaches the adapter, and
            // so scrolling cannot request page 2 until page 1 reports a full page.
            mHaveMoreDataToLoad=false;
            myGiftDetailPresenter.GetMyGift(sharedPreference.get_api_token(),sharedPreference.get_uuid(),current_paging);
            // Removes the listener from an earlier call, so retries do not stack several listeners
            // that each increment current_paging.
            rv_gift.clearOnScrollListeners();
            rv_gift.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // current_paging steers showWait's loader choice and is the page requested.
                    current_paging++;
                    // The counter goes up on every callback, but a request goes out only while the
                    // last page was full.
                    if (mHaveMoreDataToLoad) {
                        myGiftDetailPresenter.GetMyGift(sharedPreference.get_api_token(),sharedPreference.get_uuid(),current_paging);
                    }
                }
            });
        }else{rlNoWifi.setVisibility(View.VISIBLE);}
    }

    @Override
    public void Response(Ser_Gift_Detail ser_gift_detail) {
        // Adds to the loaded list: after two full pages of 10, a third page of 4 items gives 24
        // entries.
        listinfo.addAll(ser_gift_detail.getData());
        adapter_myGiftDetail.setData(listinfo);
        sharedPreference.setWallet(ser_gift_detail.getWallet());
        // Emptiness is judged on all loaded pages, so an empty later page leaves the earlier items
        // on screen.
        if(listinfo.size()==0){tvNotItem.setVisibility(View.VISIBLE);cl_main.setVisibility(View.GONE);}
        else{cl_main.setVisibility(View.VISIBLE);tvNotItem.setVisibility(View.GONE);}

        // On page 1 the flag is still false from initi_list, so the adapter is attached. On later
        // pages the flag was true, so a refresh is enough.
        if (!mHaveMoreDataToLoad) {
            rv_gift.setAdapter(adapter_myGiftDetail);
        } else {
            adapter_myGiftDetail.notifyDataSetChanged();
        }

        // More pages are expected only when the last page holds exactly perPage items, e.g.
        // perPage 10 with 10 items loaded.
        if (ser_gift_detail.getData().size() == ser_gift_detail.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        // Clearing the task removes this activity and the ones beneath it, so pressing back cannot
        // return to the signed-in screens.
        Intent intent = new Intent( this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // appErrorMessage is not shown; the toast uses a fixed string instead.
        Toast.makeText(consInst,R.string.errorserver,Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Gift_Detail ser_gift_detail) {
        Toast.makeText(consInst,R.string.error_server_Failure,Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
            cl_main.setVisibility(View.GONE);
        }else {
            rv_gift.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            cl_main.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // Hides every overlay, whichever loader showWait chose, and leaves the content area
        // visible for Response or the retry view.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry})
    public void tvAll_tryconnection(View view){
         initi_list();
    }

    @OnClick(R.id.ivback)
    public void ivback(){
        onBackPressed();
    }
}
