/*
 * Obtains an offline-utils object for a context and adapter creator, either through a binder
 * transaction or through a creator class loaded by name. There is no local implementation, since
 * createLocal returns null.
 */
package ads.loader;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import adbinder.AdapterCreator;
import ads.mediation.client.OfflineUtilsCreator;
import ads.mediation.client.OfflineUtilsCreatorProxy;
import adbinder.OfflineUtilsInterface;
import ads.mediation.client.OfflineUtilsProxy;
import ads.mediation.client.OfflineUtilsStub;
import adbinder.ParcelHelper;
import adutil.AdUtil;
import adutil.RemoteCreatorException;
import wrapper.WrappedObject;

public final class OfflineUtilsLoader extends AdLoader {

    public final Context context;

    public final AdapterCreator adapterCreator;

    public OfflineUtilsLoader(Context context, AdapterCreator adapterCreator) {
        this.context = context;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createLocal() {
        return null;
    }

    @Override
    public final Object createRemote(RemoteCall remoteCall) {
        WrappedObject wrappedContext = new WrappedObject(this.context);
        // The wrapped context, the adapter creator and an int constant are written in this order
        // and sent as transaction 15. The receiver reads them by position, so the order must stay
        // fixed.
        Parcel request = remoteCall.obtainRequest();
        ParcelHelper.writeStrongInterface(request, wrappedContext);
        ParcelHelper.writeStrongInterface(request, this.adapterCreator);
        request.writeInt(251815200);
        Parcel reply = remoteCall.transact(request, 15);
        IBinder readStrongBinder = reply.readStrongBinder();
        // reading the field initialises the stub class
        int initMarker = OfflineUtilsStub.INIT_MARKER;
        // The result is null when the reply carries no binder. An in-process object under the
        // IOfflineUtils descriptor is used as is; any other binder is wrapped in
        // OfflineUtilsProxy. The reply is recycled only after the binder has been read from it.
        OfflineUtilsInterface offlineUtils = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (queryLocalInterface instanceof OfflineUtilsInterface) {
                offlineUtils = (OfflineUtilsInterface) queryLocalInterface;
            } else {
                offlineUtils = new OfflineUtilsProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return offlineUtils;
    }

    @Override
    public final Object createDynamite() {
        Context context = this.context;
        WrappedObject wrappedContext = new WrappedObject(context);
        // Loads the creator by class name through AdUtil.loadRemoteCreator with CreatorFactory(3),
        // then asks it for the object. A loading failure, a RemoteException or a
        // NullPointerException all end in null, the same result createLocal gives.
        try {
            OfflineUtilsCreator creator = (OfflineUtilsCreator) AdUtil.loadRemoteCreator(context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl",
                    new CreatorFactory(3));
            return ((OfflineUtilsCreatorProxy) creator).createOfflineUtils(wrappedContext, this.adapterCreator);
        } catch (RemoteCreatorException | RemoteException | NullPointerException unused) {
            return null;
        }
    }
}
