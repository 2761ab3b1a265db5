/*
 * Category row from tbl_category, filled by JapaneseDbHelper, made Parcelable so it can travel in
 * a Bundle or Intent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {
	private int id;
	private int unitId;
	private String ja;
	private String en;
	private String jaF;
	private String vi;

	/**
	 * Parent category id; JapaneseDbHelper.getListCategory selects rows by this together with
	 * unitId.
	 */
	private int parentId;

	public Category() {
	}

	/**
	 * Reads fields in the exact order writeToParcel writes them (id, ja, jaF, en, vi, parentId,
	 * unitId), not declaration order; reordering either side alone scrambles values.
	 */
	protected Category(Parcel in) {
		id = in.readInt();
		ja = in.readString();
		jaF = in.readString();
		en = in.readString();
		vi = in.readString();
		parentId = in.readInt();
		unitId = in.readInt();
	}

	/**
	 * Android uses this to rebuild a Category, or an array of the given size, from a Parcel.
	 */
	public static final Creator<Category> CREATOR = new Creator<Category>() {
		@Override
		public Category createFromParcel(Parcel in) {
			return new Category(in);
		}

		@Override
		public Category[] newArray(int size) {
			return new Category[size];
		}
	};

	public int getId() {
		return id;
	}

	public String getJa() {
		return ja;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJa(String ja) {
		this.ja = ja;
	}

	public String getJaF() {
		return jaF;
	}

	public String getEn() {
		return en;
	}

	public String getVi() {
		return vi;
	}

	public void setJaF(String jaF) {
		this.jaF = jaF;
	}

	public void setVi(String vi) {
		this.vi = vi;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public int getUnitId() {
		return unitId;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so the flag is 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(id);
		parcel.writeString(ja);
		parcel.writeString(jaF);
		parcel.writeString(en);
		parcel.writeString(vi);
		parcel.writeInt(parentId);
		parcel.writeInt(unitId);
	}
}
