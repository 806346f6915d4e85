package app.common.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.CarApprovalListBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for the apply / approval / dispatch lists of TravelApproveListActivity. Each row shows
 * the applicant and car type, the status text the server gives, the apply date, the reason and the
 * apply code. A tap reports the row's position.
 */
public class CarApprovalListAdapter extends RecyclerView.Adapter<CarApprovalListAdapter.CarApprovalViewHolder> implements View.OnClickListener {

    public Context context;
    public List<CarApprovalListBean> approvalList;
    /**
     * The list type ("my_apply", "my_approval", "dispatching_information" ...). It only picks the
     * word closing the title, as the detail screen does. It may be null.
     */
    public String type;
    private CarApprovalListAdapter.OnItemClickListener itemClickListener;

    public CarApprovalListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public CarApprovalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_approval_list, parent, false);
        return new CarApprovalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarApprovalViewHolder holder, int position) {
        holder.itemLayout.setTag(position);
        CarApprovalListBean bean = approvalList.get(position);
        // Title example: perName "张三" and vehicleType "轿车" on my_apply give "张三的轿车审批".
        holder.nameText.setText(String.format("%s的%s%s", bean.perName, bean.vehicleType, getTypeLabel()));
        // applyStatus is already a label (审核中, 已通过, 已派车, 待还车 ...), shown as it is.
        holder.statueText.setText(bean.applyStatus);
        holder.statueText.setBackground(context.getDrawable(getStatueBackground(bean.applyStatus)));
        holder.timeText.setText(String.format("申请时间：%s", bean.applyDate));
        holder.typeText.setText(String.format("用车事由：%s", bean.cause));
        holder.codeText.setText(String.format("申请编号：%s", bean.applyCode));
    }

    /**
     * "用车" for the dispatch and return lists, "审批" for the others and for a null type.
     */
    private String getTypeLabel() {
        if ("dispatching_information".equals(type) || "settlement_vehicle".equals(type)
                || "settlement_vehicle_dis".equals(type) || "my_dispatching".equals(type)) {
            return "用车";
        }
        return "审批";
    }

    /**
     * Waiting states are orange, rejected or withdrawn ones red, every other state green.
     */
    private int getStatueBackground(String statue) {
        if ("审核中".equals(statue) || "待还车".equals(statue)) {
            return R.mipmap.bg_travel_statues_orange;
        }
        if (statue == null || statue.contains("驳回") || statue.contains("撤")) {
            return R.mipmap.bg_travel_statues_red;
        }
        return R.mipmap.bg_travel_statues_green;
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is first called, counts as empty.
        if (approvalList == null || approvalList.size() <= 0) {
            return 0;
        } else {
            return approvalList.size();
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
                    itemClickListener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<CarApprovalListBean> approvalList) {
        this.approvalList = approvalList;
        notifyDataSetChanged();
    }

    class CarApprovalViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, statueText, timeText, typeText, codeText;
        LinearLayout itemLayout;

        CarApprovalViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.lin_item);
            nameText = view.findViewById(R.id.tv_name);
            statueText = view.findViewById(R.id.tv_statue);
            timeText = view.findViewById(R.id.tv_time);
            typeText = view.findViewById(R.id.tv_type);
            codeText = view.findViewById(R.id.tv_code);
            itemLayout.setOnClickListener(CarApprovalListAdapter.this);
        }
    }

    public void setOnItemClickListener(CarApprovalListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
