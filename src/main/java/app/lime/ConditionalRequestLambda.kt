/*
 * Error callback that re-sends a put-off-mic request for the anchor through the multi-beam
 * handler's request delegate, unless it was built with skipRequest set.
 */
package app.lime

import app.loading.ErrorInfo2

class ConditionalRequestLambda(
    private val skipRequest: Boolean,
    private val anchorId: Int
) : Function1<ErrorInfo2, Unit> {
    override fun invoke(errorInfo2: ErrorInfo2) {
        if (!skipRequest) {
            val handler = MultiBeamEventHandler.instance
            val requestDelegate = handler.requestDelegate
            // With no request delegate set, nothing is sent and the error is dropped.
            if (requestDelegate != null) {
                // Retries once; the retry's own error handler does not request again
                val retry = ConditionalRequestLambda(true, anchorId)
                requestDelegate.requestWithDefaults(BossPutOffMic(anchorId), NoOpStringAction, retry, true)
            }
        }
    }
}
