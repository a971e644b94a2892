/*
 * Links a SellaRelClientImpl to the karaoke service. On connect, it turns the binder into a
 * KaraokeService, stores it on the client, and registers the client's token under the app's
 * package name. On disconnect, it clears the stored service.
 */
package sellarel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class KaraokeServiceConnection implements ServiceConnection {
    public final SellaRelClientImpl client;

    public KaraokeServiceConnection(SellaRelClientImpl sellaRelClientImpl) {
        client = sellaRelClientImpl;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        KaraokeService karaokeService;
        if (iBinder == null) {
            karaokeService = null;
        } else {
            // A binder in this process returns its own KaraokeService, which is used directly. Any
            // other result gets wrapped in a Proxy that sends transactions to the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.coloros.ocs.sellarel.IKaraokeService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof KaraokeService)) {
                KaraokeService.Stub.Proxy proxy = new KaraokeService.Stub.Proxy();
                proxy.remote = iBinder;
                karaokeService = proxy;
            } else {
                karaokeService = (KaraokeService) queryLocalInterface;
            }
        }
        SellaRelClientImpl sellaRelClientImpl = client;
        // The service is stored before registering, so RegisterCallback can find it later to
        // unregister.
        sellaRelClientImpl.service = karaokeService;
        try {
            karaokeService.registerCallback(sellaRelClientImpl.token, sellaRelClientImpl.context.getPackageName());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // With service null, RegisterCallback skips its unregister call.
        client.service = null;
    }
}
