/*
 * Shows a list of VehicleInfoBean rows and turns a tap on a row into a position callback. setData
 * stores the list and makes every row rebind. getItemCount reports zero until a non-empty list is
 * set. onBindViewHolder fills each row and tags its lin_item view with the bound position. onClick
 * is shared by all rows: it reads that tag back and passes it to the listener from
 * setOnItemClickListener, but only when FastClickUtils.isFastClick() returns true.
 */
package lib.app.core.adapter;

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
 * Adapter for the vehicles of one source company on the vehicle statistics screen. Each row shows
 * the plate, the state, the brand and type, and the driver. A tap reports the row's position.
 */
public class VehicleInfoAdapter extends RecyclerView.Adapter<VehicleInfoAdapter.VehicleInfoViewHolder> implements View.OnClickListener {

    public Context context;

    /**
     * Null until setData; getItemCount treats a null list and an empty one alike.
     */
    public List<VehicleInfoBean> items;

    public VehicleInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public VehicleInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_info, parent, false);
        return new VehicleInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VehicleInfoViewHolder holder, int position) {
        // The tag is the only link from a tapped view back to its row. notifyDataSetChanged in
        // setData rebinds every row, so after a new list the tags match its positions.
        holder.itemLayout.setTag(position);
        VehicleInfoBean bean = items.get(position);
        holder.plateText.setText(bean.licensePlate);
        holder.statueText.setText(bean.status);
        // String.format prints a null field as "null", so brand null and type "SUV" give 品牌：null
        // 车型：SUV.
        holder.brandText.setText(String.format("品牌：%s  车型：%s", bean.brand, bean.vehicleType));
        holder.driverText.setText(String.format("司机：%s  %s", bean.driver, bean.driverTelephone));
    }

    @Override
    public int getItemCount() {
        // A count of 0 for a null list means RecyclerView never calls onBindViewHolder, so
        // items.get is not reached before setData.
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
        // Only lin_item is registered with this listener, in the holder constructor; any other id
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.lin_item:
                if (listener != null) {
                    // Unboxes the Integer that onBindViewHolder stored as the tag.
                    listener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    /**
     * The reference is kept, not a copy, so later edits to the caller's list show only after
     * another notify.
     */
    public void setData(List<VehicleInfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class VehicleInfoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView plateText;
        TextView statueText;
        TextView brandText;
        TextView driverText;

        VehicleInfoViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            plateText = itemView.findViewById(R.id.tv_plate);
            statueText = itemView.findViewById(R.id.tv_statue);
            brandText = itemView.findViewById(R.id.tv_brand);
            driverText = itemView.findViewById(R.id.tv_driver);
            // Every row shares the adapter as its click listener; rows are told apart by the
            // view's tag, not by the listener.
            itemLayout.setOnClickListener(VehicleInfoAdapter.this);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * Null until setOnItemClickListener is called, and taps are dropped while it is null.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
