/*
 * Lists notices as rows that show each AppNoticeBean's title, and reports taps on a row's
 * container or its edit view to one AfficheListener with the row position. onBindViewHolder writes
 * the position into both clickable views' tags. The adapter is the click listener for every
 * holder, so onClick reads that tag back and forwards it. setListener must be called before any
 * tap reaches onClick, and setData supplies the rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.AppNoticeBean;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

public class AfficheAdapter extends RecyclerView.Adapter<AfficheAdapter.AfficheViewHolder> implements View.OnClickListener{

    public Context context;

    public List<AppNoticeBean> items;

    public AfficheAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both clickable parts of a row report the same position, so the receiver cannot tell which of
     * them was tapped.
     */
    public interface AfficheListener{
        /**
         * Called with the adapter position of the clicked item.
         */
        void onItemClick(int position);

    }

    private AfficheListener listener;

    @Override
    public AfficheViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_affiche_administer,parent,false);
        return new AfficheViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AfficheViewHolder holder, int position) {
        // Tags are rewritten on every bind so a recycled holder reports the position it now shows,
        // not the one it was first bound to.
        holder.containerView.setTag(position);
        holder.editView.setTag(position);
        holder.titleView.setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder never indexes a null list.
        if(items!=null&&items.size()>0){
            return items.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // A tap is dropped unless FastClickUtils.isFastClick() returns true, so no callback fires
        // for it.
        if(!FastClickUtils.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.ll_ad_container:
                listener.onItemClick((int)v.getTag());
                break;

            case R.id.tv_edt:
                listener.onItemClick((int)v.getTag());
                break;
        }
    }


    class AfficheViewHolder extends RecyclerView.ViewHolder{
        LinearLayout containerView;
        TextView titleView;
        TextView editView;

        AfficheViewHolder(View itemView){
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.editView = itemView.findViewById(R.id.tv_edt);
            this.containerView = itemView.findViewById(R.id.ll_ad_container);
            this.containerView.setOnClickListener(AfficheAdapter.this);
            editView.setOnClickListener(AfficheAdapter.this);
        }
    }

    public void setData(List<AppNoticeBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(AfficheListener listener) {
        this.listener = listener;
    }


}
