/*
 * Receives the adapter initialization result over binder and completes AdInitializer. Transaction
 * 1 is unmarshalled into a list of adapter statuses and passed to onInitializationFinished, which
 * flips the initializer's flags and notifies the waiting listeners.
 */
package ads.loader;

import android.os.Parcel;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import adbinder.AdapterStatusParcel;
import adbinder.BinderStub;
import adbinder.InitializationCallback;
import adbinder.ParcelHelper;

public final class InitializationCallbackStub extends BinderStub implements InitializationCallback {

    public final AdInitializer initializer;

    public InitializationCallbackStub(AdInitializer adInitializer) {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        this.initializer = adInitializer;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Only code 1 is handled; any other code returns false. The payload is checked with
        // enforceNoDataAvail before any state changes.
        if (code == 1) {
            ArrayList list = data.createTypedArrayList(AdapterStatusParcel.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            onInitializationFinished(list);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    @Override
    public final void onInitializationFinished(List list) {
        ArrayList arrayList;
        // The flags are flipped and the listener list is copied and cleared in one locked step.
        // This way each waiting listener is notified once, and the callbacks below run without
        // holding the lock.
        synchronized (this.initializer.lock) {
            AdInitializer adInitializer = this.initializer;
            adInitializer.initializing = false;
            adInitializer.initialized = true;
            arrayList = new ArrayList(adInitializer.listeners);
            this.initializer.listeners.clear();
        }
        AdInitializer.handleAdapterStatuses(list);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((OnInitializationCompleteListener) arrayList.get(i)).onInitializationComplete();
        }
    }
}
