/*
 * Lists Baidu map search results, each row showing a PoiInfo's name and address. Each row
 * container carries its position in a tag set on every bind, and has the adapter as its click
 * listener. onClick reads that tag and passes it to PlaceSelectListener. setData replaces the list
 * and rebinds all rows, and setListener must be called before any tap.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

public class PlaceSelectAdapter extends RecyclerView.Adapter<PlaceSelectAdapter.PlaceSelectViewHolder> implements View.OnClickListener{

    public Context context;

    public List<PoiInfo> items;

    public PlaceSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PlaceSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_place,parent,false);
        return new PlaceSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceSelectViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).name);
        holder.contentView.setText(items.get(position).address);

        // The tag is rewritten on every bind so a recycled row reports the position it now shows.
        holder.containerLayout.setTag(position);
    }

    @Override
    public int getItemCount() {

        // A null or empty list yields 0 rows, so items is indexed only when it is non-null.
        if(items!=null&&items.size()>0){
            return items.size();
        }else{
            return 0;
        }
    }


    public interface PlaceSelectListener{
        /**
         * Called with the adapter position of the selected place.
         */
        void onPlaceClick(int position);

    }

    private PlaceSelectListener listener;

    @Override
    public void onClick(View v) {
        // A tap is dropped unless FastClickUtils.isFastClick() returns true, so onPlaceClick does
        // not fire for it.
        if(!FastClickUtils.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.rl_place_container:
                listener.onPlaceClick((Integer) v.getTag());
                break;
        }
    }


    class PlaceSelectViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout containerLayout;
        TextView titleView;
        TextView contentView;


        PlaceSelectViewHolder(View itemView){
            super(itemView);
            containerLayout = itemView.findViewById(R.id.rl_place_container);
            titleView = itemView.findViewById(R.id.tv_place_title);
            contentView = itemView.findViewById(R.id.tv_place_content);
            containerLayout.setOnClickListener(PlaceSelectAdapter.this);
        }
    }

    public void setData(List<PoiInfo> items){
        // The list is kept by reference, so later changes to it show only after another notify
        // call.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(PlaceSelectListener listener) {
        this.listener = listener;
    }
}
