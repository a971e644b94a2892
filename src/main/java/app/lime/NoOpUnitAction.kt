/*
 * Callback that accepts any value, including null, and does nothing.
 */
package app.lime

object NoOpUnitAction : (Any?) -> Unit {
    override fun invoke(p1: Any?) { }
}
