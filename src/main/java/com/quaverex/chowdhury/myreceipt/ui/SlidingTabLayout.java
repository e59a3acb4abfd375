/*
 * Builds a horizontal strip of text tabs from a ViewPager's page titles and keeps the selected tab
 * and an underline in step with the pager. setViewPager adds one clickable TextView per page, and
 * a click sets the pager's current item. A page-change listener then calls selectTab, which marks
 * the matching child selected and invalidates the strip. onDraw reads the pager's current item and
 * paints a bar under that child in the colour the TabColorizer gives for it. setDistributeEvenly
 * only affects tabs built by a later setViewPager, because layout params are chosen while the tabs
 * are created.
 */
package com.quaverex.chowdhury.myreceipt.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs, one per page title of a ViewPager. A tap on a tab shows its page, a swipe moves
 * the selection, and the selected tab is underlined in the colorizer's colour.
 */
public class SlidingTabLayout extends LinearLayout {

    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private boolean mDistributeEvenly;
    private TabColorizer mTabColorizer;
    private ViewPager mViewPager;
    private final Paint mIndicatorPaint = new Paint();
    private final float mDensity;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw unless told otherwise; the indicator is drawn there.
        setWillNotDraw(false);
        // Pixels per dp, so the 12 dp tab padding and the 3 dp indicator scale with the screen; at
        // density 2.0 they come to 24 px and 6 px.
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabColorizer = tabColorizer;
        invalidate();
    }

    public void setViewPager(final ViewPager viewPager) {
        // Drops the tabs of any earlier call, so the strip holds one tab per page of this adapter.
        removeAllViews();
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (12 * mDensity);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // With even distribution each tab gets width 0 and weight 1, so the row is split
            // equally: two tabs on a 1000 px strip get 500 px each.
            addView(tab, mDistributeEvenly ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener only reports later changes, so the page already showing is selected here.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mTabColorizer == null) {
            return;
        }
        int position = mViewPager.getCurrentItem();
        // The child index equals the page position because tabs were added in adapter order;
        // getChildAt returns null past the last tab.
        View tab = getChildAt(position);
        if (tab != null) {
            mIndicatorPaint.setColor(mTabColorizer.getIndicatorColor(position));
            canvas.drawRect(tab.getLeft(), getHeight() - 3 * mDensity, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
