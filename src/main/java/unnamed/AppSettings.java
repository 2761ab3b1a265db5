package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in SharedPreferences: native language ("en" until set), speaker sex
 * (1 man, 0 woman; 1 until set) and the base URL of the lesson storage.
 */
public class AppSettings {
	private static final String PREF_NAME = "japan_pref";
	private static final String KEY_NATIVE_LANGUAGE = "native_language";
	private static final String KEY_SPEAKER_SEX = "speaker_sex";
	private static final String KEY_STORAGE_URL = "storage_url";
	private SharedPreferences preferences;

	public AppSettings(Context context) {
		preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public String getNativeLanguage() {
		return preferences.getString(KEY_NATIVE_LANGUAGE, "en");
	}

	public void setNativeLangage(String language) {
		preferences.edit().putString(KEY_NATIVE_LANGUAGE, language).apply();
	}

	public int getSpeakerSex() {
		return preferences.getInt(KEY_SPEAKER_SEX, 1);
	}

	public void setSpeakerSex(int sex) {
		preferences.edit().putInt(KEY_SPEAKER_SEX, sex).apply();
	}

	/**
	 * The lesson zips are fetched from <storage url>/v0/b/<bucket>/o/japan_conversation%2F<id>.zip.
	 */
	public String getStorageUrl() {
		return preferences.getString(KEY_STORAGE_URL, "https://firebasestorage.googleapis.com");
	}

	public void setStorageUrl(String url) {
		preferences.edit().putString(KEY_STORAGE_URL, url).apply();
	}
}
