/*
 * Builds a bottom-bar tab entirely in code. A FrameLayout holds a centred vertical stack, a 20 dp
 * icon over a 12 sp bold title, plus an unread-count badge laid over the stack that stays hidden
 * until a positive count is set. The selection state recolours the icon and title between
 * tab_select and tab_unselect, and setTabPosition selects the tab when its position is 0. The
 * badge text doubles as the stored count, so getUnreadCount parses back whatever setUnreadCount
 * wrote.
 */
package com.pridetec.learnjapanese.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridetec.learnjapanese.R;

import android.support.v4.content.ContextCompat;

public class BottomBarTab extends FrameLayout {

    private Context mContext;
    private ImageView mIcon;
    private TextView mTvTitle;
    private TextView mTvUnreadCount;

    /**
     * Stays -1 until setTabPosition is called.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int iconResId, CharSequence title) {
        this(context, null, iconResId, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int iconResId, CharSequence title) {
        this(context, attrs, 0, iconResId, title);
    }

    /**
     * All three constructors end here, so init always runs with the icon and title.
     */
    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int iconResId, CharSequence title) {
        super(context, attrs, defStyleAttr);
        init(context, iconResId, title);
    }

    private int dip2px(Context context, float dpValue) {
        // Converts dp to pixels with the display density and truncates toward zero; at density
        // 2.625, 20 dp gives 52.5, stored as 52.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    private void init(Context context, int iconResId, CharSequence title) {
        mContext = context;
        // The tab background is the theme's selectableItemBackgroundBorderless drawable; the
        // TypedArray is recycled only after that drawable has been taken out.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        final Drawable backgroundDrawable = typedArray.getDrawable(0);
        setBackgroundDrawable(backgroundDrawable);
        typedArray.recycle();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);

        mIcon = new ImageView(context);
        int dimen = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dimen, dimen);
        mIcon.setImageResource(iconResId);
        mIcon.setLayoutParams(lp);
        mIcon.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselect));
        layout.addView(mIcon);

        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        LinearLayout.LayoutParams bottomLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bottomLp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // With a single argument, setTextSize is in scaled pixels.
        mTvTitle.setTextSize(12);
        // The font is loaded from assets each time a tab is created; createFromAsset throws if the
        // file is absent.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Bold.ttf");
        mTvTitle.setTypeface(typeface);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        mTvTitle.setLayoutParams(bottomLp);
        layout.addView(mTvTitle);

        addView(layout);

        int size = dip2px(context, 20);
        int padding = dip2px(context, 5);

        mTvUnreadCount = new TextView(context);
        mTvUnreadCount.setBackgroundResource(R.drawable.bg_msg_bubble);
        mTvUnreadCount.setMinWidth(size);
        mTvUnreadCount.setTextColor(Color.WHITE);
        mTvUnreadCount.setPadding(padding, 0, padding, 0);
        mTvUnreadCount.setGravity(Gravity.CENTER);

        // The badge is 20 dp tall with a 20 dp minimum width, centred in the frame, then shifted
        // right by a 17 dp left margin and up by a 14 dp bottom margin.
        LayoutParams tvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        tvLp.gravity = Gravity.CENTER;
        tvLp.leftMargin = dip2px(context, 17);
        tvLp.bottomMargin = dip2px(context, 14);
        mTvUnreadCount.setLayoutParams(tvLp);
        mTvUnreadCount.setVisibility(GONE);
        addView(mTvUnreadCount);
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    /**
     * Reverses setUnreadCount. Empty text, as before any count is set, gives 0. The capped "99+"
     * gives 99 rather than the real count, and text that is not an integer gives 0. For example,
     * setUnreadCount(150) followed by getUnreadCount() returns 99.
     */
    public int getUnreadCount() {
        if (TextUtils.isEmpty(mTvUnreadCount.getText())) {
            return 0;
        }
        if (mTvUnreadCount.getText().toString().equals("99+")) {
            return 99;
        }
        int text;
        try {
            text = Integer.valueOf(mTvUnreadCount.getText().toString());
        } catch (Exception ignore) {
            text = 0;
        }
        return text;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Icon tint and title colour follow the selected flag; init starts both as tab_unselect.
        mIcon.setColorFilter(ContextCompat.getColor(mContext, selected ? R.color.tab_select : R.color.tab_unselect));
        mTvTitle.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.tab_select : R.color.tab_unselect));
    }

    public void setTabPosition(int position) {
        mTabPosition = position;
        // Position 0 becomes selected when it is assigned, which makes the first tab the initial
        // selection; other positions leave the selection as it is.
        if (position == 0) {
            setSelected(true);
        }
    }

    public void setUnreadCount(int unreadCount) {
        // Zero or negative counts store "0" and hide the badge, so getUnreadCount then returns 0.
        // Counts above 99 display "99+": 100 shows "99+", while 99 shows "99".
        if (unreadCount <= 0) {
            mTvUnreadCount.setText(String.valueOf(0));
            mTvUnreadCount.setVisibility(GONE);
        } else {
            mTvUnreadCount.setVisibility(VISIBLE);
            if (unreadCount > 99) {
                mTvUnreadCount.setText("99+");
            } else {
                mTvUnreadCount.setText(String.valueOf(unreadCount));
            }
        }
    }
}
