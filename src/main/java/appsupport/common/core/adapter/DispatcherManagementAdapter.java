/*
 * Binds dispatcher records to rows of one bare name and three labelled texts, and turns a row tap
 * into a position callback. setData supplies the list read by getItemCount and onBindViewHolder.
 * Each bind writes the row position into the row layout's tag, and the shared onClick forwards
 * that tag to the listener.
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
import com.jallerio.yongcheuser.bean.DispatchBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for the dispatcher list (派车人管理). Each row shows the dispatcher's name, mobile number,
 * company and organisation. A tap reports the row's position.
 */
public class DispatcherManagementAdapter extends RecyclerView.Adapter<DispatcherManagementAdapter.DispatcherManagementViewHolder> implements View.OnClickListener {

    public Context context;

    /**
     * Null until setData runs. getItemCount then gives zero rows, so binding never reads a null
     * list.
     */
    public List<DispatchBean> items;

    public DispatcherManagementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DispatcherManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dispatcher_management, parent, false);
        return new DispatcherManagementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DispatcherManagementViewHolder holder, int position) {
        // Rewritten on every bind because holders are recycled. onClick reads this tag back as the
        // reported position.
        holder.itemLayout.setTag(position);
        DispatchBean bean = items.get(position);
        // Only the name is shown without a label. The other fields go through %s, so companyName
        // "A" gives "所属公司：A" and a null field shows as "null".
        holder.nameText.setText(bean.perName);
        holder.phoneText.setText(String.format("手机号码：%s", bean.perNo));
        holder.companyText.setText(String.format("所属公司：%s", bean.companyName));
        holder.orgText.setText(String.format("所属机构：%s", bean.orgName));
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
                // A tap that passes the fast-click check is still ignored while no listener is
                // set.
                if (listener != null) {
                    listener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setData(List<DispatchBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class DispatcherManagementViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameText;
        TextView phoneText;
        TextView companyText;
        TextView orgText;

        DispatcherManagementViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phone);
            companyText = itemView.findViewById(R.id.tv_company);
            orgText = itemView.findViewById(R.id.tv_org);
            // One adapter instance listens for every row. onClick matches the view id lin_item and
            // takes the row from the tag.
            itemLayout.setOnClickListener(DispatcherManagementAdapter.this);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * Declared below the interface, which has no effect on use. It stays null until
     * setOnItemClickListener is called.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
