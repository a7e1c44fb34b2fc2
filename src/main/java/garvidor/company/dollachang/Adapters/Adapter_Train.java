/*
 * Builds one RecyclerView row per Obj_Data in listinfo. Each row has a title and an image whose
 * height is a quarter of the screen size, loaded with rounded corners from Global.BASE_URL_FILE
 * plus the item's image path. Which screen a tap opens depends on the type of the context the
 * adapter was created with. setData has to be called before the list is shown, since listinfo
 * starts null and getItemCount reads its size.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.company.dollachang.Activities.Category_Train.Act_Category_Train;
import garvidor.company.dollachang.Activities.MyTrians.Act_MyTrains;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.R;

/**
 * Lists training categories, or in Act_MyTrains the user's trainings. Tapping a row opens the
 * screen for that item.
 */
public class Adapter_Train extends RecyclerView.Adapter<Adapter_Train.ViewHolder> {
  /**
   * Used both to inflate rows and to start activities, and its runtime type also selects where a
   * tap leads.
   */
  public Context continst;
  public List<Obj_Data> listinfo;

  public Adapter_Train(Context continst) {
    this.continst = continst;
  }


  public List<Obj_Data> getData() {
    return listinfo;
  }

  @Override
  public int getItemCount() {
    return listinfo.size();
  }

  @Override
  @NonNull
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(continst).inflate(R.layout.item_train, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

    ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
    // Only the height is set, so with a screen size of 1080 the image is 270 high and keeps the
    // layout's width.
    params.height = Global.getSizeScreen(continst) / 4;
    holder.iv_image.setLayoutParams(params);

    holder.tv_title.setText(listinfo.get(position).getTitle());


    // The corners are rounded with a radius of 30, and the ALL disk cache strategy stores both the
    // original and the transformed image.
    Glide.with(continst)
            .load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath())

           .placeholder(R.drawable.ic_placholder_large)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .into(holder.iv_image);




    holder.cl_item.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The item's uuid is passed as "p_uuid": a category opens the category screen, and a row of
        // the user's own trainings opens that training.
        Intent intent = new Intent(continst, continst instanceof Act_MyTrains ? Act_Training_Single.class : Act_Category_Train.class);
        // position is the index captured at bind time and is read from listinfo again only when
        // the tap happens.
        intent.putExtra("p_uuid", listinfo.get(position).getUuid());
        continst.startActivity(intent);

      }
    });

  }

  /**
   * Stores the list by reference without notifying the adapter.
   */
  public void setData(List<Obj_Data> listInfo) {
    this.listinfo = listInfo;
  }


  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    public TextView tv_title;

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
