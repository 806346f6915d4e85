/*
 * Shows MyDispatchListBean rows and turns a tap on a row into a position callback. Each row is
 * built from the bean, its nested OrderBean and its applicant user. setData stores the list and
 * rebinds every row. onBindViewHolder tags lin_item with the position, builds the title from the
 * user and the car type, and fills the status, reason and order number only when an order is
 * present. onClick is shared by all rows and hands the tag to the listener from
 * setOnItemClickListener when FastClickUtils.isFastClick() returns true.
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
import com.jallerio.yongcheuser.bean.MyDispatchListBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;
import com.jallerio.yongcheuser.utils.MessageStatueUtils;

import java.util.List;

/**
 * Adapter for the dispatch list (派车信息). Each row shows the applicant and car type, the
 * dispatch status of the order, the start time, the reason and the order number. A tap reports
 * the row's position.
 */
public class DispatchListAdapter extends RecyclerView.Adapter<DispatchListAdapter.DispatchViewHolder> implements View.OnClickListener {

    public Context context;
    public List<MyDispatchListBean> dispatchList;
    /**
     * Null until setOnItemClickListener is called; taps are dropped while it is null.
     */
    private DispatchListAdapter.OnItemClickListener itemClickListener;

    public DispatchListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DispatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_list, parent, false);
        return new DispatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DispatchViewHolder holder, int position) {
        // onClick reports the position stored here; the rebind in setData keeps it matched to the
        // current list.
        holder.itemLayout.setTag(position);
        MyDispatchListBean bean = dispatchList.get(position);
        MyDispatchListBean.OrderBean order = bean.getOrder();
        // With no order the car type is empty, so for user name "A" the title reads A的用车()申请.
        String carType = order != null ? order.getCarType() : "";
        // Without the applicant user, the title keeps only the car type, as the detail screen does.
        if (bean.getUUser() != null) {
            holder.nameText.setText(String.format("%s的用车(%s)申请", bean.getUUser().getName(), carType));
        } else {
            holder.nameText.setText(String.format("%s的用车申请", carType));
        }
        if (order != null) {
            // The status view's look and text are left to MessageStatueUtils.setDispatchStatue,
            // which is given the order's state.
            MessageStatueUtils.setDispatchStatue(context, holder.statueText, order.getState());
            holder.typeText.setText(String.format("用车事由：%s", order.getReason()));
            holder.codeText.setText(String.format("订单编号：%s", order.getOrderNo()));
        }
        // The start time comes from the outer bean, not from the order, so it is shown even when
        // order is null.
        holder.timeText.setText(String.format("派车时间：%s", bean.getStartTime()));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so onBindViewHolder never runs against a null
        // dispatchList.
        if (dispatchList == null || dispatchList.size() <= 0) {
            return 0;
        } else {
            return dispatchList.size();
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_item:
                if (itemClickListener != null) {
                    // Unboxes the Integer stored as the tag in onBindViewHolder.
                    itemClickListener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    /**
     * The reference is kept, not a copy; later edits to the caller's list show only after another
     * notify.
     */
    public void setData(List<MyDispatchListBean> dispatchList) {
        this.dispatchList = dispatchList;
        notifyDataSetChanged();
    }

    class DispatchViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, statueText, timeText, typeText, codeText;
        LinearLayout itemLayout;

        DispatchViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.lin_item);
            nameText = view.findViewById(R.id.tv_name);
            statueText = view.findViewById(R.id.tv_statue);
            timeText = view.findViewById(R.id.tv_time);
            typeText = view.findViewById(R.id.tv_type);
            codeText = view.findViewById(R.id.tv_code);
            // All rows share the adapter as their listener; the tag identifies which row was
            // tapped.
            itemLayout.setOnClickListener(DispatchListAdapter.this);
        }
    }

    public void setOnItemClickListener(DispatchListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the position from the row's last bind.
         */
        void onItemClick(int position);
    }
}
