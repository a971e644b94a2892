/*
 * A shared String callback that ignores its argument and does nothing.
 */
package app.dialog

object EmptyStringLambda: (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
