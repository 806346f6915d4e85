/*
 * Shows a list of CommodityBean entries as item_commodity cells. setData stores the list and
 * redraws, getItemCount sizes the grid, and onBindViewHolder copies name, message and money into
 * each cell's three text views. No click listener is registered, so taps do nothing here.
 */
package app.view.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.CommodityBean;

import java.util.List;

/**
 * Adapter for the commodity grid of the home tab. Each cell shows the name, the short description
 * and the price as given. Cells are not clickable.
 */
public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.CommodityViewHolder> {

    public Context context;

    /**
     * Null until setData; getItemCount then reports zero, so onBindViewHolder is never asked for a
     * position.
     */
    public List<CommodityBean> items;

    public CommodityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity, parent, false);
        return new CommodityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityViewHolder holder, int position) {
        CommodityBean bean = items.get(position);
        holder.nameText.setText(bean.name);
        holder.messageText.setText(bean.message);
        // money is a display string such as "155.65".
        holder.moneyText.setText(String.format("¥%s", bean.money));
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    public void setData(List<CommodityBean> items) {
        // The list is kept by reference. Later changes to it appear only after another setData or
        // notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    class CommodityViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView messageText;
        TextView moneyText;

        CommodityViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            messageText = itemView.findViewById(R.id.tv_message);
            moneyText = itemView.findViewById(R.id.tv_money);
        }
    }
}
