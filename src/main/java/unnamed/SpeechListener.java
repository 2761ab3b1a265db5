package unnamed;

import java.util.List;

/**
 * Receives what SpeechHelper hears. A failed or empty recognition arrives as an empty result.
 */
public interface SpeechListener {
	void onSpeechResult(String result);

	void onStartOfSpeech();

	void onSpeechRmsChanged(float value);

	void onSpeechPartialResults(List<String> results);
}
