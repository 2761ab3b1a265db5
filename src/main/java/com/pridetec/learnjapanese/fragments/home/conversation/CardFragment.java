/*
 * Shows one conversation line as a card. The host passes an item through setObject before the view
 * is built. onCreateView then binds the layout and fills in the Japanese text and its translation
 * in the user's native language. It shows the male or the female figure depending on the speaker.
 * Tapping the audio icon plays that line through the inherited playerSound.
 */
package com.pridetec.learnjapanese.fragments.home.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridetec.learnjapanese.R;

import unnamed.AppSettings;
import unnamed.AudioFragment;
import unnamed.Conversation;
import unnamed.LessonUtils;

public class CardFragment extends AudioFragment {
    private final String TAG = CardFragment.class.getSimpleName();
    @BindView(R.id.ivMale)
    ImageView ivMale;
    @BindView(R.id.ivFeMale)
    ImageView ivFeMale;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    int mNum;
    /**
     * Set by setObject and read only in onCreateView, so it must be set before the view is
     * created. Anything that is not a Conversation leaves the card's views as the layout defines
     * them.
     */
    Object object;
    /**
     * Filled from object in onCreateView and played by clickAudio. It stays null when the item was
     * not a Conversation.
     */
    private Conversation conversation;
    /**
     * Created in onCreate and read in onCreateView for the native language.
     */
    private AppSettings japanPref;


    /**
     * Create a new instance of CardFragment, providing "num"
     * as an argument.
     */
    public static CardFragment newInstance(int num) {
        CardFragment f = new CardFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);

        return f;
    }

    @OnClick(R.id.ivAudio)
    public void clickAudio(View v) {
        playerSound(conversation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        japanPref = new AppSettings(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);

        // Binding must come first, since the view fields below stay null until it runs.
        ButterKnife.bind(this, view);

        if (object instanceof Conversation) {
            conversation = (Conversation) object;

            tvTitle.setText(conversation.getJa());
            tvDesc.setText(LessonUtils.getConversationNameTrans(conversation, japanPref.getNativeLanguage()));
            // Only an exact "Male 1" shows the male figure. Every other speaker value, including
            // "Female 1", shows the female one.
            if (conversation.getPerson().equals("Male 1")) {
                ivMale.setVisibility(View.VISIBLE);
                ivFeMale.setVisibility(View.GONE);
            } else {
                ivMale.setVisibility(View.GONE);
                ivFeMale.setVisibility(View.VISIBLE);
            }
        }


        return view;
    }


    public void setObject(Object object) {
        this.object = object;
    }

    public void setPos(int mNum) {
        this.mNum = mNum;
    }
}
