/*
 * Binds vehicle beans into rows and reports row taps by index. setData stores the list and
 * triggers a full rebind; onBindViewHolder writes each bean's fields into the row and tags the row
 * layout with its position. Every row layout shares this adapter as its click handler, and onClick
 * reads that tag back and passes it to the listener set through setListener.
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
 * Adapter for the vehicle list (车辆管理). Each row shows the plate, the brand and type, the seats,
 * the driver and the source company. A tap reports the row's position.
 */
public class VehicleManagementAdapter extends RecyclerView.Adapter<VehicleManagementAdapter.VehicleManagementViewHolder> implements View.OnClickListener {

    /**
     * Used to inflate each row layout.
     */
    public Context context;

    /**
     * The adapter reads the caller's list directly; it is null until setData, and getItemCount
     * then reports no rows, so binding never sees a null list.
     */
    public List<VehicleInfoBean> items;

    public VehicleManagementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public VehicleManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_management, parent, false);
        return new VehicleManagementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VehicleManagementViewHolder holder, int position) {
        // This position tag is the number onClick later hands to the listener; it is the position
        // at bind time.
        holder.itemLayout.setTag(position);
        VehicleInfoBean bean = items.get(position);
        holder.plateText.setText(bean.licensePlate);
        holder.typeText.setText(bean.type);
        // With brand "A", type "B" and rideNum 5 the line reads "品牌：A  车型：B  限乘5人".
        holder.brandText.setText(String.format("品牌：%s  车型：%s  限乘%s人", bean.brand, bean.vehicleType, bean.rideNum));
        holder.driverText.setText(String.format("司机：%s  %s", bean.driver, bean.driverTelephone));
        holder.companyText.setText(String.format("车源公司：%s", bean.companyName));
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
    public void setData(List<VehicleInfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class VehicleManagementViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView plateText;
        TextView typeText;
        TextView brandText;
        TextView driverText;
        TextView companyText;

        VehicleManagementViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            plateText = itemView.findViewById(R.id.tv_plate);
            typeText = itemView.findViewById(R.id.tv_type);
            brandText = itemView.findViewById(R.id.tv_brand);
            driverText = itemView.findViewById(R.id.tv_driver);
            companyText = itemView.findViewById(R.id.tv_company);
            // One adapter instance serves as the click listener of every row.
            itemLayout.setOnClickListener(VehicleManagementAdapter.this);
        }
    }

    public interface ManagementAdapterListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * While null, taps that pass the fast-click check are ignored.
     */
    private ManagementAdapterListener listener;

    public void setListener(ManagementAdapterListener listener) {
        this.listener = listener;
    }
}
