/*
 * A function object that takes one string argument and does nothing with it.
 */
package app.lime

object IgnoredStringLambda : (String) -> Unit {
    override fun invoke(p1: String) {
    }

}
