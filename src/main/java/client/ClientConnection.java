/*
 * Operations a client performs on one connection, from starting and tearing it down to queueing
 * tasks and reading its auth state.
 */
package client;

import android.os.Handler;

import com.coloros.ocs.base.common.AuthResult;

public interface ClientConnection {
    void connectInternal();

    void bindListener(ConnectionListener listener, Handler handler);

    <T> void addTask(TaskHolder<T> holder);

    AuthResult getAuthResult();

    void disconnect();

    boolean isConnected();
}
