/*
 * Shows loaded event labels in the user info dialog. They are tagged "user" when type is -1, which
 * also stores the list in UserSession, and "anchor" for any other type.
 */
package app.dialog2

import app.actions.UserSession
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialog
import com.cytalix.uselib.bianjava.EventLabel

class UserInfoListConsumer(private val dialog: LiMeUserInfoDialog) : (List<EventLabel>) -> Unit {
    private val type = 0

    // Labels of the current user are cached before they are shown.
    override fun invoke(list: List<EventLabel>) {
        when (type) {
            -1 -> { UserSession.eventLabels = list; LiMeUserInfoDialog.showMetalList(dialog, "user", list) }
            else -> LiMeUserInfoDialog.showMetalList(dialog, "anchor", list)
        }
    }
}
