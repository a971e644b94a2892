package listener

import android.view.View
import app.lime.MultiBeamDelegate

/** The gift button of the multi-beam room opens the room's gift dialog, no anchor preselected. */
class GiftClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        MultiBeamDelegate.opView?.showGiftDialog(null)
    }
}
