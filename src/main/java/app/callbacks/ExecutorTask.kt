package app.callbacks

import com.cytalix.uilib.databinding.FragmentGiftWallListBinding
import com.cytalix.uilib.frag.GiftWallListFragment
import com.cytalix.uselib.bianjava.PagingData

/**
 * kind 0 finishes a gift-wall page load from PagingData; other kinds were ExoPlayer's own message
 * delivery (see below).
 */
class ExecutorTask(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Runnable {

    override fun run() {
        when (kind) {
        0 -> {
            val bean = first as PagingData<*>
            val fragment = second as GiftWallListFragment
            if (bean.noMoreData) {
                val binding = fragment.requireBinding() as FragmentGiftWallListBinding
                val refreshLayout = binding.refreshLayout
                // Finishes the load after what remains of 300 ms since the footer opened, marking
                // no more data.
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                val binding = fragment.requireBinding() as FragmentGiftWallListBinding
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.finishLoadMore(true)
            }
        }
        // Other kinds ran inside ExoPlayer (delivering a player message on its thread); ExoPlayer
        // is not on the class path and does its own delivery, so nothing here.
        else -> {}
        }
    }
}
