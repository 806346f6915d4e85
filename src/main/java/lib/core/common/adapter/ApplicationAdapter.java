/*
 * Binds application beans into read-only report rows. setData stores the list and triggers a full
 * rebind, and onBindViewHolder formats each bean's applicant, car type, status, date, reason and
 * organisation into the row's five text views. No click handling is registered on the rows.
 */
package lib.core.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.ApplactionBean;

import java.util.List;

/**
 * Adapter for the application report (申请报表). Each row shows the applicant and car type, the apply
 * status, the apply date, the reason and the organisation. Rows are not clickable.
 */
public class ApplicationAdapter extends RecyclerView.Adapter<ApplicationAdapter.ApplicationViewHolder> {

    public Context context;

    /**
     * Read directly from the caller's list; null until setData, and getItemCount then reports no
     * rows, so onBindViewHolder never runs against a null list.
     */
    public List<ApplactionBean> items;

    public ApplicationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ApplicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_application, parent, false);
        return new ApplicationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApplicationViewHolder holder, int position) {
        ApplactionBean bean = items.get(position);
        // With perName "X" and vehicleType "Y" the title reads "X的用车(Y)申请".
        holder.nameText.setText(String.format("%s的用车(%s)申请", bean.perName, bean.vehicleType));
        // The status string is shown exactly as the bean holds it.
        holder.statueText.setText(bean.applyStatus);
        holder.timeText.setText(String.format("申请时间：%s", bean.applyDate));
        holder.causeText.setText(String.format("用车事由：%s", bean.cause));
        holder.orgText.setText(String.format("所属单位：%s", bean.orgName));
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

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setData(List<ApplactionBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class ApplicationViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView statueText;
        TextView timeText;
        TextView causeText;
        TextView orgText;

        /**
         * The views are looked up once per holder and reused each time the row is recycled and
         * rebound.
         */
        ApplicationViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            statueText = itemView.findViewById(R.id.tv_statue);
            timeText = itemView.findViewById(R.id.tv_time);
            causeText = itemView.findViewById(R.id.tv_cause);
            orgText = itemView.findViewById(R.id.tv_org);
        }
    }
}
