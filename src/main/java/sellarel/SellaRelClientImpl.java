/*
 * Creates the client that reaches the karaoke media service through a shared ConnectionManager.
 * The constructor sets the logging flags from a system setting, then creates the process-wide
 * manager and its handler thread if none exists yet. On first use of the API key, it builds a
 * MediaClient with its own handler thread, wraps it in a LocalConnection and stores it in the
 * manager's static client map. It then posts a connect message to the manager.
 * KaraokeServiceConnection and RegisterCallback later read service, token and context from this
 * object.
 */
package sellarel;

import android.content.Context;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import client.ApiKey;
import client.BaseApiClient;
import client.ClientBuilder;
import client.ClientHandler;
import client.ConnectionBinding;
import client.ConnectionManager;
import client.LocalConnection;
import logging.Logger;
import looper.LooperHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class SellaRelClientImpl extends BaseApiClient<Object, SellaRelClientImpl> {
    /**
     * Shared by every instance; its client key is the map key that decides whether the media
     * client is already registered.
     */
    public static final ApiKey<Object> API_KEY;
    public static SellaRelClientImpl instance;
    public final Context context;
    public KaraokeServiceConnection connection;
    /**
     * Set by KaraokeServiceConnection on connect and cleared on disconnect; null means no service
     * is connected.
     */
    public KaraokeService service;
    /**
     * Sent as the callback binder in registerCallback.
     */
    public final Binder token;

    static {
        ApiKey.ClientKey clientKey = new ApiKey.ClientKey();
        MediaStub mediaStub = new MediaStub();
        ApiKey apiKey = new ApiKey();
        apiKey.api = mediaStub;
        apiKey.client = clientKey;
        API_KEY = apiKey;
    }

    public SellaRelClientImpl(@NonNull Context context) {
        super(0);
        ApiKey<Object> apiKey = API_KEY;
        context.getPackageName();
        new ArrayList();
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            // Logging follows the system setting "log_switch_type".
            boolean logOn = Settings.System.getInt(applicationContext.getContentResolver(), "log_switch_type", 0) != 0;
            Logger.isLogOn = logOn;
            boolean debugTagOn = Logger.isDebugTagOn;
            Logger.isEnabled = logOn || debugTagOn;
            Log.i("OcsBase", "AFLog, sIsLogOn = " + Logger.isLogOn + ", sIsDebugTagOn = " + debugTagOn);
        }
        this.apiKey = apiKey;
        // Checked again under the class lock, so constructors running at the same time create at
        // most one manager and one handler thread.
        if (ConnectionManager.instance == null) {
            synchronized (ConnectionManager.class) {
                if (ConnectionManager.instance == null) {
                    HandlerThread handlerThread = new HandlerThread("ColorApiManager", 9);
                    handlerThread.start();
                    // getLooper waits until the started thread has its looper ready, so start must
                    // come first.
                    Looper looper = handlerThread.getLooper();
                    ConnectionManager newManager = new ConnectionManager();
                    // The manager keeps the application context, not the caller's context.
                    newManager.context = applicationContext.getApplicationContext();
                    newManager.handler = new LooperHandler(looper, newManager);
                    ConnectionManager.instance = newManager;
                }
            }
        }
        ConnectionManager manager = ConnectionManager.instance;
        connectionManager = manager;
        ConcurrentHashMap clientMap = ConnectionManager.clientMap;
        // The media client is built and registered once, then the manager is asked to connect it.
        if (!clientMap.containsKey(API_KEY.getClient())) {
            // clientMap is static, so this check covers every instance in the process. Later
            // constructors skip the build and only share the manager.
            Logger.info("ColorApiManager", "addColorClient");
            Context managerContext = manager.context;
            LocalConnection localConnection = new LocalConnection();
            localConnection.lock = new ReentrantLock();
            Log.e("OcsBase.".concat("l"), "init color client impl");
            // This check runs before any client thread is created, so a missing api part fails
            // without starting a thread.
            if (API_KEY.api == null) {
                throw new IllegalStateException("The ClientBuilder is null");
            }
            Looper mainLooper = Looper.getMainLooper();
            MediaClient mediaClient = new MediaClient();
            mediaClient.state = 4;
            mediaClient.remoteService = null;
            mediaClient.pendingTasks = new LinkedList<>();
            mediaClient.connectionResult = null;
            mediaClient.retryCount = 3;
            mediaClient.connectionListener = new ClientBuilder.ConnectionListener(mediaClient);
            if (managerContext == null) {
                throw new NullPointerException("null reference");
            }
            mediaClient.context = managerContext;
            if (mainLooper == null) {
                throw new NullPointerException("Looper must not be null");
            }
            mediaClient.looper = mainLooper;
            // Each built client gets its own handler thread for its ClientHandler, while the main
            // looper is stored separately in looper.
            HandlerThread clientThread = new HandlerThread("base_client");
            clientThread.start();
            Looper clientLooper = clientThread.getLooper();
            mediaClient.handler = new ClientHandler(clientLooper, mediaClient);
            Logger.info("b", "build client, ".concat("MEDIA_CLIENT"));
            localConnection.client = mediaClient;
            mediaClient.binding = new ConnectionBinding(this, localConnection);
            Logger.debug("TAG", "getClientKey " + API_KEY.getClient());
            // The connection goes into the map only after the client is fully built.
            clientMap.put(API_KEY.getClient(), localConnection);
            Logger.info("ColorApiManager", "handlerConnect");
            // The connect runs later on the manager's thread; the constructor posts the message
            // and does not wait for it.
            Message message = manager.handler.obtainMessage();
            message.what = 0;
            message.obj = this;
            manager.handler.sendMessage(message);
        }
        token = new Binder();
        this.context = context;
    }
}
