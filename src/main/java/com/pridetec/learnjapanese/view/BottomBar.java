/*
 * Lays out tabs horizontally at equal widths and tracks one selected position. Each tab's click
 * handler compares the tab's stored position with mCurrentPosition, then either reports a reselect
 * or moves the selection and reports the select followed by the unselect. Positions follow the
 * order of addItem calls, so they match the indexes in mTabs.
 */
package com.pridetec.learnjapanese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarTab. Tapping a tab selects it and tells the listener; the first tab starts
 * selected.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Starts at 0, so a tap on the first tab counts as a reselect until another tab has been
     * chosen.
     */
    private int mCurrentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Appends the tab at the next position and returns this bar, so calls can be chained.
     */
    public BottomBar addItem(final BottomBarTab tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = tab.getTabPosition();
                if (position == mCurrentPosition) {
                    // The listener is optional; with none set, selection still changes but nothing
                    // is reported.
                    if (mListener != null) {
                        mListener.onTabReselected(position);
                    }
                    return;
                }
                // The old position is saved before the update so the old tab can be cleared and
                // reported; moving from 0 to 2 calls onTabSelected(2, 0) and then
                // onTabUnselected(0).
                int prePosition = mCurrentPosition;
                mCurrentPosition = position;
                mTabs.get(prePosition).setSelected(false);
                tab.setSelected(true);
                if (mListener != null) {
                    mListener.onTabSelected(position, prePosition);
                    mListener.onTabUnselected(prePosition);
                }
            }
        });
        // The position is the count before this tab is added, so the first tab gets 0 and the next
        // gets 1; this must come before mTabs.add.
        tab.setTabPosition(mTabs.size());
        // Zero width with weight 1 splits the bar's width evenly across all tabs.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(tab);
        mTabs.add(tab);
        return this;
    }

    public BottomBarTab getItem(int index) {
        return mTabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
