/*
 * This activity shows the media files of one course in a RecyclerView and marks the file that is
 * currently selected. onCreate reads the file id, course id and pause flag from the launching
 * intent. If no course id was passed, it uses the stored one, and it saves the chosen id back.
 * Each onResume calls resumListDownload, which reloads the list from DbAdapter, gives every row a
 * base status and, unless a pause was requested, flags the row matching file_id_current with a
 * play state taken from whether PlayerService is running. An empty list closes the screen.
 */
package garvidor.company.dollachang.Activities.PlayFile;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Adapters.Adapter_List_PlayerFile;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;

public class Act_List_Playfile extends AppCompatActivity {
    public Context contInst;
    public DbAdapter dbInst;
    @BindView(R.id.rvPlayeFile_media)
    public RecyclerView rv_media;
    public LinearLayoutManager lm_rvlist;
    public Adapter_List_PlayerFile adapter_medias;
    public List<Obj_File> lst_medias;
    public ClsSharedPreference sharedPreference;
    /**
     * Comes from the "course_uuid" extra, or from the stored current class id when that extra is
     * absent; it selects which rows Select_Player_List returns.
     */
    public String idClass = null;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns the live screen, or null if
     * none exists.
     */
    public static Act_List_Playfile act_list_playfile;
    public boolean play_file_status_static = false;
    /**
     * Reset to false for each row checked and set true on a match; because the loop breaks on a
     * match, it ends true only if the current file was found.
     */
    public boolean checkexisted = false;
    public int idPlayFile = 0;
    public boolean checkPlayFile = true;
    /**
     * The "file_id_current" extra, compared with each row's id to decide which row gets the -2
     * status.
     */
    public String file_id_current;
    /**
     * Read from "set_pause" (default false); when true, resumListDownload skips marking the
     * current file, so every row keeps status 4.
     */
    public boolean pauseRequested;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before any layout is inflated, lets Calligraphy apply
        // its fonts to every view this activity creates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_playfile);
        // Must follow setContentView, since binding looks up rv_media and the back button in the
        // inflated layout and throws if either is missing.
        ButterKnife.bind(this);
        contInst = this;
        dbInst = new DbAdapter(contInst);
        act_list_playfile = this;
        sharedPreference = new ClsSharedPreference(contInst);
        file_id_current = getIntent().getStringExtra("file_id_current");
        idClass = getIntent().getStringExtra("course_uuid");
        pauseRequested = getIntent().getBooleanExtra("set_pause", false);


        // Persisting the resolved id means a later launch without the extra reopens the same
        // course.
        if (idClass == null)
            idClass = sharedPreference.getIdClassCurrent();
        sharedPreference.setIdClassCurrent(idClass);

        lm_rvlist = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager lm_rvUser = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        adapter_medias = new Adapter_List_PlayerFile(contInst);
        lst_medias = new ArrayList<>();
        rv_media.setHasFixedSize(true);
        rv_media.setNestedScrollingEnabled(false);
        rv_media.setLayoutManager(lm_rvUser);

    }


    public static Act_List_Playfile getInstance() {
        return act_list_playfile;

    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance that has already replaced the static reference
        // from being cleared by an older one's teardown.
        if (act_list_playfile == this)
            act_list_playfile = null;
        super.onDestroy();
    }


    /**
     * Scans every running service, since the limit is Integer.MAX_VALUE, and matches by fully
     * qualified class name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }



    @OnClick(R.id.ivback)
    public void close(View v) {
        finish();
    }

    @Override
    public void onResume() {
        // Rebuilding on every resume means the list reflects database changes made while the
        // screen was hidden; passing true reattaches the adapter.
        resumListDownload(true);
        super.onResume();
    }


    /**
     * The new_play flag chooses between attaching the adapter, which makes the RecyclerView bind
     * from scratch, and only notifying it of changed data.
     */
    private void resumListDownload(boolean new_play) {
        // The adapter is opened only for the query and closed right after, so the list is a
        // snapshot taken at this moment.
        dbInst.open();
        lst_medias = dbInst.Select_Player_List(idClass);
        dbInst.close();
        if (lst_medias.size() > 0) {
            rv_media.setVisibility(View.VISIBLE);
            for (int i = 0; i < lst_medias.size(); i++) {
                // Every row first gets status 4, so a row left over from an earlier pass cannot
                // keep the -2 marking.
                lst_medias.get(i).setStatus(4);
            }

            if(!pauseRequested){
                for (int i = 0; i < lst_medias.size(); i++) {
                    checkexisted = false;
                    if (lst_medias.get(i).getId().equals(file_id_current)) {
                        lst_medias.get(i).setStatus(-2);
                        checkexisted = true;
                        // Play state is 1 while PlayerService appears in the running-service list,
                        // 0 otherwise.
                        if (isMyServiceRunning(PlayerService.class))
                            lst_medias.get(i).setStatusPlay(1);
                        else
                            lst_medias.get(i).setStatusPlay(0);
                        break;
                    }
                }
            }

            rv_media.setVisibility(View.VISIBLE);
            adapter_medias.setData(lst_medias);
            if (new_play) {
                rv_media.setAdapter(adapter_medias);
            } else {
                adapter_medias.notifyDataSetChanged();
            }
        } else {
            // finish() does not return early, so the toast and the visibility change below still
            // run before the activity closes.
            finish();
            Toast.makeText(contInst, "فایلی وجود ندارد", Toast.LENGTH_SHORT).show();
            rv_media.setVisibility(View.GONE);
        }
    }

}
