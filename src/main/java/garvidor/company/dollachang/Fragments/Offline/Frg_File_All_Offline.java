/*
 * Shows one course's locally stored files in a vertical list and displays an empty label when the
 * database returns none. onCreateView inflates and binds the layout, builds the preference and
 * database helpers, then calls initList immediately. initList opens the database, queries by
 * id_course and the stored uuid, closes it, and hands the rows to the adapter. Because loading
 * happens only there, getId_type_course must be called before the view is created. Each onResume
 * removes a fixed-name PDF under the PDF directory if it exists.
 */
package garvidor.company.dollachang.Fragments.Offline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.company.dollachang.Adapters.Adapter_Offline_Files;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;

public class Frg_File_All_Offline extends Fragment {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;

    /**
     * Read only inside initList; null there if getId_type_course was not called first.
     */
    public String id_course;
    public FragmentActivity contInst;
    public ClsSharedPreference sharedPreference;
    public View view;
    public Adapter_Offline_Files adapter;
    public List<Obj_File> list_info_offline;
    public DbAdapter dbInst;
    public LinearLayoutManager mLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_list, container, false);
        // Binding must come before initList, which uses rvList and tvNotItem.
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        list_info_offline = new ArrayList<>();
        initList();
        return view;
    }

    @Override
    public void onResume() {
        // Runs before super.onResume; a fixed-name PDF at this path is removed each time the
        // fragment becomes visible again.
        if (new File(Global.GET_DIRECTORY_FILE_pdf + "/file/namePdfFile.pdf").exists())
            delete(Global.GET_DIRECTORY_FILE_pdf + "/file/namePdfFile.pdf");
        super.onResume();
    }

    private void delete(String path) {
        File file = new File(path);
        if (file.exists()) {
            // The boolean result of delete is not checked, so a file that cannot be removed stays
            // without any report.
            file.delete();
        }
    }

    /**
     * Stores the course id for the next initList; here that is the call made from onCreateView.
     */
    public void getId_type_course(String full_name) {
        id_course = full_name;
    }

    public   void  initList(){
        adapter = new Adapter_Offline_Files(contInst);
        list_info_offline = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
        // The database is opened only for the single query and closed right after, so no
        // connection is held between loads.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile(id_course, sharedPreference.get_uuid());
        dbInst.close();
        // An empty result shows the empty label and still sets an empty adapter, so the list is
        // cleared rather than left stale.
        if (list_info_offline.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else tvNotItem.setVisibility(View.GONE);
        adapter.setData( list_info_offline);
        rvList.setAdapter(adapter);
    }

}
