/*
 * Shows the paged list of video files for one course and keeps each entry's download status and
 * playing marker current. onCreateView binds the views, injects the API client, builds the
 * presenter and requests page 1. The overridden view callbacks (Get_List_Files, showWait,
 * removeWait, onFailure, onServerFailure, SetLogOut) handle the results. Each page is appended to
 * list_files, and an entry's status is copied from a local database record whose token appears in
 * the entry's decrypted path; onResume repeats that match. A local broadcast receiver, registered
 * in onResume and removed in onPause, keeps the adapter's playing-file id in step with the player
 * service.
 */
package garvidor.company.dollachang.Fragments.ListFiles;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Adapters.Adapter_List_Files;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Data.Par_Music;
import garvidor.company.dollachang.Dialog.Dialog_Peyment;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.Models.Obj_Model;
import garvidor.company.dollachang.Models.Ser_Products_Detail;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Frg_VideoFiles extends Fragment implements ListFilesView, UnauthorizedView, Adapter_List_Files.OnclickListener {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public DbAdapter dbInst;
    public boolean checkexisted = false;
    /**
     * Holds every page received since the last page-1 request; it starts empty in createAdapter
     * and is cleared when page 1 arrives again.
     */
    public List<Obj_Data> list_files;
    /**
     * Local database rows for the current course; each row's token is searched for in the
     * decrypted file paths so that its status can be carried over.
     */
    public List<Obj_File> lst_media_mob_by_status;
    @BindView(R.id.rvListFiles)
    public RecyclerView rvListFiles;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    public LinearLayoutManager mLayoutManager;
    /**
     * Number of the page being requested; initi_fileList resets it to 1 and the scroll listener
     * raises it.
     */
    public int current_paging = 1;
    public int type_file;
    public String p_uuid, currentPlayFileId, price;
    public Adapter_List_Files adapter;
    public ListFilesPresenter listFilesPresenter;
    public ClsSharedPreference sharedPreference;
    public FragmentActivity contInst;
    public Obj_Model model_train, model_course;

    /**
     * True when the last response was a full page; Get_List_Files also reads it to choose between
     * attaching the adapter and just refreshing it.
     */
    public boolean mHaveMoreDataToLoad = false;

    public boolean first_loading = true;
    public Dialog_Custom Dialog_CustomeInst;
    /**
     * Set to 1 when the course price is "-2" and to 0 otherwise; it is passed to the adapter on
     * every setData call.
     */
    public int payment_status = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vi = inflater.inflate(R.layout.frg_file, container, false);
        // Binding comes first because createAdapter configures rvListFiles, and injection must
        // come before the presenter, which receives retrofitApiInterface.
        ButterKnife.bind(this, vi);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        Global gitHubForkApp = (Global) getActivity().getApplication();
        gitHubForkApp.getGitHubComponent().inject_video_file(this);
        listFilesPresenter = new ListFilesPresenter(retrofitApiInterface, this, getActivity(), this);
        createAdapter();
        // Sends the first page request; the adapter is attached to the RecyclerView only when that
        // response arrives.
        initi_fileList();
        return vi;
    }

    @Override
    public void onResume() {
        // Registered here and unregistered in onPause, so broadcasts are handled only while the
        // fragment is resumed.
        alnregisterReceiver();
        // If the player service is running it is sent the statusid action; otherwise the adapter's
        // playing-file id is cleared.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent startMyServiceIntent = new Intent(contInst, PlayerService.class);
            startMyServiceIntent.setAction("garvidor.company.dollachang.component.action.statusid");
            getActivity().startService(startMyServiceIntent);
        } else {
            adapter.setId_current_play_file("");
            adapter.notifyDataSetChanged();
        }
        super.onResume();

        // Statuses are refreshed only for a logged-in user with a network connection; otherwise
        // they stay as they were.
        if (sharedPreference.isLoggedIn() && Global.NetworkConnection()) {
            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(p_uuid);
            dbInst.close();
            // Every status is first reset to -1, so a file whose database record has gone no
            // longer shows its old status.
            for (int min = 0; min < list_files.size(); min++) {
                list_files.get(min).setStatus(-1);
            }
            // For each database record, the first file whose decrypted path contains the record's
            // token takes that record's status; the break stops after one match, so a record
            // updates at most one file.
            for (int max = 0; max < lst_media_mob_by_status.size(); max++) {
                checkexisted = false;
                for (int indpath = 0; indpath < list_files.size(); indpath++) {
                    String decpath = "";
                    // A decryption error is only logged, and decpath keeps its initial value for
                    // the comparison below.
                    try {
                        decpath = decrypte_link(list_files.get(indpath).getPath());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                    if (decpath.contains(lst_media_mob_by_status.get(max).getToken())) {
                        list_files.get(indpath).setStatus(lst_media_mob_by_status.get(max).getStatus());
                        checkexisted = true;
                        break;
                    }
                }
            }
            adapter.setData(list_files, payment_status, p_uuid, model_train, model_course);
            adapter.notifyDataSetChanged();
        }
        // The PDF copy at this fixed path is deleted each time the fragment resumes.
        File files = new File(Global.GET_DIRECTORY_FILE_pdf + "/file/namePdfFile.pdf");

        if (files.exists()) {

            delete(Global.GET_DIRECTORY_FILE_pdf + "/file/namePdfFile.pdf");

        }

    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    private void alnregisterReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("player_string");
        intentFilter.addAction("pause_string");
        intentFilter.addAction("state_string");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void delete(String path) {
        File file = new File(path);
            if(file.exists()) {
                file.delete();
            }
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            // player_string and state_string both carry a Par_Music under "musicpl" whose id marks
            // the playing file; only pause_string and state_string also call notifyDataSetChanged.
            if (intent.getAction().equals("player_string")) {
                Par_Music getMusicparcel = intent.getParcelableExtra("musicpl");
                currentPlayFileId = getMusicparcel.getId_current_file();
                adapter.setId_current_play_file(currentPlayFileId);
            } else if (intent.getAction().equals("pause_string")) {
                adapter.setId_current_play_file("");
                adapter.notifyDataSetChanged();
            }
            if (intent.getAction().equals("state_string")) {
                Par_Music getMusicparcel = intent.getParcelableExtra("musicpl");
                currentPlayFileId = getMusicparcel.getId_current_file();
                adapter.setId_current_play_file(currentPlayFileId);
                adapter.notifyDataSetChanged();
            }
        }

    };

    /**
     * Compares the fully qualified class name with every running service the ActivityManager
     * reports; the MAX_VALUE limit asks for all of them.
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

    private void showdialogin() {
        // The first listener dismisses the dialog and opens Act_Login; the second only dismisses
        // it.
        Dialog_CustomeInst = new Dialog_Custom(contInst, view -> {
            Dialog_CustomeInst.dismiss();
            Intent intent = new Intent(contInst, Act_Login.class);
            startActivity(intent);
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    @Override
    public void Get_List_Files(Ser_Products_Detail list) {
        adapter.setListener(this);
        price = list.getDetail().getPrice();
        // Only a price of exactly "-2" sets payment_status to 1; a null price would throw here.
        if(price.equals("-2")){
            payment_status = 1;
        }else {
            payment_status = 0;
        }

            // A page-1 response replaces the list; later pages are appended to what is already
            // there.
            if (current_paging == 1 && !list_files.isEmpty()) {
                list_files.clear();
            }
            // model_train is filled from the response's parent entry and model_course from its
            // detail entry; both are rebuilt on every page and handed to the adapter.
            model_train = new Obj_Model();
            model_course = new Obj_Model();
            model_train.set_title("" + list.getParent().getTitle());
            model_train.set_uuid("" + list.getParent().getUuid());
            model_train.set_image_path(list.getParent().getImagePath());
            model_train.set_description(list.getParent().getDescription());
            model_train.setParent(list.getParent().getParent());
            model_course.set_title("" + list.getDetail().getTitle());
            model_course.set_uuid("" + list.getDetail().getUuid());
            model_course.set_image_path(list.getDetail().getImagePath());
            model_course.set_description(list.getDetail().getDescription());
            list_files.addAll(list.getData());
            // The empty message depends on the whole accumulated list, so an empty later page
            // leaves earlier items showing.
            if (list_files.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }

            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(p_uuid);
            dbInst.close();
            // Same token matching as in onResume, but statuses are not reset to -1 first, so
            // unmatched files keep whatever status they already hold.
            for (int max = 0; max < lst_media_mob_by_status.size(); max++) {
                checkexisted = false;
                for (int indpath = 0; indpath < list_files.size(); indpath++) {
                    String decpath = "";
                    try {
                        decpath = decrypte_link(list_files.get(indpath).getPath());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                    if (decpath.contains(lst_media_mob_by_status.get(max).getToken())) {
                        list_files.get(indpath).setStatus(lst_media_mob_by_status.get(max).getStatus());
                        checkexisted = true;
                        break;
                    }
                }
            }
            adapter.setData(list_files, payment_status, p_uuid, model_train, model_course);
            // The flag still holds the previous response's value here: initi_fileList has set it
            // to false, so page 1 attaches the adapter and later pages only refresh it.
            if (!mHaveMoreDataToLoad) {
                rvListFiles.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // A full page means more data may exist. With perPage 10, a 10-item page sets the flag
            // and a 7-item page clears it, which stops further requests.
            if (list.getData().size() == list.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }

    }

    /**
     * Base64-decodes the stored path, decrypts it with AES in CBC mode with PKCS5 padding using a
     * fixed key and IV, and returns the plaintext read as UTF-8. A bad block size or padding
     * surfaces as one of the declared exceptions.
     */
    public String decrypte_link(String code) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] InputArray = code.getBytes();
        byte[] key = "AES_KEY_16_BYTES".getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);

        byte[] ResStr = cipher.doFinal(Base64.decode(InputArray, Base64.DEFAULT));
        // drop zero bytes by truncating the result by their count
        if (ResStr.length > 0) {
            int zeroCounter = 0;
            for (int i = ResStr.length - 1; i >= 0; i--) {
                if (ResStr[i] == (byte) 0) {
                    zeroCounter++;
                }
            }
            if (zeroCounter > 0) {
                byte[] copy = new byte[ResStr.length - zeroCounter];
                System.arraycopy(ResStr, 0, copy, 0, (ResStr.length - zeroCounter));
                ResStr = copy;
            }
        }
        return new String(ResStr, "UTF-8");
    }

    @Override
    public void Payment(int position) {
        // Only a logged-in user reaches the payment screen, which gets the tapped file's uuid, the
        // type "file" and the course uuid; anyone else gets the login prompt.
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Dialog_Peyment.class);
            intent.putExtra("uuid_value", list_files.get(position).getUuid());
            intent.putExtra("type_param", "file");
            intent.putExtra("id_course", p_uuid);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    @Override
    public void SetLogOut() {
        // Clears the stored session, then restarts at Splash in a fresh task; CLEAR_TASK removes
        // the existing back stack, so the user cannot go back to earlier screens.
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 replaces the whole list with a full-screen loader; later pages keep the list
        // visible and show only the small progress view.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry overlay's button leads back to initi_fileList, which starts again from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Detail response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The no-connection button and the retry button both end here.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_fileList();
    }

    public void createAdapter() {
        // The adapter and the empty list are created here, but the adapter is attached only in
        // Get_List_Files.
        adapter = new Adapter_List_Files(contInst, sharedPreference.isLoggedIn());
        list_files = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvListFiles.setHasFixedSize(false);
        rvListFiles.setNestedScrollingEnabled(true);
        rvListFiles.setLayoutManager(mLayoutManager);
    }

    public void initi_fileList() {
        // With no connection, only the no-wifi overlay is shown and nothing is requested.
        if (Global.NetworkConnection()) {
            // Resetting the page and the flag makes the next response clear the list and attach
            // the adapter again.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listFilesPresenter.Get_Video_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, 1, current_paging);

            // Old scroll listeners are removed first so that repeated retries do not stack several
            // paging listeners.
            rvListFiles.clearOnScrollListeners();
            rvListFiles.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page number goes up on every callback, but a request is sent only when
                    // the last response was a full page.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        listFilesPresenter.Get_Video_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, 1, current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before the fragment's view is created, because onCreateView at once requests
     * the list for p_uuid.
     */
    public void set_uuid_typefile(String uuid, int type) {
        p_uuid = uuid;
        type_file = type;
    }


}
