/*
 * Runnable whose work depends on actionType. A value of 0 refetches the multi-beam banner data for
 * the current host, and any other value hides a ComboView's ivAnim view. target must match that
 * type, because it is cast without a check and a mismatch throws ClassCastException.
 */
package app.live.ui

import app.live.AudienceViewModel
import app.ui.setGone
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.view.ComboView

/** 按类型执行的 Runnable */
class DelayedActionRunnable(
    private val target: Any,  // 要操作的对象
    private val actionType: Int  // 操作类型标识
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                val fragment = target as LiMeMultiOpFragment
                val viewModel = fragment.viewModel as AudienceViewModel
                val hostAccountId = fragment.multiData.hostAccountId
                // The first lambda fetches by host account id and the second handles the result.
                // Only success is handled, so a failed fetch changes nothing.
                viewModel.launchCoroutine({
                    viewModel.getBannersDataBeam(hostAccountId, it)
                }) {
                    it.onSuccess { bannerEntity ->
                        viewModel.appetizersBeam(true, bannerEntity)
                    }
                }
            }
            else -> {
                val view = target as ComboView
                view.binding.ivAnim.setGone()
            }
        }
    }
}
