/*
 * Kind 0 posts a successful room-join check to a LiMeVideoViewModel. Any other kind copies a
 * finished chat translation onto the adapter row at the fragment's pendingCount. The row takes the
 * message's translationType and transContent. A result other than type 2 removes the row from the
 * adapter's selected positions, while type 2 logs a success event. A FragmentRunnable then runs on
 * the UI thread.
 */
package app.live

import com.blankj.utilcode.util.ThreadUtils
import app.base.model.failure
import app.analytics.EventTracker2
import app.base.model.success
import app.call.FragmentRunnable
import com.quadaria.lime_lib.frag.LiMeVideoChatFragment
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.CustomMessage
import org.json.JSONObject

class TranslateDanmuCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val bean = arg as CheckRoomJoinEnable
                val vm = target as LiMeVideoViewModel
                vm.roomJoinLiveData.setValue(success(bean))
            }
            else -> {
                val msg = arg as CustomMessage
                val fragment = target as LiMeVideoChatFragment
                val item = fragment.messageAdapter!!.getItem(fragment.pendingCount) as CustomMessage?
                if (item != null) {
                    item.translationType = msg.translationType
                }
                val item2 = fragment.messageAdapter!!.getItem(fragment.pendingCount) as CustomMessage?
                if (item2 != null) {
                    item2.transContent = msg.transContent
                }
                // Only type 2 counts as success; for example, type 3 from a failed request drops
                // the selection.
                if (msg.translationType != 2) {
                    fragment.messageAdapter?.selectedPositions?.remove(fragment.pendingCount)
                } else {
                    val params = JSONObject()
                    params.put("from", "live")
                    EventTracker2.trackEvent("translate_danmu_success", params)
                }
                ThreadUtils.runOnUiThread(FragmentRunnable(fragment, 1))
            }
        }
    }
}
