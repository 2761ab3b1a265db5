package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Bundle in the parcel format that BundleParcelCreator reads: the bundle is field 2, and is left
 * out when null.
 */
public class ParcelBundle implements Parcelable {
	public static final Parcelable.Creator CREATOR = new BundleParcelCreator();
	private static final int FIELD_BUNDLE = 2;
	private final Bundle bundle;

	public ParcelBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public Bundle getBundle() {
		return bundle;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int headerPosition = parcel.dataPosition();
		parcel.writeInt(0);
		int start = parcel.dataPosition();
		if (bundle != null) {
			parcel.writeInt(FIELD_BUNDLE);
			int sizePosition = parcel.dataPosition();
			parcel.writeInt(0);
			parcel.writeBundle(bundle);
			writeSize(parcel, sizePosition);
		}
		writeSize(parcel, headerPosition);
	}

	/**
	 * Writes at sizePosition the byte count from after it to the current end.
	 */
	private static void writeSize(Parcel parcel, int sizePosition) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(sizePosition);
		parcel.writeInt(end - sizePosition - 4);
		parcel.setDataPosition(end);
	}
}
