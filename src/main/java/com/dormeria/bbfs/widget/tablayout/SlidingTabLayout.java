/*
 * Shows one tab per ViewPager page in a horizontally scrolling row and keeps the tabs and the
 * pager in step. setViewPager builds the tabs and registers this view as the pager's listener.
 * Taps go through setCurrentTab to the pager and the OnTabSelectListener, and pager callbacks
 * recolour the titles and move the underline, which onDraw places from mScrollPosition and
 * mScrollOffset. Each tab is a FrameLayout with the title as child 0 and the dot as child 1.
 */
package com.dormeria.bbfs.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormeria.bbfs.widget.tablayout.listener.OnTabSelectListener;

/**
 * A row of tabs bound to a ViewPager: the current tab is coloured and underlined, the line
 * follows the pages as they slide, a tap on a tab shows its page, and each tab can carry a
 * red dot. Tabs share the width when they fit, and scroll when they don't.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = 0xFFFF8A65;
    private static final int COLOR_NORMAL = 0xFF666666;

    /**
     * Child i is the tab of page i, in the order setViewPager adds them.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    /**
     * Pixels per dp, used for the padding, dot and line sizes: at density 2.0 the 12 dp padding
     * becomes 24 px.
     */
    private final float mDensity;
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    /**
     * While the pager slides, this is the page at the left of the pair on screen, and onDraw
     * starts the line from its tab.
     */
    private int mScrollPosition;
    /**
     * How far the next page has slid in, from 0 to 1; at 0 the line sits wholly under
     * mScrollPosition's tab.
     */
    private float mScrollOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        // When the tabs are narrower than this view, the row is stretched to its width, so their
        // weights share the spare room.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A HorizontalScrollView skips onDraw by default, and without this the indicator would
        // never be painted.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    /**
     * Builds one tab per title. Throws if the pager has no adapter or the counts differ.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        if (titles == null || titles.length != vp.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count");
        }
        mViewPager = vp;
        // Removing first means a repeated call with the same pager does not register twice and get
        // each callback twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        mCurrentTab = vp.getCurrentItem();
        mScrollPosition = mCurrentTab;
        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i]);
        }
        updateTabs();
    }

    private void addTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (12 * mDensity);
        tv.setPadding(padding, 0, padding, 0);
        tab.addView(tv, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        View dot = new View(getContext());
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.RED);
        dot.setBackgroundDrawable(red);
        dot.setVisibility(GONE);
        int size = (int) (6 * mDensity);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT);
        dotParams.topMargin = (int) (8 * mDensity);
        dotParams.rightMargin = (int) (6 * mDensity);
        tab.addView(dot, dotParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on another tab moves the pager and then reports onTabSelect, while a tap
                // on the current tab only reports onTabReselect.
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        // Weight 1 with a content width gives each tab its text width plus an equal share of any
        // room left over; when the titles are wider than the view nothing is left, and the row
        // scrolls.
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
        mScrollPosition = currentTab;
        mScrollOffset = 0;
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Shows the red dot on a tab. */
    public void showDot(int position) {
        setDotVisibility(position, VISIBLE);
    }

    /** Hides the red dot of a tab. */
    public void hideMsg(int position) {
        setDotVisibility(position, GONE);
    }

    private void setDotVisibility(int position, int visibility) {
        // Out-of-range positions are ignored, so every call does nothing before setViewPager has
        // built tabs.
        if (position >= 0 && position < mTabsContainer.getChildCount()) {
            ((FrameLayout) mTabsContainer.getChildAt(position)).getChildAt(1).setVisibility(visibility);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tv = (TextView) ((FrameLayout) mTabsContainer.getChildAt(i)).getChildAt(0);
            tv.setTextColor(i == mCurrentTab ? COLOR_SELECTED : COLOR_NORMAL);
        }
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            // Centres the tab: with a view 1080 px wide and a tab at left 900 with width 200, the
            // target is 900 - (1080 - 200) / 2 = 460.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the line follows the slide here; the title colours change in onPageSelected.
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mScrollPosition);
        if (tab == null) {
            return;
        }
        // under the current tab, sliding towards the next one with the page
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabsContainer.getChildAt(mScrollPosition + 1);
        if (next != null && mScrollOffset > 0) {
            // With the tab spanning 0..200, the next tab 200..500 and an offset of 0.5, the edges
            // become 100 and 350.
            left += (next.getLeft() - left) * mScrollOffset;
            right += (next.getRight() - right) * mScrollOffset;
        }
        // The line covers the middle half of that span: 250 px wide gives an inset of 62.5, so it
        // runs from 162.5 to 287.5, 2 dp high at the bottom edge.
        float inset = (right - left) / 4;
        canvas.drawRect(left + inset, getHeight() - 2 * mDensity, right - inset, getHeight(), mIndicatorPaint);
    }
}
