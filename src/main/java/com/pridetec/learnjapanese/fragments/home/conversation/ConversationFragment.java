/*
 * Shows one category's conversation as a scrolling list of lines and drives three modes over it:
 * plain playback, speaking practice, and the first download of the category's files.
 * onLazyInitView either downloads a zip (downloadData, then unzip, then initData) or loads the
 * list straight from the database. Playback and practice share currIndex, sexPractice and handler.
 * playConversation plays, or listens for, the line at currIndex, and each finished sound or
 * accepted answer advances currIndex and posts the next call one second later. onPause stops the
 * sound, the pending steps and the listening, and several click handlers call it before leaving or
 * switching modes.
 */
package com.pridetec.learnjapanese.fragments.home.conversation;

import android.Manifest;
import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.pridetec.learnjapanese.R;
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
import unnamed.Conversation;
import unnamed.ConversationAdapter;
import unnamed.EventBusProvider;
import unnamed.LessonUtils;
import unnamed.SpeechException;
import unnamed.SpeechHelper;
import unnamed.SpeechListener;
import unnamed.SpeechUnavailableException;
import unnamed.TargetFragmentHolder;

public class ConversationFragment extends AudioFragment {
    private final String TAG = ConversationFragment.class.getSimpleName();
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlDownload)
    RelativeLayout rlDownload;
    @BindView(R.id.rvConversation)
    RecyclerView rvConversation;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsgDown)
    TextView tvMsgDown;
    @BindView(R.id.npbDownload)
    NumberProgressBar npbDownload;
    @BindView(R.id.ivReload)
    ImageView ivReload;
    @BindView(R.id.tbPlay)
    ToggleButton tbPlay;
    private ConversationAdapter adapter;
    private Category category;
    /**
     * Backing list handed to the adapter in initView. initData appends to it and speechToText
     * replaces entries in place, so the adapter always reads this same instance.
     */
    private List<Object> list = new ArrayList<>();
    /**
     * Runs the one-second gaps between steps. Clearing its callbacks in onPause is what breaks a
     * running chain.
     */
    private Handler handler = new Handler();
    /**
     * -1 means plain playback: neither speaker test in playConversation matches, so every line is
     * played.
     */
    private int sexPractice = -1; // 0: FeMale, 1: Male
    /**
     * Line being played or awaited. Reaching list.size() ends the run and resets it to 0.
     */
    private int currIndex = 0;

    /**
     * Shows the download panel, fetches the category zip with progress, then extracts it and loads
     * the list. Any failure shows the reload icon instead.
     */
    private void downloadData() {
        ivReload.setVisibility(View.GONE);
        rlDownload.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
        npbDownload.setMax(100);
        String url = japanPref.getStorageUrl() + "/v0/b/YOUR_PROJECT_ID.appspot.com/o/japan_conversation%2F" + category.getId() + ".zip?alt=media";

        // The zip is temporary. The extracted folder files/jp/<id>, with no zip left beside it,
        // is what onLazyInitView checks to skip the download.
        String fileZip = _mActivity.getFilesDir().getAbsolutePath() + "/" + category.getId() + ".zip";
        String fileExtra = _mActivity.getFilesDir().getAbsolutePath() + "/jp/" + category.getId();

        Ion.with(_mActivity)
                .load(url)
                .progress(new ProgressCallback() {
                    @Override
                    public void onProgress(final long downloaded, final long total) {
                        // Views must be touched on the UI thread, so the bar update is posted
                        // there.
                        _mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Percent of bytes received: 300 of 1200 gives 30000 / 1200 = 25.
                                // Multiplying before dividing keeps the long math from truncating
                                // to 0 first.
                                npbDownload.setProgress((int) (downloaded * 100 / total));
                            }
                        });
                    }
                })
                .write(new File(fileZip))
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File result) {
                        // A failed download and a failed extraction both end in loadDataError,
                        // which only reveals the reload icon and leaves the download panel
                        // showing.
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
     * Swaps the download panel for the content and appends this category's lines from the
     * database. The adapter used here comes from initView, which onCreateView runs.
     */
    private void initData() {
        rlDownload.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        list.addAll(dbUserHelper.getListConversation(category.getId()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the adapter over list once. Later changes go through list and notify calls rather
     * than through a new adapter.
     */
    private void initView() {
        rlHeader.setBackgroundResource(LessonUtils.getGradientResource());
        adapter = new ConversationAdapter(_mActivity, list);
        rvConversation.setLayoutManager(new CenterLayoutManager(_mActivity));
        rvConversation.setAdapter(adapter);
    }

    private void loadDataError() {
        ivReload.setVisibility(View.VISIBLE);
    }

    /**
     * The category travels as a Parcelable argument and is read back in onCreate.
     */
    public static ConversationFragment newInstance(Category category) {
        Bundle args = new Bundle();
        args.putParcelable("category", category);
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pushes the mode and position to the adapter and scrolls there, then handles the line at
     * currIndex. It listens when the line belongs to the user, meaning a "Male 1" line with
     * sexPractice 1 or a "Female 1" line with sexPractice 0. Otherwise it plays the recording. For
     * example, with sexPractice 0 and speakers Male 1 then Female 1, index 0 is played and index 1
     * waits for speech. Past the last line it unchecks the toggle and resets currIndex to 0.
     */
    private void playConversation() {
        adapter.setSexPractice(sexPractice);
        adapter.setCurrIndex(currIndex);
        adapter.notifyDataSetChanged();
        rvConversation.smoothScrollToPosition(currIndex);
        if (currIndex < list.size()) {
            Conversation conversation = (Conversation) list.get(currIndex);
            if ((conversation.getPerson().equals("Male 1") && sexPractice == 1)
                || (conversation.getPerson().equals("Female 1") && sexPractice == 0)) {
                // Fresh retry budget for this line, read by speechToText.
                countSpeech = 0;
                speechToText();
            } else {
                playerSound(conversation);
                // When the sound ends, the next line is handled one second later. This posted step
                // is what onPause removes to stop the run.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        currIndex++;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playConversation();
                            }
                        }, 1000);

                    }
                });
            }

        } else {
            tbPlay.setChecked(false);
            currIndex = 0;
        }
    }


    /**
     * Asks which speaker the user will voice. A tap sets sexPractice (1 male, 0 female), closes
     * the dialog and starts practice. Dismissing without a tap changes nothing and starts nothing.
     */
    private void showDialogPerson() {
        final Dialog dialog = new Dialog(_mActivity);
        // Window features must be requested before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_choose_person);
        dialog.findViewById(R.id.ivMale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPractice = 1;
                dialog.dismiss();
                startPractice();
            }
        });
        dialog.findViewById(R.id.ivFemale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPractice = 0;
                dialog.dismiss();
                startPractice();
            }
        });
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogGeneralAnimation;
        dialog.show();
    }

    /**
     * Retries used on the current practice line. It is reset to 0 in playConversation before each
     * first listen.
     */
    int countSpeech = 0;

    /**
     * Listens for the user's line, then compares the result with the expected Japanese text. A
     * score below 0.8 shows a "say again" toast and listens again after one second, at most twice.
     * Once countSpeech is 2, any answer is accepted. For example, scores 0.5, 0.6 and 0.3 give two
     * retries, and the third answer is stored anyway. An accepted answer is saved on the
     * conversation, its row is refreshed, and the run moves to the next line.
     */
    private void speechToText() {
        try {
            SpeechHelper.getInstance().setStopListeningDelay(3000);
            SpeechHelper.getInstance().startListening(new SpeechListener() {
                @Override
                public void onSpeechPartialResults(List<String> results) {
                }

                @Override
                public void onSpeechRmsChanged(float value) {
                }

                @Override
                public void onSpeechResult(String result) {
                    SpeechHelper.getInstance().stopListening();
                    // currIndex has not moved yet, so this is still the line being practised.
                    Conversation conversation = (Conversation) list.get(currIndex);

                    if (LessonUtils.similarity(result, conversation.getJa()) < 0.8 && countSpeech < 2) {
                        Toast.makeText(_mActivity, R.string.message_say_again, Toast.LENGTH_SHORT).show();
                        countSpeech++;

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                speechToText();
                            }
                        }, 1000);
                    } else {
                        // An empty result is stored as a dash placeholder, so the row still shows
                        // that the line was recorded.
                        conversation.setTextRecord(result.isEmpty() ? "------" : result);
                        // The same object goes back at the same index, and the adapter is told
                        // that only this row changed.
                        list.remove(currIndex);
                        list.add(currIndex, conversation);
                        adapter.notifyItemChanged(currIndex);
                        currIndex++;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playConversation();
                            }
                        }, 1000);
                    }

                }

                @Override
                public void onStartOfSpeech() {

                }
            });
        } catch (SpeechUnavailableException exc) {
            Log.e("speech", "Speech recognition is not available on this device!");
        } catch (SpeechException e) {
            e.printStackTrace();
        }
    }

    private void startPractice() {
        // Stops plain playback first, so its completion listener cannot start a second chain.
        onPause();
        playConversation();
    }

    /**
     * Stops sound and listening before leaving the screen.
     */
    @OnClick(R.id.ivBack)
    public void clickBack(View v) {
        onPause();
        pop();
    }

    /**
     * Stops any run, then asks the host through the event bus to show the flash cards for the same
     * category.
     */
    @OnClick(R.id.ivFlashCard)
    public void clickFlashCard(View v) {
        onPause();
        EventBusProvider.get(_mActivity).post(new TargetFragmentHolder(FlashCardFragment.newInstance(category)));
    }

    /**
     * Play or pause for plain playback. It clears any practice mode, pauses if sound is playing,
     * and otherwise runs playConversation again from currIndex.
     */
    @OnClick(R.id.ivPlay)
    public void clickPlay(View v) {
        sexPractice = -1;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                tbPlay.setChecked(false);
                return;
            } else {
                tbPlay.setChecked(true);
            }
        }
        playConversation();
    }

    /**
     * Practice always starts from the first line, and currIndex is reset even if permission is
     * later denied. The speaker dialog opens only when record-audio permission is granted, and a
     * denial does nothing.
     */
    @OnClick(R.id.ivRecord)
    public void clickRecord(View v) {
        currIndex = 0;
        AndPermission.with(_mActivity).runtime()
                .permission(Manifest.permission.RECORD_AUDIO)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showDialogPerson();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .start();
    }

    @OnClick(R.id.ivReload)
    public void clickReload(View v) {
        downloadData();
    }

    /**
     * Returning true marks the back press as handled here.
     */
    @Override
    public boolean onBackPressedSupport() {
        onPause();
        pop();
        return true;
    }

    /**
     * Reads the category first, because onLazyInitView and downloadData need its id. Also sets up
     * the shared speech helper for Japanese with a 3000 ms stop delay.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getArguments().getParcelable("category");

        SpeechHelper.init(_mActivity)
                .setLocale(Locale.JAPANESE)
                .setStopListeningDelay(3000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation, container, false);

        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    /**
     * Releases the speech helper set up in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SpeechHelper.getInstance().destroy();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Title uses the category name in the user's native language.
        tvTitle.setText(LessonUtils.getCategoryNameTrans(category, japanPref.getNativeLanguage()));

        // Same folder that downloadData extracts into. Its zip is deleted only after a complete
        // extraction, so a zip still there means the folder may be partial.
        String fileCheck = _mActivity.getFilesDir().getAbsolutePath() + "/jp/" + category.getId();

        // For example, a folder present with no zip beside it loads from the database, while a
        // missing folder or a leftover zip starts a new download.
        if (!new File(fileCheck).exists() || new File(_mActivity.getFilesDir(), category.getId() + ".zip").exists()) {
            downloadData();
        } else {
            initData();
        }

    }

    /**
     * Stops every moving part of a run: the toggle, the sound, all delayed steps and listening.
     * Click handlers call it directly, not only the lifecycle.
     */
    @Override
    public void onPause() {
        tbPlay.setChecked(false);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // A null token removes every pending callback, including queued next-line and retry steps.
        handler.removeCallbacksAndMessages(null);
        SpeechHelper.getInstance().stopListening();
        super.onPause();
    }

    /**
     * Extracts each zip entry into targetDir after dropping the first path segment of its name.
     * The zip is deleted only after every entry has been written. On an I/O error it shows the
     * reload icon and returns false, and the zip stays in place so the next onLazyInitView
     * downloads again.
     */
    public boolean unzip(String zipPath, String targetDir) {
        int size;
        byte[] buffer = new byte[8192];
        ZipInputStream zin = null;
        try {
            zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
            String canonicalTarget = new File(targetDir).getCanonicalPath();
            ZipEntry ze;
            while ((ze = zin.getNextEntry()) != null) {
                String root = ze.getName();
                // drop the archive's top-level folder from the entry path
                root = root.substring(root.indexOf("/") + 1);
                // For example, "12/audio/a.mp3" becomes targetDir/audio/a.mp3, and the folder
                // entry "12/" maps to targetDir itself. A name with no slash gives indexOf -1, so
                // it is kept whole.
                File path = new File(targetDir, root);
                String canonicalPath = path.getCanonicalPath();
                // Any entry that resolves outside targetDir, such as one using "../", aborts the
                // whole extraction.
                if (!canonicalPath.equals(canonicalTarget)
                        && !canonicalPath.startsWith(canonicalTarget + File.separator)) {
                    throw new IOException("Invalid path: " + ze.getName());
                }
                File unzipFile;
                if (ze.isDirectory()) {
                    unzipFile = path;
                } else {
                    // For a file entry the parent folder is created, and for a directory entry the
                    // folder itself.
                    unzipFile = path.getParentFile();
                }
                if (!unzipFile.isDirectory()) {
                    // If mkdirs fails and the folder still does not exist, extraction aborts.
                    if (!unzipFile.mkdirs()) {
                        throw new FileNotFoundException("Invalid path: " + unzipFile.getAbsolutePath());
                    }
                }
                if (ze.isDirectory()) {
                    continue;
                }
                FileOutputStream out = new FileOutputStream(path);
                try {
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((size = zin.read(buffer)) != -1) {
                        out.write(buffer, 0, size);
                    }
                } finally {
                    out.close();
                }
            }
            // Removing the zip is what marks the extraction as complete for onLazyInitView.
            new File(zipPath).delete();
            return true;
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
            // The download callback also calls loadDataError when this returns false.
            loadDataError();
        } finally {
            if (zin != null) {
                try {
                    zin.close();
                } catch (IOException e) {
                    loadDataError();
                }
            }
        }
        return false;
    }

}
