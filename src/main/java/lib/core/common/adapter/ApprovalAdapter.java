/*
 * Binds approval beans into report rows and reports row taps by index. setData stores the list and
 * triggers a full rebind; onBindViewHolder formats applicant, car type, status, approver, date and
 * apply code into the row and tags the row layout with its position. Every row layout shares this
 * adapter as its click handler, and onClick passes the tag to the listener set through
 * setListener.
 */
package lib.core.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.ApprovalStatisticsBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for the approval report (审批统计). Each row shows the applicant and car type, the status,
 * the approver, the approval date and the apply code. A tap reports the row's position.
 */
public class ApprovalAdapter extends RecyclerView.Adapter<ApprovalAdapter.ApprovalViewHolder> implements View.OnClickListener {

    public Context context;

    /**
     * Read directly from the caller's list; null until setData, and getItemCount then reports no
     * rows, so binding never sees a null list.
     */
    public List<ApprovalStatisticsBean> items;

    public ApprovalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ApprovalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_approval, parent, false);
        return new ApprovalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApprovalViewHolder holder, int position) {
        // This position tag is the number onClick later hands to the listener; it is the position
        // at bind time.
        holder.itemLayout.setTag(position);
        ApprovalStatisticsBean bean = items.get(position);
        // With perName "X" and vehicleType "Y" the title reads "X的用车(Y)申请".
        holder.nameText.setText(String.format("%s的用车(%s)申请", bean.perName, bean.vehicleType));
        holder.statueText.setText(bean.applyStatus);
        holder.approvalText.setText(String.format("审批人：%s", bean.approval));
        holder.timeText.setText(String.format("审批时间：%s", bean.approvalDate));
        // The apply code is inserted as text after the "申请编号：" label.
        holder.codeText.setText(String.format("申请编号：%s", bean.applyCode));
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
        // Only the row layout registers this adapter, so lin_item is the one case handled; other
        // ids do nothing.
        switch (v.getId()) {
            case R.id.lin_item:
                if (listener != null) {
                    // The tag holds the Integer set in onBindViewHolder and is unboxed here.
                    listener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setData(List<ApprovalStatisticsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class ApprovalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameText;
        TextView statueText;
        TextView approvalText;
        TextView timeText;
        TextView codeText;

        ApprovalViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            nameText = itemView.findViewById(R.id.tv_name);
            statueText = itemView.findViewById(R.id.tv_statue);
            approvalText = itemView.findViewById(R.id.tv_approval);
            timeText = itemView.findViewById(R.id.tv_time);
            codeText = itemView.findViewById(R.id.tv_code);
            // One adapter instance serves as the click listener of every row.
            itemLayout.setOnClickListener(ApprovalAdapter.this);
        }
    }

    public interface ApprovalAdapterListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * While null, taps that pass the fast-click check are ignored.
     */
    private ApprovalAdapterListener listener;

    public void setListener(ApprovalAdapterListener listener) {
        this.listener = listener;
    }
}
