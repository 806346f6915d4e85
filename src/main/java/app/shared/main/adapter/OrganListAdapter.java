/*
 * Binds a list of organisation entries to single-name rows and turns a row tap into a position
 * callback. setData supplies the list that getItemCount and onBindViewHolder both read. Each bind
 * stores the row position as the row layout's tag, and the shared onClick passes that tag to the
 * registered listener.
 */
package app.shared.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.OrgInfoBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for one level of the organisation picker. Each row shows the organisation's name, and a
 * tap reports the row's position.
 */
public class OrganListAdapter extends RecyclerView.Adapter<OrganListAdapter.OrganViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * Null until setData runs. getItemCount turns null into zero rows, so onBindViewHolder is
     * never reached with a null list.
     */
    public List<OrgInfoBean> orgs;
    /**
     * Null until setOnItemClickListener is called, and taps made before then reach no one.
     */
    private OrganListAdapter.OnItemClickListener itemClickListener;

    public OrganListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public OrganViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organ_list, parent, false);
        return new OrganViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrganViewHolder holder, int position) {
        // Set on every bind because holders are recycled, so the tag always holds the position of
        // the latest bind. onClick unboxes it as the int it reports.
        holder.itemLayout.setTag(position);
        holder.nameText.setText(orgs.get(position).orgName);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (orgs != null && orgs.size() > 0) {
            return orgs.size();
        } else {
            return 0;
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
     * Keeps the given list reference and redraws every row.
     */
    public void setData(List<OrgInfoBean> orgs) {
        this.orgs = orgs;
        notifyDataSetChanged();
    }

    class OrganViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameText;

        OrganViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            nameText = itemView.findViewById(R.id.tv_name);
            // All rows share this one adapter as their click listener, so onClick tells rows apart
            // only by the tag.
            itemLayout.setOnClickListener(OrganListAdapter.this);
        }
    }

    public void setOnItemClickListener(OrganListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
