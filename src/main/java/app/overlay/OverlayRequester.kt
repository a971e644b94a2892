/*
 * Defines the call that queues a keyed callback receiving the overlay-permission outcome.
 */
package app.overlay

interface OverlayRequester {
    fun request(key: String, callback: ((Boolean) -> Unit)?)
}
