/*
 * Lists a course's PDF files in a paged RecyclerView, marks each file with the status stored in
 * the local database, and highlights the item the player service is currently playing. The owner
 * sets the course id with set_uuid_typefile and starts loading with initi_fileList;
 * ListFilesPresenter then calls back into showWait, removeWait, Get_List_Files or a failure
 * method. Each page is appended to list_files, and for every local database row the code decrypts
 * file paths until one contains the row's token, then copies that row's status onto the file. A
 * receiver registered in onResume and unregistered in onPause tracks player broadcasts, and
 * onResume re-applies the database statuses.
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

public class Frg_PdfFiles extends Fragment implements ListFilesView, UnauthorizedView, Adapter_List_Files.OnclickListener {


    public ClsSharedPreference sharedPreference;
    public FragmentActivity contInst;
    public ListFilesPresenter listFilesPresenter;

    /**
     * Set during status matching but not read anywhere afterwards.
     */
    public boolean checkexisted = false;
    public String price;
    public List<Obj_Data> list_files;
    public Adapter_List_Files adapter;
    public DbAdapter dbInst;
    public Dialog_Custom Dialog_CustomeInst = null;
    public LinearLayoutManager mLayoutManager;
    /**
     * True when the last page came back full, which means another page may exist; the scroll
     * listener requests a page only while this is true.
     */
    public boolean mHaveMoreDataToLoad = false;
    /**
     * One-based page counter. Page 1 clears the list and shows the full-screen loader, and higher
     * pages append to the list.
     */
    public int current_paging = 1;
    public int type_file;
    /**
     * Derived from the course price in Get_List_Files (1 when the price string is "-2", otherwise
     * 0) and passed to the adapter with the file list.
     */
    public int payment_status = 0;
    /**
     * Rows read from the local database for the current course; each row's token is searched for
     * inside the decrypted file paths.
     */
    public List<Obj_File> lst_media_mob_by_status;
    public Obj_Model model_train;
    public Obj_Model model_course;

    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rvListFiles)
    public RecyclerView rvListFiles;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Course id given through set_uuid_typefile; it is null until that call, and it is used in the
     * server request, the database query and the payment extras.
     */
    public String p_uuid;
    public boolean first_loading=true;
    public String currentPlayFileId;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_file, container, false);
        // Binding must happen before createAdapter, because createAdapter configures the bound
        // rvListFiles.
        ButterKnife.bind(this,rootView);
        contInst=getActivity();
        sharedPreference=new ClsSharedPreference(contInst);
        dbInst=new DbAdapter(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_pdf_file(this);
        // Injection has to come first, because the presenter is handed the retrofitApiInterface
        // field that the injection fills in.
        listFilesPresenter=new ListFilesPresenter(retrofitApiInterface,this,getActivity(),this);
        createAdapter();
        return rootView;
    }

    @Override
    public void onResume() {
        // Registered on every resume and paired with the unregister in onPause, so broadcasts are
        // only handled while the fragment is visible.
        alnregisterReceiver();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent playerIntent = new Intent(contInst, PlayerService.class);
            // Asks the running service to broadcast its state again; the reply arrives as
            // "state_string" and sets the highlighted item.
            playerIntent.setAction("garvidor.company.dollachang.component.action.statusid");
            getActivity().startService(playerIntent);

        } else {
            // With no player service running, nothing is highlighted.
            adapter.setId_current_play_file("");
            adapter.notifyDataSetChanged();
        }
        super.onResume();
        // Status refresh runs only when the user is logged in and online; otherwise the statuses
        // from the last load stay as they are.
        if (sharedPreference.isLoggedIn()) {
        if (Global.NetworkConnection()) {
                dbInst.open();
                lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(p_uuid);
                dbInst.close();

                // Every file is reset to -1 first, so a file whose local record has gone no longer
                // keeps its old status.
                for (int i = 0; i < list_files.size(); i++) {
                    list_files.get(i).setStatus(-1);
                }
                // For each database row only the first file whose decrypted path contains the
                // row's token is updated. For example, with two rows and five files, at most two
                // files change from -1.
                for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                    checkexisted = false;
                    for (int ifiles = 0; ifiles < list_files.size(); ifiles++) {
                        String decryptete_path = "";
                        // A path that cannot be decrypted is compared as an empty string, and the
                        // loop moves on instead of aborting the refresh.
                        try {
                            decryptete_path = decrypte_link(list_files.get(ifiles).getPath());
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
                        if (decryptete_path.contains(lst_media_mob_by_status.get(i).getToken())) {
                            checkexisted = true;
                            list_files.get(ifiles).setStatus(lst_media_mob_by_status.get(i).getStatus());
                            break;
                        }
                    }
                }//end_for_basedata

                adapter.setData(list_files,payment_status,p_uuid,model_train,model_course);
                adapter.notifyDataSetChanged();
            }
        }
        // Any PDF left at this fixed temporary path is removed each time the screen resumes.
        File inst=new File(Global.GET_DIRECTORY_FILE_pdf+"/file/namePdfFile.pdf");
        if (inst.exists()){
            delete(Global.GET_DIRECTORY_FILE_pdf+"/file/namePdfFile.pdf");
        }

    }
    /**
     * Deletes the file only if it exists; the boolean result of delete is ignored.
     */
    private void delete(String fname) {
        File sub_file=new File(fname);
        if (sub_file.exists()){
                sub_file.delete();
            }
        }

    @Override
    public void onPause() {
        // Unregisters the receiver that onResume registered, so the adapter is not updated while
        // the fragment is paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    private void alnregisterReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("player_string");
        filter.addAction("pause_string");
        filter.addAction("state_string");
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * The three actions are distinct, so at most one branch runs for each broadcast.
     * "player_string" only changes the highlighted id and does not notify the adapter, while
     * "pause_string" clears the highlight and "state_string" sets it, and both of those redraw the
     * list.
     */
    public BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("player_string")) {
                Par_Music par_music = intent.getParcelableExtra("musicpl");
                currentPlayFileId = par_music.getId_current_file();
                adapter.setId_current_play_file(currentPlayFileId);

            }
            else if (intent.getAction().equals("pause_string")) {
                adapter.setId_current_play_file("");
                adapter.notifyDataSetChanged();
            }
            if (intent.getAction().equals("state_string")) {
                Par_Music par_music = intent.getParcelableExtra("musicpl");
                currentPlayFileId = par_music.getId_current_file();
                adapter.setId_current_play_file(currentPlayFileId);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Compares class names against the services the ActivityManager reports as running, and
     * returns true on the first match.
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

    /**
     * Login prompt whose confirm button opens the login screen and then finishes the host
     * activity; cancel only closes the dialog.
     */
    private void showdialog() {
            Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog_CustomeInst.dismiss();
                    Intent intent = new Intent(contInst, Act_Login.class);
                    startActivity(intent);
                    getActivity().finish();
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

    /**
     * Same prompt as showdialog, except that the host activity stays open beneath the login
     * screen; Payment uses this one.
     */
    private void showdialogin() {
            Dialog_CustomeInst = new Dialog_Custom(contInst, (View v) -> {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(contInst, Act_Login.class);
                startActivity(intent);
            }, (View v) -> Dialog_CustomeInst.dismiss());
            Dialog_CustomeInst.setTitle("حساب کاربری");
            Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
            Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
            Dialog_CustomeInst.setCancelText("بیخیال");
            Dialog_CustomeInst.show();
    }

    @Override
    public void Get_List_Files(Ser_Products_Detail products_detail) {
        adapter.setListener(this);
        price = products_detail.getDetail().getPrice();
        if(price.equals("-2")){
            payment_status=1;
        }else {
            payment_status=0;
        }
        // Only the first page replaces the list; later pages are appended to what is already
        // there.
        if (current_paging==1&&!list_files.isEmpty()) {
            list_files.clear();
        }
        // New parent (train) and course models are built from each response and handed to the
        // adapter with the data. The "" + prefix turns a null title or uuid into the text "null"
        // instead of passing null on.
        model_train=new Obj_Model();
        model_course=new Obj_Model();
        model_train.set_title(""+products_detail.getParent().getTitle());
        model_train.set_uuid(""+products_detail.getParent().getUuid());
        model_train.set_image_path((products_detail.getParent().getImagePath()));
        model_train.set_description(products_detail.getParent().getDescription());
        model_train.setParent(products_detail.getParent().getParent());
        model_course.set_title(""+products_detail.getDetail().getTitle());
        model_course.set_uuid(""+products_detail.getDetail().getUuid());
        model_course.set_image_path(products_detail.getDetail().getImagePath());
        model_course.set_description(products_detail.getDetail().getDescription());
        list_files.addAll(products_detail.getData());
        if (list_files.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        dbInst.open();
        lst_media_mob_by_status=dbInst.SELECT_LISTMEDIA(p_uuid);
        dbInst.close();
        // Same token-to-path matching as in onResume, but files are not reset to -1 first, so
        // files matching no row keep the status they arrived with.
        for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
            checkexisted = false;
            for (int ifiles = 0; ifiles < list_files.size(); ifiles++) {
                String decpath = "";
                try {
                    decpath = decrypte_link(list_files.get(ifiles).getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(decpath.contains(lst_media_mob_by_status.get(i).getToken()))
                {
                    checkexisted=true;
                    list_files.get(ifiles).setStatus(lst_media_mob_by_status.get(i).getStatus());
                    break;
                }
            }
        }//end_for_basedata
        adapter.setData(list_files,payment_status,p_uuid,model_train,model_course);
        // Checked before this page updates the flag, so it reflects the previous page. The first
        // load attaches the adapter, and later pages only notify it.
        if(!mHaveMoreDataToLoad)
        {
            rvListFiles.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        // A full page means more may follow. For example, with perPage 10, a page of 10 items
        // keeps loading and a page of 7 stops.
        if(products_detail.getData().size()==products_detail.getMeta().getPerPage())
        {
            mHaveMoreDataToLoad=true;
        }else {
            mHaveMoreDataToLoad=false;
        }
    }

    @Override
    public void Payment( int position) {
        if (this.sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Dialog_Peyment.class);
            // Passes the file uuid, the "file" type and the course id to the payment screen.
            intent.putExtra("uuid_value", list_files.get(position).getUuid());
            intent.putExtra("type_param", "file");
            intent.putExtra("id_course",p_uuid);
            startActivity(intent);
        }else {
            showdialogin();
        }
    }

    @Override
    public void SetLogOut() {
        this.sharedPreference.logoutUser();
        Intent intent2 = new Intent(getActivity(), Splash.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent2.addFlags(Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent2);
        getActivity().finish();
    }

    /**
     * Both the retry panel and the try-connection text reload from the first page.
     */
    @OnClick({R.id.rlRetry,R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection(){
        initi_fileList();
    }

    /**
     * Called from onCreateView after binding. It also creates the empty list_files, which onResume
     * and Get_List_Files rely on being non-null.
     */
    public void createAdapter() {
        adapter = new Adapter_List_Files(contInst, sharedPreference.isLoggedIn());
        list_files = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL,false);
        rvListFiles.setHasFixedSize(false);
        rvListFiles.setNestedScrollingEnabled(true);
        rvListFiles.setLayoutManager(mLayoutManager);
    }

    /**
     * Base64-decodes the link, decrypts it with AES/CBC/PKCS5Padding using a fixed key and IV, and
     * returns the result as UTF-8 text. Any crypto or encoding error is thrown to the caller,
     * which then treats the path as empty.
     */
    public String decrypte_link(String link) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] iv = { 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };// setting IV type
        byte[] linkt = link.getBytes();
        byte[] mykey = "AES_KEY_16_BYTES".getBytes();
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec newKey;
        Cipher cipher;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");// setting padding type
        newKey = new SecretKeySpec(mykey, "AES");
        cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);
        byte[] cipherText = cipher.doFinal(Base64.decode(linkt, Base64.DEFAULT));
        // drop as many bytes from the end as there are zero bytes in the result
        int ccc = 0;
        // For example, a 10-byte result with 2 zero bytes becomes its first 8 bytes.
        if (cipherText.length > 0) {
            for (int i = cipherText.length - 1; i >= 0; i--) {
                if (cipherText[i] == 0) {
                    ccc++;
                }
            }
            if (ccc > 0) {
                byte[] actualdata = new byte[cipherText.length - ccc];
                System.arraycopy(cipherText, 0, actualdata, 0, cipherText.length - ccc);
                cipherText = actualdata;
            }
        }
        return new String(cipherText, "UTF-8");
    }

    /**
     * Resets paging and loads page 1. It then replaces any earlier scroll listener, so repeated
     * retries do not stack listeners that would each request pages.
     */
    public void initi_fileList() {
        if (Global.NetworkConnection()) {
            current_paging=1;
            mHaveMoreDataToLoad=false;
            listFilesPresenter.Get_Pdf_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, 3, 1);
            rvListFiles.clearOnScrollListeners();
            rvListFiles.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances on every onLoadMore call, but a request is sent only
                    // while the last page was full.
                    current_paging++;
                    if(mHaveMoreDataToLoad) {
                        listFilesPresenter.Get_Pdf_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, 3, current_paging);
                    }
                }
            });
        }else {
            // Offline: only the no-connection panel is shown and no request is made.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure(Ser_Products_Detail req) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        // Hides every loading, offline and retry indicator and shows the list, whatever page was
        // being loaded.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The first page hides the list behind a full-screen loader, while later pages keep the
        // list visible and show the small bottom progress view.
        if(current_paging==1){
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        }else{
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the course id and file type; the type is stored but the shown requests always pass 3.
     */
    public void set_uuid_typefile(String uuid, int type) {
        this.p_uuid =  uuid;
        this.type_file = type;
    }
}
