/*
 * Lists gift earnings in a RecyclerView table, one row per Obj_Gift_Mine, showing a row number,
 * the buyer's full name, the product and two prices. setData must supply the list before the
 * adapter is attached, because getItemCount and onBindViewHolder read listinfo directly. clear and
 * getData act on that same list object. Rows have no click handling.
 */
package garvidor.company.dollachang.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Number_Formater_Aln;
import garvidor.company.dollachang.Models.Obj_Gift_Mine;
import garvidor.company.dollachang.R;

public class Adapter_MyGift extends RecyclerView.Adapter<Adapter_MyGift.ItemViewHolder> {
    public Context continst;
    public List<Obj_Gift_Mine> listinfo;
    public ClsSharedPreference sharedPreference;
    public Number_Formater_Aln number_aln;

    public Adapter_MyGift(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
        // One formatter serves every row and turns the product and gift prices into money text.
        number_aln = new Number_Formater_Aln();
    }

    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Gift_Mine> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Row numbers are one-based: position 0 shows "1" and position 4 shows "5".
        holder.tv_row_item.setText((position + 1) + "");
        // The name is built from the buyer's name, then a space, then the family name.
        holder.tv_user_name.setText(listinfo.get(position).getBuy_user().getName() + " " + listinfo.get(position).getBuy_user().getFamily());
        holder.tv_product.setText(listinfo.get(position).getProduct());

        // Both prices get the same fixed currency suffix after the formatted amount.
        holder.tv_price_product.setText(number_aln.GetMoneyFormat(listinfo.get(position).getProduct_price()) + " تومان");
        holder.tv_price_gift.setText(number_aln.GetMoneyFormat(listinfo.get(position).getGift_price()) + " تومان");
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView, while
        // still applying the parent's layout params.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_table_details_earn, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<Obj_Gift_Mine> list_sort) {
        this.listinfo = list_sort;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        public TextView tv_user_name;
        @BindView(R.id.tv_price_gift)
        public TextView tv_price_gift;
        @BindView(R.id.tv_price_product)
        public TextView tv_price_product;
        @BindView(R.id.tv_product)
        public TextView tv_product;
        @BindView(R.id.tv_row_item)
        public TextView tv_row_item;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
