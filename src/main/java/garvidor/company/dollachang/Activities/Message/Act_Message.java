/*
 * Shows the user's messages in a paged list. onCreate binds views, gets a RetrofitApiInterface
 * injected through the application component, builds a MessagePreseter and loads page one. The
 * presenter reports back through the MessageView callbacks, which toggle the loading, retry and
 * no-network panels and append each page to one shared list. An endless scroll listener asks for
 * the next page only while the last page came back full, and SetLogOut clears the session and
 * restarts at Splash.
 */
package garvidor.company.dollachang.Activities.Message;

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
import garvidor.company.dollachang.Adapters.Adapter_Message;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Obj_Message;
import garvidor.company.dollachang.Models.Ser_Message;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_Message extends AppCompatActivity implements MessageView, UnauthorizedView {
    @BindView(R.id.rv_message)
    public RecyclerView rv_message;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.cl_main)
    public ConstraintLayout cl_main;
    @Inject
    public RetrofitApiInterface retrofitInterface;
    public Context contInst;
    public Adapter_Message adapter;
    public MessagePreseter messagePreseter;
    public ClsSharedPreference sharedPreference;
    public LinearLayoutManager mLayoutManager;
    public List<Obj_Message> listinfo;
    /**
     * Next page number to request; the value 1 also tells showWait to use the full-screen loader
     * rather than the bottom spinner.
     */
    public int current_paging = 1;
    /**
     * True once the latest page was full; it also makes GetMessagesList treat a page as a
     * follow-up and only notify the adapter instead of attaching it.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_Message(this);
        messagePreseter = new MessagePreseter(retrofitInterface, this, this);
        create_adapter();
        initi_list();
    }

    /**
     * Attaches only the layout manager; the adapter is set on the list when the first page arrives
     * in GetMessagesList.
     */
    private void create_adapter() {
        adapter = new Adapter_Message(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_message.setLayoutManager(mLayoutManager);
    }

    public void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // Clearing the shared list and resetting the counters lets the retry buttons reuse
            // this method as a full reload from page one.
            listinfo.clear();
            adapter.notifyDataSetChanged();
            messagePreseter.GetListUserMessages(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
            // Removes the previous endless listener so a reload does not leave two listeners, each
            // bumping current_paging.
            rv_message.clearOnScrollListeners();
            rv_message.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter grows on every callback, but a request is sent only while the
                    // last page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        messagePreseter.GetListUserMessages(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page one hides the content behind a full-screen loader; later pages keep the list
        // visible and show the bottom spinner under it.
        if (current_paging == 1) {
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rv_message.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetMessagesList(Ser_Message response) {
        // Each page is appended to the same list, so the adapter always holds everything loaded
        // since the last reset.
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        if (!mHaveMoreDataToLoad) {
            rv_message.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page means more may follow: with a page size of 10, ten items enable the next
        // request and seven stop it.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intt = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back from Splash cannot
        // return to this signed-out screen.
        intt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intt);
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initi_list();
    }

    @OnClick(R.id.ivback)
    public void ivback() {
        onBackPressed();
    }
}
