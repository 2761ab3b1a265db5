/*
 * Hosts a three-tab bottom bar and swaps three child fragments (units, store, settings) inside one
 * container as the selected tab changes. It also listens on the activity's event bus for
 * TargetFragmentHolder events and starts the fragment each one carries. The lifecycle order
 * matters: onCreate registers on the bus, and onCreateView builds the bar. onActivityCreated then
 * fills mFragments, creating and loading the children or, after recreation, finding the existing
 * ones. The tab listener indexes mFragments by tab position. onDestroy unregisters from the bus.
 */
package com.pridetec.learnjapanese.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.fragments.home.UnitFragment;
import com.pridetec.learnjapanese.fragments.settings.SettingsFragment;
import com.pridetec.learnjapanese.fragments.store.StoreFragment;
import com.pridetec.learnjapanese.view.BottomBar;
import com.pridetec.learnjapanese.view.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

import unnamed.EventBusProvider;
import unnamed.TargetFragmentHolder;

public class MainFragment extends SupportFragment {
    private final String TAG = MainFragment.class.getSimpleName();

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    private final int FIRST = 0;
    private final int SECOND = 1;
    private final int THIRD = 2;

    /**
     * Indexed by tab position, so slots FIRST, SECOND and THIRD must follow the order in which
     * initView adds the tabs (home, store, settings).
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    private void initView(View view) {
        // Looked up directly here, so the bar is non-null before tabs are added and the listener
        // is set.
        mBottomBar = view.findViewById(R.id.bottomBar);
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.ic_home, getString(R.string.home)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_store, getString(R.string.store)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_settings, getString(R.string.settings)));
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // For example, moving from home (0) to settings (2) shows mFragments[2] and hides
                // mFragments[0]; both slots must already be filled by onActivityCreated.
                showHideFragment(mFragments[position], mFragments[prePosition]);
                mBottomBar.getItem(FIRST);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    public static MainFragment newInstance() {

        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A UnitFragment child is found when this fragment is recreated with its children still
        // attached. Reusing those children keeps them from being loaded into the container a
        // second time.
        SupportFragment firstFragment = findChildFragment(UnitFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = UnitFragment.newInstance();
            mFragments[SECOND] = StoreFragment.newInstance();
            mFragments[THIRD] = SettingsFragment.newInstance();

            // Adds all three children to fl_tab_container and shows only index FIRST; the others
            // start hidden until their tab is selected.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = firstFragment;
            // Only the UnitFragment was checked above, so these lookups assume the store and
            // settings children were restored along with it.
            mFragments[SECOND] = findChildFragment(StoreFragment.class);
            mFragments[THIRD] = findChildFragment(SettingsFragment.class);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate until onDestroy, so events posted by the child
        // fragments reach startBrotherFragment while this fragment exists.
        EventBusProvider.get(_mActivity).register(this);
    }

    /**
     * Child fragments post a TargetFragmentHolder instead of starting screens themselves. Calling
     * start here pushes the target onto this fragment's own stack rather than into a tab's
     * container.
     */
    @Subscribe
    public void startBrotherFragment(TargetFragmentHolder holder) {
        start(holder.targetFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.get(_mActivity).unregister(this);
    }
}
