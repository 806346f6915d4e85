/*
 * Binds LocationCarBean records to rows of item_location_car and reports row taps by position.
 * setData stores the list and redraws everything. onBindViewHolder fills in the plate, status,
 * brand, driver with telephone, and company, and tags the row with its position. Each holder's row
 * layout uses the adapter as click listener, and onClick passes the tag to the OnItemClickListener
 * given to setOnItemClickListener.
 */
package appsupport.common.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.LocationCarBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for the car list of the location screen. Each row shows the plate, the moving state,
 * the brand, the driver and the company. As on the map's info window, only the state 行驶中 is
 * green. A tap reports the row's position.
 */
public class LocationCarAdapter extends RecyclerView.Adapter<LocationCarAdapter.LocationCarViewHolder> implements View.OnClickListener {

    /**
     * Used for inflating rows and for resolving the two status colors.
     */
    public Context context;

    public List<LocationCarBean> items;

    public LocationCarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LocationCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_location_car, parent, false);
        return new LocationCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationCarViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled holder reports its current position
        // rather than the one it was first bound to.
        holder.itemLayout.setTag(position);
        LocationCarBean bean = items.get(position);
        holder.plateText.setText(bean.licensePlate);
        // The status text is compared exactly, and a null status takes the grey branch. Both
        // branches set the icon and the color because holders are reused. Without the else, a row
        // bound after a moving car would keep its green look.
        if (bean.status != null && bean.status.equals("行驶中")) {
            holder.statueIcon.setImageResource(R.mipmap.icon_drop_green);
            holder.statueText.setTextColor(context.getResources().getColor(R.color.light_green));
        } else {
            holder.statueIcon.setImageResource(R.mipmap.icon_drop_grey);
            holder.statueText.setTextColor(context.getResources().getColor(R.color.demark_grey));
        }
        // The status is set as it is, so a null status leaves the label empty.
        holder.statueText.setText(bean.status);
        holder.brandText.setText(String.format("品牌：%s", bean.brand));
        // Name and telephone share one line with two spaces between them. Either one shows as
        // "null" when missing.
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
        switch (v.getId()) {
            case R.id.lin_item:
                if (listener != null) {
                    // The tag holds the Integer stored in onBindViewHolder and is unboxed here.
                    // Nothing is sent when no listener is set.
                    listener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setData(List<LocationCarBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class LocationCarViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView plateText;
        ImageView statueIcon;
        TextView statueText;
        TextView brandText;
        TextView driverText;
        TextView companyText;

        LocationCarViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            plateText = itemView.findViewById(R.id.tv_plate);
            statueIcon = itemView.findViewById(R.id.iv_statue);
            statueText = itemView.findViewById(R.id.tv_statue);
            brandText = itemView.findViewById(R.id.tv_brand);
            driverText = itemView.findViewById(R.id.tv_driver);
            companyText = itemView.findViewById(R.id.tv_company);
            // The same adapter instance handles every row's click and tells rows apart by tag.
            itemLayout.setOnClickListener(LocationCarAdapter.this);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
