/*
 * Usable wherever an ErrorInfo2 callback is required, and the error argument is ignored.
 */
package app.viewmodel3

import app.loading.ErrorInfo2

/** 失败时不做处理的空回调单例。 */
internal object NoopLambda : (ErrorInfo2) -> Unit {
    override fun invoke(p1: ErrorInfo2) = Unit
}
