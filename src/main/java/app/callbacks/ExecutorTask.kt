package app.callbacks

import com.cytalix.uilib.databinding.FragmentGiftWallListBinding
import com.cytalix.uilib.frag.GiftWallListFragment
import com.cytalix.uselib.bianjava.PagingData
import media.player.DeliveryException
import media.player.DeliveryMessage
import media.player.HandlerOwner
import logging.Logger

/**
 * kind 0 finishes a gift-wall page load from PagingData. Any other kind delivers a DeliveryMessage
 * through its target.
 */
class ExecutorTask(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Runnable {

    override fun run() {
        when (kind) {
        0 -> {
            val bean = first as PagingData
            val fragment = second as GiftWallListFragment
            if (bean.noMoreData) {
                val binding = fragment.requireBinding() as FragmentGiftWallListBinding
                val refreshLayout = binding.refreshLayout
                // The remaining time to 300 ms since I0 is clamped to 0..300 before the shift. For
                // example, 120 ms elapsed gives 180, and 300 ms or more gives 0.
                val delayed = ((300 - (System.currentTimeMillis() - refreshLayout.I0).toInt()).coerceAtLeast(0)
                    .coerceAtMost(300) shl
                        16)
                refreshLayout.j(delayed, true, true)
            } else {
                val binding = fragment.requireBinding() as FragmentGiftWallListBinding
                binding.refreshLayout.u(false)
                binding.refreshLayout.k(true)
            }
        }
        else -> {
            val handlerOwner = first as HandlerOwner
            val handler = second as DeliveryMessage
            try {
                synchronized(handler) {}
                // finishDelivery(true) runs even if handleMessage throws.
                try {
                    handler.target.handleMessage(handler.type, handler.payload)
                } finally {
                    handler.finishDelivery(true)
                }
            } catch (cause: DeliveryException) {
                Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", cause)
                throw RuntimeException(cause)
            }
        }
        }
    }
}
