/*
 * Follow success callback: it ignores p1, posts success to followSuccess, shows a follow toast,
 * broadcasts a follow change marking anchorId as followed, then calls
 * EventTracker.countFollowedHosts.
 */
package app.chat

import app.base.model.success
import app.download.ToastUtil
import com.cytalix.imlib.R
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.FollowChange
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.analytics.EventTracker

class FollowSuccessHandler(private val vm: MessageChatFragmentVM, private val anchorId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        vm.followSuccess.setValue(success(true))
        TopApplication.application.resources.getString(R.string.uilib_follow_success).let { ToastUtil.show(it) }
        EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchorId, true)))
        EventTracker.countFollowedHosts()
    }
}
