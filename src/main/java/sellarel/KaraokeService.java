/*
 * Declares a binder interface with two calls, and a client-side proxy that packs each call into a
 * Parcel transaction on the remote binder. registerCallback sends transaction 1 with a binder and
 * a string; unregister sends transaction 2 with a string only. Both calls rethrow an exception
 * written by the service, then return the int read from the reply. KaraokeServiceConnection builds
 * the proxy and sets remote before any call is made.
 */
package sellarel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface KaraokeService extends IInterface {
    int registerCallback(IBinder iBinder, String str) throws RemoteException;

    int unregister(String str) throws RemoteException;

    public abstract class Stub extends Binder implements KaraokeService {
        public static final int VERSION = 0;

        public static final class Proxy implements KaraokeService {
            /**
             * Must be set before either call, because both calls use it directly.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final int registerCallback(IBinder iBinder, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The same descriptor string is used by KaraokeServiceConnection in
                    // queryLocalInterface, so the two must stay equal.
                    obtain.writeInterfaceToken("com.coloros.ocs.sellarel.IKaraokeService");
                    obtain.writeStrongBinder(iBinder);
                    obtain.writeString(str);
                    if (!remote.transact(1, obtain, obtain2, 0)) {
                        int version = Stub.VERSION;
                    }
                    // The reply holds an exception header first and the int result after it, so
                    // this must run before readInt.
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    // Both parcels go back to the pool whether the call returns or throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final int unregister(String str) throws RemoteException {
                IBinder iBinder = remote;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.coloros.ocs.sellarel.IKaraokeService");
                    obtain.writeString(str);
                    if (!iBinder.transact(2, obtain, obtain2, 0)) {
                        int version = Stub.VERSION;
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
