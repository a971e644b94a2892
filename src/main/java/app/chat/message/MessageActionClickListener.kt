/*
 * Handles one of two click actions, chosen by type. Type 0 treats the payload as a RoomMessage in
 * a MessageAdapter and acts on its link: it opens recharge, opens a backpack page or opens a web
 * chat page, and sends analytics events. Any other type treats the payload as a row holder in a
 * RechargeLocalSelectorDialog.LocalAdapter and selects that row's product. The casts throw
 * ClassCastException when type, payload and owner do not match.
 */
package app.chat.message

import android.view.View
import app.analytics.EventTracker2
import app.conversation.RoomMessage
import app.lime.JsonEventSender
import com.cytalix.uilib.dialog.RechargeLocalSelectorDialog
import com.cytalix.uilib.frag.BackpackFragment
import ib.ChatFragmentFactory
import app.actions.UserSession
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import org.json.JSONObject
import java.util.Locale

/**
 * 消息操作的类型
 * - 0: 跳转链接操作 (用于活动消息页面)
 * - 其他: 本地充值选择操作 (用于本地充值选择对话框)
 */
class MessageActionClickListener(
    val type: Int,
    val payload: Any,
    val owner: BaseListAdapter<*, *>
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        // Only 0 is special-cased, so every other value, negative ones included, takes the
        // local-product path.
        when (type) {
            0 -> handleLinkNavigation(view)
            else -> handleLocalProductSelection(view)
        }
    }
    
    /**
     * 处理跳转链接操作 (type = 0)
     */
    private fun handleLinkNavigation(v: View) {
        val item = payload as RoomMessage
        val messageAdapter = owner as MessageAdapter
        com.blankj.utilcode.util.n_2.a("跳转-----：" + item.link)
        val link = item.link
        if (link.isNullOrEmpty()) {
            return
        }
        // The recharge check ignores case, so "ToRecharge" or "TORECHARGE" also match. The early
        // return skips the fragment navigation and the tracking below.
        val lowerCase = link.lowercase(Locale.ROOT)
        if (lowerCase == "torecharge") {
            messageAdapter.onUrlSelected?.invoke("conversation")

            JsonEventSender.sendJsonEvent(
                "to_recharge",
                "type",
                "type",
                "to_recharge",
                "click_activity_link"
            )
            return
        }
        // For gift type 7, reflection finds a static newInstance(String, String) on
        // BackpackFragment and calls it with the link and "&type=1". The result replaces the root
        // fragment.
        if (item.giftType == 7) {
            val fragment = BackpackFragment::class.java
                .getDeclaredMethod("newInstance", String::class.java, String::class.java)
                .invoke(null, link, "&type=1") as SupportFragment
            (messageAdapter.context as SupportActivity).startRootFragment(fragment)
            return
        }
        // 跳转链接
        (messageAdapter.context as SupportActivity).startRootFragment(
            ChatFragmentFactory.create(
                item.title,
                4,
                item.link,
                true
            )
        )
        // The "to_h5" event is sent only for links that reached the chat fragment, because the
        // recharge and gift-type-7 paths returned earlier.
        val jsonObject = JSONObject()
        jsonObject.put("type", "to_h5")
        EventTracker2.trackEvent("click_activity_link", jsonObject)
        // 邀请链接
        val data = UserSession.currentPerson()
        // A missing user or config gives an empty invite link, and an empty one is never matched.
        // The comparison with the link is exact and case-sensitive.
        val inviteLinkRaw = data?.getLargeUserConfig()?.getInviteLink()
        val inviteLink = inviteLinkRaw ?: ""
        if (inviteLink.isNotEmpty() && link == inviteLink) {
            EventTracker2.trackEventWithType("click_join_whale_group", "official_message")
        }
    }
    
    /**
     * 处理本地充值选择操作 (type != 0)
     */
    private fun handleLocalProductSelection(v: View) {
        val viewHolder = payload as BindingViewHolder<*>
        val adapter = owner as RechargeLocalSelectorDialog.LocalAdapter
        // bindingAdapterPosition can be NO_POSITION (-1) while the row is being removed. getOrNull
        // then returns null and the click is ignored, as it is for any index past the end.
        val position = viewHolder.bindingAdapterPosition
        val selected = adapter.items.getOrNull(position) ?: return
        
        // The selection index is set before the callback, so onItemSelected sees the adapter
        // already updated.
        adapter.setSelectedIndex(position)
        adapter.onItemSelected(selected)
    }
}
