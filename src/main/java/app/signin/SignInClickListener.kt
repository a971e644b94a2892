package app.signin

import android.view.View
import app.adapter.EditPicAdapter
import com.cytalix.uilib.act.DLActivity

/**
 * Kind 1: the sign-in button of DLActivity's password page signs in with the e-mail and password
 * typed there. Kind 2: the add slot of the profile pictures asks for a new picture
 * (EditPicCallback.onDeleteRequest: the cover while there is none, else one more picture; a tap on the cover itself
 * is onAddClick, which replaces it).
 */
class SignInClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as DLActivity).run { viewModel.login(email, password) }
            2 -> (target as EditPicAdapter).callback.onDeleteRequest()
        }
    }
}
