/*
 * Wraps a SpeechRecognizer that each helper creates lazily. init replaces the shared helper and
 * destroys the old helper's recognizer. startListening builds a free-form recognition intent from
 * the locale and the silence delay. The inner listener forwards speech start, level, partial
 * results and final results to the latest SpeechListener, and turns errors and empty matches into
 * an empty string. Set the locale and the delay before startListening, because they are read only
 * when the intent is built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Speech to text over the platform SpeechRecognizer. init sets up the shared instance that
 * getInstance returns.
 */
public class SpeechHelper {
	private static SpeechHelper instance;
	private Context context;
	private Locale locale = Locale.getDefault();
	/**
	 * Stays 0 until setStopListeningDelay is called, and a 0 is put into the intent as it is.
	 */
	private long stopListeningDelay;
	private SpeechRecognizer speechRecognizer;
	private SpeechListener listener;

	private SpeechHelper(Context context) {
		this.context = context;
	}

	public static SpeechHelper init(Context context) {
		// Releases the previous helper's recognizer, which would otherwise have no remaining
		// reference through which to destroy it.
		if (instance != null) {
			instance.destroy();
		}
		instance = new SpeechHelper(context);
		return instance;
	}

	/**
	 * Returns null until init has been called once.
	 */
	public static SpeechHelper getInstance() {
		return instance;
	}

	public SpeechHelper setLocale(Locale locale) {
		this.locale = locale;
		return this;
	}

	/**
	 * Milliseconds of silence after which listening stops.
	 */
	public SpeechHelper setStopListeningDelay(long stopListeningDelay) {
		this.stopListeningDelay = stopListeningDelay;
		return this;
	}

	public void startListening(SpeechListener listener) throws SpeechUnavailableException, SpeechException {
		// Checked on every call, before any recognizer is created.
		if (!SpeechRecognizer.isRecognitionAvailable(context)) {
			throw new SpeechUnavailableException();
		}
		// The recognizer and its listener are created once and reused on later calls until destroy
		// clears them.
		if (speechRecognizer == null) {
			speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
			speechRecognizer.setRecognitionListener(new Recognition());
		}
		// Only the most recently passed listener gets callbacks. It is stored before listening
		// starts so that the first callback finds it.
		this.listener = listener;
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// toLanguageTag gives a BCP 47 tag, for example ja-JP for Locale.JAPAN.
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag());
		intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
		intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, stopListeningDelay);
		speechRecognizer.startListening(intent);
	}

	public void stopListening() {
		if (speechRecognizer != null) {
			speechRecognizer.stopListening();
		}
	}

	public void destroy() {
		if (speechRecognizer != null) {
			speechRecognizer.destroy();
			// Clearing the field lets a later startListening create a fresh recognizer.
			speechRecognizer = null;
		}
	}

	private class Recognition implements RecognitionListener {
		@Override
		public void onReadyForSpeech(Bundle params) {
		}

		@Override
		public void onBeginningOfSpeech() {
			listener.onStartOfSpeech();
		}

		@Override
		public void onRmsChanged(float rmsdB) {
			listener.onSpeechRmsChanged(rmsdB);
		}

		@Override
		public void onBufferReceived(byte[] buffer) {
		}

		@Override
		public void onEndOfSpeech() {
		}

		@Override
		public void onError(int error) {
			// Every error code reaches the listener as an empty result, the same as a result with
			// no matches.
			listener.onSpeechResult("");
		}

		@Override
		public void onResults(Bundle results) {
			ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
			// Only the top-ranked match is passed on.
			listener.onSpeechResult(matches == null || matches.isEmpty() ? "" : matches.get(0));
		}

		@Override
		public void onPartialResults(Bundle partialResults) {
			ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
			if (matches != null) {
				listener.onSpeechPartialResults(matches);
			}
		}

		@Override
		public void onEvent(int eventType, Bundle params) {
		}
	}
}
