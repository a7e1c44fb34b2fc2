/*
 * Shows a list of messages in a RecyclerView, one row per Obj_Message, and opens the
 * single-message screen when a row is tapped. The caller must fill the adapter through setData
 * before it is attached, because getItemCount and onBindViewHolder read listinfo directly. clear
 * empties that same list object in place, and getData hands it back. Tapping a row sets its
 * message's status to 1 in memory and then redraws every row.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.dollachang.Activities.MessageSingle.Act_Message_Single;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Models.Obj_Message;
import garvidor.company.dollachang.R;

public class Adapter_Message extends RecyclerView.Adapter<Adapter_Message.ItemViewHolder> {
    public Context continst;
    public List<Obj_Message> listinfo;
    public ClsSharedPreference sharedPreference;

    public Adapter_Message(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Only the first row hides the separator above it. Both branches set visibility because
        // holders are recycled and could otherwise keep an earlier row's state.
        if (position == 0) {
            holder.view_top_image.setVisibility(View.GONE);
        } else {
            holder.view_top_image.setVisibility(View.VISIBLE);
        }
        // Status 0 shows the tvCountProduct marker. Any other value hides it with INVISIBLE, which
        // keeps its space so the row layout does not shift.
        if (listinfo.get(position).getStatus() == 0)
            holder.tvCountProduct.setVisibility(View.VISIBLE);
        else
            holder.tvCountProduct.setVisibility(View.INVISIBLE);

        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_content.setText(listinfo.get(position).getSummary());
        // Concatenating with an empty string turns the date value into text, whatever its type.
        holder.tv_date.setText(listinfo.get(position).getCreated_at() + "");

        // The handler uses the position captured at bind time to pick the message whose uuid is
        // sent to Act_Message_Single as the m_uuid extra.
        holder.rl_item.setOnClickListener(v -> {
            Intent intent = new Intent(continst, Act_Message_Single.class);
            intent.putExtra("m_uuid", listinfo.get(position).getUuid());
            continst.startActivity(intent);
            Obj_Message w = listinfo.get(position);
            w.setStatus(1);
            listinfo.set(position, w);
            // Redrawing every row lets onBindViewHolder see status 1, so the marker on the tapped
            // row is hidden.
            notifyDataSetChanged();
        });

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_message, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<Obj_Message> list_sort) {
        this.listinfo = list_sort;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        public ConstraintLayout rl_item;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.view_top_image)
        public View view_top_image;
        @BindView(R.id.tvCountProduct)
        public TextView tvCountProduct;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
