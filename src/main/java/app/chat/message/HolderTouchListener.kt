/*
 * Forwards every touch on a card to the card's root layout and returns its result, so the root
 * decides whether the event is consumed.
 */
package app.chat.message

import android.view.MotionEvent
import android.view.View

/**
 * 将卡片上的触摸事件转交给卡片根布局处理
 */
class HolderTouchListener(val holder: MessageAdapter.AnchorCardViewHolder) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return holder.binding.root.onTouchEvent(event)
    }
}
