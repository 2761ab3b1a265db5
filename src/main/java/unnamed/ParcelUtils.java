package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Reads the project's parcel format. A parcel starts with the byte size of what follows; each
 * field is an int key (field number in the low 16 bits) and the byte size of its value, then the
 * value.
 */
public class ParcelUtils {

	/**
	 * Returns the position at which the fields end.
	 */
	public static int readHeader(Parcel parcel) {
		int size = parcel.readInt();
		return parcel.dataPosition() + size;
	}

	public static Bundle readBundle(Parcel parcel, int key) {
		int size = parcel.readInt();
		int end = parcel.dataPosition() + size;
		Bundle bundle = parcel.readBundle(ParcelUtils.class.getClassLoader());
		parcel.setDataPosition(end);
		return bundle;
	}

	public static void skipUnknownField(Parcel parcel, int key) {
		int size = parcel.readInt();
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	public static void finishHeader(Parcel parcel, int end) {
		parcel.setDataPosition(end);
	}
}
