package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.pridetec.learnjapanese.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers shared by the lesson screens: names in the native language, the speaker's form of a
 * translation, stars, the header background, spoken-text similarity and asset text.
 */
public class LessonUtils {

	public static String getUnitNameTrans(Unit unit, String language) {
		return "vi".equals(language) ? unit.getViName() : unit.getEnName();
	}

	public static String getCategoryNameTrans(Category category, String language) {
		return "vi".equals(language) ? category.getVi() : category.getEn();
	}

	public static String getConversationNameTrans(Conversation conversation, String language) {
		return "vi".equals(language) ? conversation.getVi() : conversation.getEn();
	}

	/**
	 * A translation with both forms holds them as "male|female". Person type 1 gets the first form
	 * and 0 the second; text without "|" is returned as it is.
	 */
	public static String parseTextTrans(Context context, String text, int personType) {
		int separator = text.indexOf('|');
		if (separator < 0) {
			return text;
		}
		return personType == 0 ? text.substring(separator + 1) : text.substring(0, separator);
	}

	/**
	 * Fills the first numStar stars and empties the rest.
	 */
	public static void setStar(ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, int numStar) {
		ImageView[] stars = {ivStar1, ivStar2, ivStar3, ivStar4, ivStar5};
		for (int i = 0; i < stars.length; i++) {
			stars[i].setImageResource(i < numStar ? R.drawable.star_filled : R.drawable.star_empty);
		}
	}

	public static int getGradientResource() {
		return R.drawable.bg_gradient;
	}

	/**
	 * 1.0 for equal strings, falling to 0.0 as the edit distance nears the longer length.
	 */
	public static double similarity(String first, String second) {
		int longer = Math.max(first.length(), second.length());
		if (longer == 0) {
			return 1.0;
		}
		return (longer - editDistance(first, second)) / (double) longer;
	}

	private static int editDistance(String first, String second) {
		int[] costs = new int[second.length() + 1];
		for (int j = 0; j < costs.length; j++) {
			costs[j] = j;
		}
		for (int i = 1; i <= first.length(); i++) {
			int previousDiagonal = costs[0];
			costs[0] = i;
			for (int j = 1; j <= second.length(); j++) {
				int above = costs[j];
				int substitution = previousDiagonal + (first.charAt(i - 1) == second.charAt(j - 1) ? 0 : 1);
				costs[j] = Math.min(substitution, Math.min(above, costs[j - 1]) + 1);
				previousDiagonal = above;
			}
		}
		return costs[second.length()];
	}

	public static String getAssets(Resources resources, String fileName) throws IOException {
		InputStream in = resources.getAssets().open(fileName);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int size;
			while ((size = in.read(buffer)) != -1) {
				out.write(buffer, 0, size);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * The shipped lesson data is plain text, so it is handed back unchanged.
	 */
	public static String decrypt(String text) {
		return text;
	}
}
