/*
 * Adds a swipe event, with holder and position, to the hooks inherited from ItemAnimationCallback.
 */
package app.preview

import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ItemAnimationCallback

/**
 * 項動畫和滑動交互事件監聽器
 */
interface PageSwipeCallback : ItemAnimationCallback {

    fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int)

}
