/*
 * Base for API clients that reach a shared connection through the static maps in
 * ConnectionManager, looked up by the client key of apiKey. connect reports success at once when
 * the stored connection is already connected, and otherwise hands it the listener.
 * registerListener wraps the callbacks in a TaskHolder and queues it on the live connection. When
 * the key is only among failed connections, it reports the stored error straight to the error
 * callback. apiKey and its client must be set first, since getClient throws on a null client key.
 */
package client;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import errors.ErrorReporter;
import logging.Logger;
import request.ClientRequest;

import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseApiClient<O, R extends BaseApiClient> {

    public ApiKey<O> apiKey;
    public ConnectionManager manager;

    public final void connect(ConnectionListener listener) {
        // The handler is on the main looper; it posts the already-connected notice and is passed
        // to the connection for later notices.
        Handler handler = new Handler(Looper.getMainLooper());

        ConcurrentHashMap connections = ConnectionManager.connections;
        ApiKey<O> key = apiKey;
        // When the key has no entry in connections, nothing happens and the listener is never
        // called.
        if (connections.containsKey(key.getClient())) {
            ClientConnection connection = (ClientConnection) connections.get(key.getClient());
            if (connection != null) {
                ClientConnection current;
                boolean connected;
                // The map is read again rather than reusing connection, so an entry removed
                // between the two lookups counts as not connected.
                if (connections.containsKey(key.getClient())
                        && (current = (ClientConnection) connections.get(key.getClient())) != null) {
                    connected = current.isConnected();
                } else {
                    connected = false;
                }
                if (connected) {
                    // Already connected: notify the listener on the main looper.
                    Looper looper = handler.getLooper();
                    new ConnectionSucceedHandler(looper, listener).sendEmptyMessage(0);
                } else {
                    connection.bindListener(listener, handler);
                }
            }
        }
    }

    public final void registerListener(Looper looper, TaskHolder.SuccessNotifier successNotifier, TaskHolder.ErrorCallback errorCallback) {
        if (Logger.isLoggable) {
            Log.d("OcsBase", "color doRegisterListener");
        }
        ClientRequest clientRequest = new ClientRequest();
        final TaskHolder taskHolder = new TaskHolder(looper, clientRequest, successNotifier, errorCallback);

        ConnectionManager instance = ConnectionManager.instance;
        Logger.debug("ColorApiManager", "addQueue ".concat(getClass().getSimpleName()));
        ConcurrentHashMap connections = ConnectionManager.connections;
        ApiKey<O> key = apiKey;
        // A key present in connections takes priority, and failedConnections is consulted only
        // when the key is absent; a key in neither map gets no callback at all.
        if (connections.containsKey(key.getClient())) {
            ClientConnection connection = (ClientConnection) connections.get(key.getClient());
            if (connection != null) {
                connection.addTask(taskHolder);
            }
        } else {
            // Connection failed earlier: report its error code directly.
            ConcurrentHashMap failedConnections = ConnectionManager.failedConnections;
            if (failedConnections.containsKey(key.getClient())) {
                ClientConnection connection = (ClientConnection) failedConnections.get(key.getClient());
                if (connection != null) {
                    int errorCode;
                    if (connection.getAuthResult() != null) {
                        errorCode = connection.getAuthResult().d;
                    } else {
                        errorCode = -1;
                    }
                    ErrorReporter.report(errorCode);
                    errorCallback.onError(errorCode);
                }
            }
        }
    }

    public BaseApiClient() {
        throw null;
    }

    public BaseApiClient(int i) {
    }

}
