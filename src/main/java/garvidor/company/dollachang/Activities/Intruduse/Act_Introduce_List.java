/*
 * Lists the introducers for the item whose id arrives in the p_uuid extra, and shows loading,
 * empty, no-network and retry panels around the fetch. onCreate binds views, injects the API,
 * builds ListIntroducePresenter and starts the first load; initi_userlist clears the list and asks
 * the presenter, which then calls showWait, removeWait and one result or failure method here. The
 * access flag in each response decides whether the add button opens Dialog_SendPhone, and a 203
 * reply logs the user out to Splash.
 */
package garvidor.company.dollachang.Activities.Intruduse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Adapters.Adapter_List_Introduce;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Dialog.Introduce.Dialog_SendPhone;
import garvidor.company.dollachang.Models.Obj_Introduce;
import garvidor.company.dollachang.Models.Ser_Introduce_List;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_Introduce_List extends AppCompatActivity implements ListIntroduceView,
        UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public Adapter_List_Introduce adapter;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.fab_add)
    public FloatingActionButton fab_add;

    public ClsSharedPreference sharedPreference;
    /**
     * Backing list shared with the adapter through setData; it is cleared before each load and
     * refilled from the response.
     */
    public List<Obj_Introduce> listinfo;
    public Context contInst;
    public LinearLayoutManager mLayoutManager;
    public ListIntroducePresenter listIntroducePresenter;
    /**
     * Stays false until a response arrives, so tapping the add button before the first load only
     * shows the toast.
     */
    public boolean hasAccess = false;
    public String uuid;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_introduce);
        // Views must be bound before anything touches them, and injection must come before the
        // presenter because the presenter receives retrofitApiInterface; create_adapter must also
        // come before initi_userlist, which reads listinfo.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_introduce_list(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        listIntroducePresenter = new ListIntroducePresenter(retrofitApiInterface, this, this);

        fab_add.attachToRecyclerView(rv_list);
        uuid = getIntent().getStringExtra("p_uuid");
        // Resetting the flag here stops the first onResume, which follows onCreate, from starting
        // a second load on top of the one initi_userlist starts below.
        Global.add_user = false;
        create_adapter();
        initi_userlist();

    }

    private void create_adapter() {
        adapter = new Adapter_List_Introduce(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(mLayoutManager);
    }

    @OnClick(R.id.ivBack)
    public void back(View v) {
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_userlist();
    }

    @OnClick(R.id.fab_add)
    public void fab_add(View v) {
        if (hasAccess) {
            Intent ii = new Intent(contInst, Dialog_SendPhone.class);
            ii.putExtra("p_uuid", uuid);
            startActivity(ii);
        } else
            Toast.makeText(contInst, "تعداد کاربران دسترسی داده بیش از حد مجاز است.", Toast.LENGTH_SHORT).show();
    }

    public void initi_userlist() {
        // Without a connection only the no-network panel appears and no request is made; its
        // try-again view calls back into this method.
        if (Global.NetworkConnection()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }

            // After the clear the list is always empty at this point, so the no-items text shows
            // until a response replaces it.
            tvNotItem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
            listIntroducePresenter.Get_Introduce_list(
                    sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    uuid);

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A true Global.add_user starts a fresh load each time the screen comes back to the
        // foreground.
        if (Global.add_user) {
            listinfo.clear();
            initi_userlist();
        }
    }

    @Override
    public void Get_Introduce_list(Ser_Introduce_List ser_introduce_list) {
        // The list was cleared before the request, so addAll leaves exactly this response's
        // entries; setAdapter is repeated on each result.
        hasAccess = ser_introduce_list.getAccess();
        listinfo.addAll(ser_introduce_list.getIntroducers());
        adapter.setData(listinfo);
        rv_list.setAdapter(adapter);
        tvNotItem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent ii = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Splash becomes
        // the only screen and back cannot return here.
        ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(ii);
        finish();

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // removeWait has already hidden the retry panel before this runs, so showing it here is
        // what leaves it visible.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Introduce_List response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }
}
