/*
 * Handles four clicks by actionId: it forwards to a chat fragment's SVGA manager, to a game center
 * handler, to a become-SVIP dialog's goSVip action, or closes a subscription dialog.
 */
package app.listeners

import android.view.View
import com.cytalix.imlib.dialog.BecomeSVipDialog
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uilib.frag.GameCenterFragment

class ClickHandler(
    private val target: Any,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val fragment = target as MessageChatFragment
                fragment.getSvgaManager().handleClick()
            }

            1 -> {
                // The bare cast checks target's type and smart-casts it for the static handleClick
                // call.
                target as GameCenterFragment
                GameCenterFragment.handleClick(target)
            }

            2 -> {
                val dialog = target as BecomeSVipDialog
                // The dialog is dismissed before goSVip gets the clicked view.
                dialog.dismiss()
                // goSVip receives the original view, which may be null.
                dialog.goSVip.onClick(v)
            }

            else -> {
                // Every actionId from 3 upward is treated as a subscription dialog and only
                // dismisses it.
                val dialog = target as SVipSubscriptionDialog
                dialog.dismiss()
            }
        }
    }
}
