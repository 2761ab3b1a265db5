/*
 * Unit row from tbl_unit with names in three languages and an index, Parcelable so it can travel
 * in a Bundle or Intent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Unit implements Parcelable{
	private int id;
	private String viName;
	private String enName;
	private String jpName;
	private int index;

	public Unit() {
	}

	/**
	 * Read order id, viName, enName, jpName, index must match writeToParcel exactly; a mismatch
	 * shifts values into the wrong fields.
	 */
	protected Unit(Parcel in) {
		id = in.readInt();
		viName = in.readString();
		enName = in.readString();
		jpName = in.readString();
		index = in.readInt();
	}

	/**
	 * Android uses this to rebuild a Unit, or an array of the given size, from a Parcel.
	 */
	public static final Creator<Unit> CREATOR = new Creator<Unit>() {
		@Override
		public Unit createFromParcel(Parcel in) {
			return new Unit(in);
		}

		@Override
		public Unit[] newArray(int size) {
			return new Unit[size];
		}
	};

	public String getViName() {
		return viName;
	}

	public String getJpName() {
		return jpName;
	}

	public String getEnName() {
		return enName;
	}

	public int getIndex() {
		return index;
	}

	public int getId() {
		return id;
	}

	public void setJpName(String jpName) {
		this.jpName = jpName;
	}

	public void setViName(String viName) {
		this.viName = viName;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so the flag is 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(id);
		parcel.writeString(viName);
		parcel.writeString(enName);
		parcel.writeString(jpName);
		parcel.writeInt(index);
	}
}
