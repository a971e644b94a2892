/*
 * Routes one click to one of four actions chosen by the type code. Each branch casts the untyped
 * target to the class that branch expects, so a target that does not match its type throws a
 * ClassCastException at click time.
 */
package app.callbacks

import android.view.View
import com.quadaria.lime_lib.widget.tip.LiMeMultiTipBossView
import com.cytalix.agoralib.frag.DLEndFragment
import com.cytalix.uilib.dialog.DialogShare
import com.cytalix.uilib.frag.XQFragment

class DialogActionClickListener2(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                XQFragment.openUserLevelInfo(target as XQFragment)
            }
            1 -> {
                (target as LiMeMultiTipBossView).hide()
            }
            2 -> {
                val dl = target as DLEndFragment
                // The reset and refresh happen only when the selection is not already 0, so
                // clicking again while index 0 is selected does nothing.
                if (dl.selectedIndex != 0) {
                    dl.selectedIndex = 0
                    dl.refreshSelection()
                }
            }
            else -> {
                (target as DialogShare).shareTo("messenger")
            }
        }
    }
}
