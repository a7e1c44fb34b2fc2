/*
 * Shows the user's questions for one p_uuid as a paged list fetched from the server through
 * QuestionPresenter, which calls the QuestionView and UnauthorizedView methods here. onCreateView
 * injects the API, binds the views and sets up an empty adapter, and onResume loads the list when
 * the shared reload flag is set. initi_list resets paging, requests page 1, and installs a scroll
 * listener that asks for further pages while the last page was full. showWait, removeWait and the
 * failure callbacks switch between the full-screen loader, the bottom progress bar, the retry
 * panel and the content. set_uuid_typefile must be called before any load.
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

public class Frg_Myquestion extends Fragment  implements QuestionView, UnauthorizedView {
    public Adapter_Question adapter_question;
    public LinearLayoutManager mLayoutManager;
    /**
     * Page number for the next request, starting at 1. showWait reads it to tell a first load from
     * a next-page load.
     */
    public int current_paging = 1;
    /**
     * True only when the last page returned a full page of rows. It also tells Get_Question
     * whether this result is page 1.
     */
    public boolean mHaveMoreDataToLoad=false;
    public boolean first_loading=true;


    public QuestionPresenter questionPresenter;
    public FragmentActivity contInst;
    public List<Obj_Message> listinfo;
    public ClsSharedPreference sharedPreference;
    public String p_uuid;

    @BindView(R.id.rvmyQuestion)
    public RecyclerView rvmyQuestion;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @BindView(R.id.fabsubmit)
    public FloatingActionButton fabsubmit;

    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;

    @BindView(R.id.cl_main)
    public ConstraintLayout cl_main;

    public View view;

    @Inject
    public RetrofitApiInterface retrofitApi;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myquestion, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_Myquestion(this);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        questionPresenter = new QuestionPresenter(retrofitApi, this,getActivity(),this);
        // Runs after ButterKnife.bind, because it uses rvmyQuestion and fabsubmit.
        createAdapter();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Get_Question clears this flag after a successful load, so resuming reloads only when
        // other code has set it again.
        if (sharedPreference.getReload()){
            initi_list();
        }
    }

    @Override
    public void Get_Question(Ser_Message ser_message) {
        sharedPreference.setReload(false);
        // Rows are appended, so pages accumulate until initi_list clears the list.
        listinfo.addAll(ser_message.getData());
        adapter_question.setData(listinfo);
        if (listinfo.size()==0){
            tvNotItem.setVisibility(View.VISIBLE);
        }else {
            tvNotItem.setVisibility(View.GONE);
        }
        // This reads the previous page's flag before it is recomputed below. For page 1,
        // initi_list reset the flag to false, so the adapter is reattached. For later pages it was
        // true, so only a refresh is needed.
        if (!mHaveMoreDataToLoad){
            rvmyQuestion.setAdapter(adapter_question);
        }else {
            adapter_question.notifyDataSetChanged();
        }

        // With 10 per page, a page of 10 rows allows another request and a page of 7 stops paging.
        // If the last page holds exactly 10, one more request returns an empty page.
        if (ser_message.getData().size()== ser_message.getMeta().getPerPage()){
            mHaveMoreDataToLoad=true;
        }else {
            mHaveMoreDataToLoad=false;
        }

    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // Clearing the task removes this screen from the back stack, so Back cannot return to it
        // after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    public void createAdapter(){
        listinfo=new ArrayList<>();
        // The adapter is built with the same listinfo instance that Get_Question later fills and
        // passes to setData.
        adapter_question=new Adapter_Question(contInst, listinfo, 1);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvmyQuestion.setLayoutManager(mLayoutManager);
        rvmyQuestion.setAdapter(adapter_question);
        rvmyQuestion.setNestedScrollingEnabled(true);
        // Ties the floating button to this list's scrolling.
        fabsubmit.attachToRecyclerView(rvmyQuestion);
    }


    @OnClick(R.id.fabsubmit)
    public void fabsubmit(){
        final Intent act_selectType = new Intent(contInst, Act_SelectType.class);
        // Starts the type-selection screen for the current p_uuid with product type 1.
        act_selectType.putExtra("p_uuid", p_uuid);
        act_selectType.putExtra("type_product", 1);
        contInst.startActivity(act_selectType);
    }



    public void initi_list() {
        // When offline, only the no-wifi panel is shown, and the list already loaded is left as it
        // was.
        if (Global.NetworkConnection()) {
            if (!listinfo.isEmpty()){
                listinfo.clear();
            }
            current_paging = 1;
            mHaveMoreDataToLoad=false;
            first_loading=true;
            questionPresenter.Get_myQuestion(sharedPreference.get_uuid(), sharedPreference.get_api_token(),p_uuid,current_paging);
            // Clearing first stops repeated reloads from stacking listeners that would each
            // request pages.
            rvmyQuestion.clearOnScrollListeners();
            rvmyQuestion.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The fragment's own counter, not current_page, sets the page to request. A
                    // request is sent only if the previous page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad){
                        questionPresenter.Get_myQuestion(sharedPreference.get_uuid(), sharedPreference.get_api_token(),p_uuid,current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v){
        initi_list();
    }


    @Override
    public void onFailure(String erroeCallback) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Rows already loaded stay in the list, and the retry panel lets the user start again from
        // page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message ser_message) {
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



    public void set_uuid_typefile(String p_uuid) {
        this.p_uuid=p_uuid;
    }


    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // For page 1 the content is hidden behind the full-screen loader. For later pages the list
        // stays visible and only the small bottom progress bar appears.
        if (current_paging==1){
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        }else {
            cl_main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }
}
