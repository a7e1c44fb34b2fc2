/*
 * Shows the not-yet-finished download rows from the local database and drives DlResumService,
 * which does the actual downloading. onCreate fills the list, registers a local receiver for
 * "message_progress" and "destroy_download", then starts the file named by the "id_file" extra, if
 * there is one. Progress broadcasts go to showProgress, which moves the progress box and reloads
 * the list when the file changes or reaches 100%. destroy_download resets the box. Row actions
 * come back through onActivityResult and change rows through DbAdapter, opening and closing the
 * database around each use.
 */
package garvidor.company.dollachang.Activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Adapters.Adapter_List_Download;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Data.Par_DlResum;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.DlResumService;

/**
 * Download queue: lists the rows of "files" that are not downloaded yet, runs DlResumService and
 * shows its progress. Opened with extra "id_file" to start that file, or from the service's
 * notification without extras. Row actions come back from Dialog_Clickdl (request code 1).
 */
public class Act_ListDownload extends AppCompatActivity {
    public RecyclerView rv_download;
    public ProgressBar pb_download;
    public TextView tv_perncetage, tv_sizepb, tv_namefile, tv_trainclass, tv_btnCancell, tv_boxdlnodata, tv_noitem,
            tv_Download_complete;
    public ImageView img_btnCancell;
    public RelativeLayout rl_btncancell, rl_btnminimize;
    public LinearLayout ll_boxdl, ll_boxbtndl;

    public Adapter_List_Download adapter;
    public DbAdapter dbInst;
    /**
     * Id of the file named by the last progress broadcast. showProgress compares against it to
     * notice a switch to the next queued file. It is set to null on destroy_download so the next
     * broadcast counts as new.
     */
    public String currentIdFile;

    /* Row statuses, as in Adapter_List_Download */
    public static final int STATUS_QUEUED = 0;
    /**
     * Used by loadList as the status to leave out of the query.
     */
    public static final int STATUS_DONE = 2;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy's custom fonts apply to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_download);
        ButterKnife.bind(this);
        dbInst = new DbAdapter(this);
        adapter = new Adapter_List_Download(this);
        rv_download.setLayoutManager(new LinearLayoutManager(this));
        rv_download.setAdapter(adapter);
        // The progress box starts hidden and stays so until the service's first progress broadcast
        // arrives.
        showNoDownload();
        loadList();

        IntentFilter filter = new IntentFilter();
        filter.addAction("message_progress");
        filter.addAction("destroy_download");
        // Registered before startDownload runs below, so the broadcasts of a service started from
        // this onCreate reach the receiver. onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);

        String idFile = getIntent().getStringExtra("id_file");
        if (idFile != null) {
            startDownload(idFile);
        }
    }

    public void loadList() {
        // Every DbAdapter use in this class is bracketed by open and close, so no connection stays
        // open between calls.
        dbInst.open();
        // The query does not apply its limit; finished rows (status 2) are left out.
        List<Obj_File> list = dbInst.SELECT_LISTDOWNLOAD_NOT_STATUS(0, STATUS_DONE);
        dbInst.close();
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        // Exactly one of the empty message and the list is visible, chosen by whether the query
        // returned any rows.
        tv_noitem.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        rv_download.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts the service on this file. While the service runs it takes the next queued row by
     * itself, so the row is only put back in the queue.
     */
    public void startDownload(String idFile) {
        // A running service picks up queued rows on its own. Starting it a second time is avoided
        // by only marking the row queued and refreshing the list.
        if (isServiceRunning()) {
            dbInst.open();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(idFile, STATUS_QUEUED);
            dbInst.close();
            loadList();
        } else if (Global.NetworkConnection()) {
            Intent intent = new Intent(this, DlResumService.class);
            // The service reads the key "idfile", without the underscore that this activity's own
            // extra uses.
            intent.putExtra("idfile", idFile);
            startService(intent);
        } else {
            Toast.makeText(this, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    public void showNoDownload() {
        ll_boxdl.setVisibility(View.GONE);
        ll_boxbtndl.setVisibility(View.GONE);
        tv_boxdlnodata.setVisibility(View.VISIBLE);
    }

    public void showProgress(Par_DlResum download) {
        ll_boxdl.setVisibility(View.VISIBLE);
        ll_boxbtndl.setVisibility(View.VISIBLE);
        tv_boxdlnodata.setVisibility(View.GONE);
        tv_Download_complete.setVisibility(View.GONE);
        pb_download.setProgress(download.getProgress());
        // The bar and label show the same integer, e.g. progress 42 sets the bar to 42 and shows
        // "42%".
        tv_perncetage.setText(download.getProgress() + "%");
        // Shows the two sizes as Par_DlResum reports them, e.g. "3/10 MB".
        tv_sizepb.setText(download.getCurrentFileSize() + "/" + download.getTotalFileSize() + " MB");
        // A broadcast without a name or class keeps the text from the previous broadcast.
        if (download.getNamefile() != null) tv_namefile.setText(download.getNamefile());
        if (download.getTrainclass() != null) tv_trainclass.setText(download.getTrainclass());
        // A new file or a finished one changes the row statuses, so the list is read again.
        String idFile = download.getIdfile();
        if (download.getProgress() == 100 || (idFile != null && !idFile.equals(currentIdFile))) {
            // Example: while currentIdFile is "5", a broadcast for "7" reloads once and stores
            // "7". Later "7" broadcasts only move the bar until one reports 100.
            currentIdFile = idFile;
            loadList();
        }
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("message_progress".equals(intent.getAction())) {
                Par_DlResum download = intent.getParcelableExtra("download");
                if (download != null) showProgress(download);
            } else if ("destroy_download".equals(intent.getAction())) {
                // canceltype -1 shows the completion label and 2 shows the network toast. Any
                // other value, including the default 0, only resets the box and reloads.
                int cancelType = intent.getIntExtra("canceltype", 0);
                currentIdFile = null;
                showNoDownload();
                if (cancelType == -1) {
                    tv_Download_complete.setVisibility(View.VISIBLE);
                } else if (cancelType == 2) {
                    Toast.makeText(Act_ListDownload.this, R.string.check_net, Toast.LENGTH_SHORT).show();
                }
                loadList();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of request code 1 that carries data and an "id_file" is acted on.
        // Anything else returns before the list reload.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) return;
        String idFile = data.getStringExtra("id_file");
        if (idFile == null) return;
        // type_do 1 starts or queues the file, 2 sets the status given in "status_file" (queued
        // when absent), 3 deletes, and 4 stops the service and deletes. Any other value only
        // reloads the list.
        switch (data.getIntExtra("type_do", 0)) {
            case 1:
                startDownload(idFile);
                break;
            case 2:
                dbInst.open();
                dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(idFile, data.getIntExtra("status_file", STATUS_QUEUED));
                dbInst.close();
                break;
            case 4:
                // Offered only for the row being downloaded, so the service is stopped first.
                stopService(new Intent(this, DlResumService.class));
                deleteDownload(idFile);
                break;
            case 3:
                deleteDownload(idFile);
                break;
        }
        // Reloaded after every handled action so the rows show the new statuses or the removal.
        loadList();
    }

    /**
     * Removes the row and whatever part of the file is on disk (same folders as DlResumService).
     */
    public void deleteDownload(String idFile) {
        dbInst.open();
        Obj_File file = dbInst.SELECT_ITEM_DOWNLOAD(idFile);
        dbInst.DELETE_BYID_DOWNLOAD(idFile);
        dbInst.close();
        // Without a token no file name can be built, so only the database row is removed.
        if (file.getToken() == null) return;
        String dir;
        // Type 1 maps to the encrypted-file folder, 2 to the voice folder, and any other type to
        // the pdf folder.
        if (file.getType() == 1) {
            dir = Global.GET_DIRECTORY_FILE_encrypt;
        } else if (file.getType() == 2) {
            dir = Global.GET_DIRECTORY_FILE_voice;
        } else {
            dir = Global.GET_DIRECTORY_FILE_pdf;
        }
        // The on-disk name is derived from the token by Global.namefileEncrtput, not taken from
        // the row's title.
        File onDisk = new File(dir + "/" + Global.namefileEncrtput(file.getToken()));
        if (onDisk.exists()) onDisk.delete();
    }

    public boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running services and matches DlResumService by fully qualified class name.
        // Passing Integer.MAX_VALUE means the list is not cut short.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DlResumService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the queue. The service puts the running row back to queued and broadcasts
     * destroy_download.
     */
    public void cancellDialog() {
        stopService(new Intent(this, DlResumService.class));
    }

    /**
     * Leaves the screen; the download goes on in the service.
     */
    public void stopDownloadDialog() {
        finish();
    }

    public void onClickBackMain(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregistered here so broadcasts from the still-running service no longer reach a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
