/*
 * Ends the wish progress display whatever message arrives.
 */
package app.talvolia

import android.os.Handler
import android.os.Message
import app.ui.setGone
import com.quadaria.lime_lib.widget.WishGiftView

class WishProgressHandler(
    val view : WishGiftView
) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        view.progressAnimation?.stop()
        view.binding.vwgViewProgress.setGone()
        // Returning true marks the message handled, so the Handler's own handleMessage is skipped.
        return true
    }
}
