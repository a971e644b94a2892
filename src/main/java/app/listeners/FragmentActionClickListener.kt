/*
 * Routes a click to one of four actions picked by actionType, casting target to the type that
 * action needs. Codes 0, 1 and 2 turn edit mode on, pop a fragment, or update a guide. A code
 * paired with the wrong target throws ClassCastException when clicked.
 */
package app.listeners

import android.view.View
import com.cytalix.imlib.frag.StrangersConversationFragment
import com.cytalix.uilib.dialog.AccountBlockDialog
import com.cytalix.uilib.frag.HMDFragment
import com.cytalix.uilib.frag.VideoListFragment

class FragmentActionClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            ACTION_ENABLE_EDIT_MODE -> {
                val fragment = target as StrangersConversationFragment

                fragment.setEditMode(true)
            }


            ACTION_MESSAGE_POP -> {
                val fragment = target as HMDFragment

                fragment.pop()
            }

            ACTION_GUIDE_UPDATE -> {
                val fragment = target as VideoListFragment

                fragment.updateGuide()
            }

            else -> {
                // Any code other than 0, 1 or 2 lands here, so target must be an
                // AccountBlockDialog.
                val dialog = target as AccountBlockDialog

                dialog.dismiss()
            }
        }
    }

    companion object {
        const val ACTION_ENABLE_EDIT_MODE = 0
        const val ACTION_MESSAGE_POP = 1
        const val ACTION_GUIDE_UPDATE = 2
    }
}
