/*
 * Activity that shows the user's gifts as a paged list, with a wallet amount and a payout request
 * button. onCreate injects the API, binds views and builds a MyGiftPresenter that reports back to
 * this activity through MyGiftView and UnauthorizedView. initi_list resets paging and requests
 * page 1. Each successful Response appends items, stores the gift amount as the wallet value and
 * decides from the page size whether scrolling may fetch the next page. The gift_mine preference
 * flag makes onResume reload from page 1 while it is true, and both onCreate and Response set it
 * back to false.
 */
package garvidor.company.dollachang.Activities.My_Gift;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

import garvidor.company.dollachang.Activities.MyGiftsDetail.Act_MyGiftsDetail;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Adapters.Adapter_MyGift;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.Number_Formater_Aln;
import garvidor.company.dollachang.Dialog.RequestGift.Dialog_Request_Gift;
import garvidor.company.dollachang.Models.Obj_Gift_Mine;
import garvidor.company.dollachang.Models.Ser_Gift_Mine;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

/**
 * Acts both as the presenter's view and as the target of its logout callback, so the presenter is
 * built with this instance twice.
 */
public class Act_MyGift extends AppCompatActivity implements MyGiftView , UnauthorizedView {

    @BindView(R.id.cl_table)
    public ConstraintLayout cl_table;
    @BindView(R.id.cl_appBar)
    public ConstraintLayout cl_appBar;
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
    @BindView(R.id.tv_amount_my_gift)
    public TextView tv_amount_my_gift;
    @BindView(R.id.tv_request_for_pay)
    public TextView tv_request_for_pay;
    @BindView(R.id.cl_request_for_pay)
    public ConstraintLayout cl_request_for_pay;

    public MyGiftPresenter myGiftPresenter;
    public Context consInst;

    /**
     * Last page number requested; the value 1 marks the first load, which showWait handles with a
     * full-screen loader.
     */
    public int current_paging;
    /**
     * True only when the last page came back full; it also tells Response whether to attach the
     * adapter or just notify it.
     */
    public boolean mHaveMoreDataToLoad;
    public Adapter_MyGift adapter_myGift;
    public List<Obj_Gift_Mine> listinfo;
    public LinearLayoutManager mLayoutManager;

    public ClsSharedPreference sharedPreference;
    public Number_Formater_Aln number_aln;
    /**
     * These values come from the most recent Response and are read later when the payout button is
     * clicked.
     */
    public int status_request;
    public String message_request, minimum_request, gift_price, sheba_number, card_number;

    /**
     * Filled by inject_my_gift in onCreate, before the presenter that needs it is built.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;


    @Override
    public void attachBaseContext(Context base)
    {
        // Wrapping the base context lets the Calligraphy library apply its fonts to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }


    @OnClick(R.id.ivback)
    public void ivback(){onBackPressed();}

    @OnClick(R.id.tv_my_gift_detail)
    public void tv_my_gift_detail()
    {
        Intent i = new Intent(consInst,Act_MyGiftsDetail.class);
        startActivity(i);
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view){initi_list();}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        //-------------------- initial dagger ---------------------------------------------
        ((Global) getApplication()).getGitHubComponent().inject_my_gift(this);
        ButterKnife.bind(this);
        consInst = this;
        sharedPreference = new ClsSharedPreference(consInst);
        // Clearing the flag here stops the onResume that follows onCreate from fetching a second
        // time.
        sharedPreference.setgift_mine(false);
        number_aln = new Number_Formater_Aln();
        myGiftPresenter = new MyGiftPresenter(retrofitApiInterface, this,this);
        // create_adapter must run first because initi_list uses listinfo and mLayoutManager.
        create_adapter();
        initi_list();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the stored wallet value straight away; Response replaces it with the server's gift
        // amount.
        tv_amount_my_gift.setText(number_aln.GetMoneyFormat(sharedPreference.getwallet()));
        // While the flag is true, returning to this screen rebuilds the list from page 1.
        if (sharedPreference.getgift_mine()){initi_list();}
    }

    private void create_adapter() {
        adapter_myGift = new Adapter_MyGift(consInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(consInst, LinearLayoutManager.VERTICAL, false);
        // The adapter is not attached here; Response attaches it when the first page arrives.
        rv_gift.setLayoutManager(mLayoutManager);
    }

    public void initi_list()
    {
        // When offline, only the no-wifi panel is shown; the current list and scroll listener are
        // left as they are.
        if (!Global.NetworkConnection()) {rlNoWifi.setVisibility(View.VISIBLE);return;}
        // Clearing first keeps a reload from appending page 1 after the old rows.
        if (!listinfo.isEmpty()) listinfo.clear();
        current_paging = 1;
        // False at this point, so no load-more request runs before page 1 returns, and the first
        // Response calls setAdapter.
        mHaveMoreDataToLoad = false;
        myGiftPresenter.GetMyGift(sharedPreference.get_api_token(),sharedPreference.get_uuid(), 1);
        // Removing the old listener keeps repeated reloads from stacking listeners that would each
        // advance current_paging.
        rv_gift.clearOnScrollListeners();
        rv_gift.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The activity's own counter is sent, not the page passed in. For example, after a
                // full page 1, the next onLoadMore raises the counter to 2 and requests page 2.
                current_paging++;
                if (mHaveMoreDataToLoad) {
                    myGiftPresenter.GetMyGift(sharedPreference.get_api_token(),sharedPreference.get_uuid(), current_paging);
                }
            }
        });
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The first page hides all content behind rlLoading; later pages keep the list visible and
        // show only the small bottom progress view.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
            cl_table.setVisibility(View.GONE);
            cl_appBar.setVisibility(View.GONE);
        } else {
            rv_gift.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            cl_table.setVisibility(View.VISIBLE);
            cl_appBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
        cl_table.setVisibility(View.VISIBLE);
        cl_appBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message passed in is not shown; a fixed string is shown instead, and the retry panel
        // lets tvRetry call initi_list.
        Toast.makeText(consInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Gift_Mine response) {
        Toast.makeText(consInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Gift_Mine response) {

        // Clearing the flag means a later onResume will not refetch unless it is set to true
        // again.
        sharedPreference.setgift_mine(false);
        sheba_number = response.getUser().getSheba_number();
        card_number =  response.getUser().getCard_number();
        gift_price = response.getGift();
        // The gift amount is saved as the wallet value, so the next onResume shows it without a
        // request.
        sharedPreference.setWallet(response.getGift());
        tv_amount_my_gift.setText(number_aln.GetMoneyFormat(gift_price));
        status_request = response.getStatus_request();
        message_request = response.getMessage_request();
        minimum_request = response.getMinimum_request();

        // status_request 1 gives the button its active look; the same value decides in
        // tv_request_for_pay whether the dialog opens.
        if (status_request == 1) {
            cl_request_for_pay.setBackground(getResources().getDrawable(R.drawable.bg_request_pay));
            tv_request_for_pay.setBackground(getResources().getDrawable(R.drawable.bg_request_pay));
            tv_request_for_pay.setTextColor(getResources().getColor(R.color.white));
        }else {
            cl_request_for_pay.setBackground(getResources().getDrawable(R.drawable.bg_request_nopay));
            tv_request_for_pay.setBackground(getResources().getDrawable(R.drawable.bg_request_nopay));
            tv_request_for_pay.setTextColor(getResources().getColor(R.color.gray_959595));
        }

        // Only the exact string "0" hides the payout row; any other text, such as "1500", shows
        // it.
        if (gift_price.equals("0")) cl_request_for_pay.setVisibility(View.GONE);
        else cl_request_for_pay.setVisibility(View.VISIBLE);

        // Pages add up in listinfo; only initi_list empties it.
        listinfo.addAll(response.getData());
        adapter_myGift.setData(listinfo);

        // The no-items text appears only when the combined list is still empty after this page.
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            cl_table.setVisibility(View.GONE);
            cl_appBar.setVisibility(View.GONE);
        } else {
            cl_table.setVisibility(View.VISIBLE);
            cl_appBar.setVisibility(View.VISIBLE);
            tvNotItem.setVisibility(View.GONE);
        }
        // The flag still holds the previous page's result here. After initi_list it is false, so
        // page 1 attaches the adapter, and later pages only notify it.
        if (!mHaveMoreDataToLoad)rv_gift.setAdapter(adapter_myGift);
        else adapter_myGift.notifyDataSetChanged();

        // Example: with perPage 10, a page of 10 items allows loading more, while 7 items
        // stops paging.
        if (response.getData().size() == response.getMeta().getPerPage()) { mHaveMoreDataToLoad = true;
        } else { mHaveMoreDataToLoad = false;}
    }

    @Override
    public void SetLogOut() {
        // Clears the stored session, then starts Splash in a cleared task, so Back cannot return
        // to this screen.
        sharedPreference.logoutUser();
        Intent i = new Intent(consInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    @OnClick(R.id.tv_request_for_pay)
    public void tv_request_for_pay() {
        // Opens Dialog_Request_Gift as an activity with four string extras taken from the last
        // Response. Before any Response arrives, status_request is 0, so the toast branch runs.
        if (status_request == 1){
            Intent i = new Intent(consInst,Dialog_Request_Gift.class);
            i.putExtra("sheba_number", sheba_number);
            i.putExtra("card_number", card_number);
            i.putExtra("gift_price", gift_price);
            i.putExtra("minimum_request", minimum_request);
            startActivity(i);
        }else Toast.makeText(consInst, message_request, Toast.LENGTH_SHORT).show();
    }
}
