/*
 * Shows a wallet transaction history in a RecyclerView, one row per Obj_Wallet. setData hands over
 * the list, and getItemCount and each bind read it directly, so setData must run before items are
 * requested. Each bind fills in the date and a formatted amount, picks labels and a text color
 * from the transaction type, and sets the row background by whether the position is even or odd.
 */
package garvidor.company.dollachang.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.dollachang.Component.Number_Formater_Aln;
import garvidor.company.dollachang.Models.Obj_Wallet;
import garvidor.company.dollachang.R;

public class Adapter_HistoryWallet extends RecyclerView.Adapter<Adapter_HistoryWallet.ItemViewHolder> {


    public Context continst;
    public List<Obj_Wallet> listinfo;
    /**
     * One formatter, created with the adapter and shared by every bind.
     */
    public Number_Formater_Aln number_aln;

    public Adapter_HistoryWallet(Context context) {
        continst = context;
        number_aln = new Number_Formater_Aln();
    }

    public void clear() {

        listinfo.clear();
    }

    public List<Obj_Wallet> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(Adapter_HistoryWallet.ItemViewHolder holder, int position) {

         // Concatenating with an empty string turns whatever getUpdated_at returns into text
         // without formatting it.
         holder.tvDate.setText(""+listinfo.get(position).getUpdated_at());
        // The int amount is converted to a decimal string, passed through GetMoneyFormat, then
        // followed by the currency word.
        holder.tvValue.setText(app.util.ViewHelper.
                newBuilderFrom("").
                append(number_aln.GetMoneyFormat(Integer.toString(listinfo.get(position).getAmount()))).
                append(" تومان").toString());

        // Types 0, 1 and 4 get the increase labels and a green amount, while types 2 and 3 get the
        // decrease labels and red. Any other type sets nothing, so a reused holder keeps the
        // labels and color of its previous row.
        switch (listinfo.get(position).getType()) {
            case 0:
                holder.tv_type.setText("دعوت کاربر");
                holder.tv_add.setText("مبلغ افزایش یافته");
                holder.tv_date_show.setText("تاریخ افزایش موجودی");
                holder.tvValue.setTextColor(continst.getResources().getColor(R.color.green_00c617));
                break;
            case 1:
                holder.tv_type.setText("شارژ کیف پول");
                holder.tv_add.setText("مبلغ افزایش یافته");
                holder.tv_date_show.setText("تاریخ افزایش موجودی");
                holder.tvValue.setTextColor(continst.getResources().getColor(R.color.green_00c617));
                break;
            case 2:
                holder.tv_type.setText("خرید با کیف پول");
                holder.tv_add.setText("مبلغ کاهش یافته");
                holder.tv_date_show.setText("تاریخ کاهش موجودی");
                holder.tvValue.setTextColor(continst.getResources().getColor(R.color.red_d84126));
                break;
            case 3:
                holder.tv_type.setText("برداشت از کیف پول");
                holder.tv_add.setText("مبلغ کاهش یافته");
                holder.tv_date_show.setText("تاریخ کاهش موجودی");
                holder.tvValue.setTextColor(continst.getResources().getColor(R.color.red_d84126));
                break;

            case 4:
                holder.tv_type.setText("خرید با کد معرف من");
                holder.tv_add.setText("مبلغ افزایش یافته");
                holder.tv_date_show.setText("تاریخ افزایش موجودی");
                holder.tvValue.setTextColor(continst.getResources().getColor(R.color.green_00c617));
                break;
        }


        // Even positions get white and odd ones gray, so index 0 is white, index 1 gray and index
        // 2 white again, which gives striped rows.
        if (position % 2 == 0) {
            holder.llMain.setBackgroundColor(continst.getResources().getColor(R.color.white));
        } else {
            holder.llMain.setBackgroundColor(continst.getResources().getColor(R.color.gray_e2e2e2));

        }

    }

    @Override
    public Adapter_HistoryWallet.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_wallet, parent, false);
        return new Adapter_HistoryWallet.ItemViewHolder(view);
    }

    /**
     * Stores the caller's list by reference and makes no refresh call; clear later empties that
     * same list.
     */
    public void setData(List<Obj_Wallet> listinfo2) {
        listinfo = listinfo2;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.llMain)
        public LinearLayout llMain;
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.tvValue)
        public TextView tvValue;
        @BindView(R.id.tv_type)
        public TextView tv_type;
        @BindView(R.id.tv_add)
        public TextView tv_add;
        @BindView(R.id.tv_date_show)
        public TextView tv_date_show;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binds the six annotated views through
            // Adapter_HistoryWallet$ItemViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
