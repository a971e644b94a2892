package com.cytalix.uilib.dialog

import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import app.chat.ChatFragmentFactory
import app.download.WhaleInvitation

/**
 * The tap on InviteLargeUserDialog's invitation image (kind 1): opens the whale group's invite link
 * in the web page (an empty link without large-user config, as on the user center's entry), counts
 * the join click under the invitation's source, and closes the dialog. Other kinds only close it.
 */
class InviteImageClickListener(
    private val dialog: InviteLargeUserDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 1) {
            val inviteLink = UserSession.currentUser()?.largeUserConfig?.inviteLink ?: ""
            dialog.hostActivity().startRootFragment(
                ChatFragmentFactory.newWebFragment(null, 12, inviteLink, false)
            )
            EventTracker2.trackEventWithType(
                "click_join_whale_group",
                WhaleInvitation.returnWhaleInvitationKey
            )
        }
        dialog.dismiss()
    }
}
