/*
 * Assigns CategoryFragment's header, list and title fields from a view tree and routes taps on the
 * back view to clickBack. unbind nulls those fields and detaches the click listener. It can run
 * only once, because target is null afterwards.
 */
package com.pridetec.learnjapanese.fragments.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * Kept so unbind can remove the listener, which holds a reference to target.
     */
    private View viewIvBack;

    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Throws if the tree has no R.id.ivBack view, so the layout must contain a back view.
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
        viewIvBack = view;
        // The debouncing listener drops a further click arriving before the first has been
        // handled, so a quick double tap pops once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack(v);
            }
        });
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // A second unbind reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlHeader = null;
        target.rvCategory = null;
        target.tvTitle = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
