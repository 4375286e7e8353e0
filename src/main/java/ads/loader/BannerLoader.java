/*
 * Builds a banner ad manager through AdLoader's three hooks: an in-process stub, a binder
 * transaction, or a creator held by AdLoaderHelper. The context, size, ad unit id and adapter
 * creator captured at construction feed every path.
 */
package ads.loader;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import adbinder.AdManagerCreator;
import adbinder.MediationAdapterCreator;
import adbinder.ParcelHelper;
import wrapper.WrappedObject;

public final class BannerLoader extends AdLoader {

    public final Context context;

    public final AdSizeConfig adSize;
    public final String adUnitId;

    public final MediationAdapterCreator adapterCreator;

    public final AdLoaderHelper helper;

    public BannerLoader(AdLoaderHelper adLoaderHelper, Context context, AdSizeConfig adSizeConfig, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.context = context;
        this.adSize = adSizeConfig;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
        this.helper = adLoaderHelper;
    }

    @Override
    public final Object createLocal() {
        // The fallback is reported under the "banner" label before the stub is returned.
        AdLoaderHelper.reportLocalFallback(this.context, "banner");
        return new BannerAdStub();
    }

    @Override
    public final Object createRemote(RemoteCall remoteCall) {
        WrappedObject wrappedContext = new WrappedObject(this.context);
        // The wrapped context, size, ad unit id, adapter creator and an int constant are written
        // in this order and sent as transaction 1. The receiver reads a Parcel by position, so
        // reordering them breaks the call.
        Parcel request = remoteCall.obtainRequest();
        ParcelHelper.writeStrongInterface(request, wrappedContext);
        ParcelHelper.writeParcelable(request, this.adSize);
        request.writeString(this.adUnitId);
        ParcelHelper.writeStrongInterface(request, this.adapterCreator);
        request.writeInt(251815200);
        Parcel reply = remoteCall.transact(request, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply gives a null result. An in-process object under the
        // IAdManager descriptor is used directly, and any other binder is wrapped in
        // AdManagerProxy.
        AdManagerStub adManagerStub = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            if (queryLocalInterface instanceof AdManagerStub) {
                adManagerStub = (AdManagerStub) queryLocalInterface;
            } else {
                adManagerStub = new AdManagerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return adManagerStub;
    }

    @Override
    public final Object createDynamite() {
        // The helper's field must hold an AdManagerCreator, or the cast throws ClassCastException.
        // The literal 1 is passed as the last argument.
        AdManagerCreator creator = (AdManagerCreator) this.helper.adManagerCreator;
        return creator.createAdManager(this.context, this.adSize, this.adUnitId, this.adapterCreator, 1);
    }
}
