/*
 * One callback class serves three unrelated sites, chosen by kind. Kind 0 posts a room-join error
 * to a LiMeVideoViewModel, and kind 1 posts loaded person data to a PersonDetailViewModel. Any
 * other value handles a tap on a chat message's translate action. That path marks the row at the
 * fragment's pendingCount and refreshes it. It then hands the result to TranslateDanmuCallback
 * kind 1, either directly or after TranslateRequest finishes.
 */
package app.live

import app.analytics.EventTracker2
import app.base.model.failure
import app.base.model.success
import app.download.TranslateRequest
import app.loading.ErrorInfo2
import app.viewmodel3.PersonDetailViewModel
import com.quadaria.lime_lib.frag.LiMeVideoChatFragment
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.net.PP_NetManager
import org.json.JSONObject

class ClickTranslateCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val error = arg as ErrorInfo2
                val vm = target as LiMeVideoViewModel
                // A null error message becomes an empty string, so failure always gets text.
                vm.roomJoinLiveData.setValue(vm.failure(error.errorCode, error.errorMsg ?: ""))
            }
            1 -> {
                val bean = arg as PP_PersonData
                val vm = target as PersonDetailViewModel
                vm.personDetailLiveData.setValue(success(bean))
            }
            else -> {
                val msg = arg as CustomMessage
                val params = JSONObject()
                params.put("from", "live")
                EventTracker2.trackEvent("click_translate_danmu", params)
                val fragment = target as LiMeVideoChatFragment
                fragment.translateDialog.dismiss()
                val item = fragment.messageAdapter?.getItem(fragment.pendingCount) as CustomMessage?
                if (item != null) {
                    // Type 1 is set before any result exists; types 2 and 3 are set later for
                    // success and failure.
                    item.translationType = 1
                }
                fragment.messageAdapter?.notifyItemChanged(fragment.pendingCount)
                val callback = TranslateDanmuCallback(fragment, 1)
                // Without an HTTP client the translation fails at once; plain numbers are kept as they are
                if (PP_NetManager.mOkHttpClient == null) {
                    msg.translationType = 3
                    callback(msg)
                } else if (msg.content?.toIntOrNull() != null) {
                    msg.transContent = msg.content
                    msg.translationType = 2
                    callback(msg)
                } else {
                    TranslateRequest.translate(msg.content ?: "", MessageTranslateResultCallback(msg, callback))
                }
            }
        }
    }
}
