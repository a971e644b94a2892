/*
 * An error callback that takes an ErrorInfo2 and does nothing with it.
 */
package app.loading

object IgnoreErrorAction : Function1<ErrorInfo2, Unit> {
    override fun invoke(errorInfo: ErrorInfo2) {
    }
}
