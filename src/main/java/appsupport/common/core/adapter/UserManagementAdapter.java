/*
 * Binds UserMessageBean records to rows of item_user_management and reports row taps by position.
 * setData stores the list and redraws everything, and getItemCount sizes the rows from it.
 * onBindViewHolder fills in name, role, mobile number, company and department, and tags the row
 * with its position. Each holder's row layout uses the adapter as click listener, and onClick
 * passes that tag to the OnItemClickListener.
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
import com.jallerio.yongcheuser.bean.UserMessageBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for the vehicle user list (用车人管理). Each row shows the user's name and role, mobile
 * number, company and department. A tap reports the row's position.
 */
public class UserManagementAdapter extends RecyclerView.Adapter<UserManagementAdapter.UserManagementViewHolder> implements View.OnClickListener {

    /**
     * Used only to inflate rows.
     */
    public Context context;

    public List<UserMessageBean> items;

    public UserManagementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public UserManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_management, parent, false);
        return new UserManagementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserManagementViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled holder reports its current position
        // rather than the one it was first bound to.
        holder.itemLayout.setTag(position);
        UserMessageBean bean = items.get(position);
        // Name and role are set without a label. The next three lines carry a fixed Chinese
        // prefix, and a null value in them prints as "null".
        holder.nameText.setText(bean.name);
        holder.roleText.setText(bean.roleName);
        holder.phoneText.setText(String.format("手机号码：%s", bean.no));
        holder.companyText.setText(String.format("所属公司：%s", bean.perCompanyName));
        holder.orgText.setText(String.format("所属部门：%s", bean.orgName));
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
    public void setData(List<UserMessageBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class UserManagementViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameText;
        TextView roleText;
        TextView phoneText;
        TextView companyText;
        TextView orgText;

        UserManagementViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            nameText = itemView.findViewById(R.id.tv_name);
            roleText = itemView.findViewById(R.id.tv_role);
            phoneText = itemView.findViewById(R.id.tv_phone);
            companyText = itemView.findViewById(R.id.tv_company);
            orgText = itemView.findViewById(R.id.tv_org);
            // One adapter instance handles every row's click and tells rows apart by tag.
            itemLayout.setOnClickListener(UserManagementAdapter.this);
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
