package app.live.ui2

import androidx.lifecycle.p_2

/**
 * Common contract for live screens: release, refresh and a p_2 view model.
 */
interface BaseLiveView {
    fun release()

    val viewModel: p_2

    fun refresh()
}
