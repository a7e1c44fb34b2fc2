/*
 * Feeds a RecyclerView with one row per Obj_Data in listinfo, each row standing for a training
 * kept for offline use. Binding a row sizes its image from the screen size and loads the picture
 * from Global.BASE_URL_FILE plus the item's image path. It also counts the training's locally
 * stored courses by querying DbAdapter with the item uuid and the user uuid from
 * ClsSharedPreference. Tapping a row starts Act_Offline_Course for that training. setData has to
 * be called before the list is shown, because listinfo stays null until then and getItemCount
 * reads its size.
 */
package garvidor.company.dollachang.Adapters;

import app.util.ViewHelper;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.dollachang.Activities.Offline.Act_Offline_Course;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.R;

public class Adapter_Offline_Train extends RecyclerView.Adapter<Adapter_Offline_Train.ItemViewHolder> {
    public List<Obj_Data> listinfo;
    public Context continst;
    public List<Obj_Data> obj_courses;
    public DbAdapter dbAdapter ;
    public ClsSharedPreference sharedPreference ;
    /**
     * Creates one DbAdapter and one ClsSharedPreference for the whole adapter; every bind opens
     * and closes this same DbAdapter.
     */
    public Adapter_Offline_Train(Context continst, int radio_checked) {
        this.continst = continst;
        this.dbAdapter = new DbAdapter(continst);
        this.sharedPreference = new ClsSharedPreference( this.continst);
    }

    /**
     * Empties the very list that was handed to setData, so the caller's list is emptied too. The
     * adapter is not notified here.
     */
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
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_category_train, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        // For a screen size of 1080 the image gets height 270 and width 320, since the width is
        // the same quarter plus 50.
        params.height = Global.getSizeScreen(continst) / 4;
        params.width = (Global.getSizeScreen(continst) / 4) + 50;
        holder.iv_image.setLayoutParams(params);
        this.obj_courses = new ArrayList<>();
        // The database is open only around this one query. The result overwrites the shared
        // obj_courses field, so that field holds the courses of whichever row was bound last.
        dbAdapter.open();
         obj_courses = dbAdapter.SELECT_LISTCourse(listinfo.get(position).getUuid() ,sharedPreference.get_uuid());
        dbAdapter.close();

        holder.tv_category.setText(listinfo.get(position).getParent());

        holder.tv_pricee.setVisibility(View.VISIBLE);
        holder.tv_title.setText(listinfo.get(position).getTitle());
        Glide.with(continst).load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).placeholder(R.drawable.ic_placholder_large).dontAnimate().into(holder.iv_image);


             // Shows a fixed label followed by how many course rows the query returned for this
             // training.
             holder.tv_pricee.setText(ViewHelper.newBuilderFrom("تعداد فصل دانلود شده : ").append(obj_courses.size()).toString());

          holder.tv_pricee.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_file_offline,0);

        // position is captured when the row is bound, and the click reads listinfo at that index
        // when it fires. It passes the item's uuid and title as uuid_training and train_name.
        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(continst, Act_Offline_Course.class);
                intent.putExtra("uuid_training", listinfo.get(position).getUuid());
                intent.putExtra("train_name", listinfo.get(position).getTitle());
                continst.startActivity(intent);
            }
        });
    }

    public void setData(List<Obj_Data> listInfo) {
        // Keeps the given list by reference; the caller has to notify the adapter for the rows to
        // redraw.
        this.listinfo = listInfo;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_pricee)
        public TextView tv_pricee;
        @BindView(R.id.tv_category)
        public TextView tv_category;

        @BindView(R.id.iv_image)
        public ImageView iv_image;

        @BindView(R.id.cl_item)
        public ConstraintLayout cl_item;


        public ItemViewHolder(View view) {
            super(view);
            // If binding fails, the exception is only printed and the view fields stay null for
            // onBindViewHolder to use.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
