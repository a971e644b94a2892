/*
 * Handler that calls the listener's onConnectionSucceed on its looper's thread for every message
 * it receives, whatever its what code.
 */
package client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ConnectionSucceedHandler extends Handler {

    public final ConnectionListener listener;

    public ConnectionSucceedHandler(Looper looper, ConnectionListener listener) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        listener.onConnectionSucceed();
    }
}
