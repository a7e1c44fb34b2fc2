/*
 * Lists Obj_Gift_Detail requests in a RecyclerView table, showing a row number, the requested
 * price, the creation date and a status icon chosen from the request's status. Only status 1 shows
 * the paid amount. Status 1 also shows a link when the request carries a file path, and that link
 * opens the file in Act_ShowPic_adpter as a one-image viewer. setData must supply the list before
 * the adapter is attached, since getItemCount and onBindViewHolder read listinfo directly.
 */
package garvidor.company.dollachang.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.dollachang.Activities.Act_ShowPic_adpter;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Number_Formater_Aln;
import garvidor.company.dollachang.Models.Obj_Gift_Detail;
import garvidor.company.dollachang.R;

public class Adapter_MyGiftDetail extends RecyclerView.Adapter<Adapter_MyGiftDetail.ItemViewHolder> {
    public Context continst;
    public List<Obj_Gift_Detail> listinfo;
    public ClsSharedPreference sharedPreference;
    public Number_Formater_Aln number_aln;

    public Adapter_MyGiftDetail(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
        number_aln = new Number_Formater_Aln();
    }

    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Gift_Detail> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Row numbers are one-based, so position 0 shows "1".
        holder.tv_row_item.setText((position + 1) + "");

        // Every branch sets tv_get, the status icon and ll_show_factor, so a recycled holder never
        // keeps the previous row's values.
        if (listinfo.get(position).getStatus() == 1) {
            holder.tv_get.setText(number_aln.GetMoneyFormat(listinfo.get(position).getPaid_price()) + " تومان");
            // The drawable goes on the right side of tv_status; the zeros clear the left, top and
            // bottom drawables.
            holder.tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ok_request, 0);
            // A null file path means there is nothing to open, so the factor link is removed with
            // GONE rather than left as blank space.
            if (listinfo.get(position).getFile().get_path() == null) {
                holder.ll_show_factor.setVisibility(View.GONE);
            } else {
                holder.ll_show_factor.setVisibility(View.VISIBLE);
            }

            if (listinfo.get(position).getFile().get_path() == null) {
                holder.ll_show_factor.setVisibility(View.GONE);
            } else {
                holder.ll_show_factor.setVisibility(View.VISIBLE);

            }

        } else if (listinfo.get(position).getStatus() == 0) {
            // Status 0 shows the pending icon, with a fixed placeholder in place of a paid amount.
            holder.tv_get.setText("\u0640\u0640");
            holder.tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pending_request, 0);
            holder.ll_show_factor.setVisibility(View.GONE);
        } else {
            // Any status other than 0 or 1 lands here and gets the ignore icon, for example 2 or
            // -1.
            holder.tv_get.setText("\u0640\u0640");
            holder.tv_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ignore_request, 0);
            holder.ll_show_factor.setVisibility(View.GONE);
        }
        holder.tv_created_date.setText(listinfo.get(position).getCreated_at());
        // The requested price is shown on every row, formatted like the paid price and given the
        // same fixed suffix.
        holder.tv_price_request.setText(number_aln.GetMoneyFormat(listinfo.get(position).getRequest_price()) + " تومان");


        // The viewer gets a one-item list, so img_count is 1 and img_position is 0. The path comes
        // from the position captured when the row was bound.
        holder.tv_show_factor.setOnClickListener(view -> {
            ArrayList<String> path = new ArrayList<>();
            path.add(listinfo.get(position).getFile().get_path());
            Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 0);
            intent.putStringArrayListExtra("img_url", path);
            continst.startActivity(intent);

        });


    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false leaves attaching the row to the RecyclerView, while the parent's
        // layout params are still applied.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_table_details_request, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<Obj_Gift_Detail> list_sort) {
        this.listinfo = list_sort;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        public TextView tv_status;
        @BindView(R.id.ll_show_factor)
        public LinearLayout ll_show_factor;
        @BindView(R.id.tv_show_factor)
        public TextView tv_show_factor;
        @BindView(R.id.tv_price_request)
        public TextView tv_price_request;
        @BindView(R.id.tv_created_date)
        public TextView tv_created_date;
        @BindView(R.id.tv_row_item)
        public TextView tv_row_item;
        @BindView(R.id.tv_get)
        public TextView tv_get;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
