/*
 * Shows a paged list of comments for the item whose id arrives as the "p_uuid" extra, fetching
 * pages through CommentsPresenter and receiving results through the CommentsView and
 * UnauthorizedView callbacks this activity implements. onCreate binds views, injects the API
 * interface and builds the presenter and layout manager. It then calls initi_list, which requests
 * page 1 and installs an endless-scroll listener that asks for later pages while the previous page
 * came back full. Each response is added to listinfo, the list shared with the adapter and the
 * like handlers, which remember the clicked row between OnclickLike and the later like callbacks.
 */
package garvidor.company.dollachang.Activities.Comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Activities.SelectType.Act_SelectType;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Adapters.Adapter_Comments;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Obj_Message;
import garvidor.company.dollachang.Models.Ser_Like;
import garvidor.company.dollachang.Models.Ser_Message;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_Comments extends AppCompatActivity implements CommentsView, Adapter_Comments.OnclickListener, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitInterface;
    @BindView(R.id.rv_comments)
    public RecyclerView rv_comments;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.cl_main)
    public RelativeLayout cl_main;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.fabsubmit)
    public FloatingActionButton fabsubmit;
    public Adapter_Comments adapter;
    /**
     * Page number the next request will use; 1 means a fresh list, which showWait and
     * Get_List_Comments both treat as the first page.
     */
    public int current_paging = 1;
    public Dialog_Custom Dialog_CustomeInst;
    public Context contInst;
    public LinearLayoutManager mLayoutManager;
    /**
     * True when the last page came back exactly full; it decides whether onLoadMore sends another
     * request and whether Get_List_Comments attaches the adapter or only notifies it.
     */
    public boolean mHaveMoreDataToLoad = false;
    public CommentsPresenter commentsPresenter;
    public String p_uuid;
    public ClsSharedPreference sharedPreference;
    /**
     * Row views and index captured by OnclickLike, because the like callbacks below get no row
     * arguments of their own.
     */
    public ImageView iv_like;
    public AVLoadingIndicatorView pb_like;
    public int position;
    public List<Obj_Message> listinfo;
    public boolean first_loading = true;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    private void showdialogin() {
        // The first listener (OK) closes the dialog and opens Act_Login; the second only closes
        // it.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(contInst, Act_Login.class);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }
    @Override
    public void Get_List_Comments(Ser_Message ser_message) {
        // A page-1 response replaces the list so a retry does not duplicate rows; later pages
        // append.
        if (current_paging == 1) listinfo.clear();
        listinfo.addAll(ser_message.getData());
        adapter.setData(listinfo);
        adapter.setListener(this);
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else tvNotItem.setVisibility(View.GONE);

        // On the first page the flag is still false from initi_list, so the adapter is attached;
        // later pages only refresh it.
        if (!mHaveMoreDataToLoad) rv_comments.setAdapter(adapter);
        else adapter.notifyDataSetChanged();

        // A full page means more may follow: with per_page 10, a page of 10 items enables loading
        // on, while a page of 7 stops it. The flag is set after the adapter step above, so that
        // step sees the previous page's value.
        if (ser_message.getData().size() == ser_message.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else mHaveMoreDataToLoad = false;
    }
    @Override
    public void onFailure(String body) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel lets the user rerun initi_list.
        rlRetry.setVisibility(View.VISIBLE);
    }
    @Override
    public void onServerFailure(Ser_Message body) {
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
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // Page 1 hides the content behind a full-screen loader; later pages keep the list visible
        // and show only the small progress view.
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
    public void OnclickLike(int position, List<Obj_Message> listinfo, ImageView iv_like, AVLoadingIndicatorView pb_like) {
        // Stored for showWaitLike, removeWaitLike and submit_vote; this also points listinfo at
        // the list the adapter passed in.
        this.iv_like = iv_like;
        this.pb_like = pb_like;
        this.position = position;
        this.listinfo = listinfo;
        // Sends 0 when the comment is currently liked (status 1) and 1 otherwise, so each click
        // toggles the like.
        if (Global.NetworkConnection())
            if (listinfo.get(position).getLikeStatus() == 1)
                commentsPresenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), listinfo.get(position).getUuid(), 0);
            else
                commentsPresenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), listinfo.get(position).getUuid(), 1);
        else
            Toast.makeText(getApplicationContext(), R.string.check_net, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onFailureLike(String body) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailureLike(Ser_Like ser_like) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void removeWaitLike() {
        iv_like.setVisibility(View.VISIBLE);
        pb_like.setVisibility(View.INVISIBLE);
    }
    @Override
    public void showWaitLike() {
        iv_like.setVisibility(View.INVISIBLE);
        pb_like.setVisibility(View.VISIBLE);
    }
    @Override
    public void submit_vote(Ser_Like ser_general) {
        // Writes the server's like status and count into the remembered row, then redraws the
        // list.
        listinfo.get(position).setLikeStatus(ser_general.getLike_status());
        listinfo.get(position).setCountLike(ser_general.getCount_like());
        adapter.notifyDataSetChanged();
    }
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // The clear-task flags drop this activity stack, so Back cannot return here after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_list_comments(this);
        commentsPresenter = new CommentsPresenter(retrofitInterface, this, this);
        fabsubmit.attachToRecyclerView(rv_comments);

        p_uuid = getIntent().getStringExtra("p_uuid");
        // create_adapter has to run before initi_list, which uses mLayoutManager and whose
        // responses fill listinfo.
        create_adapter();
        initi_list();
    }
    public void create_adapter() {
        adapter = new Adapter_Comments(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_comments.setHasFixedSize(true);
        rv_comments.setNestedScrollingEnabled(true);
        rv_comments.setLayoutManager(mLayoutManager);
    }
    public void initi_list() {
        if (Global.NetworkConnection()) {
            // Resets the paging state so a retry starts again from page 1.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;

            commentsPresenter.Get_comments_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, 1);
            // Removes the listener from any earlier call, so retries do not stack several
            // load-more listeners.
            rv_comments.clearOnScrollListeners();
            rv_comments.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page sent is this activity's current_paging counter, not the listener's
                    // current_page argument.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        commentsPresenter.Get_comments_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, current_paging);
                    }
                }
            });
        } else rlNoWifi.setVisibility(View.VISIBLE);
    }

    /**
     * The no-network and retry buttons both rerun the whole first-page load.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_list();
    }

    @OnClick(R.id.ivBack)
    public void back(View view) {

        finish();
    }

    @OnClick(R.id.fabsubmit)
    public void fabsubmit() {
        // Guests get the login prompt. Logged-in users go to Act_SelectType with the item id and a
        // type_product of 2.
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(this, Act_SelectType.class);
            intent.putExtra("p_uuid", p_uuid);
            intent.putExtra("type_product", 2);
            startActivity(intent);
        }
    }
}
