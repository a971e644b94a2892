/*
 * Handles four toolbar clicks chosen by actionType: toggling select-all in the stranger list,
 * going back in a web fragment, confirming a translate popup, or opening the profile's
 * live800ChatUrl in WebActivity. Code 1 pops and code 2 drives the popup; any other code reaches
 * the dialog branch.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.cytalix.imlib.databinding.FragmentStrangersConversationBinding
import com.cytalix.imlib.frag.StrangersConversationFragment
import com.cytalix.uilib.act.WebActivity
import com.cytalix.uilib.dialog.AccountBlockDialog
import com.cytalix.uilib.frag.WebFragment
import app.actions.UserSession
import app.dialog2.TextTranslatePopup

class ToolbarClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            ACTION_TOGGLE_SELECT_ALL -> {
                val fragment = target as StrangersConversationFragment

                // The tvSelectAll selected state sets the direction: when selected, all items are
                // deselected, otherwise all are selected.
                if ((fragment.binding as FragmentStrangersConversationBinding).tvSelectAll.isSelected) {
                    fragment.conversationAdapter?.selectAll(false)
                } else {
                    fragment.conversationAdapter?.selectAll(true)
                }
            }


            ACTION_BACK_TRIGGER -> {
                val popup = target as TextTranslatePopup

                // clicked is set before onClick runs, and selectedData must be non-null or the !!
                // throws.
                popup.clicked = true

                val data = popup.selectedData!!
                popup.onClick.invoke(data)
            }

            ACTION_POP -> {
                val fragment = target as WebFragment

                fragment.onBackPressedSupport()
            }

            else -> {
                val dialog = target as AccountBlockDialog

                dialog.activity.startActivity(Intent(dialog.activity, WebActivity::class.java).putExtra("openUrl", UserSession.getPersonData()?.live800ChatUrl))
            }
        }
    }

    companion object {
        const val ACTION_TOGGLE_SELECT_ALL = 0
        const val ACTION_BACK_TRIGGER = 2
        const val ACTION_POP = 1
    }
}
