/*
 * Dispatches a click by flag, casting trigger and target per branch: 0 sends a gift to the danmu
 * view's callback, 1 opens the comment sender's profile, and any other value reports a row
 * position.
 */
package app.danmu.listener

import android.view.View
import app.base.BaseListAdapter
import app.adapter.CommentListAdapter
import app.moment.ui.CommentAdapter2
import app.ui2.MomentHelper
import com.quadaria.lime_lib.widget.danmu.DanmuView
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.DanmuGift

class ItemClickListener(val flag: Int, val trigger: Any, val target: Any) : View.OnClickListener{

    override fun onClick(v: View) {
        when(flag) {
            0 -> {
                trigger as DanmuView
                trigger.onGiftClick.invoke(target as DanmuGift)
            }
            1 -> {
                trigger as CommentAdapter2
                val target = target as CommentEntity
                MomentHelper.openSenderProfile(trigger.context, target)
            }
            else -> {
                trigger as CommentListAdapter
                target as BaseListAdapter.BindingViewHolder<*>
                // The position is read at click time, so it is RecyclerView.NO_POSITION (-1) if
                // the holder has been unbound.
                trigger.listener.onItemClick(target.bindingAdapterPosition)
            }
        }
    }
}
