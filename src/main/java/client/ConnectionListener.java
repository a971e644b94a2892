/*
 * Callback invoked when a connection succeeds.
 */
package client;

public interface ConnectionListener {
    void onConnectionSucceed();
}
