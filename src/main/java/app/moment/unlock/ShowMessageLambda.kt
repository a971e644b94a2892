/*
 * Shows an error's message as a toast, using an empty string when the message is null.
 */
package app.moment.unlock

import app.download.ToastUtil
import app.loading.ErrorInfo2

val ShowMessageLambda = { errorMsg: ErrorInfo2 ->
    ToastUtil.show(errorMsg.errorMsg ?: "")
}
