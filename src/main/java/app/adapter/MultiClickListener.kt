/*
 * Sends a click down one of two paths by type. Type 0 opens anchor details from a user list, and
 * any other value handles a conversation row. Each path casts adapter and data without checks.
 * Type 0 needs a UserListAdapter and a Ref.ObjectRef of PP_PersonData, and the others need a
 * ConversationListAdapter and an ItemConversationBinding; any other pairing throws
 * ClassCastException. The position is fixed when the listener is built.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import app.analytics.EventTracker2
import app.chat.message.ConversationListAdapter
import com.cytalix.imlib.databinding.ItemConversationBinding
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uilib.frag.HomeFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlin.jvm.internal.Ref
import me.yokeyword.fragmentation.SupportActivity
import common.AccountManager
import app.base.BaseListAdapter

/**
 * 多功能点击监听器
 * 支持多个点击响应的类 - 使用 when 分支处理不同点击类型
 */
class MultiClickListener(
    private val adapter: BaseListAdapter<*, *>,
    private val data: Any,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val userListAdapter = adapter as UserListAdapter
                // The person is read through element when the click happens, so it is whatever the
                // ref holds at that moment.
                var personBean = data as Ref.ObjectRef<PP_PersonData>
                // Rapid repeat taps are dropped, so only the first opens the details screen and
                // logs events.
                if (!AccountManager.isFastClick()) {
                    // The adapter's context must be a SupportActivity, because the fragment is
                    // started as a root fragment on it.
                    val supportActivity = userListAdapter.context as SupportActivity
                    val fragment = AnchorDetailsFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("anchorInfo", personBean.element)
                    bundle.putBoolean("isFromLive", false)
                    bundle.putString("from", "host_list")
                    fragment.arguments = bundle
                    supportActivity.startRootFragment(fragment)
                    // The extra recommend event is sent only when the list was created with from
                    // equal to "huntingEnd".
                    if (userListAdapter.from == "huntingEnd") {
                        EventTracker2.trackEvent("click_recommend_host", null)
                    }
                    // The cover click is logged with the position captured at construction and the
                    // current HomeFragment.huntSource.
                    EventTracker2.trackOrderedTabEvent(
                        position,
                        "click_cover",
                        HomeFragment.huntSource
                    )
                }
            }

            else -> {
                val conversationListAdapter = adapter as ConversationListAdapter
                var binding = data as ItemConversationBinding
                // In multi-choice mode a tap toggles the row's checkbox and records the new state
                // by position. Outside that mode the position goes to itemClickListener.
                if (conversationListAdapter.multipleChoiceMode) {
                    // 多选模式：处理多选选中状态切换
                    val isCurrentlySelected = binding.ivCheckStatus.isChecked
                    // The new state is the opposite of what the checkbox shows now, so the view is
                    // the source of the toggle.
                    val newCheckedState = !isCurrentlySelected
                    // 更新选中状态
                    conversationListAdapter.selectedItems.put(position, newCheckedState)
                    // 更新UI
                    binding.ivCheckStatus.isChecked = newCheckedState

                    // The count is taken after the put above, so it includes this tap. For
                    // example, 2 selected out of 5 items reports (true, false), and 5 out of 5
                    // reports (true, true).
                    val selectedItemsCount = conversationListAdapter.getSelectedItems().size
                    val hasItemSelected = selectedItemsCount > 0
                    val isAllSelected = selectedItemsCount == conversationListAdapter.items.size
                    conversationListAdapter.onHasItemSelected(hasItemSelected, isAllSelected)
                } else {
                    // 普通模式：执行点击逻辑
                    conversationListAdapter.itemClickListener.onItemClick(position)

                }
            }
        }
    }
}
