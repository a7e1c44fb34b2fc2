/*
 * Shows one course's voice files as a paged list fetched through ListFilesPresenter, and tags each
 * item with a status kept in the local database. initi_fileList requests page 1 and installs a
 * scroll listener for later pages. Each result reaches Get_List_Files, which appends items,
 * matches database rows to files by searching each file's decrypted path for the row's token, and
 * decides whether more pages exist. onResume repeats the matching and syncs the playing-file
 * highlight with PlayerService, and a local broadcast receiver follows play and pause events while
 * the fragment is resumed.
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

public class Frg_VoiceFiles  extends Fragment implements ListFilesView, UnauthorizedView, Adapter_List_Files.OnclickListener {

    public LinearLayoutManager mLayoutManager;
    public Adapter_List_Files adapter;
    public FragmentActivity contInst;
    public ClsSharedPreference sharedPreference;
    public Dialog_Custom Dialog_CustomeInst;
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

    /**
     * p_uuid is the course id sent with every list request and database lookup, set through
     * set_uuid_typefile.
     */
    public String p_uuid, price;
    public ListFilesPresenter listFilesPresenter;
    @Inject
    public RetrofitApiInterface retrofitApi;
    public DbAdapter dbInst;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry ;
    /**
     * list_files collects every page loaded since the last page-1 request and is the list handed
     * to the adapter and indexed by Payment.
     */
    public List<Obj_Data> list_files;
    public String currentFileId;
    public int  type_file ;
    public boolean checkexisted = false;
    public List<Obj_File> lst_media_mob_by_status;

    public Obj_Model model_train ;
    public Obj_Model model_course ;

    /**
     * current_paging is the page last requested; while it is 1, showWait uses the full-screen
     * loader and Get_List_Files clears old items.
     */
    public int current_paging = 1;
    /**
     * Set after each page: true when the page came back full. It gates onLoadMore requests and,
     * before being updated, tells Get_List_Files whether the adapter is already attached.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading= true;

    /**
     * 1 when the product price is "-2", otherwise 0; passed to the adapter with each data update.
     */
    public int payment_status = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frg_file, container, false);


        // Binding must come before createAdapter, which configures rvListFiles.
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        ((Global) (getActivity()).getApplication()).getGitHubComponent().inject_voice_file(this);
        listFilesPresenter = new ListFilesPresenter(retrofitApi, this, getActivity(), this);
        createAdapter();
        return view;
    }
    @Override
    public void onResume() {
        // The receiver is registered before the service is contacted, so broadcasts the service
        // sends afterwards reach this fragment; onPause unregisters it.
        alnregisterReceiver();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.dollachang.component.action.statusid");
            // Sends the running PlayerService an intent with the statusid action instead of
            // changing the highlight here.
            getActivity().startService(intent);
        } else
        {
            // With no player service running, nothing is playing, so any highlighted item is
            // cleared.
            adapter.setId_current_play_file("");
            adapter.notifyDataSetChanged();

        }

        super.onResume();

        // Statuses are refreshed only for a logged-in user with a network connection; otherwise
        // the list keeps its previous statuses.
        if (sharedPreference.isLoggedIn() && Global.NetworkConnection()) {


            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(p_uuid);
            dbInst.close();


            // Every file is reset to -1 first, so a file whose database row has gone loses its old
            // status.
            for (int i = 0; i < list_files.size(); i++) {

                list_files.get(i).setStatus(-1);


            }

            // For each database row, the first file whose decrypted path contains the row's token
            // takes that row's status, and the break stops further matching for that row. Each
            // path is decrypted once per row, so 5 rows and 20 files cost up to 100 decryptions.
            for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                checkexisted = false;

                for (int j = 0; j < list_files.size(); j++) {
                    String c = "";
                    // A decryption failure is only printed; the loop continues with c left empty
                    // for that file.
                    try {
                        c = decrypte_link(list_files.get(j).getPath());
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

                    if (c.contains(lst_media_mob_by_status.get(i).getToken())) {

                        list_files.get(j).setStatus(lst_media_mob_by_status.get(i).getStatus());
                        checkexisted = true;
                        break;

                    }
                }

            }

            // Pushes the refreshed list together with the payment status and models from the last
            // loaded page.
            adapter.setData(list_files,payment_status,p_uuid,model_train,model_course);
            adapter.notifyDataSetChanged();




        }

        // A leftover file with this fixed name under the PDF directory is removed each time the
        // fragment resumes.
        if (new File(Global.GET_DIRECTORY_FILE_pdf+"/file/namePdfFile.pdf").exists()) {

            delete(Global.GET_DIRECTORY_FILE_pdf+"/file/namePdfFile.pdf");

        }
    }


    @Override
    public void onPause() {
        // Matches the registration in onResume, so events are handled only while the fragment is
        // resumed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    private void alnregisterReceiver() {

        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("player_string");
        mIntentFilter.addAction("pause_string");
        mIntentFilter.addAction("state_string");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver((broadcastReceiver), mIntentFilter);

    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        // All running services are scanned and matched by class name, so any running PlayerService
        // in the list counts.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

            if (serviceClass.getName().equals(service.service.getClassName())) {

                return true;
            }
        }
        return false;
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // player_string stores the id without redrawing, pause_string clears it, and
            // state_string both stores it and redraws the list.
            if (intent.getAction().equals("player_string")) {
                Par_Music par__music = intent.getParcelableExtra("musicpl");

                currentFileId = par__music.getId_current_file();
                adapter.setId_current_play_file(currentFileId);


            }
            else  if (intent.getAction().equals("pause_string")) {
                adapter.setId_current_play_file("");
                adapter.notifyDataSetChanged();

            }
            // This is a separate if rather than an else-if, but an intent carries one action, so
            // at most one branch runs.
            if (intent.getAction().equals("state_string")) {

                Par_Music par__music = intent.getParcelableExtra("musicpl");
                currentFileId = par__music.getId_current_file();
                adapter.setId_current_play_file(currentFileId);
                adapter.notifyDataSetChanged();

            }
        }
    };

    private void showdialogin() {

        // The first listener, for the OK button, dismisses the dialog and opens the login screen;
        // the second only dismisses.
        Dialog_CustomeInst = new Dialog_Custom(contInst, view1 -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(contInst, Act_Login.class));

        }, view1 -> {
            Dialog_CustomeInst.dismiss();

        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");

        Dialog_CustomeInst.show();
    }

    @Override
    public void Get_List_Files(Ser_Products_Detail ModelProducts) {

        adapter.setListener(this);
        // The price comes from the product detail; a value of "-2" sets payment_status to 1 and
        // any other string sets 0.
        price = ModelProducts.getDetail().getPrice();

        if (price.equals("-2"))
        {
            payment_status = 1;
        }
        else
        {
            payment_status = 0;
        }

        // Only a page-1 result replaces earlier items, such as after a retry; later pages append
        // to what is already loaded.
        if (current_paging == 1 && !list_files.isEmpty()) {
            list_files.clear();
        }

         // Both models are rebuilt from every page: model_train from the parent product, and
         // model_course from the detail.
         model_train = new Obj_Model();
         model_course = new Obj_Model();
        model_train.set_title("" + ModelProducts.getParent().getTitle());
        model_train.set_uuid("" + ModelProducts.getParent().getUuid());
        model_train.set_image_path(ModelProducts.getParent().getImagePath());
        model_train.set_description(ModelProducts.getParent().getDescription());
        model_train.setParent(ModelProducts.getParent().getParent());

        model_course.set_title("" + ModelProducts.getDetail().getTitle());
        model_course.set_uuid("" + ModelProducts.getDetail().getUuid());
        model_course.set_image_path(ModelProducts.getDetail().getImagePath());
        model_course.set_description(ModelProducts.getDetail().getDescription());

        list_files.addAll(ModelProducts.getData());

        // The empty message depends on the total loaded list, not just this page.
        if (list_files.size()==0)
        {
            tvNotItem.setVisibility(View.VISIBLE);
        }
        else
        {
            tvNotItem.setVisibility(View.GONE);

        }
        dbInst.open();
        lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(p_uuid);
        dbInst.close();

        // This is the same token matching as in onResume, but statuses are not reset to -1 first.
        for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
            checkexisted = false;

            for (int j = 0; j < list_files.size(); j++) {
                String c = "";
                try {
                    c = decrypte_link(list_files.get(j).getPath());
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

                if (c.contains(lst_media_mob_by_status.get(i).getToken())) {

                    list_files.get(j).setStatus(lst_media_mob_by_status.get(i).getStatus());
                    checkexisted = true;
                    break;

                }
            }

        }

        adapter.setData(list_files,payment_status,p_uuid,model_train,model_course);

        // While the flag is still false from the previous page, as it is on page 1, the adapter is
        // attached to the RecyclerView; later pages only notify it.
        if (!mHaveMoreDataToLoad) {

            rvListFiles.setAdapter(adapter);




        }
        else
        {
            adapter.notifyDataSetChanged();
        }

        // A full page means more may follow. For example, with perPage 10, a page of 10 items
        // enables loading page 2, and a page of 7 stops further requests.
        if (ModelProducts.getData().size() == ModelProducts.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;

        } else {
            mHaveMoreDataToLoad = false;

        }



    }

    @Override
    public void Payment(int position) {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Dialog_Peyment.class);
            // position indexes list_files, the same list the adapter displays.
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
        sharedPreference.logoutUser();

        Intent intent = new Intent(getActivity(), Splash.class);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Splash starts as the
        // only screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Both the offline panel's button and the retry panel's button call this through the view
     * binding.
     */
    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry})
    public void clicktvAll_tryconnection() {


        initi_fileList();

    }

    public void createAdapter() {

        // The login state is read once here, so the adapter keeps the value from when the view was
        // created.
        adapter = new Adapter_List_Files(contInst,sharedPreference.isLoggedIn());


        list_files = new ArrayList<>();

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        // No adapter is set here; Get_List_Files attaches it when the first page arrives.
        rvListFiles.setHasFixedSize(false);

        rvListFiles.setNestedScrollingEnabled(true);
        rvListFiles.setLayoutManager(mLayoutManager);



    }
    private void delete(String path) {

        final File file = new File(path);
        if (file.exists())
            file.delete();

    }

    /**
     * Base64-decodes the argument, decrypts it with AES/CBC/PKCS5Padding using the fixed key and
     * IV below, trims zero bytes, and reads the rest as UTF-8. Bad input or padding surfaces as
     * one of the declared checked exceptions, which callers catch.
     */
    public  String decrypte_link(String linkdec) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {



            // String.getBytes uses the platform default charset; the Base64 text is expected to be
            // plain ASCII.
            byte[] bytes = linkdec.getBytes();

        byte[] key_valid = "AES_KEY_16_BYTES".getBytes();

        final String CHAR_ENCODING = "UTF-8";
        final String CIPHER_ALGORITHMS = "AES/CBC/PKCS5Padding";
        final String KEY_ALGORITHM = "AES";
        final byte[] IV_PARAMETER = "0000000000000000".getBytes();


        IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER);
        SecretKeySpec keyspec = new SecretKeySpec(key_valid, KEY_ALGORITHM);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHMS);

        cipher.init(Cipher.DECRYPT_MODE, keyspec, iv);
        byte[] decryptvalue = cipher.doFinal(android.util.Base64.decode(bytes, android.util.Base64.DEFAULT));

        // Cut as many bytes off the end as there are zero bytes in the result
        if (decryptvalue.length > 0) {
            int trim = 0;
            // The loop counts zero bytes over the whole array. For example, a 20-byte result
            // containing 3 zero bytes keeps its first 17 bytes.
            for (int i = decryptvalue.length - 1; i >= 0; i--) if (decryptvalue[i] == 0) trim++;

            if (trim > 0) {
                byte[] newArray = new byte[decryptvalue.length - trim];
                 System.arraycopy(decryptvalue, 0, newArray, 0, decryptvalue.length - trim);
                decryptvalue = newArray;
            }
        }

        return new String(decryptvalue, CHAR_ENCODING);


    }



    public void initi_fileList() {


        if (Global.NetworkConnection()) {


            // These are reset so that showWait and Get_List_Files treat the response as a fresh
            // first page.
            current_paging = 1;
            mHaveMoreDataToLoad = false;



            listFilesPresenter.Get_Voice_List(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(), p_uuid, 2, 1);

            // Old scroll listeners are removed first, so repeated retries do not stack several
            // load-more listeners.
            rvListFiles.clearOnScrollListeners();
            rvListFiles.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page number increases on every onLoadMore call, and a request is sent
                    // only while the last page was full. For example, after a full page 1,
                    // scrolling requests page 2.
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        listFilesPresenter.Get_Voice_List(sharedPreference.get_api_token(),
                                sharedPreference.get_uuid(),  p_uuid, 2, current_paging);



                }
            });

        } else {

            // Offline, only the no-connection panel is shown and no request is made.
            rlNoWifi.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onFailure(String strErrorMessage) {

        // Transport failures show a toast and the retry panel, whose button restarts from page 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();

        rlRetry .setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure(Ser_Products_Detail ModelFailureError) {
        // Server-reported failures are handled like transport failures: a toast plus the retry
        // panel.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry .setVisibility(View.VISIBLE);

    }

    public void set_uuid_typefile(String uuid,int type) {
        // p_uuid is read by every list request and database lookup, so it needs to be set before
        // initi_fileList or onResume run.
        p_uuid = uuid;
        type_file = type;

    }

    @Override
    public void showWait() {


         rlNoWifi.setVisibility(View.GONE);
        rlRetry .setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader; later pages keep the list visible
        // and show the small progress view.
        if (current_paging==1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        }
        else
        {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);


        }
    }

    @Override
    public void removeWait() {
        // This hides every overlay and progress view and shows the list, whichever loading state
        // was active.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry .setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }
}
