/*
 * Handles two kinds of click, picked by the integer ownerContainer2, and casts the untyped
 * containers to match. Mode 0 reports an audience dialog row's position to the adapter's
 * clickListener.onAction, skipping mysterious members. Any other mode starts translating a room
 * message.
 */
package app.lime.audience

import android.view.View
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.chat.message.MessageAdapter
import app.conversation.RoomMessage
import com.cytalix.imlib.databinding.ItemMessageAwayBinding
import com.cytalix.uselib.bianjava.video.LiMeMember

class AudienceItemClickListener(
    val targetContainer: Any,
    val ownerContainer1: BaseListAdapter<*, *>,
    val ownerContainer: Any,
    val ownerContainer2: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The casts in each branch throw ClassCastException if the containers don't match the
        // mode.
        when (ownerContainer2) {
            0 -> {
                val member = targetContainer as LiMeMember
                val adapter = ownerContainer1 as AudienceDialogAdapter
                val holder = ownerContainer as BindingViewHolder<*>
                if (member.isMysteriousMan) {
                    return
                }
                adapter.clickListener.onAction(holder.adapterPosition)
            }

            else -> {
                val binding = targetContainer as ItemMessageAwayBinding
                val adapter = ownerContainer1 as MessageAdapter
                val message = ownerContainer as RoomMessage
                // Skips when the translated text is already showing; otherwise it shows the
                // translating state before passing the message and icon to onDetailClick.
                if (binding.tvContentTrans.isShown) {
                    return
                }
                binding.ivTrans.showTranslating()
                adapter.onDetailClick.invoke(message, binding.ivTrans)
            }
        }
    }
}
