/*
 * Handles three navigation clicks chosen by actionType: turning edit mode off, opening a search
 * fragment from the home fragment, or opening the block dialog's ban rule in WebActivity. Every
 * code other than 0 and 1 falls through to the dialog branch.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.cytalix.imlib.frag.StrangersConversationFragment
import com.cytalix.uilib.act.WebActivity
import com.cytalix.uilib.dialog.AccountBlockDialog
import com.cytalix.uilib.frag.HomeFragment
import com.cytalix.uilib.frag.SearchFragment

class NavigationClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            ACTION_DISABLE_EDIT_MODE -> {
                val fragment = target as StrangersConversationFragment

                fragment.setEditMode(false)
            }


            ACTION_OPEN_SEARCH -> {
                val fragment = target as HomeFragment
                fragment.startActRootFragment(SearchFragment())
            }

            else -> {
                val dialog = target as AccountBlockDialog
                // banRule becomes the "openUrl" extra and is not checked for null or empty here.
                val actionUrl = dialog.blockInfo.banRule

                dialog.activity.startActivity(Intent(dialog.activity, WebActivity::class.java).putExtra("openUrl", actionUrl))
            }
        }
    }

    companion object {
        const val ACTION_DISABLE_EDIT_MODE = 0
        const val ACTION_OPEN_SEARCH = 1
    }
}
