/*
 * Shared one-argument error callback that accepts an ErrorInfo2 and does nothing.
 */
package app.viewmodel3

import app.loading.ErrorInfo2
import kotlin.jvm.internal.Lambda

object EmptyResultCallback : Lambda<Unit>(1), (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        // The error is ignored.
    }
}
