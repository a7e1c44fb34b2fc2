/*
 * Shows a list of Obj_Message comments in a RecyclerView: avatar, full name, text, date and an
 * optional video or voice attachment. onCreateViewHolder inflates item_comment, and ButterKnife
 * binds its views into an ItemViewHolder. onBindViewHolder then fills the views and attaches the
 * click handlers. Tapping video opens Act_VideoPlayer with the file URL. Tapping voice stores the
 * URL in shared preferences and opens Dialog_Play_Voice. If PlayerService is already running, a
 * confirmation dialog first asks the user to stop it. setData must be called before the adapter is
 * shown, because the item count and every bind read list_info directly.
 */
package garvidor.company.dollachang.Adapters;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.company.dollachang.Activities.Act_VideoPlayer;
import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Dialog.Dialog_Play_Voice;
import garvidor.company.dollachang.Models.Obj_Message;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;

public class Adapter_Comments extends RecyclerView.Adapter<Adapter_Comments.ItemViewHolder> {

    /**
     * The context used for inflating rows, loading images with Glide, and starting activities and
     * the player service.
     */
    public Context continst;
    /**
     * Holds the dialog shown most recently, so the button lambdas created with it can dismiss it.
     */
    public Dialog_Custom Dialog_CustomeInst;
    public List<Obj_Message> list_info;
    public int number_vote;
    public ClsSharedPreference clsSharedPreference;
    public OnclickListener listener;

    public interface OnclickListener {
        void OnclickLike(int state, List<Obj_Message> list_posts, ImageView iv_like, AVLoadingIndicatorView loading_like);
    }

    public Adapter_Comments(Context continst) {
        this.continst = continst;
        clsSharedPreference = new ClsSharedPreference(continst);

    }

    public List<Obj_Message> getData() {
        return list_info;
    }


    /**
     * Stores the caller's list itself rather than a copy and does not notify the RecyclerView, so
     * the caller must trigger a refresh after setting data.
     */
    public void setData(List<Obj_Message> data) {
        this.list_info = data;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads list_info directly, so setData must have been called before the RecyclerView asks
        // for a count.
        return list_info.size();
    }


    /**
     * Compares the class name of every running service against the requested class.
     * Integer.MAX_VALUE is passed so that the platform does not cut the list of services short.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();
            Intent intent = new Intent(continst, Act_Login.class);
            continst.startActivity(intent);
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Asks the user to close the file player before a voice comment plays. On OK it sends the stop
     * action to PlayerService, stores the voice URL and opens Dialog_Play_Voice. Cancel only
     * dismisses the dialog.
     */
    private void showdialog(int currentPosition) {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();
            // The check runs again when OK is pressed, so if the service has stopped since the
            // dialog opened, nothing is started.
            if (isMyServiceRunning(PlayerService.class)) {
                Intent intent = new Intent(continst, PlayerService.class);
                // The stop request reaches the running service as a start command that carries
                // this action string.
                intent.setAction("garvidor.company.dollachang.component.action.stopservicep");
                continst.startService(intent);
                Intent intent1 = new Intent(continst, Dialog_Play_Voice.class);
                // The voice link is handed over through shared preferences, not as an intent
                // extra. It is the file base URL joined to the comment's file path.
                clsSharedPreference.setLinkVoiceComment(Global.BASE_URL_FILE + list_info.get(currentPosition).getFile().get_path());
                continst.startActivity(intent1);
            }
        }, view -> Dialog_CustomeInst.dismiss());

        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");

        Dialog_CustomeInst.show();
    }


    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        // The avatar is sized as a square whose side is one seventh of Global.getSizeScreen. For a
        // value of 1080 that gives 154 pixels, because of integer division.
        ViewGroup.LayoutParams ip_lp = holder.iv_user.getLayoutParams();
        ip_lp.height = Global.getSizeScreen(continst) / 7;
        ip_lp.width = Global.getSizeScreen(continst) / 7;
        holder.iv_user.setLayoutParams(ip_lp);
        // circleCrop gives a round avatar, and the placeholder is shown until the image loads.
        // dontAnimate skips the fade-in, so recycled rows swap images at once.
        Glide.with(continst).load(Global.BASE_URL_FILE + list_info.get(position).getObj_user().getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_user_image).dontAnimate().circleCrop().into(holder.iv_user);
        holder.tv_content.setText(list_info.get(position).getDescription());
        // The display name is the user's name and family joined by a single space.
        holder.tv_name_user.setText(list_info.get(position).getObj_user().getName() + " " + list_info.get(position).getObj_user().getFamily());
        holder.tv_date.setText(list_info.get(position).getCreated_at());
        // The file type selects the attachment. Type 2 shows only the voice control, type 1 only
        // the video control, and type 0 neither. A control is hidden when its path is an empty
        // string. For example, type 2 with path "" hides both. Each branch sets both containers
        // because holders are reused across positions.
        if (list_info.get(position).getFile().get_type() == 2) {
            holder.cl_Play_video.setVisibility(View.GONE);
            if (list_info.get(position).getFile().get_path().equals("")) {
                holder.cl_Play_voice.setVisibility(View.GONE);
            } else {
                holder.cl_Play_voice.setVisibility(View.VISIBLE);
            }
        } else if (list_info.get(position).getFile().get_type() == 1) {
            holder.cl_Play_voice.setVisibility(View.GONE);
            if (!list_info.get(position).getFile().get_path().equals("")) {
                holder.cl_Play_video.setVisibility(View.VISIBLE);
            } else {
                holder.cl_Play_video.setVisibility(View.GONE);
            }
        } else if (list_info.get(position).getFile().get_type() == 0) {
            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.cl_Play_video.setVisibility(View.GONE);
        }

        // The lambda captures this bind's position, and the player receives the full file URL with
        // type 1.
        holder.tv_play_video.setOnClickListener(v -> {
            Intent j = new Intent(continst, Act_VideoPlayer.class);
            j.putExtra("file_name", Global.BASE_URL_FILE + list_info.get(position).getFile().get_path());
            j.putExtra("type", 1);
            continst.startActivity(j);
        });
        holder.tv_play_voice.setOnClickListener(v -> {
            // When no PlayerService is running, the voice dialog opens at once. Otherwise the user
            // must first confirm stopping the player through showdialog(position).
            if (!isMyServiceRunning(PlayerService.class)) {
                Intent intent1 = new Intent(continst, Dialog_Play_Voice.class);
                clsSharedPreference.setLinkVoiceComment(Global.BASE_URL_FILE + list_info.get(position).getFile().get_path());
                continst.startActivity(intent1);
            } else {
                showdialog(position);
            }
        });


    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_comment, parent, false);
        return new ItemViewHolder(view, listener);
    }


    /**
     * Empties the same list object that was passed to setData, so the caller's list is cleared
     * too. No change notification is sent.
     */
    public void clear() {
        list_info.clear();
    }

    /**
     * Holds the views of one comment row. ButterKnife fills the annotated fields by their ids when
     * the holder is constructed.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_content)
        public TextView tv_content;


        @BindView(R.id.tv_name_user_comment_item)
        public TextView tv_name_user;
        @BindView(R.id.iv_user_comment_item)
        public ImageView iv_user;


        @BindView(R.id.cl_Play_video)
        public ConstraintLayout cl_Play_video;
        @BindView(R.id.cl_Play_voice)
        public ConstraintLayout cl_Play_voice;
        @BindView(R.id.tv_date_comment_item)
        public TextView tv_date;


        @BindView(R.id.tv_play_video)
        public TextView tv_play_video;
        @BindView(R.id.tv_play_voice)
        public TextView tv_play_voice;


        public ItemViewHolder(@NonNull View itemView, OnclickListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }


}
