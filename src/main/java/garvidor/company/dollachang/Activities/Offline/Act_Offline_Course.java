/*
 * Shows, in a two-column right-to-left grid, the courses of one training that the logged-in user
 * has stored in the local database. onCreate reads the training id and name from the launching
 * Intent, checks the stored login, creates the database helper and calls initi. initi builds the
 * adapter and layout manager and does a first load. onResume runs the same query again each time
 * the screen comes back to the front, so initi must run first to leave adapter and list_Info
 * non-null. An empty result shows the placeholder text instead of rows.
 */
package garvidor.company.dollachang.Activities.Offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Adapters.Adapter_Offline_Course;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.R;

public class Act_Offline_Course extends AppCompatActivity {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvListClass_nomore)
    public TextView tvListClass_nomore;
    @BindView(R.id.tvName)
    public TextView tvName;

    /**
     * Both values come from the Intent extras of the same names and stay null if the caller left
     * them out.
     */
    public Context contInst;
    public String uuid_training, train_name;

    public Adapter_Offline_Course adapter;
    public DbAdapter dbInst;
    public List<Obj_Data> list_Info;
    public Global.RtlGridLayoutManager mLayoutManager;

    public ClsSharedPreference sharedpref;


    /**
     * Closes the screen with the scale animation pair that the other offline screens also use.
     */
    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The old list is emptied before the query replaces the reference, and the database is
        // open only for this one read.
        list_Info.clear();
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training,sharedpref.get_uuid());
        dbInst.close();
        // Zero rows shows the placeholder; one or more rows hides it.
        if (list_Info.size() == 0) {
            tvListClass_nomore.setVisibility(View.VISIBLE);
        } else {
            tvListClass_nomore.setVisibility(View.GONE);
        }


        // Setting the adapter again makes the RecyclerView rebind to the fresh rows.
        adapter.setData(list_Info);
        rvList.setAdapter(adapter);
    }

    public void initi(){
        adapter = new Adapter_Offline_Course(contInst,Global.getSizeScreen(contInst));

        list_Info = new ArrayList<>();


        // Two columns, placed by the right-to-left grid manager from Global.
        mLayoutManager = new Global.RtlGridLayoutManager(contInst, 2);
        rvList.setHasFixedSize(false);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training,sharedpref.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            tvListClass_nomore.setVisibility(View.VISIBLE);
        } else {
            tvListClass_nomore.setVisibility(View.GONE);
        }

        adapter.setData(list_Info);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_data);
        ButterKnife.bind(this);
        contInst = this;
        // A missing extra leaves the field null, and tvName then shows the text "null" because of
        // the string concatenation below.
        uuid_training = getIntent().getStringExtra("uuid_training");
        train_name = getIntent().getStringExtra("train_name");

        sharedpref = new ClsSharedPreference(contInst);
        // When the stored session reports no login, the login screen is started and this activity
        // is finished.
        if (!sharedpref.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }

        dbInst = new DbAdapter(contInst);

        tvName.setText(train_name+"");


        // Placeholder shown only when the course query returns no rows.
        tvListClass_nomore.setText("فصلی یافت نشد");


        // Must come after dbInst and sharedpref are created, because initi queries the database at
        // once.
        initi();
    }
}
