/*
 * On success, unregisters the client's package name from the karaoke service if one is connected.
 * A RemoteException from that call is only printed.
 */
package sellarel;

import android.os.RemoteException;

import client.TaskHolder;

public final class RegisterCallback implements TaskHolder.SuccessNotifier<Void> {
    public final SellaRelClientImpl client;

    public RegisterCallback(SellaRelClientImpl sellaRelClientImpl) {
        client = sellaRelClientImpl;
    }

    @Override
    public final void onSuccess() {
        SellaRelClientImpl sellaRelClientImpl = client;
        KaraokeService service = sellaRelClientImpl.service;
        // service is null before the first connect and after a disconnect, and then no call is
        // made.
        if (service != null) {
            try {
                service.unregister(sellaRelClientImpl.context.getPackageName());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
