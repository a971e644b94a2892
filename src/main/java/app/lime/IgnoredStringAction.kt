/*
 * A function object that accepts a string and ignores it entirely.
 */
package app.lime

object IgnoredStringAction : (String) -> Unit {
    override fun invoke(accountId: String) {
    }
}
