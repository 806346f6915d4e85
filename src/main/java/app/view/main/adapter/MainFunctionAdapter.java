package app.view.main.adapter;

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
 * Adapter for a function grid of the home tab. Each cell shows an entry's icon and name. A list of
 * more than 8 entries is folded: collapsed, it shows 7 entries and a "更多" cell at position 7;
 * expanded, it shows every entry and a "收起" cell at position size. Taps report the grid's type
 * and the cell position; the screen decides from these whether to expand, collapse or open.
 */
public class MainFunctionAdapter extends RecyclerView.Adapter<MainFunctionAdapter.FunctionViewHolder> implements View.OnClickListener {

    /**
     * Cells shown while a long list is collapsed, the last of them being the "更多" cell.
     */
    private static final int COLLAPSED_COUNT = 8;

    public Context context;

    public List<MainFunctionBean> items;

    /**
     * 0 collapsed, 1 expanded.
     */
    public int expandState;

    /**
     * Passed back with every tap so that one listener can tell the grids apart.
     */
    public int type;

    private MainFunctionAdapter.OnItemClickListener listener;

    public MainFunctionAdapter(Context context, int expandState, int type) {
        this.context = context;
        this.expandState = expandState;
        this.type = type;
    }

    @Override
    public FunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_function, parent, false);
        return new FunctionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FunctionViewHolder holder, int position) {
        holder.itemLayout.setTag(position);
        if (items.size() > COLLAPSED_COUNT) {
            if (expandState == 0 && position == COLLAPSED_COUNT - 1) {
                holder.iconView.setImageResource(R.mipmap.img_default_to_down);
                holder.nameView.setText("更多");
                return;
            }
            if (expandState != 0 && position == items.size()) {
                holder.iconView.setImageResource(R.mipmap.img_default_to_up);
                holder.nameView.setText("收起");
                return;
            }
        }
        holder.iconView.setImageResource(items.get(position).rid);
        holder.nameView.setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cells. Up to 8 entries are all shown without a fold
        // cell. For example, 10 entries give 8 cells collapsed and 11 expanded.
        if (items == null || items.size() <= 0) {
            return 0;
        }
        if (items.size() <= COLLAPSED_COUNT) {
            return items.size();
        }
        return expandState == 0 ? COLLAPSED_COUNT : items.size() + 1;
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
                    listener.onItemClick(type, (int) v.getTag());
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
     * 0 folds a long list, 1 unfolds it.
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
            itemLayout.setOnClickListener(MainFunctionAdapter.this);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called with the grid's type and the tapped cell's position.
         */
        void onItemClick(int type, int position);
    }

    public void setOnItemClickListener(MainFunctionAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
