/*
 * Rebuilds parcelled entries for the creator index it was given. Index 12 reads an AitEntry, and
 * any other index throws.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import ait.AitEntry;

/** Creator shared by parcelable entries, chosen by index. */
public final class ParcelCreator implements Parcelable.Creator {
    private final int index;

    public ParcelCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (this.index != 12) {
            throw new IllegalStateException("Unknown creator " + this.index);
        }
        // The string is read before the int because parcel fields come back in the order they were
        // written.
        String url = parcel.readString();
        return new AitEntry(parcel.readInt(), url);
    }

    @Override
    public Object[] newArray(int size) {
        return this.index == 12 ? new AitEntry[size] : new Object[size];
    }
}
