/*
 * Routes a click to one of two handlers chosen by kind, casting the untyped first and second
 * constructor arguments to the types that handler expects.
 */
package app.lime.audience

import android.view.View
import app.analytics.EventTracker2
import app.chat.message.MessageAdapter
import app.conversation.RoomMessage
import app.base.BaseListAdapter.BindingViewHolder

class ActionClickListener(private val kind:Int,private val first:Any,private val second:Any) : View.OnClickListener{
    override fun onClick(v: View) {
        when(kind){
            0 -> {
                val adapter = first as MultiGiftAnchorAdapter
                val vh = second as BindingViewHolder<*>
                // Reads the position at click time, so it reflects any moves since binding.
                adapter.clickHandler.onItemActionClicked(vh.adapterPosition)
            }
            else->{
                val message = first as RoomMessage
                val adapter = second as MessageAdapter
                // Nothing happens when the message has no anchor info.
                message.anchorInfo?.also {
                    val id = it.accountId
                    adapter.onPageSelected?.invoke(id)
                    EventTracker2.trackParameterEvent("click_message_data_card", id.toString(),"anchor_id")
                }
            }
        }
    }

}
