/*
 * Shows downloadable files in a RecyclerView, each row giving a name, a second name, a formatted
 * size and a colored status badge. The list comes in through setData and is held by reference, so
 * later changes or clear() act on the caller's own list, and the adapter never notifies
 * RecyclerView itself. Tapping a row opens Dialog_Clickdl for result with request code 1 for
 * statuses 0, 1 and 3, but only when Global reports a network connection. The context given to the
 * constructor must be an Activity for that to work.
 */
package garvidor.company.dollachang.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Dialog.Dialog_Clickdl;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;

public class Adapter_List_Download extends RecyclerView.Adapter {
    public List<Obj_File> listinfo;
    public Context continst;
    /**
     * Pixel size of R.dimen.padding_bit, read once in the constructor and applied as padding on
     * every row's type icon.
     */
    public int padding_bit;

    public Adapter_List_Download(Context continst) {
        this.continst = continst;
        padding_bit = continst.getResources().getDimensionPixelSize(R.dimen.padding_bit);
    }

    public List<Obj_File> getData() {
        return listinfo;
    }

    public void setData(List<Obj_File> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_download, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Every value below is read from listinfo at the bound position; getSize must be a plain
        // decimal number, since it goes through Long.parseLong before byte-count formatting.
        if (holder instanceof ItemViewHolder) {

            /*
            status = 0:Safe Download
            status = 1:Stop Download
            status = 2:Download Done
            status = 3:Keep Download
            */

            switch (listinfo.get(position).getStatus()) {
                // A status outside 0 to 3 matches no case, so the badge keeps whatever text and
                // background a recycled holder last showed.
                case 0:
                    ((ItemViewHolder) holder).statusDl.setText(continst.getResources().getString(R.string.safe_download_sample));
                    ((ItemViewHolder) holder).status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_orange_low_radius));
                    break;
                case 1:
                    ((ItemViewHolder) holder).statusDl.setText(continst.getResources().getString(R.string.stop_do_downlaod_sample));
                    ((ItemViewHolder) holder).status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_gray_low_radius));
                    break;
                case 2:
                    ((ItemViewHolder) holder).statusDl.setText(continst.getResources().getString(R.string.download_done_sample));
                    ((ItemViewHolder) holder).status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_green_low_radius));
                    break;
                case 3:
                    ((ItemViewHolder) holder).statusDl.setText(continst.getResources().getString(R.string.keep_download_sample));
                    ((ItemViewHolder) holder).status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_blue_low_radius));
                    break;
            }

            ((ItemViewHolder) holder).imgtype.setPadding(padding_bit, padding_bit, padding_bit, padding_bit);
            ((ItemViewHolder) holder).nameNews.setText(listinfo.get(position).getName());
            ((ItemViewHolder) holder).descNews.setText(listinfo.get(position).getName_train());
            ((ItemViewHolder) holder).sizeNews.setText(Global.humanReadableByteCount(Long.parseLong(listinfo.get(position).getSize()),false));



            ((ItemViewHolder) holder).card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The listener captures the bind-time position and rereads the status on each
                    // tap, so a status changed in the list since binding is what decides the
                    // outcome.
                    if (Global.NetworkConnection()) {

                        Intent intent = null;
                        // Statuses 0 and 1 pass statu_dl, id_file and name_file; status 3 passes
                        // no name; status 2 or any other value returns without opening anything.
                        if (listinfo.get(position).getStatus() == 0 || listinfo.get(position).getStatus() == 1) {
                            intent = new Intent((Activity) continst, Dialog_Clickdl.class);
                            intent.putExtra("statu_dl", listinfo.get(position).getStatus());
                            intent.putExtra("id_file", listinfo.get(position).getId());
                            intent.putExtra("name_file", listinfo.get(position).getName());
                        } else if (listinfo.get(position).getStatus() == 3) {
                            intent = new Intent((Activity) continst, Dialog_Clickdl.class);
                            intent.putExtra("statu_dl", listinfo.get(position).getStatus());
                            intent.putExtra("id_file", listinfo.get(position).getId());
                        } else {
                            return;
                        }
                        ((Activity) continst).startActivityForResult(intent, 1);
                    } else {
                        // Without a connection a short Persian error toast is shown instead and no
                        // dialog opens.
                        Toast.makeText(continst, "خطا در اتصال به اینترنت", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // listinfo stays null until setData is called, so data must be set before RecyclerView
        // asks for the count.
        return listinfo.size();
    }

    public void clear() {
        // Empties the caller's list in place; RecyclerView is not notified here.
        listinfo.clear();
    }


    /**
     * Holds the seven row views, which the ViewBinding class fills through ButterKnife.bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view_media)
        public CardView card_view;
        @BindView(R.id.tvItemDl_name)
        public TextView nameNews;
        @BindView(R.id.tvItemDl_desc)
        public TextView descNews;
        @BindView(R.id.tvItemDl_size)
        public TextView sizeNews;
        @BindView(R.id.tvItemDl_status)
        public TextView statusDl;
        @BindView(R.id.imgItemDl_type)
        public ImageView imgtype;
        @BindView(R.id.llItemDl_status)
        public LinearLayout status_ll;


        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // If binding throws, the stack trace is printed and construction continues with
                // the view fields unset.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
