/*
 * Overrides the swipe method and four hooks for draw, draw-over, clear and selection, all with
 * empty bodies. Swipes and animation passes therefore produce no effect through this handler.
 */
package app.preview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 默认 PageSwipeCallback 实现
 */
internal class PageSwipeHandler : PageSwipeCallback {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onItemDraw(viewHolder: RecyclerView.ViewHolder, view: View, progress: Float) {
    }

    override fun onItemDrawOver(viewHolder: RecyclerView.ViewHolder, view: View, progress: Float) {
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder, view: View) {
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
    }

}
