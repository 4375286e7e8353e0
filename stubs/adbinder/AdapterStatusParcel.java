/* Stand-in for the Google Mobile Ads adapter status parcel (renamed): adapter class name, ready
   flag, latency and description, read from a Parcel by CREATOR. */
package adbinder;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdapterStatusParcel {
    public final String adapterClass;
    public final boolean ready;
    public final int latency;
    public final String description;

    public AdapterStatusParcel(String adapterClass, boolean ready, int latency, String description) {
        this.adapterClass = adapterClass;
        this.ready = ready;
        this.latency = latency;
        this.description = description;
    }

    public static final Parcelable.Creator<AdapterStatusParcel> CREATOR = new Parcelable.Creator<AdapterStatusParcel>() {
        @Override
        public AdapterStatusParcel createFromParcel(Parcel in) {
            return new AdapterStatusParcel(in.readString(), in.readInt() != 0, in.readInt(), in.readString());
        }

        @Override
        public AdapterStatusParcel[] newArray(int size) {
            return new AdapterStatusParcel[size];
        }
    };
}
