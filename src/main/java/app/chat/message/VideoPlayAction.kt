/*
 * Video player callbacks that write this item's position into the adapter's selectedPosition and
 * show the start button on the bound image or video item.
 */
package app.chat.message

import app.base.BaseListAdapter
import app.ui.setVisible
import app.video.BaseVideoAction
import com.cytalix.imlib.databinding.ItemImageVideoBinding

/**
 * Video player callbacks that record the item's position in the adapter.
 */
class VideoPlayAction(
    private val adapter: PaidMediaAdapter,
    private val position: Int,
    private val holder: BaseListAdapter.BindingViewHolder<*>
) : BaseVideoAction() {

    override fun selectPosition(vararg objects: Any?) {
        adapter.selectedPosition = position
    }

    /**
     * The cast assumes the holder was bound with ItemImageVideoBinding; any other binding throws
     * ClassCastException.
     */
    override fun startVideo(vararg objects: Any?) {
        (holder.binding as ItemImageVideoBinding).videoPlay.startButton.setVisible()
    }

    override fun clearPosition(vararg objects: Any?) {
        adapter.selectedPosition = position
    }

    override fun resumePosition(vararg objects: Any?) {
        adapter.selectedPosition = position
    }
}
