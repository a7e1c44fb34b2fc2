/*
 * Shows the files of a course as a playlist in a RecyclerView, highlighting the item whose
 * statusPlay is 1 and numbering the rest. Each bind records the bound position and, for the
 * playing item, also stores it in posfile; the last item gets a large bottom margin. Tapping a row
 * sends the file id and course id to PlayerService, using one action when the service is already
 * running and another to start it. It then closes the hosting Act_List_Playfile. The list is held
 * by reference from setData.
 */
package garvidor.company.dollachang.Adapters;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.dollachang.Activities.PlayFile.Act_List_Playfile;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.Indicator;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;

public class Adapter_List_PlayerFile extends
        RecyclerView.Adapter<Adapter_List_PlayerFile.ItemViewHolder> {
    public List<Obj_File> listinfo;
    public Context continst;
    /**
     * Position of the most recently bound item with statusPlay 1; it keeps its old value when no
     * such row is bound.
     */
    public int posfile;
    public boolean change = true;
    /**
     * Overwritten on every bind, so it holds the position bound last, which during scrolling need
     * not be the playing item or the first visible one.
     */
    public int current_position;

    public Adapter_List_PlayerFile(Context continst) {
        this.continst = continst;
    }

    public void setData(List<Obj_File> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_File> getData() {
        return listinfo;
    }

    public int getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_player, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        setCurrent_position(position);

        // The last item gets extra bottom space so it is not hidden behind the player
        if (listinfo.size() - 1 == position) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) holder.ll_Item.getLayoutParams();
            // A third of the height Global.getSizeScreenHeight reports; for example, 1920 gives a
            // 640-pixel bottom margin. The cast requires ll_Item's parent to supply margin layout
            // params.
            layoutParams.bottomMargin = Global.getSizeScreenHeight(continst)/3;
            holder.ll_Item.setLayoutParams(layoutParams);
        }else {
            // Other rows reset the margin to 0, since a recycled holder may still carry the large
            // margin from having been the last row.
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) holder.ll_Item.getLayoutParams();
            layoutParams.bottomMargin = 0;
            holder.ll_Item.setLayoutParams(layoutParams);
        }


        // statusPlay 1 marks the playing file: yellow time icon and text, a pause icon, and the
        // Indicator shown in place of the number.
        if (listinfo.get(position).getStatusPlay() == 1) {
            holder.iv_time.setImageResource(R.drawable.ic_time_yellow_item);
            holder.ivPlay.setImageResource(R.drawable.ic_pause_item);
            holder.indicator.setVisibility(View.VISIBLE);
            holder.tv_number.setVisibility(View.GONE);
            holder.tvTime.setTextColor(continst.getResources().getColor(R.color.yellow_ffce5b));
            holder.tvName.setTextColor(continst.getResources().getColor(R.color.yellow_ffce5b));
            // The number is set even while hidden; position 0 yields ".1" and position 4 yields
            // ".5".
            holder.tv_number.setText(
                    new StringBuilder(".").append(position + 1).toString());

            holder.tvTime.setCompoundDrawablePadding((int) continst.getResources().
                    getDimension(R.dimen.padding_bit));
            posfile = position;
        } else {
            // Every attribute the playing branch changes is set back here, so recycled holders
            // lose the highlight.
            holder.iv_time.setImageResource(R.drawable.ic_time_gray_item);
            holder.ivPlay.setImageResource(R.drawable.ic_play_item);
            holder.indicator.setVisibility(View.GONE);
            holder.tv_number.setVisibility(View.VISIBLE);
            holder.tvTime.setTextColor(continst.getResources().getColor(R.color.white));
            holder.tvName.setTextColor(continst.getResources().getColor(R.color.gray_e9e8e8));
            holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));
            holder.tv_number.setText(
                    new StringBuilder(".").append(position + 1).toString());
            holder.tvTime.setCompoundDrawablePadding((int) continst.getResources().
                    getDimension(R.dimen.padding_bit));
        }


        holder.tvName.setText(listinfo.get(position).getName());
        // Wraps getTime in a Persian duration label with a minutes suffix.
        holder.tvTime.setText(new StringBuilder("مدت: ")
                .append(listinfo.get(position).getTime())
                .append(" دقیقه ").toString());
        holder.ll_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bind-time position. If PlayerService is running it receives the init
                // action with idfile and course_uuid.
                if (isServiceRunning(Adapter_List_PlayerFile.this, PlayerService.class)) {
                    Intent intent = new Intent(continst, PlayerService.class);
                    intent.setAction("garvidor.company.dollachang.component.action.init");
                    intent.putExtra("idfile", listinfo.get(position).getId());
                    intent.putExtra("course_uuid", listinfo.get(position).getId_course());
                    continst.startService(intent);

                    ((Act_List_Playfile) continst).finish();
                } else {
                    // Same extras with the startservicep action; both paths then finish the host,
                    // so continst must be an Act_List_Playfile or the cast throws
                    // ClassCastException.
                    Intent intent = new Intent(continst, PlayerService.class);
                    intent.setAction("garvidor.company.dollachang.component.action.startservicep");
                    intent.putExtra("idfile", listinfo.get(position).getId());
                    intent.putExtra("course_uuid", listinfo.get(position).getId_course());
                    continst.startService(intent);
                    ((Act_List_Playfile) continst).finish();
                }
            }
        });
    }

    /**
     * Static entry point that delegates to the instance check so it can use that adapter's
     * context.
     */
    public static boolean isServiceRunning(Adapter_List_PlayerFile adapter_list_playerFile, Class<?> serviceClass) {
        return adapter_list_playerFile.isMyServiceRunning(serviceClass);
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager =
                (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares each running service's class name with serviceClass's full name; from Android
        // 8.0 getRunningServices reports only the caller's own services, which still includes
        // services of this app.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices
                (Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // listinfo is null until setData is called.
        return listinfo.size();
    }

    public void clear() {
        // Empties the caller's list in place without notifying RecyclerView.
        listinfo.clear();
    }


    /**
     * Row views filled by the ViewBinding class through ButterKnife.bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.indicator)
        public Indicator indicator;
        @BindView(R.id.ivPlay)
        public ImageView ivPlay;
        @BindView(R.id.ll_Item)
        public LinearLayout ll_Item;
        @BindView(R.id.tv_number)
        public TextView tv_number;
        @BindView(R.id.iv_time)
        public ImageView iv_time;


        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // A binding exception is printed and construction continues with the fields unset.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
