/*
 * Holds, in final fields, an API client and the local connection bound to it.
 */
package client;

public final class ConnectionBinding implements Binding{

    public final BaseApiClient client;
    public final ClientConnection connection;

    public ConnectionBinding(BaseApiClient client, LocalConnection connection) {
        this.client = client;
        this.connection = connection;
    }
}
