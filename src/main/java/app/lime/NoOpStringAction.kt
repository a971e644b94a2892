/*
 * Callback that accepts a string and ignores it, for unused results.
 */
package app.lime

object NoOpStringAction : (String) -> Unit {
    override fun invoke(p1: String) { }
}
