/*
 * Shows a list of check boxes in one of two modes: selectable tips from setData, or read-only
 * evaluations from setDimensions. Each setter fills its own list and nulls the other, so after
 * either call only one list is set. getItemCount counts tips first, and onBindViewHolder picks the
 * mode by which list is null. Taps on a check box are reported by position through
 * EvaluateTipListener, so setListener must be called before any tap.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.EvaluateTipBean;
import com.jallerio.yongcheuser.bean.ManagerOrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTipAdapter extends RecyclerView.Adapter<EvaluateTipAdapter.EvaluateTipViewHolder> implements View.OnClickListener {

    public Context context;

    public List<EvaluateTipBean> tips;

    public List<ManagerOrderDetailBean.OrderDimensionListBean> dimensions;

    public EvaluateTipAdapter(Context context) {
        this.context = context;
    }

    public void setDimensions(List<ManagerOrderDetailBean.OrderDimensionListBean> dimensions) {
        // Only dimensions whose yesNo is "1" are kept; for example, entries with "1", "0", "1"
        // give two rows. The argument must be non-null, because the loop iterates it directly.
        this.dimensions = new ArrayList<>();
        for (ManagerOrderDetailBean.OrderDimensionListBean bean: dimensions){
            if("1".equals(bean.getYesNo())){
                this.dimensions.add(bean);
            }
        }
        this.tips = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        if(tips!=null&&tips.size()>0){
            return tips.size();
        }else if (dimensions!=null && dimensions.size()>0){
            return dimensions.size();
        }else{
            return 0;
        }
    }

    public interface EvaluateTipListener {

        void onTipClick(int pos);

    }

    private EvaluateTipListener listener;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cb_tip:
                listener.onTipClick((Integer) v.getTag());
                break;
        }
    }


    class EvaluateTipViewHolder extends RecyclerView.ViewHolder{

        CheckBox checkBox;

        EvaluateTipViewHolder(View itemView){
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_tip);
            checkBox.setOnClickListener(EvaluateTipAdapter.this);
        }
    }

    @Override
    public EvaluateTipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inner_evalute_layout,parent,false);
        return new EvaluateTipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluateTipViewHolder holder, int position) {
        holder.checkBox.setTag(position);
        // Text is cleared before either branch so that a row returning early for a null bean does
        // not keep a recycled row's text.
        holder.checkBox.setText("");
        if(tips!=null && dimensions == null) {

            EvaluateTipBean bean = tips.get(position);
            if (bean == null) return;
            // In tip mode the box is clickable, and each bind resets its check state from
            // isSelected().
            holder.checkBox.setClickable(true);
            holder.checkBox.setChecked(bean.isSelected());
            holder.checkBox.setText(tips.get(position).getContent());
        }else if(tips==null && dimensions != null){

            ManagerOrderDetailBean.OrderDimensionListBean.OrderEvaluateBean evaluateBean = dimensions.get(position).getOrderEvaluate();
            if(evaluateBean == null) return;
            // Dimension rows are shown checked and made non-clickable, with the evaluation content
            // as the label.
            holder.checkBox.setChecked(true);
            holder.checkBox.setClickable(false);
            holder.checkBox.setText(evaluateBean.getContent());
        }
    }


    public void setData(List<EvaluateTipBean> items){
        this.tips = items;
        this.dimensions = null;
        notifyDataSetChanged();
    }

    public void setListener(EvaluateTipListener listener) {
        this.listener = listener;
    }


}
