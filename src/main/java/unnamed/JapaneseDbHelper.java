/*
 * Read and write access to the bundled lesson database datajp.sqlite3, which SQLiteAssetHelper
 * sets up from the app's assets. Each query method builds its SQL from int arguments, maps every
 * returned row to a Category, Conversation or Unit, passes the Japanese text columns through
 * LessonUtils.decrypt, and closes the cursor in finally. Failures are logged and swallowed, so
 * callers receive null, an empty list, or the rows read before the error rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class JapaneseDbHelper extends SQLiteAssetHelper {
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "datajp.sqlite3";
	private final String TAG = JapaneseDbHelper.class.getSimpleName();
	public JapaneseDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Returns the category whose _id matches, built from the first matching row, or null when none
	 * matches or the query fails.
	 */
	public Category getCategory(int cateId) {
		Cursor cs = null;
		try {
			String sqlQuery = "SELECT * " +
					" FROM tbl_category " +
					" WHERE _id = " + cateId;
			SQLiteDatabase sqLiteDatabase = getReadableDatabase();
			cs = sqLiteDatabase.rawQuery(sqlQuery, null);
			while (cs.moveToNext()){
				Category category = new Category();
				category.setId(cs.getInt(cs.getColumnIndex("_id")));
				// Only ja is decrypted here; en, vi and jaF are stored as read.
				category.setJa(LessonUtils.decrypt(cs.getString(cs.getColumnIndex("ja"))));
				category.setEn(cs.getString(cs.getColumnIndex("en")));
				category.setVi(cs.getString(cs.getColumnIndex("vi")));
				category.setJaF(cs.getString(cs.getColumnIndex("jaF")));
				category.setUnitId(cs.getInt(cs.getColumnIndex("unit_id")));
				category.setParentId(cs.getInt(cs.getColumnIndex("parentId")));
				return category;
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		} finally {
			if (cs != null) cs.close();
		}
		return null;
	}
	/**
	 * Returns the categories of one unit under one parent, in the order the database returns them;
	 * an empty list means no match or a failure before the first row.
	 */
	public List<Category> getListCategory(int unitId, int parentId){
		List<Category> listCate = new ArrayList<>();
		Cursor cs = null;
		try {
			String sqlQuery = "SELECT * " +
					" FROM tbl_category " +
					" WHERE unit_id = " + unitId +
					" AND parentId = " + parentId;
			SQLiteDatabase sqLiteDatabase = getReadableDatabase();
			cs = sqLiteDatabase.rawQuery(sqlQuery, null);
			while (cs.moveToNext()){
				Category category = new Category();
				category.setId(cs.getInt(cs.getColumnIndex("_id")));
				category.setJa(LessonUtils.decrypt(cs.getString(cs.getColumnIndex("ja"))));
				category.setEn(cs.getString(cs.getColumnIndex("en")));
				category.setVi(cs.getString(cs.getColumnIndex("vi")));
				category.setJaF(cs.getString(cs.getColumnIndex("jaF")));
				category.setUnitId(cs.getInt(cs.getColumnIndex("unit_id")));
				category.setParentId(cs.getInt(cs.getColumnIndex("parentId")));
				listCate.add(category);
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		} finally {
			if (cs != null) cs.close();
		}
		return listCate;
	}

	public List<Conversation> getListConversation(int cateId){
		List<Conversation> listConversation = new ArrayList<>();
		Cursor cs = null;
		try {
			String sqlQuery = "SELECT * " +
					" FROM tbl_conversation" +
					" WHERE cate_id = " + cateId;
			SQLiteDatabase sqLiteDatabase = getReadableDatabase();
			cs = sqLiteDatabase.rawQuery(sqlQuery, null);
			while (cs.moveToNext()){
				Conversation conversation = new Conversation();
				conversation.setId(cs.getInt(cs.getColumnIndex("_id")));
				// Set from the argument, which equals the row's cate_id because of the WHERE
				// clause.
				conversation.setCategoryId(cateId);
				conversation.setJa(LessonUtils.decrypt(cs.getString(cs.getColumnIndex("ja"))));
				conversation.setEn(cs.getString(cs.getColumnIndex("en")));
				conversation.setVi(cs.getString(cs.getColumnIndex("vi")));
				conversation.setPerson(cs.getString(cs.getColumnIndex("person")));
				conversation.setAudio(cs.getString(cs.getColumnIndex("audio")));
				// Unlike Category, the jaF column of a conversation is decrypted as well.
				conversation.setJaF(LessonUtils.decrypt(cs.getString(cs.getColumnIndex("jaF"))));
				conversation.setRomaji(cs.getString(cs.getColumnIndex("romaji")));
				conversation.setRomajiF(cs.getString(cs.getColumnIndex("romajiF")));
				conversation.setAudioF(cs.getString(cs.getColumnIndex("audioF")));
				// The star count lives in the number column, the same one updateStar writes.
				conversation.setNumStar(cs.getInt(cs.getColumnIndex("number")));
				listConversation.add(conversation);
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		} finally {
			if (cs != null) cs.close();
		}
		return listConversation;
	}

	public List<Unit> getListUnit(){
		List<Unit> list = new ArrayList<>();
		Cursor cs = null;
		try {
			// "index" is quoted because INDEX is an SQL keyword; rows come back in ascending index
			// order.
			String sqlQuery = "SELECT * FROM tbl_unit order by tbl_unit.\"index\" asc";
			SQLiteDatabase sqLiteDatabase = getReadableDatabase();
			cs = sqLiteDatabase.rawQuery(sqlQuery, null);
			while (cs.moveToNext()){
				Unit unit = new Unit();
				unit.setId(cs.getInt(cs.getColumnIndex("id")));
				unit.setViName(cs.getString(cs.getColumnIndex("vi_name")));
				unit.setEnName(cs.getString(cs.getColumnIndex("en_name")));
				// Only the Japanese name is decrypted.
				unit.setJpName(LessonUtils.decrypt(cs.getString(cs.getColumnIndex("jp_name"))));
				list.add(unit);
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		} finally {
			if (cs != null) cs.close();
		}

		return list;
	}

	/**
	 * Sets the number column of the conversation with the given _id; nothing is returned, an
	 * unknown id changes no row, and a failure is only logged.
	 */
	public void updateStar(int idConversation, int number){
		try {
			String sqlQuery = "UPDATE tbl_conversation " +
					"SET number = " + number +
					" where _id = " + idConversation;
			SQLiteDatabase sqLiteDatabase = getWritableDatabase();
			sqLiteDatabase.execSQL(sqlQuery);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}
}
