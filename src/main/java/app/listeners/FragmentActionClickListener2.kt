/*
 * Shows a toast, navigates back, requests a user info list, confirms the auto-translate tips or
 * pages the feature banner, according to one of six modes. Each branch casts target to its own
 * type. The banner branch steps the opposite way to the banner branch in
 * ChatGiftGuideClickListener.
 */
package app.listeners

import android.view.View
import app.download.ToastUtil
import app.dialog2.EventLabelLoader
import app.dialog2.UserInfoListConsumer
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialog
import com.cytalix.imlib.R
import com.cytalix.imlib.dialog.AutoTranslateTipsDialog
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uilib.databinding.DialogSvipSubscriptionBinding
import com.cytalix.uilib.frag.FriendsFragment
import com.cytalix.uilib.frag.SearchFragment

/**
 * Fragment click listener.
 */
class FragmentActionClickListener2(val target: Any, val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as MessageChatFragment
                ToastUtil.show(fragment.getString(R.string.team_no_message))
            }

            1 -> FriendsFragment.goBack(target as FriendsFragment)
            2 -> SearchFragment.popBack(target as SearchFragment)
            // Unlike mode 2 of ChatSettingsClickListener, this branch builds the label loader with
            // no argument.
            3 -> (target as LiMeUserInfoDialog).requestDelegate.requestWithDefaults(
                EventLabelLoader(),
                UserInfoListConsumer(target)
            )
            4 -> {
                val dialog = target as AutoTranslateTipsDialog
                // The confirm callback runs before dismissal and is skipped when it is null. The
                // dialog closes either way.
                dialog.onConfirmCallback?.invoke()
                dialog.dismiss()
            }

            else -> {
                val binding = target as DialogSvipSubscriptionBinding

                // In right-to-left layouts the banner moves the other way.
                val vp = binding.bvpSvipFeature
                if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    vp.currentItem = vp.currentItem + 1
                } else {
                    vp.currentItem = vp.currentItem - 1
                }
            }

        }
    }
}
