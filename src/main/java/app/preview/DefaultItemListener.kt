/*
 * A PageItemListener whose two methods are empty, so bind and selection events cause no action.
 */
package app.preview

import androidx.recyclerview.widget.RecyclerView

/**
 * 默认 PageItemListener 实现
 */
internal class DefaultItemListener : PageItemListener {
    override fun onItemBound(viewHolder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onItemSelected(data: Page, viewHolder: RecyclerView.ViewHolder) {
    }

}
