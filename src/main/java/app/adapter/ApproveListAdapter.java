/*
 * Shows a list of MyApplyListBean requests in a RecyclerView, one item_approve_list row each, with
 * a title built from the user's name and car type, a status text from MessageStatueUtils, and the
 * date, reason and order number. setData swaps in a new list and redraws every row; until then
 * getItemCount gives 0. Each row's lin_item stores its position as a tag and uses the adapter as
 * its click listener, so onClick can pass that position to the listener given to
 * setOnItemClickListener. That listener must be set before any row is clicked, because onClick
 * calls it without a check.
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
import com.jallerio.yongcheuser.bean.MyApplyListBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;
import com.jallerio.yongcheuser.utils.MessageStatueUtils;

import java.util.List;

public class ApproveListAdapter extends RecyclerView.Adapter<ApproveListAdapter.ApproveViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * Null until setData is called; getItemCount treats null as empty.
     */
    public List<MyApplyListBean> applyList;
    private ApproveListAdapter.OnItemClickListener itemClickListener;

    public ApproveListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ApproveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_approve_list, parent, false);
        return new ApproveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApproveListAdapter.ApproveViewHolder holder, int position) {
        // The position tag stays correct because setData rebinds all rows through
        // notifyDataSetChanged.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(this);
        // For example, name A and car type B give the title A的用车(B)申请.
        String nameStr = String.format("%s的用车(%s)申请", applyList.get(position).getUUser().getName(), applyList.get(position).getCarType());
        holder.nameText.setText(nameStr);
        // Status text is chosen by MessageStatueUtils from both the state and the audit state of the
        // item.
        MessageStatueUtils.setApplyStatue(context, holder.statueText, applyList.get(position).getState(), applyList.get(position).getAuditState());
        String dateStr = applyList.get(position).getCreateDate();
        holder.timeText.setText(String.format("填报时间：%s", dateStr));
        holder.typeText.setText(String.format("用车事由：%s", applyList.get(position).getReason()));
        holder.codeText.setText(String.format("订单编号：%s", applyList.get(position).getOrderNo()));
    }

    @Override
    public int getItemCount() {
        if (applyList == null || applyList.size() <= 0) {
            return 0;
        } else {
            return applyList.size();
        }
    }

    @Override
    public void onClick(View v) {
        // When FastClickUtils.isFastClick() returns false, the click is dropped and the listener
        // is not called.
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_item:
                // The tag is the Integer set in onBindViewHolder; it is unboxed to the adapter
                // position that is passed on.
                itemClickListener.onItemClick((int) v.getTag());
                break;
        }
    }

    /**
     * The list is kept by reference, not copied, so later changes to it show only after another
     * notify call.
     */
    public void setData(List<MyApplyListBean> applyList) {
        this.applyList = applyList;
        notifyDataSetChanged();
    }

    class ApproveViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, statueText, timeText, typeText, codeText;
        LinearLayout itemLayout;

        ApproveViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.lin_item);
            nameText = view.findViewById(R.id.tv_name);
            statueText = view.findViewById(R.id.tv_statue);
            timeText = view.findViewById(R.id.tv_time);
            typeText = view.findViewById(R.id.tv_type);
            codeText = view.findViewById(R.id.tv_code);
        }
    }


    public void setOnItemClickListener(ApproveListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
