/*
 * Binds a list of violation records to rows of five labelled texts and turns a row tap into a
 * position callback. setData supplies the list that getItemCount and onBindViewHolder read. Each
 * bind stores the row position as the row's tag, and the one shared onClick hands that tag to the
 * listener set through setOnItemClickListener.
 */
package app.shared.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.ViolationEnquiryBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for the violations of one car. Each row shows when and where the violation happened,
 * what it was, the fine and the points. A tap reports the row's position.
 */
public class ViolationListAdapter extends RecyclerView.Adapter<ViolationListAdapter.ViolationViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * Null until setData runs. Because getItemCount then reports zero rows, the get call in
     * onBindViewHolder only runs on a non-null list with a position below its size.
     */
    public List<ViolationEnquiryBean> violations;
    private ViolationListAdapter.OnItemClickListener itemClickListener;

    public ViolationListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViolationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_violation_list, parent, false);
        return new ViolationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViolationViewHolder holder, int position) {
        // Holders are recycled, so the tag is rewritten on each bind and always carries the
        // position that onClick reports.
        holder.itemLayout.setTag(position);
        ViolationEnquiryBean bean = violations.get(position);
        // Each field goes through %s, so a null field shows as the text "null" instead of failing.
        holder.timeText.setText(String.format("违章时间：%s", bean.time));
        holder.addressText.setText(String.format("违章地点：%s", bean.address));
        holder.contentText.setText(String.format("违章行为：%s", bean.content));
        // For example, price "200" shows as "罚款：200元".
        holder.priceText.setText(String.format("罚款：%s元", bean.price));
        // For example, score "3" shows as "扣分：3分".
        holder.scoreText.setText(String.format("扣分：%s分", bean.score));
    }

    @Override
    public int getItemCount() {
        // A null list (no "data" extra) or an empty one gives zero rows.
        if (violations != null && violations.size() > 0) {
            return violations.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // A tap is dropped when FastClickUtils.isFastClick returns false.
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_item:
                // With no listener set, an accepted tap still does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setData(List<ViolationEnquiryBean> violations) {
        this.violations = violations;
        notifyDataSetChanged();
    }

    class ViolationViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView timeText, addressText, contentText, priceText, scoreText;

        ViolationViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            timeText = itemView.findViewById(R.id.tv_time);
            addressText = itemView.findViewById(R.id.tv_address);
            contentText = itemView.findViewById(R.id.tv_content);
            priceText = itemView.findViewById(R.id.tv_price);
            scoreText = itemView.findViewById(R.id.tv_score);
            // Every row registers the same adapter instance, so the view id picks the branch and
            // the tag picks the row.
            itemLayout.setOnClickListener(ViolationListAdapter.this);
        }
    }

    public void setOnItemClickListener(ViolationListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
