/*
 * Shows a category's conversations as ViewPager pages, one CardFragment per item, and plays each
 * conversation's audio when its page is selected. onCreate reads the Category from the arguments
 * set by newInstance. onCreateView binds views and fills the header. onLazyInitView loads the
 * category's items from dbUserHelper and builds the pager 100 ms later on mHandler. Page selection
 * calls runFlashCard, whose completion callback moves the pager on, which selects the next page
 * and repeats the cycle. mHandler holds both the delayed build and the delayed page advance, so
 * clearing it cancels whichever is pending.
 */
package com.pridetec.learnjapanese.fragments.home.conversation;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridetec.learnjapanese.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioFragment;
import unnamed.CardPagerAdapter;
import unnamed.Category;
import unnamed.Conversation;
import unnamed.LessonUtils;

public class FlashCardFragment extends AudioFragment {

    private final String TAG = FlashCardFragment.class.getSimpleName();

    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.vpFlashCard)
    ViewPager vpFlashCard;

    private Category category;

    private CardPagerAdapter adapter;

    /**
     * Items loaded for the category; pager page i shows list.get(i), so indices here and pager
     * positions always match.
     */
    private List<Object> list = new ArrayList<>();
    /**
     * One CardFragment per list entry, in the same order, handed to CardPagerAdapter.
     */
    List<CardFragment> fragments = new ArrayList<>();

    /**
     * Posts the delayed pager build and the delayed page advance; removeCallbacksAndMessages(null)
     * drops whichever of them is still queued.
     */
    private Handler mHandler = new Handler();

    private boolean isCheck = false;
    private long startClickTime = 0;

    private void initView() {
        tvTitle.setText(
                LessonUtils.getCategoryNameTrans(category, japanPref.getNativeLanguage()));
        rlHeader.setBackgroundResource(LessonUtils.getGradientResource());
    }

    public static FlashCardFragment newInstance(Category category) {
        Bundle args = new Bundle();
        args.putParcelable("category", category);
        FlashCardFragment fragment = new FlashCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only Conversation items start audio and queue an advance, so auto-advance stops on any other
     * item or if anything throws. When the audio completes, any pending advance is cancelled first
     * so just one stays queued. After 1000 ms the pager moves to position + 1, or back to 0 from
     * the last page: with 3 items, completion on position 2 tests 2 < 2, which is false, so page 0
     * is shown.
     */
    private void runFlashCard(final int position) {
        try {
            Object o = list.get(position);
            if (o instanceof Conversation) {
                Conversation conversation = (Conversation) o;
                playerSound(conversation);
                // The listener is set on mediaPlayer after playerSound returns; a MediaPlayer
                // keeps a single completion listener, so only the latest page's position is used.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (position < list.size() - 1) {
                                    vpFlashCard.setCurrentItem(position + 1);
                                } else {
                                    vpFlashCard.setCurrentItem(0);
                                }
                            }
                        }, 1000);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivBack)
    public void clickBack(View view) {
        // Cancels a queued page advance, or the initial build if it is still pending, before the
        // fragment is torn down and popped, so no queued Runnable reaches the pager afterwards.
        mHandler.removeCallbacksAndMessages(null);
        onDestroy();
        pop();
    }

    public void initSliderLayout() {
        try {
            for (int i = 0; i < list.size(); i++) {
                CardFragment fragment = new CardFragment();
                fragment.setObject(list.get(i));
                // positions shown on the cards start at 1
                fragment.setPos(i + 1);
                fragments.add(fragment);
            }
            adapter = new CardPagerAdapter(_mActivity.getSupportFragmentManager(), fragments);
            vpFlashCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    runFlashCard(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            vpFlashCard.setAdapter(adapter);
            // setAdapter does not report the first page through onPageSelected, so page 0's audio
            // is started here explicitly.
            runFlashCard(0);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // A back press takes the same path as the back icon; returning true marks the event as
        // handled here.
        clickBack(null);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one used in newInstance; a fragment created without those
        // arguments gets null from getArguments() and fails here.
        category = getArguments().getParcelable("category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flashcard, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Database items for this category are appended to list, which then feeds both the cards
        // and runFlashCard.
        list.addAll(dbUserHelper.getListConversation(category.getId()));
        // initSliderLayout runs 100 ms later through mHandler, so a clickBack before then cancels
        // it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initSliderLayout();
            }
        }, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses only while audio is actually playing.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Starts any existing mediaPlayer when the fragment returns to the foreground.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
