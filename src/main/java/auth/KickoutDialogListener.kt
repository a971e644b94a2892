package auth

import android.view.View

/**
 * The confirm button of the "logged out" notice on the sign-in screen: the user only acknowledges
 * it; the dialog closes itself after this runs.
 */
class KickoutDialogListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
