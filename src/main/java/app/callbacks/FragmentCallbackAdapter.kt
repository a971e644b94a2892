package app.callbacks

import androidx.fragment.app.Fragment
import app.dialog.ActionListener
import app.download.ToastUtil
import app.viewmodel3.PersonDetailViewModel
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uselib.net.push.PP_SseDelegate
import jm.Tips

/**
 * Each callback casts fragment to a different class. Only the callback that matches the wrapped
 * fragment may be used, or it throws ClassCastException. (Its Facebook web-dialog callback, run
 * only inside the Facebook SDK's dialog fragment, is left out.)
 */
class FragmentCallbackAdapter(
    private val fragment: Fragment
) : ActionListener {

    override fun onPickerSelected(actionId: Int) {
        val anchorFragment = fragment as AnchorDetailsFragment
        when (actionId) {
            0 -> {
                // Action 0 only ever blocks, and only when online. Offline shows a toast and sends
                // nothing.
                if (PP_SseDelegate.hasInterNet) {
                    anchorFragment.anchorInfo?.let { anchor ->
                        (anchorFragment.mViewModel as PersonDetailViewModel).blackAnchor(anchor.accountId)
                    }
                } else {
                    ToastUtil.show(Tips.tips_no_network)
                }
            }

            // Action 1 toggles: unblock if blocked, otherwise block. It does nothing while
            // anchorInfo is null.
            1 -> {
                anchorFragment.anchorInfo?.let { anchor ->
                    if (anchorFragment.isBlocked) {
                        (anchorFragment.mViewModel as PersonDetailViewModel).removeHMD(anchor.accountId)
                    } else {
                        (anchorFragment.mViewModel as PersonDetailViewModel).blackAnchor(anchor.accountId)
                    }
                }
            }
        }
    }
}
