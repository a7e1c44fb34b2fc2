/*
 * Shows one RecyclerView row per course item (video, voice or PDF) and decides what tapping a row
 * does. setData must run before the list is shown, because every bind reads listinfo, the payment
 * flag and the two models it stores. For each row, the item's encrypted path is decrypted into a
 * token, which names a local file in one of three folders. The file's presence and size, the
 * item's status and its price string choose the row's labels. They also choose the tap action:
 * play or open, queue a download through the local database and the download list screen, buy
 * through the listener, or sign in. Deleting removes the local file and its database row and
 * resets the item's status to -1.
 */
package garvidor.company.dollachang.Adapters;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.company.dollachang.Activities.Act_ListDownload;
import garvidor.company.dollachang.Activities.Act_VideoPlayer;
import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Activities.PlayFile.Act_PlayFile;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.Number_Formater_Aln;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.Models.Obj_Model;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;

public class Adapter_List_Files extends RecyclerView.Adapter<Adapter_List_Files.ItemViewHolder> {
    /**
     * Must be an Activity, since the constructor casts it. It is used to inflate rows, read
     * resources, show dialogs and start screens and the player service.
     */
    public Context continst;
    public Activity act_inst;
    public DbAdapter dbInst;
    public OnclickListener listener;

    /**
     * True when the user is signed in. When false, every row tap opens the sign-in prompt, and
     * rows never show download or playback state.
     */
    public boolean status_lg;
    /**
     * Price is a string with special values: "0" free, "-2" already paid, "-3" not buyable. Any
     * other value is shown as a money amount. Status values used here: -1 no database row, 0
     * queued, 1 stopped, 2 on device, and 3 shown as a busy download.
     */
    public List<Obj_Data> listinfo;
    public Dialog_Custom Dialog_CustomeInst;
    public ClsSharedPreference sharedPrefs;
    /**
     * Written by dialog_stopservice and read back inside its OK callback to choose video or PDF.
     */
    public int selectedType;
    /**
     * This model and model_course supply titles, ids, images, the description and the category for
     * every database row built here. Both are dereferenced whenever a row qualifies for download
     * or playback, so setData must give non-null models.
     */
    public Obj_Model model_train;
    public Obj_Model model_course;
    public Number_Formater_Aln moneyFormatter;
    //0:not buy
    //1:buys
    public int payment_status_buy = 0;
    public String uuid_course = "";
    public String id_current_play_file = "";


    /**
     * status sets the signed-in behaviour for the adapter's whole life. The preference store and
     * database helper are built from the same context.
     */
    public Adapter_List_Files(Context continst, boolean status) {
        this.continst = continst;
        sharedPrefs = new ClsSharedPreference(this.continst);
        act_inst = (Activity) continst;
        dbInst = new DbAdapter(this.continst);
        this.status_lg = status;
        moneyFormatter=new Number_Formater_Aln();


    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row layout params from the RecyclerView
        // without attaching it, because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_file, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Price is tested in order. "0" shows the free badge and hides the price text. "-2" and
        // "-3" show fixed labels. Any other value, for example "25000", goes through
        // GetMoneyFormat and gets a currency suffix.
        if(listinfo.get(position).getPrice().equals("0")){
            holder.rl_free.setVisibility(View.VISIBLE);
            holder.tvpriceFile.setVisibility(View.GONE);
        }else{
            if(listinfo.get(position).getPrice().equals("-2")) {
                // INVISIBLE, unlike GONE, keeps the badge's space in the layout, so the price text
                // does not shift.
                holder.rl_free.setVisibility(View.INVISIBLE);

                holder.tvpriceFile.setVisibility(View.VISIBLE);
                holder.tvpriceFile.setText("پرداخت شده");
            }
            else if(listinfo.get(position).getPrice().equals("-3")) {
                holder.rl_free.setVisibility(View.INVISIBLE);

                holder.tvpriceFile.setVisibility(View.VISIBLE);
                holder.tvpriceFile.setText("غیر قابل خرید");
            }else {
                holder.rl_free.setVisibility(View.INVISIBLE);

                holder.tvpriceFile.setVisibility(View.VISIBLE);
                holder.tvpriceFile.setText(moneyFormatter.GetMoneyFormat(String.valueOf(listinfo.get(position).getPrice())) + "تومان");
            }
        }

        // setStatusDownload also sets the title. It can insert a database row and change the
        // item's status as a side effect of binding.
        setType(position, holder);
        setStatusDownload(position, holder);

        // The lambdas capture the position at bind time. The row and the play label do the same
        // thing: run insertFile when signed in, otherwise show the sign-in prompt.
        holder.rl_item.setOnClickListener(view -> {
            if (status_lg) {
                insertFile(position);
            } else {
                showdialog();
            }
        });
        holder.tv_play.setOnClickListener(view -> {
            if (status_lg) {
                insertFile(position);
            } else {
                showdialog();
            }
        });

        // The delete icon is only made visible in the on-device branch of setStatusDownload, so
        // this handler is reachable only there.
        holder.iv_delete.setOnClickListener(view -> {
            showdialog_delete(position, listinfo.get(position).getUuid());

        });


    }

    /**
     * Must be set before any buy dialog is confirmed, because that dialog calls listener.Payment
     * directly.
     */
    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public void setId_current_play_file(String id_current_play_file) {
        this.id_current_play_file = id_current_play_file;
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so setData must have been called before the RecyclerView asks
        // for a count.
        return listinfo.size();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Stores the caller's list by reference, so clear and the status changes made here act on that
     * same list. The adapter is not notified here, so callers must refresh it themselves.
     */
    public void setData(List<Obj_Data> listinfo, int payment_status_buy, String uuid_course, Obj_Model model_train, Obj_Model model_course) {
        this.listinfo = listinfo;
        this.payment_status_buy = payment_status_buy;
        this.uuid_course = uuid_course;
        this.model_train = model_train;
        this.model_course = model_course;

    }

    /**
     * Receives the adapter position of the item whose buy dialog was confirmed.
     */
    public interface OnclickListener {
        public void Payment(int p);
    }

    /**
     * Because && binds tighter than ||, the first branch reads as three signed-in cases: course
     * bought, item free ("0"), or item paid ("-2"). Otherwise free items get a download label with
     * a lock, and everything else gets a buy label.
     */
    public void setStatusDownload(int position, ItemViewHolder holder) {
        holder.tv_title.setText(listinfo.get(position).getTitle());
        if (
                status_lg && payment_status_buy == 1
                        ||
                        status_lg && listinfo.get(position).getPrice().equals("0")
            ||  status_lg && listinfo.get(position).getPrice().equals("-2")
                ) {///if login and payment =1

            // Any decryption failure is only printed. The token keeps its initial value and the
            // method goes on to build a file name from it.
            String token = "";
            try {
                token = decrypte_link(listinfo.get(position).getPath());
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
            File file;
            // Type 2 looks in the voice folder, type 1 in the encrypted video folder, and every
            // other type in the PDF folder. The file name is derived from the token by
            // Global.namefileEncrtput.
            if (listinfo.get(position).getType() == 2) {//voice
                file = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(token));
            } else if (listinfo.get(position).getType() == 1) {//video
                file = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(token));
            } else {//pdf
                file = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(token));
            }

            // Status 3 is tested before the disk check, so an item in this state shows the busy
            // label even if its file already looks complete.
            if (listinfo.get(position).getStatus() == 3) {

                // getSize must be a decimal integer string, since Integer.valueOf throws
                // otherwise. The byte count is turned into readable text by
                // Global.humanReadableByteCount.
                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_size_file, 0);
                holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file, 0);
                holder.rl_Play.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.bg_btn_yellow_file));
                holder.tv_play.setText("در حال دانلود");
                holder.iv_delete.setVisibility(View.INVISIBLE);

            } else if (listinfo.get(position).getStatus() == 2 || file.exists() && file.length() == Integer.valueOf(listinfo.get(position).getSize())) {
                /////مشاهده یا باز کردن فایل//////

                dbInst.open();
                // Reached when the status is 2 or the local file's length equals the item's size.
                // For example, with size "1048576" a file of 1048576 bytes qualifies, but a
                // partial file of 500000 bytes falls through to the status checks below. The
                // lookup by token returns 0 when no database row exists yet.
                int counter_file = dbInst.getIdFileMediaByLink(token);
                dbInst.close();
                // With no row, one is inserted with status 2, recording the file found on disk as
                // downloaded. The in-memory status is also set to 2, so later binds take this
                // branch without needing the size match.
                if (counter_file == 0) {
                    dbInst.open();
                    Obj_File obj_file = new Obj_File();
                    obj_file.setName(listinfo.get(position).getTitle());
                    obj_file.setStatus(2);
                    obj_file.setToken(token);
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setName_course(model_course.get_title());
                    obj_file.setName_train(model_train.get_title());
                    obj_file.setId_course(model_course.get_uuid());
                    obj_file.setSize(listinfo.get(position).getSize());
                    obj_file.setTime(listinfo.get(position).getTime());
                    obj_file.setType(listinfo.get(position).getType());
                    obj_file.setId(listinfo.get(position).getUuid());
                    obj_file.setId_train(model_train.get_uuid());
                    obj_file.setDescription_course(model_course.get_description());
                    obj_file.setImg_train(model_train.get_image_path());
                    obj_file.setSort(listinfo.get(position).getSort());
                    obj_file.setCourse_img(model_course.get_image_path());
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setDescription(listinfo.get(position).getDescription());
                    obj_file.setUser_id(sharedPrefs.get_uuid());
                    obj_file.setCategory(model_train.getParent());
                    // Only price "0" is stored as free. A "-2" paid item is stored with is_free 0.
                    obj_file.setIs_free(listinfo.get(position).getPrice().equals("0") ? 1 : 0);
                    dbInst.INSERT_Files(obj_file);
                    dbInst.close();
                    listinfo.get(position).setStatus(2);
                }

                // For PDFs, getTime is shown as a page count. For voice and video it is shown as
                // minutes.
                if (listinfo.get(position).getType() == 3) {//در حالت pdf
                    holder.tv_time.setText("تعداد صفحات: " + listinfo.get(position).getTime() + " صفحه");
                    holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_count_page, 0);
                    holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_view_pdf, 0);
                    holder.tv_play.setText("نمایش فایل");
                } else {
                    holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
                    holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time_file, 0);
                    holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_file, 0);
                    holder.tv_play.setText("پخش فایل");
                }
                holder.rl_Play.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.bg_btn_blue_file));
                // Delete is offered only here, where the file is on the device.
                holder.iv_delete.setVisibility(View.VISIBLE);


            } else if (listinfo.get(position).getStatus() == 1) {
                // دانلود فایل متوقف شده


                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                // Status 1 shows the size, a gray background and a pause icon, and hides delete.
                holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_size_file, 0);
                holder.rl_Play.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.bg_btn_gray_file));
                holder.tv_play.setText("متوقف شده");
                holder.iv_delete.setVisibility(View.INVISIBLE);
                holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_file, 0);
            } else if (listinfo.get(position).getStatus() == 0) {

                // Status 0 shows the same yellow background and wait icon as status 3, with a
                // queue label.
                holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_size_file, 0);
                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                holder.rl_Play.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.bg_btn_yellow_file));
                holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file, 0);
                holder.tv_play.setText("صف دانلود");
                holder.iv_delete.setVisibility(View.INVISIBLE);

            } else { //در حالت دانلود
                // Any other status, including -1, offers a download with a green background.
                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_size_file, 0);
                holder.rl_Play.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.bg_btn_green_file));
                holder.iv_delete.setVisibility(View.INVISIBLE);
                holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_download_file, 0);

                holder.tv_play.setText("دانلود فایل");
            }
        } else if (listinfo.get(position).getPrice().equals("0")) {
                // Reached only by signed-out users on free items, because signed-in users with
                // price "0" took the first branch. It shows a download label but with the lock
                // icon.
                holder.rl_Play.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.bg_btn_green_file));
                holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_size_file, 0);
                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()),false) + " :حجم");
                holder.tv_play.setText("دانلود فایل");
                holder.iv_delete.setVisibility(View.INVISIBLE);
                holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_file, 0);
            }else{
                // Everything else lands here: signed-out users on paid or "-2" items, and
                // signed-in users without purchase on any price other than "0" or "-2", including
                // "-3".
                holder.rl_Play.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.bg_btn_blue_file));
                holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_size_file, 0);
                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                holder.tv_play.setText("خرید فایل");
                holder.iv_delete.setVisibility(View.INVISIBLE);
                holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_file, 0);

            }
        }


    /**
     * Uses the same gate as setStatusDownload but without the sign-in flag, since both callers
     * check status_lg first. A non-free item without purchase goes to the "-3" toast or the buy
     * dialog.
     */
    public void insertFile(int position) {

        if (payment_status_buy == 1 ||
                listinfo.get(position).getPrice().equals("0") ||
                listinfo.get(position).getPrice().equals("-2")
        ) {//check payment
            /////////دانلود صداهای کلاس

            String token = "";
            try {
                token = decrypte_link(listinfo.get(position).getPath());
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
            // All three folders are checked whatever the item's type, so a complete file in any of
            // them counts as downloaded.
            File file_exit = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(token));
            File file_exit_video = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(token));
            File file_exit_pdf = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(token));

            if (
                    file_exit.exists() && file_exit.length() == Integer.valueOf(listinfo.get(position).getSize())//صوتی دارد
                            ||
                            file_exit_video.exists() && file_exit_video.length() == Integer.valueOf(listinfo.get(position).getSize()) //ویدئویی دارد
                            ||
                            file_exit_pdf.exists() && file_exit_pdf.length() == Integer.valueOf(listinfo.get(position).getSize()) //pdf

            ) {////////////if file download
                // Same recording step as in setStatusDownload. Here notifyDataSetChanged rebinds
                // every row, so the row switches to its play state.
                dbInst.open();
                int counter_file = dbInst.getIdFileMediaByLink(token);
                dbInst.close();
                if (counter_file == 0) {
                    dbInst.open();
                    Obj_File obj_file = new Obj_File();
                    obj_file.setName(listinfo.get(position).getTitle());
                    obj_file.setStatus(2);
                    obj_file.setToken(token);
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setName_course(model_course.get_title());
                    obj_file.setName_train(model_train.get_title());
                    obj_file.setId_course(model_course.get_uuid());
                    obj_file.setSize(listinfo.get(position).getSize());
                    obj_file.setTime(listinfo.get(position).getTime());
                    obj_file.setType(listinfo.get(position).getType());
                    obj_file.setId(listinfo.get(position).getUuid());
                    obj_file.setId_train(model_train.get_uuid());
                    obj_file.setDescription_course(model_course.get_description());
                    obj_file.setImg_train(model_train.get_image_path());
                    obj_file.setCourse_img(model_course.get_image_path());
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setSort(listinfo.get(position).getSort());
                    obj_file.setDescription(listinfo.get(position).getDescription());
                    obj_file.setUser_id(sharedPrefs.get_uuid());
                    obj_file.setCategory(model_train.getParent());
                    obj_file.setIs_free(listinfo.get(position).getPrice().equals("0") ? 1 : 0);
                    dbInst.INSERT_Files(obj_file);
                    dbInst.close();
                    listinfo.get(position).setStatus(2);/////در حالت مشاهده
                    notifyDataSetChanged();

                }

                // If PlayerService is already running, play_file_whenservicerun either hands a
                // voice file to the service or asks to stop it for other types. Otherwise
                // play_file starts playback directly.
                if (isMyServiceRunning(PlayerService.class)) {//dialog ask to sure
                    play_file_whenservicerun(position, token);
                } else {

                    play_file(position, token);
                }

            }
            else {

                // File missing or size mismatched. Status -1 builds a new row at status 0. Status
                // 1 flips the existing row to 0. Status 2, a recorded file no longer complete on
                // disk, deletes the old row and re-inserts it at 0. Statuses 0 and 3 leave the
                // database untouched but still open the download list.
                boolean queued = false;
                Obj_File obj_file = null;
                if (listinfo.get(position).getStatus() == -1) {
                    dbInst.open();
                    /////////////////set info objmodl/////////
                    obj_file = new Obj_File();
                    obj_file.setName(listinfo.get(position).getTitle());
                    obj_file.setStatus(0);
                    obj_file.setToken(token);
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setName_course(model_course.get_title());
                    obj_file.setName_train(model_train.get_title());
                    obj_file.setId_course(model_course.get_uuid());
                    obj_file.setSize(listinfo.get(position).getSize());
                    obj_file.setTime(listinfo.get(position).getTime());
                    obj_file.setType(listinfo.get(position).getType());
                    obj_file.setId(listinfo.get(position).getUuid());
                    obj_file.setId_train(model_train.get_uuid());
                    obj_file.setSort(listinfo.get(position).getSort());

                } else if (listinfo.get(position).getStatus() == 1) {
                    // The database is opened only in the three branches that also set queued, so
                    // the close below matches every open.
                    dbInst.open();
                    dbInst.UPDATE_STATUS_DOWNLOAD(token, 0);
                    queued = true;
                } else if (listinfo.get(position).getStatus() == 2) {
                    dbInst.open();
                    dbInst.DELETE_BYID_File(listinfo.get(position).getUuid());

                    /////////////////set info objmodl/////////
                    obj_file = new Obj_File();
                    obj_file.setName(listinfo.get(position).getTitle());
                    obj_file.setStatus(0);
                    obj_file.setToken(token);
                    obj_file.setName_course(model_course.get_title());
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setName_train(model_train.get_title());
                    obj_file.setId_course(model_course.get_uuid());
                    obj_file.setSize(listinfo.get(position).getSize());
                    obj_file.setTime(listinfo.get(position).getTime());
                    obj_file.setType(listinfo.get(position).getType());
                    obj_file.setId(listinfo.get(position).getUuid());
                    obj_file.setId_train(model_train.get_uuid());
                    obj_file.setSort(listinfo.get(position).getSort());

                }
                // Fills the fields shared by both new-row cases, then inserts.
                if (obj_file != null) {



                /////////////////set info objmodl/////////
                    obj_file.setDescription_course(model_course.get_description());
                    obj_file.setImg_train(model_train.get_image_path());
                    obj_file.setCourse_img(model_course.get_image_path());
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setDescription(listinfo.get(position).getDescription());
                    obj_file.setUser_id(sharedPrefs.get_uuid());
                    obj_file.setCategory(model_train.getParent());
                    obj_file.setIs_free(listinfo.get(position).getPrice().equals("0") ? 1 : 0);
                    dbInst.INSERT_Files(obj_file);
                    queued = true;

                }
                if (queued) {
                    dbInst.close();
                    // Setting status 0 in memory makes the row render as queued once
                    // notifyDataSetChanged rebinds it.
                    listinfo.get(position).setStatus(0); ////in prosess download
                }
                notifyDataSetChanged();
                // The download list screen receives the item's uuid as id_file, whether or not
                // anything was queued.
                Intent i = new Intent(continst, Act_ListDownload.class);
                i.putExtra("id_file", listinfo.get(position).getUuid());
                continst.startActivity(i);
                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }


        } else if (listinfo.get(position).getPrice().equals("-3")) {
            // Price "-3" only shows a toast.
            Toast.makeText(continst, "این کلاس قابل خرید نیست", Toast.LENGTH_SHORT).show();
        } else {/////////////////دایالوگ خرید فایل///////////
            // Any other unpaid price asks to buy. Confirming calls listener.Payment with this
            // position.
            showdialogBuy(position);
        }
    }


    /**
     * The icon box is sized from Global.getSizeScreen. If that returned 1080, the width would be
     * 1080 / 5 + 10 = 226 and the height 1080 / 5 = 216.
     */
    public void setType(int position, final ItemViewHolder holder) {

        ViewGroup.LayoutParams layoutParams = holder.iv_type.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(continst) / 5 + 10;
        layoutParams.height = Global.getSizeScreen(continst) / 5;
        holder.iv_type.setLayoutParams(layoutParams);

        if (listinfo.get(position).getType() == 1) {//برای ویدئو
            // Video thumbnails load from BASE_URL_FILE plus the item's image path, with a
            // placeholder, rounded corners of radius 30 and full disk caching.
            Glide.with(continst)
                    .load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_type);

        } else if (listinfo.get(position).getType() == 2) {//برای صدا
            // Voice and PDF items get fixed icons. A type outside 1 to 3 sets no image, so a
            // recycled holder keeps whatever image it showed before.
            holder.iv_type.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_voice_file));
        } else if (listinfo.get(position).getType() == 3) {//برای pdf
            holder.iv_type.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_pdf_file));
        }


    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.tv_time)
        public TextView tv_time;

        @BindView(R.id.tv_play)
        public TextView tv_play;

        @BindView(R.id.rl_Play)
        public RelativeLayout rl_Play;


        @BindView(R.id.rl_item)
        public RelativeLayout rl_item;

        @BindView(R.id.iv_type)
        public ImageView iv_type;

        @BindView(R.id.rl_free)
        public RelativeLayout rl_free;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;
        @BindView(R.id.tvpriceFile)
        public TextView tvpriceFile;

        public ItemViewHolder(View v) {
            super(v);
            try {
                // A binding failure is only printed, which leaves the view fields null.
                ButterKnife.bind(this, v);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void clear() {
        // Empties the shared list in place and does not notify the adapter.
        listinfo.clear();
    }

    /**
     * Base64-decodes the link and decrypts it with AES/CBC/PKCS5Padding, using a key and IV built
     * from fixed strings. Checked exceptions propagate, and each caller catches them one by one.
     */
    public String decrypte_link(String link) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] link_byte = link.getBytes();
        byte[] keyBytes = "AES_KEY_16_BYTES".getBytes();

        IvParameterSpec params = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, params);
        byte[] byteDecoded = Base64.decode(link_byte, Base64.DEFAULT);
        byte[] bytePlainText = cipher.doFinal(byteDecoded);
        // Counts every zero byte in the plaintext, not only trailing ones, then cuts that many
        // bytes off the end. For "abc" followed by two zero bytes this gives "abc". For "a", a
        // zero, "bc" it gives "a", a zero, "b".
        if (bytePlainText.length > 0) {
            byte zero = 0;
            int count = 0;
            for (int i = bytePlainText.length - 1; i >= 0; i--) {
                if (bytePlainText[i] == zero) {
                    count++;
                }
            }
            if (count > 0) {
                byte[] array_new = new byte[bytePlainText.length - count];

                System.arraycopy(bytePlainText, 0, array_new, 0, bytePlainText.length - count);
                bytePlainText = array_new;

            }
        }
        return new String(bytePlainText, "UTF-8");
    }

    private void copyFile(String inputPath, String inputFile, String outputPath) {

        InputStream in = null;
        OutputStream out = null;
        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }


            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);

            // Copies in 1024-byte chunks until read returns -1. Any failure is only logged, so the
            // caller has to check the result itself.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            out.close();
        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        } finally {
            // The finally block closes both streams again, covering an exception thrown before the
            // normal close.
            try {
                if (in != null) in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (out != null) out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares class names against running services and returns true on the first match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void play_file_whenservicerun(int position, String token) {
        /////اگر سرویس اجرا باشد و فایل صدایی باشد//////
        if (listinfo.get(position).getType() == 2) {

            Intent i = new Intent(continst, PlayerService.class);
            i.setAction("garvidor.company.dollachang.component.action.init");
            i.putExtra("idfile", listinfo.get(position).getUuid());
            i.putExtra("course_uuid", model_course.get_uuid());
            sharedPrefs.setIdClassCurrent(model_course.get_uuid());
            continst.startService(i);

            Intent iplayfile = new Intent(continst, Act_PlayFile.class);
            continst.startActivity(iplayfile);


        } else {//در صورتی که فایل صوتی نباشد///
            dialog_stopservice(position, listinfo.get(position).getType(), token);
        }


    }

    private void play_file(int position, String token) {
        if (listinfo.get(position).getType() == 2) {
            Intent i = new Intent(continst, PlayerService.class);
            // Unlike the running-service path, voice uses the start action here. Video passes the
            // decrypted token as file_name. PDF goes to show_pdffile.
            i.setAction("garvidor.company.dollachang.component.action.startservicep");
            i.putExtra("idfile", listinfo.get(position).getUuid());
            i.putExtra("course_uuid", model_course.get_uuid());
            sharedPrefs.setIdClassCurrent(model_course.get_uuid());
            continst.startService(i);
            Intent iplayfile = new Intent(continst, Act_PlayFile.class);
            continst.startActivity(iplayfile);

        } else if (listinfo.get(position).getType() == 1) {

            Intent i = new Intent(continst, Act_VideoPlayer.class);
            i.putExtra("file_name", token);
            continst.startActivity(i);
        } else if (listinfo.get(position).getType() == 3) {
            show_pdffile(token);
        }


    }


    private void show_pdffile(String token) {

        // Copies the token-named file into a "file" subfolder, then renames the copy to a fixed
        // PDF name so a viewer can open it.
        File source_pdf = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(token));
        if (source_pdf.exists()) {
            String oldPath = Global.GET_DIRECTORY_FILE_pdf + "/";
            String newPath = Global.GET_DIRECTORY_FILE_pdf + "/" + "file" + "/";
            copyFile(oldPath, Global.namefileEncrtput(token), newPath);
            File from = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + "file" + "/" + Global.namefileEncrtput(token));
            File to = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + "file" + "/" + "namePdfFile.pdf");
            // Opening stops with an error toast if the copy's length differs from the source or
            // the rename fails. This catches a copy that copyFile only logged as failed.
            if (from.length() != source_pdf.length() || !from.renameTo(to)) {
                Toast.makeText(continst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent target = new Intent(Intent.ACTION_VIEW);
            // On Android N and later a file URI cannot be shared with another app, so a
            // FileProvider content URI with a read grant is used instead. Its authority must match
            // the FileProvider declared for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri photoURI = FileProvider.getUriForFile(continst, "garvidor.company.dollachang.fileProvider", to);
                target.setDataAndType(photoURI, "application/pdf");
            } else {
                target.setDataAndType(Uri.fromFile(to), "application/pdf");
                target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }

            // A chooser is shown, and the case where no app can view PDFs becomes a toast instead
            // of a crash.
            Intent intent = Intent.createChooser(target, " نمایش فایل متنی با");
            try {
                continst.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(continst, "نرم افزار برای نمایش فایل متنی یافت نشد", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(continst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
        }
    }

    private void dialog_stopservice(int position, int type, String token) {
        // Stored in the field so the OK callback reads the type the dialog was opened for.
        selectedType = type;
        Dialog_CustomeInst = new Dialog_Custom(continst,
                view -> {
                    Dialog_CustomeInst.dismiss();
                    // The service is checked again at confirm time and told to stop only if still
                    // running. Then the video player or the PDF viewer opens. Type 2 never reaches
                    // this dialog.
                    if (isMyServiceRunning(PlayerService.class)) {
                        Intent i = new Intent(continst, PlayerService.class);
                        i.setAction("garvidor.company.dollachang.component.action.stopservicep");
                        continst.startService(i);
                    }
                    if (selectedType == 1) {//ویدیو
                        Intent i = new Intent(continst, Act_VideoPlayer.class);
                        i.putExtra("file_name", token);
                        continst.startActivity(i);
                    } else if (selectedType == 3) {//نمایش فایل
                        show_pdffile(token);
                    }
                },
                view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }


    private void showdialog() {

        Dialog_CustomeInst = new Dialog_Custom(continst,
                view -> {
                    Dialog_CustomeInst.dismiss();
                    Intent i = new Intent(continst, Act_Login.class);
                    continst.startActivity(i);
                    // Finishes the current activity after opening the sign-in screen, so back does
                    // not return to this list.
                    act_inst.finish();
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Dialog_CustomeInst.dismiss();
                    }
                });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }


    private void showdialogBuy(int position) {

        Dialog_CustomeInst = new Dialog_Custom(continst,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog_CustomeInst.dismiss();
                        // listener must already be set, as it is called without a null check.
                        listener.Payment(position);

                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog_CustomeInst.dismiss();
                    }
                });
        Dialog_CustomeInst.setTitle("خرید");
        Dialog_CustomeInst.setMessag("برای استفاده از درس ها ابتدا باید خریداری کنید");
        Dialog_CustomeInst.setOkText("مایل به خریدم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    private void showdialog_delete(int position, final String id_file) {
        String token = "";
        try {
            // The token is decrypted when the dialog opens, and the callback captures it through
            // finalToken.
            token = decrypte_link(listinfo.get(position).getPath());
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
        final String finalToken = token;
        Dialog_CustomeInst = new Dialog_Custom(continst,
                view -> {
                    Dialog_CustomeInst.dismiss();
                    // Stops playback first if the service is running.
                    if (isMyServiceRunning(PlayerService.class)) {
                        Intent i = new Intent(continst, PlayerService.class);
                        i.setAction("garvidor.company.dollachang.component.action.stopservicep");
                        continst.startService(i);
                    }
                    File f = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(finalToken));//صوتی دارد
                    File f2 = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(finalToken)); //ویدئویی دارد
                    File f3 = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(finalToken)); //pdf
                    // Only the first existing candidate is deleted, in the order voice, video,
                    // PDF, and the toast appears only if that delete succeeded.
                    if (f.exists()) {
                        boolean delete = f.delete();
                        if (delete) {
                            Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                        }
                    } else if (f2.exists()) {
                        boolean delete = f2.delete();
                        if (delete) {
                            Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                        }
                    } else if (f3.exists()) {
                        boolean delete = f3.delete();
                        if (delete) {
                            Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The database row is removed by item uuid even if no local file was found.
                    // The status is then reset to -1, so the next tap builds a fresh row.
                    dbInst.open();
                    dbInst.DELETE_BYID_File(id_file);
                    dbInst.close();
                    listinfo.get(position).setStatus(-1);///init download
                    notifyDataSetChanged();

                },
                view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }


}
