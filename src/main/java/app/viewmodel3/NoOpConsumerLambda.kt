/*
 * Accepts an ErrorInfo2 and does nothing; one shared stateless error callback.
 */
package app.viewmodel3

import app.loading.ErrorInfo2

object NoOpConsumerLambda : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
    }
}
