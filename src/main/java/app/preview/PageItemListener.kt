/*
 * Receives two events: a holder bound at a position, and a page selected along with its holder.
 */
package app.preview

import androidx.recyclerview.widget.RecyclerView

/**
 * 项事件侦听器
 */
interface PageItemListener {

    fun onItemBound(viewHolder: RecyclerView.ViewHolder, position: Int)

    fun onItemSelected(data: Page, viewHolder: RecyclerView.ViewHolder)

}
