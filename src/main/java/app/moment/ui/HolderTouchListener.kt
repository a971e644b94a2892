/*
 * Passes each touch on the listened view to the holder's `itemView`, so the row's own touch
 * handling, such as pressed state or click, can react to touches on a child view.
 */
package app.moment.ui

import android.view.MotionEvent
import android.view.View
import app.base.BaseListAdapter

/**
 * 将触摸事件转发给 ViewHolder 的 itemView，自身不消费事件。
 */
internal class HolderTouchListener(
    private val holder: BaseListAdapter.BindingViewHolder<*>,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        holder.itemView.onTouchEvent(event)
        // Returning false lets the touched view go on handling the same event after the row has
        // seen it.
        return false
    }
}
