/*
 * On each click, shows a new llDialog for a fixed page address, built with the account dialog's
 * context.
 */
package app.dialog.gift

import android.view.View
import com.cytalix.uilib.dialog.SCAccountDialog
import com.cytalix.uilib.dialog.llDialog

class TumblrLinkClickListener(private val dialog: SCAccountDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        llDialog(dialog.context, "https://blog.example/post/652122806925000705/page").show()
    }
}
