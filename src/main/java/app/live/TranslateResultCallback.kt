/*
 * Turns a translation RequestResult into state on a LiMeMultiTextData, using type 2 on success and
 * 3 on failure. It then passes the same object to the callback.
 */
package app.live

import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData

class TranslateResultCallback(
    private val textData: LiMeMultiTextData,
    private val callback: (LiMeMultiTextData) -> Unit
) : Function1<RequestResult<*>, Unit> {
    override fun invoke(result: RequestResult<*>) {
        if (result.success) {
            textData.translationType = 2
            val transText = result.data as CharSequence?
            // An empty translation falls back to the original text
            if (transText.isNullOrEmpty()) {
                textData.transContent = textData.what
            } else {
                // A non-empty result is stored as is; for example, "hola" becomes transContent
                // "hola".
                textData.transContent = result.data as String? ?: ""
            }
            callback(textData)
        } else {
            textData.translationType = 3
            callback(textData)
        }
    }
}
