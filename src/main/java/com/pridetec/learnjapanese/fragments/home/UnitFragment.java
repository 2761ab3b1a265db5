/*
 * Shows the list of units, with a banner ad at the bottom. Tapping a unit opens a CategoryFragment
 * for it by posting a TargetFragmentHolder to the event bus, sometimes after an interstitial ad.
 * onCreateView binds views, then builds the adapter, then the ads. onLazyInitView loads units into
 * the list the adapter shares. currUnit passes the tapped unit into the ad-dismiss callback.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridetec.learnjapanese.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.DoubleBackExitFragment;
import unnamed.EventBusProvider;
import unnamed.TargetFragmentHolder;
import unnamed.Unit;
import unnamed.UnitAdapter;

public class UnitFragment extends DoubleBackExitFragment {
    private final String TAG = UnitFragment.class.getSimpleName();

    @BindView(R.id.rvUnit)
    RecyclerView rvUnit;
    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;

    /**
     * Shared by reference with the adapter; rows appended in onLazyInitView show after
     * notifyDataSetChanged.
     */
    private List<Object> list = new ArrayList<>();
    private UnitAdapter adapter;
    private com.facebook.ads.AdView adView;
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Set on each unit tap and read in onInterstitialDismissed to build the CategoryFragment.
     */
    private Unit currUnit;

    private void initAds() {
        adView = new com.facebook.ads.AdView(_mActivity, "YOUR_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // The container is shown only once a banner has loaded; on error it keeps whatever
                // visibility the layout gives it.
                adViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        // The banner must be added to the bound container before loading, so adViewContainer has
        // to be bound first.
        adViewContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new com.facebook.ads.InterstitialAd(_mActivity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new com.facebook.ads.AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                super.onInterstitialDismissed(ad);
                EventBusProvider.get(_mActivity).post(new TargetFragmentHolder(CategoryFragment.newInstance(currUnit)));
                // Reloads after each dismissal so a later tap can show another ad.
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    private void initView() {
        adapter = new UnitAdapter(_mActivity, list);
        adapter.setOnClickItemListener(new UnitAdapter.OnClickItemListener() {
            @Override
            public void onClick(List<Object> list, int position) {
                Object item = list.get(position);
                if (item instanceof Unit) {
                    currUnit = ((Unit) item);
                    // nextInt(3) gives 0, 1 or 2 with equal chance, so about one tap in three
                    // shows a loaded ad. Otherwise the CategoryFragment opens at once.
                    if (interstitialAd.isAdLoaded() && new Random().nextInt(3) == 1) {
                        interstitialAd.show();
                    } else {
                        EventBusProvider.get(_mActivity).post(new TargetFragmentHolder(CategoryFragment.newInstance(currUnit)));
                    }
                }
            }
        });
        rvUnit.setAdapter(adapter);
        rvUnit.setLayoutManager(new LinearLayoutManager(_mActivity));
    }

    public static UnitFragment newInstance() {
        Bundle args = new Bundle();

        UnitFragment fragment = new UnitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unit, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Runs after initView, but still before the view is returned, so interstitialAd exists
        // before any tap reaches the click listener.
        initAds();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Appends rather than replacing, so each call adds the units again.
        list.addAll(dbUserHelper.getListUnit());
        adapter.notifyDataSetChanged();
    }
}
