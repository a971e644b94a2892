package app.loading

/**
 * Told when the loading it watches is over and what it waited for is ready.
 */
interface LoadingStateListener {
    fun onReady()
}
