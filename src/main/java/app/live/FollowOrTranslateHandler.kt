/*
 * A callback whose work is chosen by the index fixed at construction. Index 0 treats its argument
 * as an error from a follow request on a VideoOpViewModel, and uses position as the anchor id in
 * the follow-change event. Any other index treats it as a translated MsgData and uses position as
 * a row of a DLopFragment's message adapter. A wrong argument or context type throws
 * ClassCastException.
 */
package app.live

import app.analytics.EventTracker2
import app.base.model.success
import app.loading.ErrorInfo2
import com.cytalix.agoralib.MsgData
import com.cytalix.agoralib.frag.DLopFragment
import com.cytalix.uselib.bianjava.FollowChange
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.json.JSONObject

class FollowOrTranslateHandler(
    private val position: Int,
    index: Int,
    context: Any,
) : (Any) -> Unit {
    private val context = context
    private val index = index
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                p1 as ErrorInfo2
                val viewModel = context as VideoOpViewModel
                // Only error code -52 counts as not followed and is broadcast; any other error
                // leaves the follow state true.
                if (p1.errorCode == -52) {
                    viewModel.followState.setValue(success(false))
                    // 通知关注状态变更
                    EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(position, false)))
                } else {
                    viewModel.followState.setValue(success(true))
                }
            }
            else -> {
                p1 as MsgData
                // Success is tracked only when state is 1, but text and state are copied
                // for every state.
                if(p1.state == 1){
                    val json = JSONObject()
                    json.put("from","private")
                    EventTracker2.trackEvent("translate_danmu_success",json)
                }
                val fragment = context as DLopFragment
                (fragment.msgAdapter?.getItem(position) as MsgData?)?.apply {
                    translated = p1.translated
                }
                (fragment.msgAdapter?.getItem(position) as MsgData?)?.apply {
                    state = p1.state
                }
                // Redraws the row so that the copied text and state show; if the adapter is null,
                // nothing happens.
                fragment.msgAdapter?.notifyItemChanged(position)
            }
        }
    }
}
