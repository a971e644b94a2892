/*
 * Customizes the viewer's item views. On bind it adds an inflated custom layout to the item view,
 * and on release it fades that layout's decor view out. A swipe logs the new position, and the
 * remaining callbacks do nothing.
 */
package viewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.preview.Page
import app.preview.PageItemListener
import app.preview.PageSwipeCallback
import app.viewmodel.ViewerViewModel
import com.github.iielse.imageviewer.R
import logging.Logger

class ViewHolderCustomizer : PageItemListener, PageSwipeCallback {
    /**
     * Set by ImageViewerLauncher.createBuilder right after construction; reading it before then
     * throws.
     */
    lateinit var viewModel: ViewerViewModel

    override fun onItemSelected(data: Page, viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
        Logger.log("onPageSelected $position")
    }

    override fun onItemDraw(viewHolder: RecyclerView.ViewHolder, view: View, value: Float) {
    }

    override fun onItemDrawOver(viewHolder: RecyclerView.ViewHolder, view: View, value: Float) {
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder, view: View) {
        Logger.log("onRelease")
        // The ?. chain does nothing when the item has no customizeDecor view; otherwise it
        // animates alpha to 0 over 200 ms.
        viewHolder.itemView.findViewById<View>(R.id.customizeDecor)?.animate()?.setDuration(200)
            ?.alpha(0f)?.start()
    }

    override fun onItemBound(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val vg = viewHolder.itemView as? ViewGroup
        // The layout is inflated with attachToRoot false and then added here, so an item view that
        // is not a ViewGroup gets nothing.
        vg?.addView(
            LayoutInflater.from(vg.context).inflate(R.layout.item_photo_custom_layout, vg, false)
        )

        if (position == 1) {
            viewHolder.itemView.findViewById<View>(R.id.photoView)?.setOnClickListener {
            }
        }
    }
}
