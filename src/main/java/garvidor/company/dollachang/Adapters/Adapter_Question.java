/*
 * Shows question messages in a RecyclerView, one row per Obj_Message. Each bind sizes the avatar
 * and the attachment box from the screen size and fills in the sender, date and summary. It then
 * calls setType to show which kind of file is attached. The status field picks the mode: with 1
 * every row also shows the message's review state as colored text and its public or private label,
 * and with any other value both views are hidden. Tapping a row starts Act_SingleQuestion with the
 * message uuid.
 */
package garvidor.company.dollachang.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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

import java.util.List;

import garvidor.company.dollachang.Activities.SingleQuestion.Act_SingleQuestion;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Obj_Message;
import garvidor.company.dollachang.R;

public class Adapter_Question extends RecyclerView.Adapter<Adapter_Question.ItemViewHolder> {
    public List<Obj_Message> listinfo;
    public int status;
    public Context context;

    /**
     * Keeps the list by reference; setData can later swap it without notifying the adapter.
     */
    public Adapter_Question(Context context, List<Obj_Message> listinfo, int status) {
        this.context = context;
        this.listinfo = listinfo;
        this.status = status;
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        setsize(holder);

        if (status == 1) {

            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_type_question.setVisibility(View.VISIBLE);
            // The holder may be recycled from a row whose state used a color, so the color saved
            // at creation is restored first. States 0 and 1 keep that color, and states 2 to 5
            // replace it. A state outside 0 to 5 sets no text, so the label keeps whatever the
            // holder showed before.
            holder.tv_status.setTextColor(holder.statusColors);
            switch (listinfo.get(position).getStatus()) {
                case 0:
                    // The six states map to the labels unread, read, approved, under review,
                    // rejected and unrelated.
                    holder.tv_status.setText("خوانده نشده");
                    break;
                case 1:
                    holder.tv_status.setText("خوانده شده");
                    break;
                case 2:
                    holder.tv_status.setText("تایید شده");
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.green_4CAF50));
                    break;
                case 3:
                    holder.tv_status.setText("در حال بررسی");
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.yellow_ffcd00));
                    break;
                case 4:
                    holder.tv_status.setText("رد شده");
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.red_d84126));
                    break;
                case 5:
                    holder.tv_status.setText("نامرتبط");
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue_2f80ed));
                    break;
            }
        } else {
            holder.tv_status.setVisibility(View.GONE);
            holder.tv_type_question.setVisibility(View.GONE);

        }

        // The avatar path is appended to Global.BASE_URL_FILE and the image is cropped to a
        // circle, with a placeholder shown until it loads.
        Glide.with(context).load(Global.BASE_URL_FILE + listinfo.get(position).getObj_user().getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().placeholder(R.drawable.ic_user_image).dontAnimate().into(holder.iv_user);
        holder.tv_content.setText(listinfo.get(position).getSummary());

        holder.tv_name.setText(listinfo.get(position).getObj_user().getName() + " " + listinfo.get(position).getObj_user().getFamily());
        holder.tv_date.setText(listinfo.get(position).getCreated_at());

        // Only a publicc value of 1 counts as public; every other value shows the private label.
        if (listinfo.get(position).getPublicc() == 1) {
            holder.tv_type_question.setText("پرسش عمومی");

        } else {

            holder.tv_type_question.setText("پرسش خصوصی");
        }

        listinfo.get(position).getFile().get_path().toString();



        // The listener reads listinfo at the position captured when the row was bound.
        holder.cl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Act_SingleQuestion.class);
                intent.putExtra("m_uuid", listinfo.get(position).getUuid());
                context.startActivity(intent);

            }
        });
        // setType runs last and needs getFile() to be non-null for every message.
        setType(position,holder);

    }

    public void setData(List<Obj_Message> listInfo) {
        this.listinfo = listInfo;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.tv_play)
        public TextView tv_play;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_status)
        public TextView tv_status;
        @BindView(R.id.iv_user)
        public ImageView iv_user;
        @BindView(R.id.cl_root)
        public ConstraintLayout cl_root;
        @BindView(R.id.cl_Play)
        public ConstraintLayout cl_Play;
        @BindView(R.id.tv_type_question)
        public TextView tv_type_question;
        /**
         * Text colors of tv_status as the layout defined them. They are read once in the
         * constructor, before any bind recolors the view.
         */
        private ColorStateList statusColors;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            statusColors = tv_status.getTextColors();
        }
    }

    /**
     * Chooses the attachment box by file type. Type 1 shows a video label with a play icon and
     * type 2 an audio label with a voice icon, both in the same green. Type 0 hides the box. Any
     * other type changes nothing, so a recycled holder keeps its previous box.
     */
    public void setType(int position,final ItemViewHolder holder ){
        if (listinfo.get(position).getFile().get_type() == 1) {

            holder.cl_Play.setVisibility(View.VISIBLE);
            holder.tv_play.setText("فایل تصویری");
            holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_video_play, 0);
            holder.tv_play.setTextColor(context.getResources().getColor(R.color.green_049901));




        } else if (listinfo.get(position).getFile().get_type() == 2) {


            holder.cl_Play.setVisibility(View.VISIBLE);
            holder.tv_play.setTextColor(context.getResources().getColor(R.color.green_049901));

            holder.tv_play.setText("فایل صوتی");
            holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_voice_green, 0);






        } else if (listinfo.get(position).getFile().get_type() == 0) {
            // INVISIBLE rather than GONE keeps the box's space in the row.
            holder.cl_Play.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * For a screen size of 1080 the avatar becomes 135 by 135 and the attachment box 270 wide; the
     * box keeps its layout height.
     */
    public void setsize(ItemViewHolder holder){
        ViewGroup.LayoutParams params = holder.iv_user.getLayoutParams();
        params.width = Global.getSizeScreen(context) / 8;
        params.height = Global.getSizeScreen(context) / 8;
        holder.iv_user.setLayoutParams(params);

        ViewGroup.LayoutParams param = holder.cl_Play.getLayoutParams();

        param.width = Global.getSizeScreen(context) / 4;
        holder.cl_Play.setLayoutParams(param);
    }
}
