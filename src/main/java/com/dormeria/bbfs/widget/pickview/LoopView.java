/*
 * Draws a looping wheel of strings and turns touch gestures into changes of one offset, mOffset.
 * Drags move it directly; flings and the final snap run through the Scroller, whose position
 * computeScroll copies back each frame. When a drag or fling ends, settle() scrolls to the nearest
 * item, then select() wraps the offset into the list and notifies the listener if the item
 * changed.
 */
package com.dormeria.bbfs.widget.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * A wheel of text items that loops around. The item in the middle, between the two lines, is the
 * selected one; dragging or flinging turns the wheel, which then settles on the nearest item and
 * tells the LoopScrollListener.
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private ArrayList<String> mDataList = new ArrayList<>();
    private LoopScrollListener mLoopListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final float mItemHeight;
    private final GestureDetector mGestureDetector;
    private final Scroller mScroller;
    // how far the wheel has turned, in px: item i is in the middle at i * mItemHeight
    private float mOffset;
    private int mSelectedItem;
    private boolean mFlinging;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mItemHeight = textSize * 2;
        mTextPaint.setTextSize(textSize * 0.85f);
        mTextPaint.setColor(0xFFAFAFAF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setColor(0xFF313131);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mLinePaint.setColor(0xFFD5D5D5);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or snap in progress and keeps the parent from taking the
                // gesture, so the wheel can be dragged inside a scrolling container.
                mScroller.forceFinished(true);
                mFlinging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later items to the middle.
                mOffset += distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mFlinging = true;
                // The velocity is negated so a fling moves the offset the same way a drag would;
                // the bounds lie far out because the wheel loops.
                mScroller.fling(0, (int) mOffset, 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setLoopListener(LoopScrollListener listener) {
        mLoopListener = listener;
    }

    public void setDataList(ArrayList<String> list) {
        mDataList = list;
        if (mSelectedItem >= list.size()) {
            // Keeps the selection within the new list; an empty list gives -1, which
            // setInitPosition raises to 0.
            setInitPosition(list.size() - 1);
        } else {
            invalidate();
        }
    }

    /** Shows the item at this index in the middle, without telling the listener. */
    public void setInitPosition(int position) {
        mScroller.forceFinished(true);
        mSelectedItem = Math.max(position, 0);
        mOffset = mSelectedItem * mItemHeight;
        invalidate();
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mItemHeight * 2.5f), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // GestureDetector calls onFling while handling ACTION_UP, so mFlinging is already set
        // here, and the snap waits until computeScroll sees the fling end.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !mFlinging) {
            settle();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    // turns to the nearest item, then selects it
    private void settle() {
        // With 100 px rows an offset of 260 rounds to item 3, so the wheel scrolls 40 px forward
        // to 300 over 200 ms; an offset of 240 goes back to 200.
        float target = Math.round(mOffset / mItemHeight) * mItemHeight;
        mScroller.startScroll(0, (int) mOffset, 0, (int) (target - mOffset), 200);
        mOffset = (int) mOffset;
        // When there is nothing to scroll, because the drag ended on an item or within a pixel of
        // it, the scroll is dropped and the item is selected at once.
        if (mScroller.getFinalY() == mScroller.getStartY()) {
            mScroller.forceFinished(true);
            mOffset = target;
            select();
        }
        invalidate();
    }

    private void select() {
        int size = mDataList.size();
        // Wraps negative offsets too: with 5 items and 100 px rows, offset -100 gives -1 % 5 = -1,
        // then (-1 + 5) % 5 = 4. Resetting the offset to that item keeps it from growing without
        // bound.
        int item = ((Math.round(mOffset / mItemHeight) % size) + size) % size;
        mOffset = item * mItemHeight;
        if (item != mSelectedItem) {
            mSelectedItem = item;
            if (mLoopListener != null) {
                mLoopListener.onItemSelect(item);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        mOffset = mScroller.getCurrY();
        if (mScroller.isFinished()) {
            // A fling seldom stops on an item, so its end is followed by a snap; the end of a snap
            // selects.
            if (mFlinging) {
                mFlinging = false;
                settle();
            } else {
                select();
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mDataList.size();
        if (size == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        int middle = Math.round(mOffset / mItemHeight);
        // Rows needed to cover half the height, plus one for a partly visible row at each edge; at
        // the default 7-row height this is 4, so 9 rows are drawn.
        int half = (int) (centerY / mItemHeight) + 1;
        for (int i = middle - half; i <= middle + half; i++) {
            float y = centerY + i * mItemHeight - mOffset;
            // The row within half a row of the center, between the two lines, uses the bold paint.
            Paint paint = Math.abs(y - centerY) < mItemHeight / 2 ? mCenterPaint : mTextPaint;
            String text = mDataList.get(((i % size) + size) % size);
            // Shifting the baseline by half of ascent plus descent centers the glyphs vertically
            // on y.
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
