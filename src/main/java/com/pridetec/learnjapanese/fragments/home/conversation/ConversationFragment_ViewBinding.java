/*
 * Connects ConversationFragment's fields to views in its inflated layout and wires five tappable
 * icons to the fragment's click handlers. The constructor finds each required view by id and
 * stores it in the matching field. For the clickable views it attaches a debouncing listener that
 * forwards the tap to clickReload, clickBack, clickFlashCard, clickRecord or clickPlay. unbind
 * clears every field and every listener, and it throws if the bindings were already cleared. A
 * missing view id makes the lookup fail in the constructor, so the layout must contain each id
 * used here.
 */
package com.pridetec.learnjapanese.fragments.home.conversation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.pridetec.learnjapanese.R;

public class ConversationFragment_ViewBinding implements Unbinder {
    private ConversationFragment target;

    /**
     * Each clickable view is also kept here, because four of the five have no field in the
     * fragment and unbind must still detach their listeners.
     */
    private View reloadView;

    private View backView;

    private View flashCardView;

    private View recordView;

    private View playView;

    public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
        this.target = target;

        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
        target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rvConversation, "field 'rvConversation'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rlDownload, "field 'rlDownload'", RelativeLayout.class);
        target.npbDownload = Utils.findRequiredViewAsType(source, R.id.npbDownload, "field 'npbDownload'", NumberProgressBar.class);
        target.tvMsgDown = Utils.findRequiredViewAsType(source, R.id.tvMsgDown, "field 'tvMsgDown'", TextView.class);
        View view;
        // ivReload is both a field and a click target, so it is found once as a plain View and
        // cast separately for the field.
        view = Utils.findRequiredView(source, R.id.ivReload, "field 'ivReload' and method 'clickReload'");
        target.ivReload = Utils.castView(view, R.id.ivReload, "field 'ivReload'", ImageView.class);
        reloadView = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // released, so a quick double tap calls clickReload once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickReload(v);
            }
        });
        // tbPlay is only a field. The fragment sets its checked state, and its taps are not routed
        // here.
        target.tbPlay = Utils.findRequiredViewAsType(source, R.id.tbPlay, "field 'tbPlay'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFlashCard, "method 'clickFlashCard'");
        flashCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFlashCard(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRecord, "method 'clickRecord'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRecord(v);
            }
        });
        // ivPlay is the tap target for play and pause, separate from the tbPlay toggle that
        // clickPlay checks and unchecks.
        view = Utils.findRequiredView(source, R.id.ivPlay, "method 'clickPlay'");
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPlay(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConversationFragment target = this.target;
        // target is cleared on the next line, so any later unbind call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlHeader = null;
        target.rvConversation = null;
        target.tvTitle = null;
        target.rlContent = null;
        target.rlDownload = null;
        target.npbDownload = null;
        target.tvMsgDown = null;
        target.ivReload = null;
        target.tbPlay = null;

        // Each anonymous listener holds target, so detaching it stops the views from keeping the
        // fragment reachable after unbind.
        reloadView.setOnClickListener(null);
        reloadView = null;

        backView.setOnClickListener(null);
        backView = null;

        flashCardView.setOnClickListener(null);
        flashCardView = null;

        recordView.setOnClickListener(null);
        recordView = null;

        playView.setOnClickListener(null);
        playView = null;
    }
}
