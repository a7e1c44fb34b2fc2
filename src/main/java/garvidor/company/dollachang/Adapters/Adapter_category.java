/*
 * Shows a list of Obj_Data items as cards in a RecyclerView, and tapping a card opens
 * Act_Training_Single for that item's uuid. Each card has a title, a category row, a price label
 * and a rounded image loaded with Glide. The type passed to the constructor decides the category
 * row: 0 fills it from the item's parent and 1 hides it. setData must be called before the
 * RecyclerView asks for the count, because listinfo starts out null.
 */
package garvidor.company.dollachang.Adapters;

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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.Number_Formater_Aln;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.R;

public class Adapter_category extends RecyclerView.Adapter<Adapter_category.ViewHolder> {
    public List<Obj_Data> listinfo;
    public int type;
    public Context continst;
    /**
     * Scratch value shared by every bind call, so it only ever holds the price of the item bound
     * most recently.
     */
    public String price;
    public Number_Formater_Aln number_aln = new Number_Formater_Aln();

    public Adapter_category(Context context, int type) {
        this.type = type;
        this.continst = context;
    }

    public List<Obj_Data> getData() {
        return this.listinfo;
    }

    /**
     * Only replaces the list reference; no change notification is sent from here.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if setData has not supplied a list yet.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        // The height is a quarter of Global.getSizeScreen and the width is 50 more. For example, a
        // value of 1080 gives an image 270 high and 320 wide.
        params.height = ((Global.getSizeScreen(continst) / 4));
        params.width = ((Global.getSizeScreen(continst) / 4) + 50);

        holder.iv_image.setLayoutParams(params);

        price = listinfo.get(position).getPrice();
        // "0" = free, "-1" = price hidden, "-2" = already purchased, otherwise an amount
        switch (price) {
            case "0":
                holder.tv_pricee.setVisibility(View.VISIBLE);
                holder.tv_pricee.setText("رایگان");
                break;
            case "-1":
                // GONE rather than INVISIBLE, so the hidden label takes no space in the card.
                holder.tv_pricee.setVisibility(View.GONE);

                break;
            case "-2":
                holder.tv_pricee.setVisibility(View.VISIBLE);
                holder.tv_pricee.setText("پرداخت شده");
                break;
            default:
                holder.tv_pricee.setText(price + " تومان");
                holder.tv_pricee.setVisibility(View.VISIBLE);
                break;
        }
        // Any type other than 0 or 1 leaves both category views as they are in the layout.
        if (type == 0) {
            holder.tv_category.setText(listinfo.get(position).getParent());
        } else if (type == 1) {
            holder.tv_category.setVisibility(View.GONE);
            holder.tv_category_title.setVisibility(View.GONE);
        }
        holder.tv_title.setText(listinfo.get(position).getTitle());

        // The URL is BASE_URL_FILE joined directly to the item's image path. The placeholder shows
        // until loading finishes, corners are rounded by 20 pixels, and both the source and the
        // transformed image are kept in the disk cache.
        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder_large)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_image);


        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(continst, Act_Training_Single.class);
                // The item's uuid is passed under the key p_uuid.
                intent.putExtra("p_uuid", listinfo.get(position).getUuid());
                continst.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches item views itself. The parent is
        // still passed so the layout's own size parameters apply.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_category_train, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_category_title)
        public TextView tv_category_title;
        @BindView(R.id.tv_category)
        public TextView tv_category;
        @BindView(R.id.tv_pricee)
        public TextView tv_pricee;
        @BindView(R.id.iv_image)
        public ImageView iv_image;

        @BindView(R.id.cl_item)
        public ConstraintLayout cl_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
