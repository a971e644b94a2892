/*
 * Accepts a send result without acting on success or on any error code.
 */
package app.rtm

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class SendMessageCallback : ResultCallback<Void> {

    override fun onSuccess(value: Void?) {
    }

    override fun onFailure(errorInfo: ErrorInfo) {
        when (errorInfo.errorCode) {
            1, 2 -> {
            }
        }
    }
}
