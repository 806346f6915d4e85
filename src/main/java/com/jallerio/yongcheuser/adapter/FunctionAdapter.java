package com.jallerio.yongcheuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.MainFunctionBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for a four-column feature grid. Each cell shows an entry's icon and name. The grid of
 * type 0 folds to its first row of 4 while collapsed (the screen's "more" bar unfolds it); a grid
 * of any other type has no fold and always shows every entry. Taps report the cell position and
 * the grid's type.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder> implements View.OnClickListener {

    /**
     * One row of the four-column grid.
     */
    private static final int COLLAPSED_COUNT = 4;

    public Context context;

    public List<MainFunctionBean> items;

    /**
     * 0 collapsed, 1 expanded.
     */
    public int expandState;

    /**
     * Passed back with every tap; only type 0 folds.
     */
    public int type;

    private FunctionAdapter.OnItemClickListener listener;

    public FunctionAdapter(Context context, int expandState, int type) {
        this.context = context;
        this.expandState = expandState;
        this.type = type;
    }

    @Override
    public FunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_function, parent, false);
        return new FunctionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FunctionViewHolder holder, int position) {
        holder.itemLayout.setTag(position);
        holder.iconView.setImageResource(items.get(position).rid);
        holder.nameView.setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cells. For example, 8 entries in the type 0 grid give 4
        // cells collapsed and 8 expanded.
        if (items == null || items.size() <= 0) {
            return 0;
        }
        if (type == 0 && expandState == 0) {
            return Math.min(items.size(), COLLAPSED_COUNT);
        }
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // A click is dropped when FastClickUtils.isFastClick() returns false.
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_item:
                if (listener != null) {
                    listener.onItemClick((int) v.getTag(), type);
                }
                break;
        }
    }

    /**
     * Keeps the given list reference and redraws every cell.
     */
    public void setData(List<MainFunctionBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 0 folds the grid to its first row, 1 unfolds it.
     */
    public void setExpandState(int expandState) {
        this.expandState = expandState;
        notifyDataSetChanged();
    }

    class FunctionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView iconView;
        TextView nameView;

        FunctionViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            itemLayout.setOnClickListener(FunctionAdapter.this);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called with the tapped cell's position and the grid's type.
         */
        void onItemClick(int position, int type);
    }

    public void setOnItemClickListener(FunctionAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
