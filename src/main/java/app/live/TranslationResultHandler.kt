/*
 * Applies a translation result to message, then hands the same message to callback. On success
 * translationType becomes 2 and transContent takes the returned text, or the original content when
 * that text is null or empty; on failure translationType becomes 3 and transContent is left
 * unchanged.
 */
package app.live

import com.cytalix.uselib.bianjava.CustomMessage
import app.base.model.RequestResult

internal class TranslationResultHandler(
    private val message: CustomMessage,
    private val callback: (CustomMessage) -> Unit
) : (RequestResult<*>) -> Unit {
    override fun invoke(result: RequestResult<*>) {
        val msg = message
        val cb = callback
        if (result.success) {
            msg.translationType = 2
            msg.transContent = if ((result.data as CharSequence?).isNullOrEmpty()) msg.content else (result.data as String?) ?: ""
            cb(msg)
        } else {
            msg.translationType = 3
            cb(msg)
        }
    }
}
