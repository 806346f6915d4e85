/*
 * Binds DrivingLicenseBean records into item_driving_license rows for the licence list. setData
 * supplies the list, and onBindViewHolder fills six text views and tags the row with its position.
 * The row's click comes back to onClick, which hands that position to the listener set through
 * setOnItemClickListener.
 */
package appsupport.common.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.DrivingLicenseBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for the driving licence list (驾驶证查分). Each row shows the driver's name, mobile number,
 * licence number, score, company and end date. A tap reports the row's position.
 */
public class DrivingLicenseAdapter extends RecyclerView.Adapter<DrivingLicenseAdapter.DrivingLicenseViewHolder> implements View.OnClickListener {

    public Context context;

    /**
     * Null until setData; getItemCount treats a null or empty list as zero rows.
     */
    public List<DrivingLicenseBean> items;

    public DrivingLicenseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DrivingLicenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_driving_license, parent, false);
        return new DrivingLicenseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DrivingLicenseViewHolder holder, int position) {
        // The tag is rewritten on each bind because holders are reused across positions; onClick
        // casts it back to int.
        holder.itemLayout.setTag(position);
        DrivingLicenseBean bean = items.get(position);
        holder.nameText.setText(bean.name);
        // score is an int, so it is formatted rather than passed to setText, which would read it as
        // a resource id.
        holder.scoreText.setText(String.format("%d分", bean.score));
        // String.format turns a null field into the text "null", so a missing number shows as
        // "手机号码：null".
        holder.phoneText.setText(String.format("手机号码：%s", bean.driverTelephone));
        holder.licenseText.setText(String.format("驾驶证号：%s", bean.licensenumber));
        holder.companyText.setText(String.format("所属公司：%s", bean.companyName));
        holder.dateText.setText(String.format("有效期至：%s", bean.endDate));
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // A tap goes on only when FastClickUtils.isFastClick() returns true; otherwise it is
        // dropped before the id check.
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_item:
                // With no listener registered, the tap is ignored rather than failing.
                if (listener != null) {
                    listener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    public void setData(List<DrivingLicenseBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class DrivingLicenseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameText;
        TextView scoreText;
        TextView phoneText;
        TextView licenseText;
        TextView companyText;
        TextView dateText;

        DrivingLicenseViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            nameText = itemView.findViewById(R.id.tv_name);
            scoreText = itemView.findViewById(R.id.tv_score);
            phoneText = itemView.findViewById(R.id.tv_phone);
            licenseText = itemView.findViewById(R.id.tv_license);
            companyText = itemView.findViewById(R.id.tv_company);
            dateText = itemView.findViewById(R.id.tv_date);
            // One adapter-wide listener serves every row; the position comes from the tag, not
            // from the holder.
            itemLayout.setOnClickListener(DrivingLicenseAdapter.this);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * Stays null until setOnItemClickListener; a later call replaces the earlier listener.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
