/*
 * Shows a list of MyAuditListBean audit entries in a RecyclerView, using the same
 * item_approve_list row as the apply list, and reads most fields from each entry's getTdTask()
 * object. The title comes from the task's user name and car type, and the status text from
 * MessageStatueUtils using both the entry's own state and the task's state. The task's date,
 * reason and order number fill the other rows. setData replaces the list and redraws all rows.
 * Clicks go through the row tag to the listener given to setOnItemClickListener, which must be set
 * before a row is clicked.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.MyAuditListBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;
import com.jallerio.yongcheuser.utils.MessageStatueUtils;

import java.util.List;

public class AuditListAdapter extends RecyclerView.Adapter<AuditListAdapter.AuditViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * Null until setData is called; getItemCount reports 0 for null or empty.
     */
    public List<MyAuditListBean> auditList;
    private AuditListAdapter.OnItemClickListener itemClickListener;

    public AuditListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AuditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the apply list's layout, so the holder looks up the same view ids.
        View view = LayoutInflater.from(context).inflate(R.layout.item_approve_list, parent, false);
        return new AuditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AuditListAdapter.AuditViewHolder holder, int position) {
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(this);
        // Only the title is guarded. If it fails (e.g. a task without a user), the title is
        // cleared so a recycled row does not keep the previous item's, and binding goes on.
        try {
            String nameStr = String.format("%s的用车(%s)申请", auditList.get(position).getTdTask().getUUser().getName(), auditList.get(position).getTdTask().getCarType());
            holder.nameText.setText(nameStr);
        } catch (Exception e) {
            e.printStackTrace();
            holder.nameText.setText("");
        }
        // The entry's own state is passed first and its task's state second, unlike the apply
        // list, which uses state and audit state of one object.
        MessageStatueUtils.setApprovalStatue(context, holder.statueText, auditList.get(position).getState(), auditList.get(position).getTdTask().getState());
        String dateStr = auditList.get(position).getTdTask().getCreateDate();
        holder.timeText.setText(String.format("填报时间：%s", dateStr));
        holder.typeText.setText(String.format("用车事由：%s", auditList.get(position).getTdTask().getReason()));
        holder.codeText.setText(String.format("订单编号：%s", auditList.get(position).getTdTask().getOrderNo()));

    }

    @Override
    public int getItemCount() {
        if (auditList == null || auditList.size() <= 0) {
            return 0;
        } else {
            return auditList.size();
        }
    }

    @Override
    public void onClick(View v) {
        // If FastClickUtils.isFastClick() returns false, the tap is ignored and no listener is
        // called.
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_item:
                // The Integer tag from onBindViewHolder is unboxed to the position given to the
                // listener.
                itemClickListener.onItemClick((int) v.getTag());
                break;
        }
    }

    public void setData(List<MyAuditListBean> auditList) {
        // The list reference is stored as given; notifyDataSetChanged rebinds all rows so every
        // position tag matches the new list.
        this.auditList = auditList;
        notifyDataSetChanged();
    }

    class AuditViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, statueText, timeText, typeText, codeText;
        LinearLayout itemLayout;

        AuditViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.lin_item);
            nameText = view.findViewById(R.id.tv_name);
            statueText = view.findViewById(R.id.tv_statue);
            timeText = view.findViewById(R.id.tv_time);
            typeText = view.findViewById(R.id.tv_type);
            codeText = view.findViewById(R.id.tv_code);
        }
    }


    public void setOnItemClickListener(AuditListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
