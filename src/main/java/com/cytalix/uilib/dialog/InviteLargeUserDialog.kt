/*
 * Shows the signed-in user's large-user invitation image over a SupportActivity. setupContent
 * loads the image URL from the session user's largeUserConfig, registers the image tap handler,
 * records a view event with the invitation key, and posts EVENT_LARGE_USER_CLOSE_DIALOG with
 * payload 1. hostActivity exposes the activity to the click handling.
 */
package com.cytalix.uilib.dialog

import app.actions.UserSession
import app.analytics.EventTracker2
import event.bus.EventBusHelper
import event.bus.EventMessage
import com.cytalix.uilib.databinding.DialogLargeUserInviteBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import app.download.WhaleInvitation
import me.yokeyword.fragmentation.SupportActivity
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener

class InviteLargeUserDialog(private val activity: SupportActivity) :
    ViewBindingDialog<DialogLargeUserInviteBinding>(activity) {

    companion object {
        const val DEFAULT_THEME = 0
    }

    override fun setupContent() {
        val data = UserSession.currentUser()
        // If there is no session user or config, this is null and is still passed to the image
        // loader.
        val url = data?.largeUserConfig?.imageUrl
        viewBinding.run {
            ivInviteContent.loadImageWithOptions(url)
            // Only taps on the image are handled, through InviteImageClickListener with code 1.
            setDebouncedClickListener(
                InviteImageClickListener(this@InviteLargeUserDialog, 1),
                ivInviteContent
            )
        }
        // These run on every setupContent call, so each setup records one view event and posts one
        // bus message.
        EventTracker2.trackEventWithType(
            "view_whale_group_invitation",
            WhaleInvitation.returnWhaleInvitationKey
        )
        //关闭后返回大R弹框
        EventBusHelper.post(
            EventMessage(
                "EVENT_LARGE_USER_CLOSE_DIALOG",
                1
            )
        )
    }

    /** The activity the dialog is shown over (the invitation's web page is started on it). */
    fun hostActivity(): SupportActivity = activity
}
