/*
 * Immutable media metadata entry holding one control code and one URL. It can be passed through a
 * Parcel via a shared creator, and toString prints both values.
 */
package ait;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

import helpers.ComposeNodeHelper;

import parcel.ParcelCreator;

public final class AitEntry implements Metadata.Entry {
    public static final Parcelable.Creator<AitEntry> CREATOR = new ParcelCreator(12);
    public final int controlCode;
    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        return ComposeNodeHelper.finish(sb, this.url, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The string is written before the int, so the creator that rebuilds this entry has to
        // read the URL first and the control code second.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
