/*
 * String callback that ignores its argument, for calls that require a result handler.
 */
package app.dialog2

class NoOpStringLambda : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
