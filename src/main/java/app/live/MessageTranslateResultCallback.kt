package app.live

import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.CustomMessage

/**
 * Takes the translation of a room message: on success the translated text, or the original when
 * the translation came back empty, is stored with translationType 2; a failure sets 3. Either way
 * the message then goes to callback.
 */
class MessageTranslateResultCallback(
    private val msg: CustomMessage,
    private val callback: (Any?) -> Unit
) : (RequestResult<String>) -> Unit {
    override fun invoke(result: RequestResult<String>) {
        if (result.success) {
            msg.transContent = if (result.data.isNullOrEmpty()) msg.content else result.data
            msg.translationType = 2
        } else {
            msg.translationType = 3
        }
        callback(msg)
    }
}
