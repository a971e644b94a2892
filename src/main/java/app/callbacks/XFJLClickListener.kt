/*
 * Routes a click by type. Type 0 pops back from the XFJL fragment through its static popBack, and
 * any other type dismisses a share dialog; target is cast to match.
 */
package app.callbacks

import android.view.View
import com.cytalix.uilib.dialog.DialogShare
import com.cytalix.uilib.frag.XFJLFragment

class XFJLClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                XFJLFragment.popBack(target as XFJLFragment)
            }
            else -> {
                (target as DialogShare).dismiss()
            }
        }
    }
}
