/*
 * Connection backed by a MediaClient, whose state 1 or 5 counts as connected. Connecting and
 * disconnecting run under the lock and print any exception instead of throwing it. An auth code of
 * 1001 counts as success: bindListener then calls back at once, and addTask reports error code 0.
 * Tasks that arrive while the client is not connected wait in its pendingTasks queue. With a null
 * manager, every method does nothing or returns null or false.
 */
package client;

import android.os.Handler;
import android.os.Message;

import com.coloros.ocs.base.common.AuthResult;
import com.coloros.ocs.base.common.CapabilityInfo;

import logging.Logger;
import sellarel.MediaClient;

import java.util.concurrent.locks.ReentrantLock;

public final class LocalConnection implements ClientConnection {
    public MediaClient manager;

    public ReentrantLock lock;

    @Override
    public final void connectInternal() {
        Logger.log("l", "connect()");

        // lock must be assigned before this call; manager is checked for null only after the lock
        // is held.
        lock.lock();
        try {
            if (manager != null) {
                manager.connect(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void bindListener(ConnectionListener listener, Handler handler) {
        if (manager != null) {
            CapabilityInfo capabilityInfo = manager.capabilityInfo;
            if (capabilityInfo != null) {
                AuthResult authResult = capabilityInfo.c;
                // With auth code 1001 the listener is told right away on the calling thread, and
                // the handler is not used.
                if (authResult != null && authResult.d == 1001) {
                    listener.onConnectionSucceed();
                    return;
                }
            }

            final MediaClient mediaClient = manager;
            mediaClient.startListening(handler);
            mediaClient.listenerHolder.listener = listener;
        }
    }

    @Override
    public final <T> void addTask(TaskHolder<T> holder) {
        if (manager != null) {
            MediaClient mediaClient = manager;
            // When connected, the result goes to the task's handler as a message with what 1 and
            // the error code in arg1. Without capability info or an auth result, nothing is
            // posted.
            if (mediaClient.state == 1 || mediaClient.state == 5) {
                CapabilityInfo capabilityInfo = mediaClient.capabilityInfo;
                if (capabilityInfo != null) {
                    AuthResult authResult = capabilityInfo.c;
                    if (authResult != null) {
                        if (authResult.d == 1001) {
                            // 1001 maps to 0, which TaskHandler treats as success. For example,
                            // code 1002 would be posted as arg1 1002 and reach the error callback.
                            holder.errorCode = 0;

                            Message message = Message.obtain();
                            message.what = 1;
                            message.arg1 = holder.errorCode;
                            holder.handler.sendMessage(message);
                        } else {
                            holder.errorCode = authResult.d;

                            Message message = Message.obtain();
                            message.what = 1;
                            message.arg1 = holder.errorCode;
                            holder.handler.sendMessage(message);
                        }
                    }
                }

            } else {

                // State 13 also starts a connect after the task is queued; in any other
                // unconnected state the task only waits in pendingTasks.
                if (mediaClient.state == 13) {
                    Logger.debug("b", "add taskListenerHolder to queue,but whether is connect " + true);
                    mediaClient.pendingTasks.add(holder);
                    mediaClient.connect(true);
                } else {
                    Logger.debug("b", "add taskListenerHolder to queue,but whether is connect " + false);
                    mediaClient.pendingTasks.add(holder);
                }
            }
        }
    }

    @Override
    public final AuthResult getAuthResult() {
        return manager != null && manager.capabilityInfo != null ? manager.capabilityInfo.c : null;
    }

    @Override
    public final void disconnect() {
        lock.lock();

        MediaClient mediaClient = manager;
        try {
            // disconnectClient runs only from a connected state, so disconnecting an idle client
            // does nothing.
            if (mediaClient != null && (mediaClient.state == 1 || mediaClient.state == 5)) {
                mediaClient.disconnectClient();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isConnected() {
        return manager != null && (manager.state == 1 || manager.state == 5);
    }
}
