/*
 * Callback that accepts any value and does nothing with it.
 */
package app.chat

object IgnoreStringHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
