// Stand-in for the Banner library (1.x API) class com.youth.banner.Banner: a small view that shows
// the given images one at a time through its image loader, moving on to the next one every
// delay and starting over after the last.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 3000;

    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> images = new ArrayList<>();
    /** The images being shown, as they were at the last start(). */
    private List<Object> shown = new ArrayList<>();
    private ImageLoader imageLoader;
    private int current;
    private boolean started;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % shown.size();
            show();
            handler.postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Takes the list to show from the next start() on.
     */
    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
        return this;
    }

    /**
     * Shows the first image and, when there is more than one, cycles through them.
     */
    public Banner start() {
        handler.removeCallbacks(showNext);
        started = true;
        current = 0;
        shown = new ArrayList<>(images);
        if (shown.isEmpty()) {
            imageView.setImageDrawable(null);
            return this;
        }
        show();
        scheduleNext();
        return this;
    }

    private void show() {
        if (imageLoader != null) {
            imageLoader.displayImage(getContext(), shown.get(current), imageView);
        }
    }

    private void scheduleNext() {
        handler.removeCallbacks(showNext);
        if (started && shown.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(showNext, DELAY_TIME);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
