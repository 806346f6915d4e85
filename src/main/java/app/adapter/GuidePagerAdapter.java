/*
 * Builds three guide pages from one layout, choosing for each position the visible sections,
 * title, body text and top image. Views are cached with their position as tag. instantiateItem
 * first reuses a cached view for that position that has no parent, and destroyItem only detaches a
 * view from the container, which makes it reusable. A new view is inflated and cached only when
 * every cached view for that position is still attached. The sure button on every page calls the
 * listener given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.jallerio.yongcheuser.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    private List<View> cachedViews;
    private View.OnClickListener listener;

    private final LayoutInflater inflater;

    public GuidePagerAdapter(Context context, View.OnClickListener listener) {
        cachedViews = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        for (View view : cachedViews) {
            // Every cached view gets an int tag before it is added to the cache, so this cast
            // holds.
            int cachePosition = (int) view.getTag();
            // The parent check keeps a view that is still in the container from being added twice,
            // which ViewGroup.addView rejects with an exception.
            if (cachePosition == position && view.getParent() == null) {
                container.addView(view);
                return view;
            }
        }
        View view = inflater.inflate(R.layout.item_guide_end, container, false);

        RelativeLayout step12Layout = view.findViewById(R.id.guide_step12_container);

        TextView sureView = view.findViewById(R.id.tv_sure);
        sureView.setOnClickListener(listener);

        TextView titleView = view.findViewById(R.id.tv_title);
        TextView contentView = view.findViewById(R.id.tv_content);
        ImageView topImageView = view.findViewById(R.id.iv_top_pic);

        LinearLayout step1Layout = view.findViewById(R.id.ll_guide_step1);
        LinearLayout step2Layout = view.findViewById(R.id.ll_guide_step2);
        LinearLayout step3Layout = view.findViewById(R.id.ll_guide_step3_container);
        switch (position) {
            case 0:
                step12Layout.setVisibility(View.VISIBLE);
                step3Layout.setVisibility(View.GONE);
                step1Layout.setVisibility(View.VISIBLE);
                step2Layout.setVisibility(View.GONE);

                titleView.setText("用车无忧");
                contentView.setText("丰富的用车方案和高效的用车流程设计，配备专业司机，提供极速用车体验。");
                topImageView.setBackgroundResource(R.mipmap.icon_guide_step1);
                break;
            case 1:
                step12Layout.setVisibility(View.VISIBLE);
                step3Layout.setVisibility(View.GONE);
                step1Layout.setVisibility(View.GONE);
                step2Layout.setVisibility(View.VISIBLE);

                titleView.setText("服务无忧");
                contentView.setText("平台深度智能学习，智能匹配用户用车习惯和喜好，提供高品质用车服务。");
                topImageView.setBackgroundResource(R.mipmap.icon_guide_step2);
                break;
            case 2:
                // The last page hides the shared step1/step2 container and shows the step3
                // container instead; the step1 and step2 layouts keep their inflated visibility.
                step12Layout.setVisibility(View.GONE);
                step3Layout.setVisibility(View.VISIBLE);

                titleView.setText("安全无忧");
                contentView.setText("车辆全方位运行监测，车况状态实时掌握，提供安全周到的乘车体验。");
                topImageView.setBackgroundResource(R.mipmap.icon_guide_step3);
                break;
        }
        view.setTag(position);
        cachedViews.add(view);
        container.addView(view);

        return view;
    }

    @Override
    public int getCount() {
        // Fixed at three pages, matching positions 0 to 2 handled in instantiateItem.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
