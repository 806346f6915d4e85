package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jallerio.yongcheuser.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager for three intro images. Tapping an image calls the listener given to the constructor.
 */
public class IntroPagerAdapter extends PagerAdapter {


    Context context;

    private List<View> cachedViews;

    View.OnClickListener listener;

    public IntroPagerAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        cachedViews = new ArrayList<>(Arrays.asList(new View[3]));
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Once a page's view exists, the cached view is returned without being added to the
        // container again. destroyItem never removes them, so they stay attached.
        if(cachedViews != null && cachedViews.get(position) != null){

            return cachedViews.get(position);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_page_image,container,false);
        ImageView imageView = view.findViewById(R.id.iv_image);
        imageView.setOnClickListener(listener);
        if(position == 0){
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.instro_step1));
            // The list holds one slot per page, so pages may be first created in any order, e.g.
            // page 2 first when the pager is restored there.
            cachedViews.set(0,view);
        }else if(position == 1){
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.instro_step2));
            cachedViews.set(1,view);
        }else if(position == 2){
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.instro_step3));
            cachedViews.set(2,view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
