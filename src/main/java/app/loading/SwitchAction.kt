/*
 * Runs one of two actions chosen by kind. Kind 0 treats owner as a LoadingController, starts
 * loading and returns Unit. Any other kind treats owner as a GiftWallDialog and returns a new
 * GiftWallListFragment built from the dialog's user info and fromType.
 */
package app.loading

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cytalix.uilib.dialog.GiftWallDialog
import com.cytalix.uilib.frag.GiftWallListFragment

class SwitchAction(val owner: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (owner as LoadingController).startLoading()
                return Unit
            }
            else -> {
                val dialog = owner as GiftWallDialog
                // userInfo must be set before invoking, or the !! throws.
                val hostInfo = dialog.userInfo!!
                val fromType = dialog.fromType
                val fragment: Fragment = GiftWallListFragment()
                val bundle = Bundle()
                bundle.putInt("type", 1)
                bundle.putSerializable("info", hostInfo)
                bundle.putInt("fromType", fromType.value)
                bundle.putInt("pageType", 2)
                fragment.arguments = bundle
                return fragment
            }
        }
    }
}
