/*
 * Pairs an API options object with a client key. The client key is what the shared connection maps
 * are keyed by, and getClient throws rather than return it when unset.
 */
package client;

final public class ApiKey<O> {
    public ApiOptions<?, O> api;
    public ClientKey<?> client;

    public final ClientKey<?> getClient() {
        if (client == null) {
            throw new IllegalStateException("This API was constructed with null clientKey.");
        }
        return client;
    }

    static public abstract class ApiDefinition<T, O> {
    }

    static public abstract class ApiOptions<T ,O> extends ApiDefinition<T, O> {
    }

    static public final class ClientKey<C> extends ClientKeyBase<C> {
    }

    static public class ClientKeyBase<C> {
    }
}
