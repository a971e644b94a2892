/*
 * Starts the billing client's connection, with the feature itself as callback.
 */
package app.billing

class ConnectRunnable(private val manager:  BillingFeature) :
    Runnable {
    override fun run() {
        manager.mBillingClient.startConnection(manager)
    }
}
