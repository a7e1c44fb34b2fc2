/*
 * Lists courses in a RecyclerView, one card per Obj_Data, each showing the course image, its title
 * and how many of its files the local database holds for the current user. Every bind opens the
 * database, queries the file list by the course uuid and the user uuid from shared preferences,
 * and closes it again. Tapping a card opens Act_Offline_File with the course uuid and title.
 * setData must supply the list before the adapter is attached, because getItemCount reads listinfo
 * directly.
 */
package garvidor.company.dollachang.Adapters;

import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import garvidor.company.dollachang.Activities.Offline.Act_Offline_File;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;

public class Adapter_Offline_Course extends RecyclerView.Adapter<Adapter_Offline_Course.ItemViewHolder> {
    public Context continst;
    public List<Obj_Data> listinfo;
    public ClsSharedPreference sharedPreference;
    public List<Obj_File> obj_file;
    public DbAdapter dbAdapter;

    public Adapter_Offline_Course(Context continst, int spainCount) {
        this.continst = continst;
        dbAdapter = new DbAdapter(continst);
        sharedPreference = new ClsSharedPreference(continst);

    }

    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The image height is set first on every bind, so the size is fixed before Glide loads
        // into the view.
        setSize(holder);

        // obj_file is a shared field that each bind overwrites, so afterwards it holds only the
        // files of the last bound row. The empty list made here is replaced at once by the query
        // result.
        obj_file = new ArrayList<>();
        // The database is opened and closed around this one query for each bound row, so it is not
        // left open between binds.
        dbAdapter.open();
        obj_file = dbAdapter.SELECT_LISTFile(listinfo.get(position).getUuid(), sharedPreference.get_uuid());
        dbAdapter.close();

        holder.tv_title.setText(listinfo.get(position).getTitle());
        // The price label and the view bound as view are hidden on every row.
        holder.tv_price.setVisibility(View.GONE);
        holder.view.setVisibility(View.GONE);

        // The fixed label is followed by the file count; for example, three stored files gives the
        // label then 3.
        holder.tv_count_file.setText(new StringBuilder("تعداد فایل دانلود شده : ").append(obj_file.size()).toString());

        // The URL is Global.BASE_URL_FILE joined to the course's image path. DiskCacheStrategy.ALL
        // keeps both source and transformed images on disk, and the placeholder shows until
        // loading ends. The corners are rounded with a 30-pixel radius, and dontAnimate skips the
        // fade-in.
        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .dontAnimate()
                .into(holder.iv_image);

        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(continst, Act_Offline_File.class);
                intent.putExtra("uuid_course", listinfo.get(position).getUuid());
                intent.putExtra("course_name", listinfo.get(position).getTitle());
                continst.startActivity(intent);
            }
        });

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_course, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<Obj_Data> list_sort) {
        this.listinfo = list_sort;
    }

    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.iv_image.getLayoutParams();
        // The height is one third of Global.getSizeScreen, using integer division: 1080 gives 360
        // and 1000 gives 333.
        layoutParams.height = Global.getSizeScreen(continst) / 3;
        holder.iv_image.setLayoutParams(layoutParams);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.rl_click)
        public RelativeLayout rl_click;
        @BindView(R.id.tv_count_file)
        public TextView tv_count_file;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.view)
        public View view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // A binding failure is only printed, so construction of the holder continues.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
