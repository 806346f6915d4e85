/*
 * Shows picked images in slots, plus a trailing empty add slot, with at most six slots.
 * getItemCount decides how many slots exist. onBindViewHolder shows an image only where the list
 * has one at that index. Every slot's add area reports its position to FeedImageListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.jallerio.yongcheuser.R;

import java.util.List;

public class FeedImageAdapter extends RecyclerView.Adapter<FeedImageAdapter.FeedImageViewHolder> implements View.OnClickListener {

    public Context context;

    public List<LocalMedia> images;

    public FeedImageAdapter(Context context) {
        this.context = context;
    }


    @Override
    public FeedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feed_image_layout,parent,false);
        return new FeedImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedImageViewHolder holder, int position) {
        holder.addButton.setTag(position);
        // Slots past the end of the list, such as index 3 with 3 images, hide the image view and
        // remain the add slot.
        if(images == null || images.size() <= position){

            holder.imageView.setVisibility(View.GONE);
            return;
        }
        holder.imageView.setVisibility(View.VISIBLE);
        LocalMedia media = images.get(position);
        Glide.with(context).load(media.getPath()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        if(images!=null){
            // Up to five images get one extra empty slot: 3 images give 4 slots and 5 give 6. From
            // six images on the count stays at 6, so no empty slot remains, and 8 images still
            // show only the first 6.
            return images.size()<=5? (images.size()+1):Math.min(images.size(),6);
        }else{
            // With no list, a single empty slot is shown.
            return 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_add_pic:
                listener.onAddPicClick((Integer) v.getTag());
                break;
        }
    }

    public interface FeedImageListener {

        void onAddPicClick(int pos);

    }

    private FeedImageListener listener;

    class FeedImageViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        LinearLayout addButton;

        FeedImageViewHolder(View itemView){
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_iamge);
            addButton = itemView.findViewById(R.id.ll_add_pic);
            addButton.setOnClickListener(FeedImageAdapter.this);
        }
    }

    public void setData(List<LocalMedia> items){
        this.images = items;
        notifyDataSetChanged();
    }

    public void setListener(FeedImageListener listener) {
        this.listener = listener;
    }
}
