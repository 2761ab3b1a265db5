/*
 * Rebuilds a ParcelBundle from a parcel. It reads a header that gives the end position, then scans
 * tagged fields up to that position. It keeps the Bundle stored under tag 2, skips every other
 * tag, and closes the header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementation of the {@link Parcelable.Creator} interface for the {@link ParcelBundle} class.
 */
public final class BundleParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int headerSize = ParcelUtils.readHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < headerSize) {
            final int key = parcel.readInt();

            // The char cast means only the low 16 bits of the key choose the case, but the full
            // key is still passed to the readers.
            switch ((char)key) {

                case 2:
                    bundle = ParcelUtils.readBundle(parcel, key);
                    break;

                default:
                    ParcelUtils.skipUnknownField(parcel, key);
            }
        }

        ParcelUtils.finishHeader(parcel, headerSize);

        return new ParcelBundle(bundle);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ParcelBundle[size];
    }
}
