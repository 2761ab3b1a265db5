/*
 * A LinearLayoutManager whose smooth scrolling ends with the target item centred in the
 * RecyclerView. smoothScrollToPosition substitutes CenterSmoothScroller, whose calculateDtToFit
 * returns the offset between the centre of the box and the centre of the view.
 */
package com.pridetec.learnjapanese.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        try {
            // A new scroller is made for each call; if anything throws, the stack trace is printed
            // and no scroll starts.
            RecyclerView.SmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        // Moves the view so that its centre lines up with the centre of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference is ignored. With a box of 0..1000 and a view of 100..300, the centres
            // are 500 and 200, giving 300, so the view moves by 300 and its centre lands at 500.
            // The halves use integer division, so odd sizes round down.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
