/*
 * Binds a list of MyApplyListBean orders into item_apply_list rows for a RecyclerView. The screen
 * supplies the list with setData and registers an OnItemClickListener. Each holder routes its row
 * tap to the adapter's onClick, which reads the position back from the row's tag and passes it on.
 * The status cell is filled through setStatue, which subclasses may override.
 */
package app.core.support.adapter;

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

/**
 * Adapter for the return-car list (结算还车). Each row shows the applicant and car type, the return-
 * car status of the order, its date, reason and order number. A tap reports the row's position.
 */
public class ApplyListAdapter extends RecyclerView.Adapter<ApplyListAdapter.OrderViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * Kept as given by setData, not copied; null until then, which getItemCount turns into zero
     * rows.
     */
    public List<MyApplyListBean> applyList;
    private ApplyListAdapter.OnItemClickListener itemClickListener;

    public ApplyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_list, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // The tag is set on every bind because holders are recycled; onClick reads it back as the
        // position passed to onItemClick.
        holder.itemLayout.setTag(position);
        MyApplyListBean bean = applyList.get(position);
        // Without the applicant user, the title keeps only the car type.
        if (bean.getUUser() != null) {
            // Example: user name "张三" with car type "轿车" gives "张三的用车(轿车)申请"; with no user the
            // title is "轿车的用车申请".
            holder.nameText.setText(String.format("%s的用车(%s)申请", bean.getUUser().getName(), bean.getCarType()));
        } else {
            holder.nameText.setText(String.format("%s的用车申请", bean.getCarType()));
        }
        setStatue(holder.statueText, bean.getState());
        holder.timeText.setText(String.format("填报时间：%s", bean.getCreateDate()));
        holder.typeText.setText(String.format("用车事由：%s", bean.getReason()));
        holder.codeText.setText(String.format("订单编号：%s", bean.getOrderNo()));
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
        // The tap goes on only when FastClickUtils.isFastClick() returns true; otherwise it is
        // dropped before the id check.
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Only the row layout registers this adapter as its click listener, so lin_item is the
            // one id handled here.
            case R.id.lin_item:
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    /**
     * Shows the order's return-car status.
     */
    protected void setStatue(TextView statueText, String state) {
        // MessageStatueUtils.setBackCarStatue picks the text and background from the raw state.
        // Because this method is protected, a subclass can map states another way without touching
        // onBindViewHolder.
        MessageStatueUtils.setBackCarStatue(context, statueText, state);
    }

    public void setData(List<MyApplyListBean> applyList) {
        // Replaces the whole list; passing null empties the view, and notifyDataSetChanged then
        // rebinds every row.
        this.applyList = applyList;
        notifyDataSetChanged();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, statueText, timeText, typeText, codeText;
        LinearLayout itemLayout;

        OrderViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.lin_item);
            nameText = view.findViewById(R.id.tv_name);
            statueText = view.findViewById(R.id.tv_statue);
            timeText = view.findViewById(R.id.tv_time);
            typeText = view.findViewById(R.id.tv_type);
            codeText = view.findViewById(R.id.tv_code);
            // One adapter-wide listener serves all rows; the row is told apart by its tag, not by
            // the holder.
            itemLayout.setOnClickListener(ApplyListAdapter.this);
        }
    }

    public void setOnItemClickListener(ApplyListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
