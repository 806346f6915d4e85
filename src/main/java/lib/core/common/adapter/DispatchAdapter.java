/*
 * Shows DispatchBean rows as plain text. setData stores the list and rebinds every row.
 * getItemCount reports zero until a non-empty list is set. onBindViewHolder writes five formatted
 * texts per row. No view is tagged with a position and no click listener is set.
 */
package lib.core.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.DispatchBean;

import java.util.List;

/**
 * Adapter for the dispatch report (派车统计). Each row shows the applicant and car type, the status,
 * the car sent and its driver, the dispatcher and the dispatch date. Rows are not clickable.
 */
public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.DispatchViewHolder> {

    public Context context;

    /**
     * Null until setData; getItemCount treats null as empty.
     */
    public List<DispatchBean> items;

    public DispatchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DispatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dispatch, parent, false);
        return new DispatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DispatchViewHolder holder, int position) {
        DispatchBean bean = items.get(position);
        // perName "A" and vehicleType "轿车" give A的用车(轿车)申请; a null field prints as "null".
        holder.nameText.setText(String.format("%s的用车(%s)申请", bean.perName, bean.vehicleType));
        holder.statueText.setText(bean.applyStatus);
        // Brand and plate are joined by one space, and the driver follows after two.
        holder.carText.setText(String.format("车辆：%s %s  司机：%s", bean.brand, bean.licensePlate, bean.driver));
        holder.dispatchText.setText(String.format("派车人：%s", bean.dispatchPer));
        holder.timeText.setText(String.format("派车时间：%s", bean.dispatchDate));
    }

    @Override
    public int getItemCount() {
        // A count of 0 for a null list stops RecyclerView from binding, so items.get is not
        // reached early.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * The caller's list is kept by reference; later edits to it show only after another notify.
     */
    public void setData(List<DispatchBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class DispatchViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView statueText;
        TextView carText;
        TextView dispatchText;
        TextView timeText;

        /**
         * The holder looks up only text views, because rows take no taps.
         */
        DispatchViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            statueText = itemView.findViewById(R.id.tv_statue);
            carText = itemView.findViewById(R.id.tv_car);
            dispatchText = itemView.findViewById(R.id.tv_dispatch);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }
}
