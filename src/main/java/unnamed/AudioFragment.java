/*
 * Swipe-back fragment that plays conversation audio files from the app's private files directory
 * under jp/<category>/. Each play call releases the current MediaPlayer, builds a new one for the
 * chosen file and starts it from its prepared callback, so only the newest clip's player is held.
 * onCreate also opens the lesson database helper and the settings, both exposed as public fields,
 * and onDestroy stops and releases the player.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class AudioFragment extends SwipeBackFragment {


	private static final String TAG = "Fragmentation";
	public MediaPlayer mediaPlayer;
	public JapaneseDbHelper dbUserHelper;
	public AppSettings japanPref;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setParallaxOffset(0.5f);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dbUserHelper = new JapaneseDbHelper(_mActivity);
		mediaPlayer = new MediaPlayer();
		japanPref = new AppSettings(_mActivity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the native player when the fragment goes; nulling the field lets the play
		// methods skip a second release.
		if (mediaPlayer != null){
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Plays the file named exactly by the conversation's audio value, with no suffix added, in the
	 * folder of the conversation's own category id; e.g. category 3 with audio "a.wav" reads
	 * <filesDir>/jp/3/a.wav.
	 */
	public void playerSound(Conversation conversation){

		String basePath = _mActivity.getFilesDir().getAbsolutePath();
		String pathAudio = basePath + "/jp/" + conversation.getCategoryId() + "/" + conversation.getAudio();
		try {
			// Releasing first stops any clip still playing and frees its resources before the
			// field is replaced.
			if (mediaPlayer != null){
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(pathAudio);
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					AudioFragment.this.mediaPlayer.start();
				}
			});
			mediaPlayer.prepare();
		} catch (IOException e) {
			// An IOException from setDataSource or prepare is only logged under TAG, so the call
			// returns quietly and nothing plays.
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * Uses the category folder. Person 1 picks audio and any other value picks audioF. For example,
	 * category 3, person 1, audio "c1" gives <filesDir>/jp/3/c1_2.wav.
	 */
	public void playerSound(Conversation conversation, final int person, int categoryId){
		String basePath = _mActivity.getFilesDir().getAbsolutePath();
		String pathAudio;
		if (person == 1){
			pathAudio = basePath + "/jp/" + categoryId + "/" + conversation.getAudio() + "_2.wav";
		}else{
			pathAudio = basePath + "/jp/" + categoryId + "/" + conversation.getAudioF() + "_2.wav";
		}
		try {
			if (mediaPlayer != null){
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(pathAudio);
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					AudioFragment.this.mediaPlayer.start();
				}
			});
			mediaPlayer.prepare();
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * Same flow as the three-argument playerSound but with the _3.wav suffix; e.g. category 3,
	 * person 2, audioF "b" reads <filesDir>/jp/3/b_3.wav.
	 */
	public void playerSoundSlow(Conversation conversation, final int person, int categoryId){
		String basePath = _mActivity.getFilesDir().getAbsolutePath();
		String pathAudio;
		if (person == 1){
			pathAudio = basePath + "/jp/" + categoryId + "/" + conversation.getAudio() + "_3.wav";
		}else{
			pathAudio = basePath + "/jp/" + categoryId + "/" + conversation.getAudioF() + "_3.wav";
		}
		try {
			if (mediaPlayer != null){
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(pathAudio);
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					AudioFragment.this.mediaPlayer.start();
				}
			});
			mediaPlayer.prepare();
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
	}
}
