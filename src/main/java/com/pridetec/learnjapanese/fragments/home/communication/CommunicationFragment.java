/*
 * Shows one conversation category as a list of lines the user can play, play slowly, play in
 * sequence, or say aloud for a star score. On lazy init the fragment checks for the extracted
 * folder under files/jp/<categoryId>. If the folder is missing or a leftover zip remains,
 * downloadData fetches the zip with Ion and reports progress, and unzip extracts it before
 * initData fills the shared list from the database. The list, currIndex and currConversation are
 * shared by the adapter callbacks, the play-all chain in clickPlay and the speech result handler.
 * onPause halts playback, any pending play-all step and listening, and both back paths call it
 * before popping.
 */
package com.pridetec.learnjapanese.fragments.home.communication;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.fragments.home.conversation.ConversationFragment;
import com.pridetec.learnjapanese.view.CenterLayoutManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.AudioFragment;
import unnamed.Category;
import unnamed.CommunicationListAdapter;
import unnamed.Conversation;
import unnamed.LessonUtils;
import unnamed.SpeechException;
import unnamed.SpeechHelper;
import unnamed.SpeechListener;
import unnamed.SpeechUnavailableException;
import unnamed.StickyHeaderDecoration;

/**
 * mediaPlayer, playerSound, playerSoundSlow, japanPref, dbUserHelper, _mActivity, pop and
 * onLazyInitView are not declared here; they come from the superclass chain.
 */
public class CommunicationFragment extends AudioFragment {
    private final String TAG = ConversationFragment.class.getSimpleName();

    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSpeakPerson)
    ImageView ivSpeakPerson;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.rvCommunication)
    RecyclerView rvCommunication;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlDownload)
    RelativeLayout rlDownload;
    @BindView(R.id.npbDownload)
    NumberProgressBar npbDownload;
    @BindView(R.id.tvMsgDown)
    TextView tvMsgDown;
    @BindView(R.id.ivReload)
    ImageView ivReload;

    /**
     * Rows shown by the adapter, which holds this same instance, so any change needs a notify
     * call. Rows are typed Object and checked with instanceof Conversation before use.
     */
    private List<Object> list = new ArrayList<>();
    private int categoryId;
    private CommunicationListAdapter adapter;
    private Dialog dialog;
    private Conversation currConversation;
    /**
     * Row position shared by play-all and speech scoring: clickPlay plays from it and advances it,
     * onClickReadItem sets it to the tapped row, and speechToText replaces the row at it.
     */
    private int currIndex = 0;

    /**
     * Carries the 1000 ms delayed advance between play-all lines; onPause clears every queued
     * message on it.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle that newInstance sets; without it getArguments() returns null
        // and this line throws.
        categoryId = getArguments().getInt("categoryId");
        // Sets up the shared SpeechHelper for Japanese with a 3000 ms stop-listening delay.
        // speechToText and onPause reach it through getInstance, so this init has to run first.
        SpeechHelper.init(_mActivity)
                .setLocale(Locale.JAPANESE)
                .setStopListeningDelay(3000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_communication, container, false);
        // Binding has to come before initView, which reads the bound views.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    /**
     * Switches to the download panel and streams the category zip to files/<id>.zip with progress,
     * then extracts it to files/jp/<id>. A failure shows the reload icon, whose click calls this
     * method again.
     */
    private void downloadData() {
        // set view
        ivReload.setVisibility(View.GONE);
        rlDownload.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
        npbDownload.setMax(100);

        // start download data
        String baseUrl = japanPref.getStorageUrl() + "/v0/b/YOUR_FIREBASE_BUCKET/o/japan_conversation%2F";
        String modeUrl = "?alt=media";
        // For category 7 the object path ends in japan_conversation%2F7.zip?alt=media, where %2F
        // is the URL-encoded slash inside the object name.
        String url = baseUrl + categoryId + ".zip" + modeUrl;

        final String fileZip = _mActivity.getFilesDir().getAbsolutePath() + "/" + categoryId + ".zip";
        final String fileExtra = _mActivity.getFilesDir().getAbsolutePath() + "/jp/" + categoryId;

        Ion.with(_mActivity).load(url)
                .progress(new ProgressCallback() {
                    @Override
                    public void onProgress(final long downloaded, final long total) {
                        _mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Percentage of bytes received, computed in long: 512 of 2048
                                // bytes gives 512*100/2048 = 25. The update is posted to the UI
                                // thread because the view must be changed there.
                                npbDownload.setProgress((int) (downloaded * 100 / total));
                            }
                        });
                    }
                })
                .write(new File(fileZip))
                .setCallback(new FutureCallback<File>() {

                    @Override
                    public void onCompleted(Exception e, File result) {
                        // e is null on success. A failed download and a failed extraction both end
                        // in the reload icon.
                        if (e == null) {
                            if (unzip(fileZip, fileExtra)) {
                                initData();
                            } else {
                                loadDataError();
                            }

                        } else {
                            loadDataError();
                        }
                    }
                });
    }

    /**
     * Shows the content panel and appends the conversations of each category returned by
     * getListCategory(2, categoryId), in the returned order. The list is appended to, not cleared.
     */
    private void initData() {
        rlDownload.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);

        // get list data category
        List<Category> listCate = dbUserHelper.getListCategory(2, categoryId);
        for (Category category : listCate) {
            List<Conversation> listData = dbUserHelper.getListConversation(category.getId());
            list.addAll(listData);
        }

        // One full refresh after all categories are added.
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        // Speaker value 0 shows the woman image and any other value shows the man image; the same
        // value picks the adapter's voice.
        if (japanPref.getSpeakerSex() == 0) {
            ivSpeakPerson.setImageResource(R.drawable.woman);
        } else {
            ivSpeakPerson.setImageResource(R.drawable.man);
        }

        // set background
        rlHeader.setBackgroundResource(LessonUtils.getGradientResource());

        // set title
        Category category = dbUserHelper.getCategory(categoryId);
        tvTitle.setText(LessonUtils.getCategoryNameTrans(category, japanPref.getNativeLanguage()));

        // The adapter wraps the same list object, so rows added later by initData appear after
        // notifyDataSetChanged.
        adapter = new CommunicationListAdapter(_mActivity, list);
        adapter.setPersonType(japanPref.getSpeakerSex());
        adapter.setOnClickItemListener(new CommunicationListAdapter.OnCommunicationClickListener() {
            @Override
            public void onClickItem(List<Object> mList, int position) {

            }

            @Override
            public void onClickReadItem(List<Object> mList, int position) {
                Object object = mList.get(position);
                if (object instanceof Conversation) {
                    // Play-all stops first, so its pending advance cannot move currIndex before
                    // the result. speechToText replaces the row at this index, and clickPlay
                    // starts from here.
                    onPause();
                    ivPlay.setImageResource(R.drawable.play_all);
                    currIndex = position;
                    currConversation = (Conversation) object;
                    // Listening needs RECORD_AUDIO. The dialog opens only once that permission is
                    // granted, and a denial does nothing.
                    AndPermission.with(_mActivity)
                            .runtime()
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    showDialogSpeech();
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {

                                }
                            })
                            .start();
                }
            }

            @Override
            public void onClickSpeakItem(List<Object> mList, int position) {
                Object object = mList.get(position);
                if (object instanceof Conversation) {
                    Conversation conversation = (Conversation) object;
                    // Plays this line once with the current speaker choice and does not touch
                    // currIndex or the play-all chain.
                    playerSound(conversation, japanPref.getSpeakerSex(), categoryId);
                }
            }

            @Override
            public void onClickSpeakSlowItem(List<Object> mList, int position) {
                Object object = mList.get(position);
                if (object instanceof Conversation) {
                    Conversation conversation = (Conversation) object;
                    playerSoundSlow(conversation, japanPref.getSpeakerSex(), categoryId);
                }
            }

            @Override
            public void onClickMoreItem(List<Object> mList, int position) {

            }
        });

        CenterLayoutManager mCenterLayout = new CenterLayoutManager(_mActivity);

        // The decoration reads the adapter to draw the pinned headers.
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);

        rvCommunication.setLayoutManager(mCenterLayout);
        rvCommunication.setAdapter(adapter);
        rvCommunication.addItemDecoration(decoration);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Downloads unless the extracted folder exists. The zip is deleted only after a complete
        // extraction, so a zip still there means the folder may be partial.
        File file = new File(_mActivity.getFilesDir().getAbsolutePath() + "/jp/" + categoryId);
        if (!file.exists() || new File(_mActivity.getFilesDir(), categoryId + ".zip").exists()) {
            // start download
            downloadData();
        } else {
            // load data into the list
            initData();
        }

    }

    /**
     * Extracts each entry of zipPath into destFolder after stripping the entry's first path
     * segment. The zip is deleted only after every entry is written. On an IOException it shows
     * the reload icon and returns false.
     */
    public boolean unzip(String zipPath, String destFolder) {
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
            // Canonical destination, used to reject entries that resolve outside destFolder, for
            // example through '..' segments.
            String destCanonical = new File(destFolder).getCanonicalPath();
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            while ((ze = zis.getNextEntry()) != null) {
                String filename = ze.getName();

                // drop the top-level folder from the entry path
                filename = filename.substring(filename.indexOf("/") + 1);

                // For example, entry '7/audio/a.mp3' becomes 'audio/a.mp3'. An entry with no slash
                // keeps its whole name, because indexOf returns -1 and substring(0) returns the
                // full string.
                File file = new File(destFolder, filename);
                String fileCanonical = file.getCanonicalPath();
                // Allowed only when the resolved path is the folder itself or lies under it. The
                // separator suffix stops a sibling such as jp/70 passing as a child of jp/7.
                if (!fileCanonical.equals(destCanonical)
                        && !fileCanonical.startsWith(destCanonical + File.separator)) {
                    throw new IOException("Invalid path: " + file.getAbsolutePath());
                }
                // A directory entry needs its own folder and a file entry needs its parent. If
                // mkdirs fails, extraction stops with an exception.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                }

                if (ze.isDirectory()) continue;

                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive, so each file gets only its own bytes.
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                } finally {
                    fout.close();
                }

            }

            // Deleting the zip here marks success; onLazyInitView treats a zip that is still
            // present as an incomplete extraction and downloads again.
            new File(zipPath).delete();
            return true;


        } catch (IOException ioe) {
            Log.d(TAG, ioe.getMessage());
            loadDataError();
            return false;
        } finally {
            if (zis != null)
                try {
                    zis.close();
                } catch (IOException e) {
                    loadDataError();
                }
        }
    }

    /**
     * Only reveals the reload icon; the download panel stays visible.
     */
    private void loadDataError() {
        ivReload.setVisibility(View.VISIBLE);
    }

    /**
     * Factory that stores categoryId in the arguments that onCreate reads.
     */
    public static CommunicationFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        CommunicationFragment fragment = new CommunicationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.ivBack)
    public void clickBack(View view) {
        // Stops audio, the queued advance and listening before leaving.
        onPause();
        pop();
    }

    @OnClick(R.id.ivSpeakPerson)
    public void clickSpeakPerson(View view) {
        // Switches 1 to 0 and any other value to 1, saves it, then redraws every row with the new
        // speaker.
        if (japanPref.getSpeakerSex() == 1) {
            japanPref.setSpeakerSex(0);
            ivSpeakPerson.setImageResource(R.drawable.woman);
        } else {
            japanPref.setSpeakerSex(1);
            ivSpeakPerson.setImageResource(R.drawable.man);
        }

        adapter.setPersonType(japanPref.getSpeakerSex());
        adapter.notifyDataSetChanged();
    }

    /**
     * Works both as the play/pause toggle and as one step of the play-all loop, and does nothing
     * while mediaPlayer is null. If audio is playing it pauses. Otherwise it highlights row
     * currIndex, plays it and scrolls to it. Past the last row it resets currIndex to 0 and calls
     * itself again. A row that is not a Conversation ends the chain.
     */
    @OnClick(R.id.ivPlay)
    public void clickPlay(View view) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                ivPlay.setImageResource(R.drawable.play_all);
            } else {
                ivPlay.setImageResource(R.drawable.pause);

                if (currIndex < list.size()) {
                    Object object = list.get(currIndex);
                    if (object instanceof Conversation) {
                        Conversation conversation = (Conversation) object;
                        adapter.setCurrIndex(currIndex);
                        adapter.notifyDataSetChanged();
                        playerSound(conversation, japanPref.getSpeakerSex(), categoryId);
                        rvCommunication.smoothScrollToPosition(currIndex);
                        // Each step sets a new completion listener that schedules the next step on
                        // handler after 1000 ms. Because of this, onPause's
                        // removeCallbacksAndMessages cancels an advance that is still waiting.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        currIndex++;
                                        clickPlay(null);
                                    }
                                }, 1000);
                            }
                        });
                    }
                } else {
                    currIndex = 0;
                    clickPlay(null);
                }
            }
        }
    }

    @OnClick(R.id.ivReload)
    public void clickReload(View view) {
        downloadData();
    }

    /**
     * Shows the target line's Japanese text and romaji in a borderless dialog, then starts
     * listening. The dialog is kept in a field so the speech result can dismiss it.
     */
    private void showDialogSpeech() {
        dialog = new Dialog(_mActivity);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // requestFeature must be called before setContentView, or the platform throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_speech_text);
        // bind view
        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        final TextView tvDesc = dialog.findViewById(R.id.tvDesc);

        tvTitle.setText(currConversation.getJa());
        tvDesc.setText(currConversation.getRomaji());

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.windowAnimations = R.style.dialogGeneralAnimation;
        dialog.show();

        // speech to text
        speechToText();
    }

    /**
     * Listens once and compares the recognized text with currConversation.getJa(), lowercased on
     * both sides. The result becomes a 1-5 star score that is saved and shown on the row at
     * currIndex.
     */
    private void speechToText() {
        try {
            SpeechHelper.getInstance().setStopListeningDelay(3000);
            SpeechHelper.getInstance().startListening(new SpeechListener() {
                @Override
                public void onSpeechResult(String result) {
                    try {
                        SpeechHelper.getInstance().stopListening();
                        // calculate percent compare with current text
                        double percent = LessonUtils.similarity(result.toLowerCase(), currConversation.getJa().toLowerCase());
                        // convert similarity to a star rating
                        int star;
                        // The thresholds are strict comparisons: a similarity of 0.85 gives 4
                        // stars, exactly 0.8 gives 3, and anything at or below 0.4 gives 1.
                        if (percent > 0.92) {
                            star = 5;
                        } else if (percent > 0.8) {
                            star = 4;
                        } else if (percent > 0.6) {
                            star = 3;
                        } else if (percent > 0.4) {
                            star = 2;
                        } else {
                            star = 1;
                        }

                        currConversation.setNumStar(star);
                        // The star is stored on the object for the row redraw and in the database
                        // under the conversation id.
                        dbUserHelper.updateStar(currConversation.getId(), star);

                        // update list item
                        list.remove(currIndex);
                        list.add(currIndex, currConversation);
                        // Only that row is redrawn.
                        adapter.notifyItemChanged(currIndex);

                        // close dialog
                        if (dialog != null) {
                            dialog.dismiss();
                        }


                    } catch (Exception ex) {
                        // A failure while scoring is only logged, and the dialog then stays open
                        // because the dismiss is never reached.
                        Log.e(TAG, ex.toString());
                    }
                }

                @Override
                public void onStartOfSpeech() {

                }

                @Override
                public void onSpeechRmsChanged(float value) {

                }

                @Override
                public void onSpeechPartialResults(List<String> results) {

                }
            });
        } catch (SpeechUnavailableException exc) {
            // speech recognition is not available on this device
            Log.e("speech", "Speech recognition is not available on this device!");
        } catch (SpeechException exc) {
            // some other error occurred
            exc.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Pausing, not releasing, keeps the player so a later clickPlay can resume the chain from
        // currIndex.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.pause();
        }
        handler.removeCallbacksAndMessages(null);
        SpeechHelper.getInstance().stopListening();
        super.onPause();
    }

    @Override
    public boolean onBackPressedSupport() {
        onPause();
        pop();
        return true;
    }
}
