/*
 * Shows order audit records as rows, each with its creation date as the title and its description
 * as the body. setData replaces the list and triggers a full rebind. getItemCount decides how many
 * rows exist, and onBindViewHolder fills each row from the record at that index and sets the row's
 * top margin by its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.ManagerOrderDetailBean;
import com.jallerio.yongcheuser.utils.DensityUtils;

import java.util.List;

public class AuditHistoryAdapter extends RecyclerView.Adapter<AuditHistoryAdapter.AuditHistoryViewHolder> implements View.OnClickListener {

    public Context context;

    public List<ManagerOrderDetailBean.OrderRecordListBean> items;

    public AuditHistoryAdapter(Context context) {
        this.context = context;
    }

    public interface AuditHistoryListener{
        /**
         * Called with the adapter position of the clicked item.
         */
        void onHistoryClick(int position);

    }

    private AuditHistoryAdapter.AuditHistoryListener listener;

    @Override
    public AuditHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the inflated root get layout params suited to the RecyclerView,
        // while attachToRoot false leaves adding the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_audit_history_layout,parent,false);
        return new AuditHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AuditHistoryViewHolder holder, int position) {
        // Only the first row gets a 20dp top margin, converted to pixels for the screen density;
        // every other row, recycled ones included, gets none.
        // This cast requires the parent of rl_content_container to be a LinearLayout. Any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.containerLayout.getLayoutParams();
        params.topMargin = position==0 ? DensityUtils.dp2px(context,20.0F) : 0;
        // setLayoutParams requests a new layout, so the changed margin takes effect for this bind.
        holder.containerLayout.setLayoutParams(params);
        holder.titleView.setText(items.get(position).getCreateDate());
        holder.contentView.setText(items.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so onBindViewHolder runs only for indexes inside a
        // non-null list.
        if(items!=null&&items.size()>0){
            return items.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lin_item:
                listener.onHistoryClick((int)v.getTag());
                break;
        }
    }

    public void setData(List<ManagerOrderDetailBean.OrderRecordListBean> items){
        // The caller's list is kept by reference. notifyDataSetChanged rebinds every visible row,
        // which also reapplies the first-row margin.
        this.items = items;
        notifyDataSetChanged();
    }


    class AuditHistoryViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout containerLayout;
        TextView titleView;
        TextView contentView;

        AuditHistoryViewHolder(View itemView){
            super(itemView);
            // All three ids must exist in item_audit_history_layout, because onBindViewHolder uses
            // each field without a null check.
            containerLayout = itemView.findViewById(R.id.rl_content_container);
            titleView = itemView.findViewById(R.id.tv_history_title);
            contentView = itemView.findViewById(R.id.tv_history_content);
        }
    }

}
