// Stand-in for the MagicIndicator library's LinePagerIndicator: draws a rounded line along the
// bottom, under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode;
    /** Each end of the line is moved inwards by this many pixels. */
    private float xOffset;
    private List<Integer> colors;
    private int selectedIndex;
    private View selectedTitle;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3.0);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onTitleSelected(int index, View titleView) {
        selectedIndex = index;
        selectedTitle = titleView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selectedTitle == null || colors == null || colors.isEmpty()) {
            return;
        }
        float left;
        float right;
        if (mode == MODE_WRAP_CONTENT) {
            float contentWidth;
            if (selectedTitle instanceof TextView) {
                TextView textView = (TextView) selectedTitle;
                contentWidth = textView.getPaint().measureText(textView.getText().toString());
            } else {
                contentWidth = selectedTitle.getWidth() - selectedTitle.getPaddingLeft() - selectedTitle.getPaddingRight();
            }
            float center = selectedTitle.getLeft() + selectedTitle.getWidth() / 2f;
            left = center - contentWidth / 2f;
            right = center + contentWidth / 2f;
        } else {
            left = selectedTitle.getLeft();
            right = selectedTitle.getRight();
        }
        left += xOffset;
        right -= xOffset;
        if (right <= left) {
            return;
        }
        // This stub jumps straight to the selected title and picks one colour by index. The
        // library's indicator follows page scrolling and blends between the colours. Its corners
        // are square unless a round radius is set, whereas these are always rounded by half the
        // line height.
        paint.setColor(colors.get(selectedIndex % colors.size()));
        float bottom = getHeight();
        canvas.drawRoundRect(left, bottom - lineHeight, right, bottom, lineHeight / 2f, lineHeight / 2f, paint);
    }
}
