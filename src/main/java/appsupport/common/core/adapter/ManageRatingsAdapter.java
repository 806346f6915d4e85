/*
 * Binds ManageRatingBean items into item_manage_ratings rows: the description, a status dot and
 * the status text. setData supplies the list. A row tap comes back to onClick, which forwards the
 * position stored in the row's tag to the listener from setOnItemClickListener.
 */
package appsupport.common.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.ManageRatingBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for the rating items (评分管理). Each row shows the item's text and whether it is in use
 * (启用 green, 停用 grey, as on the add screen). A tap reports the row's position.
 */
public class ManageRatingsAdapter extends RecyclerView.Adapter<ManageRatingsAdapter.ManageRatingsViewHolder> implements View.OnClickListener {

    public Context context;

    /**
     * Null until setData, which getItemCount reports as zero rows.
     */
    public List<ManageRatingBean> items;

    public ManageRatingsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ManageRatingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_manage_ratings, parent, false);
        return new ManageRatingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ManageRatingsViewHolder holder, int position) {
        holder.itemLayout.setTag(position);
        ManageRatingBean bean = items.get(position);
        holder.describeText.setText(bean.describe);
        // The check is an exact match on "启用"; a null status or any other text, "停用" included,
        // gets the grey dot.
        if ("启用".equals(bean.status)) {
            holder.statueIcon.setImageResource(R.mipmap.icon_drop_green);
        } else {
            holder.statueIcon.setImageResource(R.mipmap.icon_drop_grey);
        }
        // The status is shown as given, so the dot colour and the label both come from the same
        // field.
        holder.statueText.setText(bean.status);
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps pass on only when FastClickUtils.isFastClick() returns true.
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_item:
                if (listener != null) {
                    // Casting the tag back to int relies on onBindViewHolder having set it to the
                    // row's position.
                    listener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    public void setData(List<ManageRatingBean> items) {
        // The list is kept by reference, not copied; notifyDataSetChanged rebinds every row.
        this.items = items;
        notifyDataSetChanged();
    }

    class ManageRatingsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView describeText;
        ImageView statueIcon;
        TextView statueText;

        ManageRatingsViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            describeText = itemView.findViewById(R.id.tv_describe);
            statueIcon = itemView.findViewById(R.id.iv_statue);
            statueText = itemView.findViewById(R.id.tv_statue);
            itemLayout.setOnClickListener(ManageRatingsAdapter.this);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * Null until setOnItemClickListener; until then a tap does nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
