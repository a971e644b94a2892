/*
 * One click listener class serves two adapters. block picks the branch, and viewHolder and owner
 * are cast to whatever that branch expects. Block 0 passes the holder's current adapter position
 * to MultiGiftSelectAdapter's clickHandler. Any other value reads viewHolder as a Ref to a gift
 * list and hands its third entry to MessageAdapter's onGiftSelected.
 */
package app.lime.audience

import android.view.View
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.chat.message.MessageAdapter
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several adapters; [block] selects the action
 */
class ItemClickListener(val block: Int, val viewHolder: Any, val owner: BaseListAdapter<*, *>) : View.OnClickListener {
    override fun onClick(v: View) {
        when (block) {
            0 -> {
                val clickHandler = (owner as MultiGiftSelectAdapter).clickHandler
                val position = (viewHolder as BindingViewHolder<*>).adapterPosition
                clickHandler.onItemClick(position)
            }
            else -> {
                val messageAdapter = owner as MessageAdapter
                val giftList = viewHolder as Ref.ObjectRef<List<PP_GiftConfigData>?>
                // getOrNull gives null when the list is null or shorter than three, and nothing is
                // invoked while onGiftSelected is unset.
                messageAdapter.onGiftSelected?.invoke(giftList.element?.getOrNull(2))
            }
        }
    }

}
