/*
 * Shows one course's locally stored files of one numeric type in a vertical list, with an empty
 * label when none match. onCreateView only inflates, binds and builds the helpers. The caller must
 * set the course and type through getId_type_course and then call initList once the view exists.
 * Unlike the PDF fragment, this one has no onResume cleanup.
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

public class Frg_File_Video_Offline extends Fragment {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;

    public String id_course;
    /**
     * Filter value passed unchanged to SELECT_LISTFile_Type.
     */
    public int type;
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
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        list_info_offline = new ArrayList<>();
        return view;
    }

    /**
     * Only stores the filters; nothing reloads until initList runs.
     */
    public void  getId_type_course(String id,int Type){
        id_course = id;
        type=Type;
    }

    /**
     * Needs onCreateView to have run first, because rvList, tvNotItem and dbInst are assigned
     * there.
     */
    public   void  initList(){
        adapter = new Adapter_Offline_Files(contInst);
        list_info_offline =new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        // Opened only for this query and closed right after it.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile_Type(id_course, type, sharedPreference.get_uuid());
        dbInst.close();
        // An empty result shows the label and still sets an empty adapter, so any earlier rows are
        // cleared.
        if (list_info_offline.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        }else  tvNotItem.setVisibility(View.GONE);
        adapter.setData( list_info_offline);
        rvList.setAdapter(adapter);
    }
}
