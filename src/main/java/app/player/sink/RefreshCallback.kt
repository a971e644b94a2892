/*
 * Declares a single callback, onRefresh, taking no arguments and returning nothing.
 */
package app.player.sink

interface RefreshCallback {
    fun onRefresh()
}
