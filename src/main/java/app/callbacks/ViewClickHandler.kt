/*
 * Handles clicks for several screens, choosing the action by kind and casting target to match it.
 * Depending on kind, it reveals club list views, dismisses dialogs, sends a dismiss event through
 * a view model, reports a host change from an adapter, or opens the video host's profile. A target
 * whose type does not match its kind makes the cast throw ClassCastException.
 */
package app.callbacks

import android.view.View
import app.ui.setVisible
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.LiMeMultiAnchorInfoDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uilib.databinding.FragmentClubInBinding
import com.cytalix.uilib.frag.ClubInFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import com.dradabex.moment_lib.dailog.MomentMediaBrowseDialog
import app.lime.audience.AnchorAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import viewer.ViewHolderCustomizer

class ViewClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                val f = target as ClubInFragment
                val bind = f.requireBinding() as FragmentClubInBinding
                // The back view and list are revealed only while the refresh layout is idle, not
                // during a refresh or load.
                if (bind.sml.state == RefreshState.None) {
                    bind.fciViewBack.setVisible()
                    bind.fciRv.setVisible()
                }
            }

            1 -> {
                val dlg = target as MomentMediaBrowseDialog
                dlg.dismiss()
            }

            2 -> {
                val listener = target as ViewHolderCustomizer
                listener.viewModel?.apply {
                    // Resetting to null straight after posting leaves no stale dismiss stored for
                    // observers that attach later.
                    events.value = Pair("dismiss", null)
                    events.value = null
                }
            }

            3 -> {
                val adapter = target as AnchorAdapter
                adapter.listener?.onHostChanged(adapter.host)
            }

            4 -> {
                val dialog = target as LiMeMultiAnchorInfoDialog
                // The dialog is closed first, and then the same clicked view is passed on to its
                // chat action.
                dialog.dismiss()
                dialog.chatAction.onClick(v)
            }

            else -> {
                val fragment = target as LiMeVideoOpFragment
                // Copies the host fields from the fragment's videoData into a new PP_PersonData so
                // the profile screen receives the host as a person record.
                val item = PP_PersonData()
                item.accountId = fragment.videoData.hostAccountId
                item.displayAccountId = fragment.videoData.hostDisplayAccountId
                item.avatar = fragment.videoData.hostAvatar
                item.nickName = fragment.videoData.hostName
                item.mood = fragment.videoData.hostMood
                item.isFollowed = fragment.videoData.isHostFollowed

                LiMeDelegate.jumpPersonDetail(item)
            }
        }
    }
}
