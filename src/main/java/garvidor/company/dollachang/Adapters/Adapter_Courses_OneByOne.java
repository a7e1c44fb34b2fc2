/*
 * Feeds a RecyclerView with course rows built from a list of Obj_Data, loads each row's image with
 * Glide and opens the course screen when a row is tapped. setData must supply the list and a mode
 * before the view asks for items, because getItemCount and every bind read that list directly.
 * Each bind resizes the image, sets the bottom attachment's visibility from the mode and position,
 * and turns special price codes into labels. It also attaches a click listener that starts
 * Act_Course_Single with the row's uuid and continuous flag.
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

public class Adapter_Courses_OneByOne extends RecyclerView.Adapter<Adapter_Courses_OneByOne.ItemViewHolder>
{

    public Context continst;
    public List<Obj_Data> listinfo;
    public int mode;
    /**
     * Scratch value that each bind overwrites; it carries nothing from one row to the next.
     */
    public String price;

    public Adapter_Courses_OneByOne(Context context)
    {
        continst = context;
    }

    public void clear()
    {

        // Empties the same list object the caller passed to setData, because the adapter keeps
        // that reference rather than a copy.
        listinfo.clear();
    }

    public List<Obj_Data> getData()
    {
        return listinfo;
    }

    @Override
    public int getItemCount()
    {
        // Throws NullPointerException if setData has not run yet, since listinfo starts out null.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Courses_OneByOne.ItemViewHolder holder, int position)
    {
        setSize(holder);
        // Mode 0 hides the bottom attachment and shows the padding block. Mode 1 shows the
        // attachment on every row but the last, where it is only made invisible and still takes up
        // space. Any other mode leaves both views as they were.
        if (mode == 0)
        {
            holder.rl_attach_down.setVisibility(View.GONE);
            holder.rlPadding.setVisibility(View.VISIBLE);
        } else if (mode == 1)
        {
            if (position == listinfo.size() - 1)
            {
                holder.rl_attach_down.setVisibility(View.INVISIBLE);
            } else
            {
                holder.rl_attach_down.setVisibility(View.VISIBLE);
            }
        }

        // The URL is the file base URL joined to the item's image path. Glide keeps every cached
        // form on disk, shows the placeholder until loading ends, rounds the corners with a radius
        // of 30 pixels and skips the fade-in.
        Glide.
                with(continst).
                load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath()).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.ic_placholder_large).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).
                dontAnimate().
                into(holder.iv_image);

        holder.tv_title.setText(listinfo.get(position).getTitle());

        price = listinfo.get(position).getPrice();
        // The divider is reset to visible first, because holders are reused and a previous row may
        // have hidden it.
        holder.view.setVisibility(View.VISIBLE);
        // A switch on a String throws NullPointerException when getPrice returns null. Codes "0"
        // and "-2" show fixed labels, while "-1" and "-3" hide both the price and the divider. Any
        // other value, for example "150000", is shown as "150000" followed by the currency word.
        switch (price)
        {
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

        }



        holder.tv_count_file.setText(listinfo.get(position).getChild() + " فایل");
        // The lambda captures the position passed to this bind, so a tap reads the uuid and flag
        // of the item at that index at tap time. If the list changes without a rebind, that index
        // can point to a different item or past the end.
        holder.rl_click.setOnClickListener(view -> {

            Intent intent = new Intent(continst, Act_Course_Single.class);
            intent.putExtra("p_uuid", listinfo.get(position).getUuid());
            intent.putExtra("type_train", listinfo.get(position).getContinuous());
            continst.startActivity(intent);

        });


        // Runs after the mode logic, so the last row always loses the attachment, which overrides
        // the INVISIBLE set in mode 1. The single-item check gives the same result, since that
        // lone row is also the last.
        if (position == listinfo.size() - 1)
        {
            holder.rl_attach_down.setVisibility(View.GONE);
        }
        if (listinfo.size() == 1)
        {
            holder.rl_attach_down.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        // Inflates with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // row to its parent.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_course_onebyone, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Only stores the list reference and the mode. No notify call is made here, so visible rows
     * change only when the caller triggers a refresh.
     */
    public void setData(List<Obj_Data> listinfo2, int mode)
    {
        listinfo = listinfo2;
        this.mode = mode;
    }

    public void setSize(ItemViewHolder holder)
    {
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        // The image height becomes a quarter of the value from Global.getSizeScreen, using integer
        // division: 1080 gives 270. The width stays as the layout defines it.
        params.height = (Global.getSizeScreen(continst)) / 4;
        holder.iv_image.setLayoutParams(params);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.rl_click)
        public RelativeLayout rl_click;
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_count_file)
        public TextView tv_count_file;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.view)
        public View view;
        @BindView(R.id.rl_attach_down)
        public RelativeLayout rl_attach_down;
        @BindView(R.id.rlPadding)
        public RelativeLayout rlPadding;

        public ItemViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // Runs the matching ItemViewHolder_ViewBinding constructor, which fills the annotated
            // fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }


}
