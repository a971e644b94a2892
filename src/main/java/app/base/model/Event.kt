/*
 * Pairs a value with a handled flag; loadingState posts these for the loading dialog.
 */
package app.base.model

data class Event<T : Any?>(
    val content: T
) {
    /**
     * Declared outside the constructor, so equals and copy ignore it.
     */
    var handled = false
        set(value) {
            field = value
        }
}
