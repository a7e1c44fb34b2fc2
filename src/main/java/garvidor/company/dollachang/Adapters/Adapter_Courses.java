/*
 * Shows course cards in a RecyclerView, each with a rounded image, title, file count and price
 * label. Every card's image height and card width are set as fractions of Global.getSizeScreen.
 * The price string is matched against special codes that pick the label or hide it. Tapping a card
 * opens Act_Course_Single with the course uuid and its continuous flag. setData must be called
 * before the adapter is displayed, since the item count reads listinfo directly.
 */
package garvidor.company.dollachang.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.R;

public class Adapter_Courses extends RecyclerView.Adapter<Adapter_Courses.ItemViewHolder> {

    public Context continst;
    public List<Obj_Data> listinfo;
    /**
     * Holds the price of the item bound most recently. It is overwritten on every bind and read
     * only within that bind.
     */
    public String price;

    public Adapter_Courses(Context continst) {
        this.continst = continst;

    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Data> data) {
        this.listinfo = data;
    }

    @Override
    public int getItemCount() {
        // A null listinfo fails here, so setData must come first.
        return listinfo.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        setSize(holder);
        // The image URL is the file base URL joined to the item's image path. Corners are rounded
        // with a radius of 30 pixels, and the placeholder shows until loading ends.
        Glide.with(continst).load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.iv_image);
        holder.tv_title.setText(listinfo.get(position).getTitle());
        price = listinfo.get(position).getPrice();
        // Special price codes: "0" free, "-2" already paid, "-1" and "-3" hide the price
        holder.view.setVisibility(View.VISIBLE);
        // tv_price visibility is set in every case, and the divider view is reset to visible just
        // above, because the "-1" and "-3" cases hide it and a reused holder would otherwise keep
        // it hidden. Any other value is shown with the toman suffix, so "25000" becomes "25000
        // تومان".
        switch (price) {
            case "0":
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.tv_price.setText("رایگان");
                break;
            case "-1":
                holder.tv_price.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
                break;
            case "-2":
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.tv_price.setText("پرداخت شده");
                break;
            case "-3":
                holder.tv_price.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
                break;
            default:
                holder.tv_price.setText(price + " تومان");
                holder.tv_price.setVisibility(View.VISIBLE);
                break;
        }
        // The child count is shown followed by the word for files.
        holder.tv_count_file.setText(listinfo.get(position).getChild() + " فایل");
        holder.rl_click.setOnClickListener(v -> {
            Intent j = new Intent(continst, Act_Course_Single.class);
            // The course single screen receives the uuid under p_uuid and the continuous value
            // under type_train.
            j.putExtra("p_uuid", listinfo.get(position).getUuid());
            j.putExtra("type_train", listinfo.get(position).getContinuous());
            continst.startActivity(j);
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_course, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Sets the image height to one quarter and the card width to two fifths of the screen size
     * value. For 1080 that gives 270 and 432 pixels. Multiplying before dividing keeps the width
     * from losing extra pixels: with 1083, the product rule gives 433, while dividing first would
     * give 432.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams ip_lp = holder.iv_image.getLayoutParams();
        ip_lp.height = Global.getSizeScreen(continst) / 4;
        holder.iv_image.setLayoutParams(ip_lp);
        ViewGroup.LayoutParams item = holder.rl_base.getLayoutParams();
        item.width = (Global.getSizeScreen(continst) * 2) / 5;
        holder.rl_base.setLayoutParams(item);
    }

    /**
     * Empties the list object passed to setData in place, without notifying the RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.tv_count_file)
        public TextView tv_count_file;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.view)
        public View view;
        @BindView(R.id.rl_click)
        public RelativeLayout rl_click;
        @BindView(R.id.rl_base)
        public RelativeLayout rl_base;

        /**
         * ButterKnife fills the annotated fields from itemView here, so they are usable as soon as
         * the constructor returns.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }


}
