/*
 * Handles a tap on a medal in the honor medals dialog. It opens a medal details dialog for the
 * tapped label as a child of the medals dialog, then logs a view event. The event's source marks
 * whether the wall belongs to the signed-in account.
 */
package app.dialog.gift

import android.os.Bundle
import app.actions.UserSession
import app.analytics.EventTracker2
import app.dialog.BindingDialogFragment.Companion.showAllowingStateLoss
import com.cytalix.uilib.dialog.HonorMedalDetailsDialog
import com.cytalix.uilib.dialog.HonorMedalsDialog
import com.cytalix.uselib.bianjava.EventLabel

class HonorMedalClickAction(
    private val dialog: HonorMedalsDialog
) : (EventLabel, Int) -> Unit {

    override fun invoke(eventLabel: EventLabel, position: Int) {
        // Falls back to 0 when the dialog has no person data, so the details dialog always gets an
        // accountId argument.
        val accountId = dialog.personData?.accountId ?: 0
        HonorMedalDetailsDialog().apply {
            arguments = Bundle().apply {
                putInt("accountId", accountId)
                putSerializable("medalInfo", eventLabel)
            }
            showAllowingStateLoss(
                this@HonorMedalClickAction.dialog.childFragmentManager
            )
        }
        val fromLabel = if (dialog.personData?.accountId == UserSession.getAccountId()) {
            "personal_medal_wall"
        } else {
            "others_medal_wall"
        }
        EventTracker2.trackEventWithFrom("view_title_wall_detail", fromLabel)
    }
}
