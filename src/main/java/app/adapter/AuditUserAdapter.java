/*
 * Lists pending registration requests, one row per AuditUserDataBean.DataBean, showing name,
 * phone, company and registration date, with reject and approve buttons. Each bind writes the row
 * position into both buttons' tags. The adapter is their click listener, and onClick turns a tap
 * on btn_cancel into onReject and a tap on btn_sure into onApprove, each with that position.
 * setListener must be called before any button can be tapped, and setData supplies the rows.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.AuditUserDataBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

public class AuditUserAdapter extends RecyclerView.Adapter<AuditUserAdapter.AuditUserViewHolder> implements View.OnClickListener {

    public Context context;

    public List<AuditUserDataBean.DataBean> items;

    public AuditUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AuditUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_audit_user_layout,parent,false);
        return new AuditUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AuditUserViewHolder holder, int position) {

        holder.cancelButton.setTag(position);
        holder.sureButton.setTag(position);

        holder.nameView.setText(String.format("%s的注册申请",items.get(position).getName()));
        // Every row shows the same fixed pending status text, orange color and yellow dot,
        // whatever the bean holds.
        Drawable drawable;
        drawable=context.getResources().getDrawable(R.drawable.bg_yellow_circle_radius);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; a freshly loaded drawable has empty bounds and would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.statusView.setCompoundDrawables(drawable,null,null,null);
        holder.statusView.setTextColor(context.getResources().getColor(R.color.orange));
        holder.statusView.setText("待审核");
        holder.codeView.setText(String.format("手机号码：%s",items.get(position).getMobile()));
        holder.companyView.setText(String.format("用户单位：%s",items.get(position).getUCompanyName()));
        holder.dateView.setText(String.format("注册时间：%s",items.get(position).getCreateDate()));
    }

    @Override
    public int getItemCount() {
        if(items!=null&&items.size()>0){
            return items.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored unless FastClickUtils.isFastClick() returns true, so neither callback
        // fires for it.
        if(!FastClickUtils.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.btn_cancel:
                listener.onReject((int)v.getTag());
                break;

            case R.id.btn_sure:
                listener.onApprove((int)v.getTag());
                break;
        }
    }


    class AuditUserViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView statusView;
        TextView companyView;
        TextView dateView;
        TextView codeView;
        Button cancelButton;
        Button sureButton;

        AuditUserViewHolder(View itemView){
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            statusView = itemView.findViewById(R.id.tv_statue);
            // The company text goes into the view with id tv_time and the registration date into
            // tv_type; the field names, not the ids, match the data bound to them.
            companyView = itemView.findViewById(R.id.tv_time);
            dateView = itemView.findViewById(R.id.tv_type);
            codeView = itemView.findViewById(R.id.tv_code);
            cancelButton = itemView.findViewById(R.id.btn_cancel);
            sureButton = itemView.findViewById(R.id.btn_sure);
            cancelButton.setOnClickListener(AuditUserAdapter.this);
            sureButton.setOnClickListener(AuditUserAdapter.this);
        }
    }

    public void setData(List<AuditUserDataBean.DataBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Both callbacks get the row position, which indexes the list last passed to setData.
     */
    public interface AuditUserListener {

        void onApprove(int position);

        void onReject(int position);
    }

    private AuditUserListener listener;


    public void setListener(AuditUserListener listener) {
        this.listener = listener;
    }
}
