/*
 * Binds a list of PoiItem search results into item_place rows, each showing its title. The caller
 * sets results with setData and a listener with setOnItemClickListener. A tap on a row reaches
 * onClick, which reads the position from the row's tag and hands it to the listener. The caller
 * then looks up the PoiItem in items.
 */
package com.jallerio.yongcheuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.utils.FastClickUtils;

import java.util.List;

/**
 * Adapter for AMap place search results (PoiItem). Each row shows the place's title, and a tap
 * reports the row's position.
 */
public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> implements View.OnClickListener {

    public Context context;

    /**
     * Null until setData; each setData call replaces the list wholesale.
     */
    public List<PoiItem> items;

    private PlaceAdapter.OnItemClickListener listener;

    public PlaceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_place, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        // The tag is rewritten on each bind because holders are recycled; it is the only link from
        // a tapped view back to its PoiItem.
        holder.itemLayout.setTag(position);
        holder.titleView.setText(items.get(position).getTitle());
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
        // The tap is dropped unless FastClickUtils.isFastClick() returns true.
        if (!FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_item:
                // Without a listener, taps are ignored.
                if (listener != null) {
                    listener.onItemClick((int) v.getTag());
                }
                break;
        }
    }

    public void setData(List<PoiItem> items) {
        this.items = items;
        // notifyDataSetChanged redraws every row; a null or empty list clears them, since
        // getItemCount then returns zero.
        notifyDataSetChanged();
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView titleView;

        PlaceViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lin_item);
            titleView = itemView.findViewById(R.id.tv_place_title);
            itemLayout.setOnClickListener(PlaceAdapter.this);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called with the adapter position of the picked place.
         */
        void onItemClick(int position);
    }

    public void setOnItemClickListener(PlaceAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
