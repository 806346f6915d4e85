/*
 * Binds a list of EvaluationStatisticsBean records to rows of item_evaluation_statistics and turns
 * row taps into position callbacks. setData stores the list and triggers a full redraw, and
 * getItemCount sizes the rows from that list. onBindViewHolder fills the row at each position and
 * stores the position as the row's tag. Each holder registers the adapter as click listener on its
 * row layout, and onClick reads the tag back to tell the OnItemClickListener which row was tapped.
 */
package appsupport.common.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.EvaluationStatisticsBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for the evaluation statistics (评价统计). Each row shows the car's plate and driver, the
 * score and the average score, what was said, the company and the date. A tap reports the row's
 * position.
 */
public class EvaluationStatisticsAdapter extends RecyclerView.Adapter<EvaluationStatisticsAdapter.EvaluationStatisticsViewHolder> implements View.OnClickListener {

    /**
     * Used only to inflate rows.
     */
    public Context context;

    public List<EvaluationStatisticsBean> items;

    public EvaluationStatisticsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public EvaluationStatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation_statistics, parent, false);
        return new EvaluationStatisticsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluationStatisticsViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled holder reports its current position
        // rather than the one it was first bound to.
        holder.itemLayout.setTag(position);
        EvaluationStatisticsBean bean = items.get(position);
        holder.plateText.setText(bean.licensePlate);
        // %.1f needs scoavg to be a floating-point or BigDecimal value and rounds it to one place
        // in the default locale, e.g. 4.36 shows as 4.4. %s prints a null value as "null".
        holder.scoreText.setText(String.format("评分：%s  平均分：%.1f", bean.score, bean.scoavg));
        holder.driverText.setText(String.format("司机：%s", bean.driver));
        holder.describeText.setText(String.format("评价内容：%s", bean.describe));
        holder.companyText.setText(String.format("车源公司：%s", bean.companyName));
        holder.dateText.setText(String.format("评价时间：%s", bean.date));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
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
                    // The tag holds the Integer stored in onBindViewHolder and is unboxed here.
                    // Nothing is sent when no listener is set.
                    listener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setData(List<EvaluationStatisticsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class EvaluationStatisticsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView plateText;
        TextView scoreText;
        TextView driverText;
        TextView describeText;
        TextView companyText;
        TextView dateText;

        EvaluationStatisticsViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            plateText = itemView.findViewById(R.id.tv_plate);
            scoreText = itemView.findViewById(R.id.tv_score);
            driverText = itemView.findViewById(R.id.tv_driver);
            describeText = itemView.findViewById(R.id.tv_describe);
            companyText = itemView.findViewById(R.id.tv_company);
            dateText = itemView.findViewById(R.id.tv_date);
            // One adapter instance is the listener for every row, so onClick tells rows apart only
            // by their tag.
            itemLayout.setOnClickListener(EvaluationStatisticsAdapter.this);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
