package app.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog.ActionListener
import app.download.ToastUtil
import app.viewmodel3.PersonDetailViewModel
import com.facebook.FacebookException
import com.facebook.internal.WebDialog
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uselib.net.push.PP_SseDelegate
import jm.Tips
import ui.ChatRoomFragment

/**
 * Each callback casts fragment to a different class. Only the callback that matches the wrapped
 * fragment may be used, or it throws ClassCastException.
 */
class FragmentCallbackAdapter(
    private val fragment: Fragment
) : ActionListener, WebDialog.OnCompleteListener {

    override fun onComplete(values: Bundle?, error: FacebookException?) {
        (fragment as ChatRoomFragment).onWebDialogComplete(values, error)
    }

    override fun onActionSelected(actionId: Int) {
        val anchorFragment = fragment as AnchorDetailsFragment
        when (actionId) {
            0 -> {
                // Action 0 only ever blocks, and only when online. Offline shows a toast and sends
                // nothing.
                if (PP_SseDelegate.hasInterNet) {
                    anchorFragment.anchorInfo?.let { anchor ->
                        (anchorFragment.getViewModel() as PersonDetailViewModel).blackAnchor(anchor.accountId)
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
                        (anchorFragment.getViewModel() as PersonDetailViewModel).removeHMD(anchor.accountId)
                    } else {
                        (anchorFragment.getViewModel() as PersonDetailViewModel).blackAnchor(anchor.accountId)
                    }
                }
            }
        }
    }
}
