/*
 * Shows one course's offline file records, read from the local database, as a vertical list, or an
 * empty-state label when there are none. onCreateView inflates the layout, binds the views, and
 * creates the preferences and database helpers. The host must call getId_type_course and then
 * initList, which queries by course id, type and stored uuid and hands the rows to a fresh
 * adapter. Calling initList before onCreateView has run would find dbInst, rvList and contInst
 * still null.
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

import java.util.ArrayList;
import java.util.List;

import garvidor.company.dollachang.Adapters.Adapter_Offline_Files;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;

public class Frg_File_Voice_Offline extends Fragment {
    public Adapter_Offline_Files adapter;
    public LinearLayoutManager mLayoutManager;
    public FragmentActivity contInst;
    public ClsSharedPreference sharedPreference;
    public View view;
    @BindView(R.id.rvList)
    public RecyclerView rvList;

    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;


    public String idCourse;
    public int typeCourse ;


    public DbAdapter dbInst;



    public List<Obj_File> list_info_offline;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_list, container, false);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        list_info_offline=new ArrayList<>();
        return  view;
    }

    /**
     * Stores the query keys read later by initList. Until this is called, idCourse is null and
     * typeCourse is 0.
     */
    public void getId_type_course(String idCourse,int typeCourse) {
        this.idCourse=idCourse;
        this.typeCourse=typeCourse;
    }


    public void initList(){

        // A new adapter is built on every call, so calling initList again replaces the list rather
        // than appending to it.
        adapter=new Adapter_Offline_Files(contInst);

        list_info_offline=new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        // The database is opened only around this one query and closed straight after, so no
        // connection stays open between calls.
        dbInst.open();
        list_info_offline=dbInst.SELECT_LISTFile_Type(idCourse,typeCourse,sharedPreference.get_uuid());
        dbInst.close();
        // An empty result shows tvNotItem over the list, and any other size hides it. The adapter
        // is still set, with zero rows, in the empty case.
        if (list_info_offline.size()==0){
            tvNotItem.setVisibility(View.VISIBLE);
        }else {
            tvNotItem.setVisibility(View.GONE);
        }

        adapter.setData(list_info_offline);
        rvList.setAdapter(adapter);

    }
}
