/*
 * Holds a fixed width, height and name, and writes them through ParcelWriter as fields tagged with
 * ids 1 to 3.
 */
package ads.loader;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class AdSizeParcel extends SafeParcelBase {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new ParcelCreator(2);

    public final int width;

    public final int height;

    public final String name;

    public AdSizeParcel(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObject needs the position that beginObject returns in order to close the object.
        // Ids 1 and 2 get an explicit 4-byte header to match each int, while writeString adds its
        // own header for id 3.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.height);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.finishObject(parcel, header);
    }
}
