/* Stand-in for the Google Mobile Ads full-screen ad service (renamed): it keeps the callbacks and
   the activity it was asked to show in; with no ad content it shows nothing and sends no event
   by itself. */
package ads.mediation.client;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class FullScreenAdService {
    public FullScreenAdCallbacks callbacks;
    public ObjectWrapper shownIn;

    public void setCallbacks(FullScreenAdCallbacks callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }

    public void show(ObjectWrapper activity) throws RemoteException {
        this.shownIn = activity;
    }
}
