/*
 * Frame layout holding one single-line TextView that cycles through a list of strings. setList
 * copies the list and shows its first entry. startScroll posts loopRunnable on this view, and each
 * run advances the index modulo the list size, shows that text and posts itself again. The click
 * listener reads the same currentIndex, so a click reports the position shown at that moment. Each
 * method that posts the runnable removes it first, so at most one run is pending.
 */
package com.jallerio.yongcheuser.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告轮播：依次显示给定的提示文字，每条停留LOOP_INTERVAL毫秒，点击时回调当前显示的序号。
 */
public class LooperTextView extends FrameLayout {

    /**
     * 每条文字显示的时间（毫秒）
     */
    private static final long LOOP_INTERVAL = 3000;

    private final TextView textView;
    /**
     * Always a private copy, so the caller's list can change without affecting the loop.
     */
    private List<String> tipList = new ArrayList<>();
    /**
     * Position in tipList of the text on screen; setList resets it to 0.
     */
    private int currentIndex;
    private OnLooperClick onLooperClick;

    /**
     * 点击公告的回调，index为当时显示的文字在列表中的位置
     */
    public interface OnLooperClick {
        void onClick(int index);
    }

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards the modulo below against a zero list size.
            if (tipList.isEmpty()) {
                return;
            }
            // Example: with three items, index 2 wraps to (2 + 1) % 3 = 0.
            currentIndex = (currentIndex + 1) % tipList.size();
            textView.setText(tipList.get(currentIndex));
            // Reposting keeps the loop going until removeCallbacks takes it off.
            postDelayed(this, LOOP_INTERVAL);
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LooperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12dp is converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, 0, padding, 0);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLooperClick != null) {
                    onLooperClick.onClick(currentIndex);
                }
            }
        });
    }

    public void setClick(OnLooperClick onLooperClick) {
        this.onLooperClick = onLooperClick;
    }

    /**
     * 设置要轮播的文字，从第一条开始显示
     */
    public void setList(List<String> list) {
        removeCallbacks(loopRunnable);
        // A null list counts as empty.
        tipList = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        currentIndex = 0;
        // setList also stops the loop; startScroll must be called again to restart it.
        textView.setText(tipList.isEmpty() ? "" : tipList.get(0));
    }

    /**
     * 开始轮播，重复调用时重新计时；只有一条文字时不切换
     */
    public void startScroll() {
        removeCallbacks(loopRunnable);
        // With one item there is nothing to switch to, so no run is posted.
        if (tipList.size() > 1) {
            postDelayed(loopRunnable, LOOP_INTERVAL);
        }
    }

    public void stopScroll() {
        removeCallbacks(loopRunnable);
    }

    /**
     * 当前显示的文字
     */
    public String getCurrentText() {
        return textView.getText().toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending run is removed when the view leaves the window; attaching again does not
        // restart the loop.
        removeCallbacks(loopRunnable);
        super.onDetachedFromWindow();
    }
}
