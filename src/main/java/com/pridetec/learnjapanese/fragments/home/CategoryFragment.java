/*
 * Lists the categories of the Unit passed in the arguments. Tapping a category opens a
 * conversation or communication screen by posting a TargetFragmentHolder to the event bus,
 * sometimes after an interstitial ad. onCreate reads the unit. onCreateView binds the views,
 * builds the adapter and then the ad. onLazyInitView loads categories into the list the adapter
 * shares. currCategory carries the tapped item into the ad-dismiss callback, so navigation happens
 * only after the ad closes.
 */
package com.pridetec.learnjapanese.fragments.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.InterstitialAd;
import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.fragments.home.communication.CommunicationFragment;
import com.pridetec.learnjapanese.fragments.home.conversation.ConversationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AudioFragment;
import unnamed.Category;
import unnamed.CategoryListAdapter;
import unnamed.EventBusProvider;
import unnamed.LessonUtils;
import unnamed.TargetFragmentHolder;
import unnamed.Unit;

public class CategoryFragment extends AudioFragment {
    private final String TAG = CategoryFragment.class.getSimpleName();

    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The adapter holds this same list, so rows appended in onLazyInitView appear after
     * notifyDataSetChanged.
     */
    private List<Object> list = new ArrayList<>();
    private Unit unit;
    private CategoryListAdapter adapter;
    private InterstitialAd interstitialAd;
    /**
     * Set on each category tap and read when the interstitial is dismissed, to pick the screen to
     * open.
     */
    private Category currCategory;

    private void initAds() {
        interstitialAd = new InterstitialAd(_mActivity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new com.facebook.ads.AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                super.onInterstitialDismissed(ad);
                // This is the same routing as the direct click path. Unit id 1 opens a
                // conversation with the whole category. Unit id 2 with parent id 0 opens
                // communication by category id. Any other category opens nothing.
                if (currCategory.getUnitId() == 1) {
                    EventBusProvider.get(_mActivity).post(new TargetFragmentHolder(ConversationFragment.newInstance(currCategory)));
                } else if (currCategory.getUnitId() == 2 && currCategory.getParentId() == 0) {
                    EventBusProvider.get(_mActivity).post(new TargetFragmentHolder(CommunicationFragment.newInstance(currCategory.getId())));
                }
                // Reloads after each dismissal so a later tap can show another ad.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                super.onError(ad, adError);
            }
        });
        // Until this load finishes, isAdLoaded is false and taps navigate directly.
        interstitialAd.loadAd();
    }

    private void initView() {
        rlHeader.setBackgroundResource(LessonUtils.getGradientResource());
        tvTitle.setText(LessonUtils.getUnitNameTrans(unit, japanPref.getNativeLanguage()));
        adapter = new CategoryListAdapter(_mActivity, list);
        adapter.setOnClickItemListener(new CategoryListAdapter.OnCategoryClickListener() {
            @Override
            public void onClick(List<Object> list, int position) {
                Object item = list.get(position);
                // The list holds Object items; anything that is not a Category is ignored.
                if (item instanceof Category) {
                    currCategory = ((Category) item);
                    // nextInt(3) returns 0, 1 or 2 with equal chance, so about one tap in three
                    // shows a loaded ad; navigation then waits for onInterstitialDismissed.
                    if (interstitialAd.isAdLoaded() && new Random().nextInt(3) == 1) {
                        interstitialAd.show();
                    } else {
                        if (currCategory.getUnitId() == 1) {
                            EventBusProvider.get(_mActivity).post(new TargetFragmentHolder(ConversationFragment.newInstance(currCategory)));
                        } else if (currCategory.getUnitId() == 2 && currCategory.getParentId() == 0) {
                            EventBusProvider.get(_mActivity).post(new TargetFragmentHolder(CommunicationFragment.newInstance(currCategory.getId())));
                        }
                    }
                }
            }
        });
        rvCategory.setAdapter(adapter);
        rvCategory.setLayoutManager(new LinearLayoutManager(_mActivity));
    }

    public static CategoryFragment newInstance(Unit unit) {
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);

        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.ivBack)
    public void clickBack(View view) {
        pop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; without the "unit" entry, unit is null and
        // initView fails on it.
        unit = getArguments().getParcelable("unit");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        initView();
        // The click listener built in initView uses interstitialAd, which is created here before
        // the view is returned, so it exists before any tap.
        initAds();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Appends to the list rather than replacing it, so every call adds another copy of the
        // rows.
        list.addAll(dbUserHelper.getListCategory(unit.getId(), 0));
        adapter.notifyDataSetChanged();
    }
}
