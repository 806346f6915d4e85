/*
 * Shows one annual check list with a label that depends on the list. setData stores the rows and
 * the mode together, then rebinds every row, so all rows of a list carry the same label.
 * onBindViewHolder picks the label and its background from mode, fills the texts, and tags
 * lin_item with the row's position. onClick is shared by all rows and hands that position to the
 * listener from setListener when FastClickUtils.isFastClick() returns true.
 */
package lib.common.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.VehicleInfoBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for the annual check lists (车辆年检). Each row shows the plate, the brand and type, the
 * registration and valid-until dates, and a label for the list it is in: mode 0 is 已年检 (green),
 * mode 1 待年检 (orange). A tap reports the row's position.
 */
public class VehicleCheckAdapter extends RecyclerView.Adapter<VehicleCheckAdapter.VehicleCheckViewHolder> implements View.OnClickListener {

    public Context context;

    /**
     * Null until setData; getItemCount counts it as empty.
     */
    public List<VehicleInfoBean> items;

    /**
     * 0：已年检，1：待年检, as given with the list.
     */
    public int mode;

    public VehicleCheckAdapter(Context context) {
        this.context = context;
    }

    @Override
    public VehicleCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_check, parent, false);
        return new VehicleCheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VehicleCheckViewHolder holder, int position) {
        // The position stored here is what onClick later reports. The rebind in setData keeps it
        // in step with the current list.
        holder.itemLayout.setTag(position);
        VehicleInfoBean bean = items.get(position);
        holder.plateText.setText(bean.licensePlate);
        // Any mode other than 0 takes the else branch, so a mode of 2 also shows 待年检 on orange.
        if (mode == 0) {
            // Each branch sets both the background and the text, so a recycled row never keeps the
            // other list's label.
            holder.statueText.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
            holder.statueText.setText("已年检");
        } else {
            holder.statueText.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_orange));
            holder.statueText.setText("待年检");
        }
        holder.brandText.setText(String.format("品牌：%s  车型：%s", bean.brand, bean.vehicleType));
        // Dates are printed as the bean holds them, without formatting. A null date shows as
        // 注册时间：null.
        holder.registerText.setText(String.format("注册时间：%s", bean.registerDate));
        holder.effectiveText.setText(String.format("有效日期：%s", bean.effectiveDate));
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder, and with it items.get, from running
        // before setData.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        // lin_item is the only view wired to this listener; other ids fall through.
        switch (v.getId()) {
            case R.id.lin_item:
                if (listener != null) {
                    listener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    /**
     * Both fields are assigned before notifyDataSetChanged, so the rebind sees the new list and
     * its mode together.
     */
    public void setData(List<VehicleInfoBean> items, int mode) {
        this.items = items;
        this.mode = mode;
        notifyDataSetChanged();
    }

    class VehicleCheckViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView plateText;
        TextView statueText;
        TextView brandText;
        TextView registerText;
        TextView effectiveText;

        VehicleCheckViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            plateText = itemView.findViewById(R.id.tv_plate);
            statueText = itemView.findViewById(R.id.tv_statue);
            brandText = itemView.findViewById(R.id.tv_brand);
            registerText = itemView.findViewById(R.id.tv_register_date);
            effectiveText = itemView.findViewById(R.id.tv_effective_date);
            // The adapter itself is the single listener for all rows; the tag set in
            // onBindViewHolder identifies the row.
            itemLayout.setOnClickListener(VehicleCheckAdapter.this);
        }
    }

    public interface CheckAdapterListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    private CheckAdapterListener listener;

    public void setListener(CheckAdapterListener listener) {
        this.listener = listener;
    }
}
