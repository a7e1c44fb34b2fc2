/*
 * Lists, in a vertical list, every training the logged-in user has stored locally. onCreate asks
 * for external storage read and write permission if it is not yet granted, then checks the login
 * and sets the fixed title and placeholder text. It then creates the database helper and calls
 * initi, which builds the adapter and layout manager and does the first load. onResume runs the
 * query again each time the screen returns, and it relies on the list and adapter made in initi.
 */
package garvidor.company.dollachang.Activities.Offline;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import garvidor.company.dollachang.Adapters.Adapter_Offline_Train;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.R;

public class Act_Offline_Train extends AppCompatActivity {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvListClass_nomore)
    public TextView tvListClass_nomore;
    @BindView(R.id.tvName)
    public TextView tvName;

    public Context contInst;

    public Adapter_Offline_Train adapter;
    public DbAdapter dbInst;
    public List<Obj_Data> list_Info;
    public LinearLayoutManager mLayoutManager;

    public ClsSharedPreference sharedpref;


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
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        dbInst.open();
        list_Info.clear();
        // Rows are selected by the stored user id alone; the old list is emptied first and then
        // replaced by the query result.
        list_Info = dbInst.SELECT_LISTTrain(sharedpref.get_uuid());
        dbInst.close();
        // Zero rows shows the placeholder; any rows hide it.
        if (list_Info.size() == 0) {
            tvListClass_nomore.setVisibility(View.VISIBLE);
        } else {
            tvListClass_nomore.setVisibility(View.GONE);
        }

        // Setting the adapter again makes the list rebind to the fresh rows.
        adapter.setData(list_Info);
        rvList.setAdapter(adapter);
    }

    /**
     * Returns true below Android 6.0, when context or permissions is null, or when the array is
     * empty. Otherwise it returns false at the first permission not granted; for example, with
     * read granted and write denied, it returns false on the second entry.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void initi() {
        adapter = new Adapter_Offline_Train(contInst, Global.getSizeScreen(contInst));

        list_Info = new ArrayList<>();


        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        // Fixed size and nested scrolling are both on here, while the course grid turns both off.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);


        dbInst.open();
        list_Info = dbInst.SELECT_LISTTrain(sharedpref.get_uuid());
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

        sharedpref = new ClsSharedPreference(contInst);


        // The request is asynchronous, so onCreate goes on and loads the list without waiting for
        // the user's answer.
        final String PERMISSIONS[] = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!hasPermissions(Act_Offline_Train.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(Act_Offline_Train.this, PERMISSIONS, 1);
        }

        // When the stored session reports no login, the login screen is started and this activity
        // is finished.
        if (!sharedpref.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }


        // The title is a fixed string here rather than an Intent extra.
        tvName.setText("دوره های دانلود شده");

        dbInst = new DbAdapter(contInst);


        // Placeholder shown only when no trainings are found.
        tvListClass_nomore.setText("دوره ای یافت نشد");


        // Needs dbInst and sharedpref, which are both set above.
        initi();
    }
}
