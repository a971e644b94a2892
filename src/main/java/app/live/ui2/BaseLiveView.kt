package app.live.ui2

import androidx.lifecycle.ViewModel

/**
 * Common contract for live screens: release, refresh and a view model.
 */
interface BaseLiveView {
    fun release()

    val viewModel: ViewModel

    fun refresh()
}
