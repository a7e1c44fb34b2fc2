/*
 * Shows a paged list of questions for the item id stored in p_uuid, fetched through
 * QuestionPresenter, which calls back into this fragment through QuestionView and
 * UnauthorizedView. onCreateView injects the API, binds views, builds the adapter over the shared
 * listinfo list and calls initi_list, which resets paging, asks for page 1 and installs an
 * endless-scroll listener for later pages. The presenter callbacks switch between the loading,
 * no-network, retry and content panels and append each delivered page to listinfo. p_uuid is read
 * when initi_list runs, so a value given to set_uuid_typefile afterwards applies only on the next
 * reload.
 */
package garvidor.company.dollachang.Fragments.Question;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.company.dollachang.Activities.SelectType.Act_SelectType;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Adapters.Adapter_Question;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Obj_Message;
import garvidor.company.dollachang.Models.Ser_Message;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Frg_Question extends Fragment implements QuestionView, UnauthorizedView {

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rvListQuestion)
    public RecyclerView rvListQuestion;
    @BindView(R.id.fabsubmit)
    public FloatingActionButton fabsubmit;
    @BindView(R.id.cl_main)
    public ConstraintLayout cl_main;

    public Adapter_Question adapter_question;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public QuestionPresenter questionPresenter;
    public FragmentActivity contInst;
    public List<Obj_Message> listinfo;
    public LinearLayoutManager mLayoutManager;
    public int current_paging = 1;
    public ClsSharedPreference sharedPreference;
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;
    public String p_uuid;
    public View view;

    public Frg_Question() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        Global global = (Global) getActivity().getApplication();
        // Injection has to happen before the presenter is built, because the presenter is handed
        // retrofitApiInterface and keeps that reference.
        global.getGitHubComponent().inject_question(this);
        // Binding fills the view fields that createAdapter and initi_list use next, so it must
        // come before both.
        ButterKnife.bind(this, view);

        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        questionPresenter = new QuestionPresenter(retrofitApiInterface, this, getActivity(), this);

        // createAdapter creates listinfo and mLayoutManager, which initi_list clears and passes to
        // the scroll listener, so the two calls cannot be swapped.
        createAdapter();
        initi_list();
        return view;
    }


    @Override
    public void Get_Question(Ser_Message ser_message) {
        sharedPreference.setReload(false);
        listinfo.addAll(ser_message.getData());
        // The empty-list message depends on the whole accumulated list, not on this page, so an
        // empty later page leaves earlier items showing.
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // The flag is still false for the first page after initi_list resets it, so the adapter is
        // attached again. Later pages only notify, and the adapter sees the new items because it
        // holds the same listinfo instance.
        if (!mHaveMoreDataToLoad) {
            rvListQuestion.setAdapter(adapter_question);
        } else {
            adapter_question.notifyDataSetChanged();
        }
        if (ser_message.getData().size() == ser_message.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    public void createAdapter() {
        // The adapter keeps this same list reference, so later code must add to or clear listinfo
        // and never replace it, or the adapter would stop seeing changes.
        listinfo = new ArrayList<>();
        adapter_question = new Adapter_Question(contInst, listinfo, 0);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvListQuestion.setLayoutManager(mLayoutManager);
        rvListQuestion.setAdapter(adapter_question);
        rvListQuestion.setNestedScrollingEnabled(true);
        fabsubmit.attachToRecyclerView(rvListQuestion);
    }

    @OnClick(R.id.fabsubmit)
    public void fabsubmit() {
        Intent intent = new Intent(contInst, Act_SelectType.class);
        intent.putExtra("p_uuid", p_uuid);
        intent.putExtra("type_product", 1);
        contInst.startActivity(intent);
    }


    public void initi_list() {
        // Without a connection only the no-network panel is shown, and nothing is requested or
        // reset.
        if (Global.NetworkConnection()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            questionPresenter.Get_Question(sharedPreference.get_uuid(), sharedPreference.get_api_token(), p_uuid, 1);

            // Removing old listeners first keeps retries from stacking several listeners that
            // would each advance current_paging on the same scroll.
            rvListQuestion.clearOnScrollListeners();
            rvListQuestion.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances on every load-more callback, and a request goes out
                    // only while the last page was full. After page 1, the first such request asks
                    // for page 2.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        questionPresenter.Get_Question(sharedPreference.get_uuid(), sharedPreference.get_api_token(), p_uuid, current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message serverResponse) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        cl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    public void set_uuid_typefile(String UUID) {
        p_uuid = UUID;
    }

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

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        initi_list();
    }
}
