/*
 * Shows a list of people in a RecyclerView, each row with a name and a phone number. Items come
 * from setData and are held by reference without any change notification. A row whose name or
 * phone is empty shows the rl_ban layout; all other rows hide it.
 */
package garvidor.company.dollachang.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.company.dollachang.Models.Obj_Introduce;
import garvidor.company.dollachang.R;

/**
 * Typed on ItemViewHolder, so the bind method receives holders without casting.
 */
public class Adapter_List_Introduce extends RecyclerView.Adapter<Adapter_List_Introduce.ItemViewHolder> {
    public List<Obj_Introduce> listinfo;
    public Context continst;

    public Adapter_List_Introduce(Context continst) {
        this.continst = continst;
    }

    public List<Obj_Introduce> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Introduce> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflates with the constructor's context rather than the parent's; attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_introduce, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // getName and getTel must not be null. An empty name or phone shows rl_ban and still sets
        // the text views from this item.
        if (listinfo.get(position).getName().equals("") || listinfo.get(position).getTel().equals("")) {
            holder.tv_nameuser.setText(listinfo.get(position).getName() + "");
            holder.tv_phoneuser.setText(listinfo.get(position).getTel() + "");
            holder.rl_ban.setVisibility(View.VISIBLE);
        }else {
            holder.tv_nameuser.setText(listinfo.get(position).getName() + "");
            holder.tv_phoneuser.setText(listinfo.get(position).getTel() + "");
            holder.rl_ban.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // listinfo is null until setData, so data must be set first.
        return listinfo.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phoneuser)
        public TextView tv_phoneuser;
        @BindView(R.id.tv_nameuser)
        public TextView tv_nameuser;
        @BindView(R.id.rl_ban)
        public RelativeLayout rl_ban;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
