/* Stand-in for the Google Mobile Ads parcel helper (renamed): fails when a request parcel holds
   more data than was read. */
package adbinder;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
