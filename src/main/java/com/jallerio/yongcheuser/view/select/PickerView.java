/*
 * Draws a vertical column of strings around a centre row and turns touch gestures into changes of
 * the centre index. onTouchEvent feeds finger movement into mMoveLen; whenever that passes half a
 * row, moveBy steps the index and the offset is reduced by a row, while onDraw paints every row
 * shifted by the remaining offset. rowHeight splits the height into five equal rows and is shared
 * by drawing and touch handling. The listener fires at most once per gesture, at lift or cancel,
 * and only if the index then differs from the one at touch-down.
 */
package com.jallerio.yongcheuser.view.select;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：竖直显示一列文字，居中的一项为选中项。
 * Dragging moves the list by whole rows; tapping a row above or below the centre moves that row
 * into the centre. When the user changes the selection the listener gets the new centre text.
 * setData and setSelected change what is shown without calling the listener.
 */
public class PickerView extends View {

    /**
     * 中间选中项上下各显示的行数
     */
    private static final int SIDE_ROWS = 2;

    /**
     * Always a list the picker owns, never null, because setData copies into a new list; getData
     * hands out this same list.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Index of the centre row, kept within 0..size-1 for a non-empty list: setData resets it to 0,
     * and later changes go through setSelected's range check or moveBy.
     */
    private int mCurrentSelected;
    private boolean isLoop = true;
    private boolean canScroll = true;

    private Paint mSelectedPaint;
    private Paint mNormalPaint;

    /**
     * 手指拖动的偏移量，未满一行的部分
     */
    private float mMoveLen;
    /**
     * Y of the previous move event, so each move adds only the new distance to mMoveLen.
     */
    private float mLastDownY;
    /**
     * Y at touch-down, used only to test whether the finger has passed the touch slop.
     */
    private float mDownY;
    /**
     * True once the gesture counts as a drag; a lift without it is handled as a tap.
     */
    private boolean mDragged;
    private int mTouchSlop;

    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        super(context);
        init(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Movement within this many pixels of the down point still counts as a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(Color.parseColor("#333333"));
        mSelectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                getResources().getDisplayMetrics()));
        mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setColor(Color.parseColor("#AAAAAA"));
        mNormalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public interface onSelectListener {
        void onSelect(String text);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * 设置数据，选中第一项
     */
    public void setData(List<String> datas) {
        mDataList = datas == null ? new ArrayList<String>() : new ArrayList<>(datas);
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中指定位置，超出范围时不变
     */
    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    /**
     * 选中指定文字，列表中没有时不变
     */
    public void setSelected(String text) {
        setSelected(mDataList.indexOf(text));
    }

    /**
     * 当前选中的文字，没有数据时为null
     */
    public String getSelectedText() {
        return mDataList.isEmpty() ? null : mDataList.get(mCurrentSelected);
    }

    public List<String> getData() {
        return mDataList;
    }

    /**
     * 是否循环滚动（首尾相接）
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        invalidate();
    }

    /**
     * 是否允许滚动选择
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    private float rowHeight() {
        // Before layout getHeight is 0, so the suggested height is used instead and the touch
        // divisions never divide by a zero row.
        float h = getHeight() > 0 ? getHeight() : getSuggestedRowsHeight();
        return h / (SIDE_ROWS * 2 + 1);
    }

    private float getSuggestedRowsHeight() {
        // Five rows, each twice the selected text size: a 34 px text size asks for 5 × 34 × 2 =
        // 340 px.
        return (SIDE_ROWS * 2 + 1) * mSelectedPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) getSuggestedRowsHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mDataList.size();
        if (size == 0) {
            return;
        }
        float row = rowHeight();
        float centerX = getWidth() / 2f;
        // mMoveLen shifts every row together, so the text follows the finger between whole-row
        // steps.
        float centerY = getHeight() / 2f + mMoveLen;
        // Goes one row past the two visible on each side, so a row sliding in from the edge during
        // a drag is already drawn.
        for (int offset = -SIDE_ROWS - 1; offset <= SIDE_ROWS + 1; offset++) {
            int index = indexAt(offset);
            if (index < 0) {
                continue;
            }
            Paint paint = offset == 0 ? mSelectedPaint : mNormalPaint;
            float y = centerY + offset * row;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y instead
            // of sitting their baseline on it.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(index), centerX, baseline, paint);
        }
    }

    /**
     * 距选中项offset行的数据位置，不循环且超出范围时为-1
     */
    private int indexAt(int offset) {
        int size = mDataList.size();
        int index = mCurrentSelected + offset;
        if (isLoop) {
            // The double modulo keeps negative offsets in range: with 5 items, index -1 gives -1 %
            // 5 = -1, then (-1 + 5) % 5 = 4, the last item.
            return ((index % size) + size) % size;
        }
        // onDraw leaves -1 rows blank, so without looping the first and last items have empty
        // space beside them.
        return index >= 0 && index < size ? index : -1;
    }

    /**
     * 选中项移动rows行（正数向后），不循环时停在首尾
     */
    private void moveBy(int rows) {
        int size = mDataList.size();
        if (size == 0 || rows == 0) {
            return;
        }
        int target;
        if (isLoop) {
            target = (((mCurrentSelected + rows) % size) + size) % size;
        } else {
            // Without looping the target is clamped to the ends, so a move of 3 from the
            // second-to-last item lands on the last.
            target = Math.max(0, Math.min(size - 1, mCurrentSelected + rows));
        }
        mCurrentSelected = target;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || mDataList.isEmpty()) {
            // A disabled or empty picker falls back to plain View handling and none of its own
            // state changes.
            return super.onTouchEvent(event);
        }
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastDownY = mDownY;
                mDragged = false;
                mMoveLen = 0;
                // Kept so lift or cancel can tell whether this gesture changed the selection.
                mDownSelected = mCurrentSelected;
                // Returning true on down is what delivers the following move and up events to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragged = true;
                }
                if (mDragged) {
                    mMoveLen += event.getY() - mLastDownY;
                    mLastDownY = event.getY();
                    // 拖过半行就换到相邻一项；手指向下拖显示前面的项
                    while (mMoveLen > row / 2) {
                        // Without looping the first item cannot go further; the offset is held at
                        // half a row so the list stops there.
                        if (!isLoop && mCurrentSelected == 0) {
                            mMoveLen = row / 2;
                            break;
                        }
                        // With a 100 px row and a 160 px drag down, the first pass steps back and
                        // leaves 60, the second steps back again and leaves -40, drawn 40 px above
                        // centre.
                        moveBy(-1);
                        mMoveLen -= row;
                    }
                    while (mMoveLen < -row / 2) {
                        // Same stop at the last item when dragging up without looping.
                        if (!isLoop && mCurrentSelected == mDataList.size() - 1) {
                            mMoveLen = -row / 2;
                            break;
                        }
                        moveBy(1);
                        mMoveLen += row;
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap's distance from the centre in rows, rounded, is the step: height 500, row
                // 100 and a tap at y 420 give round(1.7) = 2 items forward.
                if (!mDragged) {
                    // 点击：点中的行移到中间
                    moveBy(Math.round((event.getY() - getHeight() / 2f) / row));
                }
                // The leftover part-row offset is dropped so the chosen row snaps to the centre.
                mMoveLen = 0;
                mDragged = false;
                invalidate();
                if (mCurrentSelected != mDownSelected) {
                    performSelect();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                mDragged = false;
                invalidate();
                // A cancelled drag may already have moved the selection, so it is reported here
                // too.
                if (mCurrentSelected != mDownSelected) {
                    performSelect();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * 按下时的选中位置，抬起时与之比较决定是否通知
     */
    private int mDownSelected;

    /**
     * Reached only from lift or cancel, so setData and setSelected never notify.
     */
    private void performSelect() {
        if (mSelectListener != null) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }
}
