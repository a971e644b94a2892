/*
 * Applies one of three list-item actions chosen by mode. Target is the owner and payload carries
 * the item data. The actions delete the selected stranger conversations through the fragment's
 * view model, open a comment sender's profile, or report a row action to HmdAdapter.
 */
package app.listeners

import android.view.View
import app.adapter.HmdAdapter
import app.base.BaseListAdapter
import app.chat.EntranceViewModel
import app.conversation.RoomConversation
import app.moment.ui.CommentAdapter
import app.ui2.MomentHelper
import com.cytalix.imlib.frag.StrangersConversationFragment
import com.cytalix.uselib.bianjava.CommentEntity

/**
 * List item action click listener.
 */
class ListActionClickListener(
    val mode: Int, val target: Any, val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val fragment = target as StrangersConversationFragment
                // The cast is unchecked, so a list with other element types fails only when it is
                // used.
                @Suppress("UNCHECKED_CAST") val selectedList = payload as List<RoomConversation>
                val vm = fragment.mViewModel as EntranceViewModel
                vm.deleteSelectConversation(selectedList)
            }

            1 -> {
                val adapter = target as CommentAdapter
                val comment = payload as CommentEntity
                MomentHelper.openSenderProfile(adapter.context, comment)
            }

            else -> {
                val adapter = target as HmdAdapter
                val holder = payload as BaseListAdapter.BindingViewHolder<*>
                // The position is read from the holder at click time. It is -1
                // (RecyclerView.NO_POSITION) if the row has already been removed. The action code
                // passed is always 1.
                adapter.onItemAction.invoke(holder.adapterPosition, 1)
            }
        }
    }
}
