/* Stand-in for the Google Mobile Ads mediation client callback (renamed). */
package adclient;

import android.os.RemoteException;

public interface AdClientCallback {
    void onAdClosed() throws RemoteException;
}
