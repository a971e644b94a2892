package app.dialog2

import com.quadaria.lime_lib.dialog.LiMeUserInfoDialog
import com.cytalix.uselib.bianjava.EventLabel

/**
 * Passing this as a label-click callback turns every label click into a no-op.
 */
class UserInfoEventLabelHandler(private val dialog: LiMeUserInfoDialog) : (EventLabel) -> Unit {
    // The dialog does nothing with a clicked label.
    override fun invoke(label: EventLabel) {
    }
}
