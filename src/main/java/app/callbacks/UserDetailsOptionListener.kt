package app.callbacks

import app.dialog.ActionListener
import app.download.ToastUtil
import app.viewmodel3.PersonDetailViewModel
import com.cytalix.uilib.frag.UserDetailsFragment
import com.cytalix.uselib.net.push.PP_SseDelegate
import jm.Tips

/**
 * The more-menu of a user's profile (UserDetailsFragment): 0 reports the user, which blocks them
 * (only when online); 1 unblocks a blocked user, otherwise blocks. As FragmentCallbackAdapter does
 * for an anchor's profile.
 */
class UserDetailsOptionListener(private val fragment: UserDetailsFragment) : ActionListener {

    override fun onPickerSelected(position: Int) {
        val viewModel = fragment.mViewModel as PersonDetailViewModel
        when (position) {
            0 -> {
                if (PP_SseDelegate.hasInterNet) {
                    fragment.personData?.let { viewModel.blackAnchor(it.accountId) }
                } else {
                    ToastUtil.show(Tips.tips_no_network)
                }
            }

            1 -> {
                fragment.personData?.let {
                    if (fragment.blocked) {
                        viewModel.removeHMD(it.accountId)
                    } else {
                        viewModel.blackAnchor(it.accountId)
                    }
                }
            }
        }
    }
}
