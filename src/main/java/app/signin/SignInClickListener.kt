package app.signin

import android.view.View
import app.adapter.EditPicAdapter

/** Kind 2: the add slot of the profile pictures asks for a new picture. */
class SignInClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (target as EditPicAdapter).callback.onAddClick()
        }
    }
}
