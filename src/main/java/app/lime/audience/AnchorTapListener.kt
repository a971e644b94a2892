/*
 * On click, passes the anchor to onAnchorChanged, but only if the seat has an anchor who is on
 * mic.
 */
package app.lime.audience

import android.view.View
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor

class AnchorTapListener(
    private val anchor: LiMeMultiAnchor,
    private val owner: AnchorAdapter,
    private val holder: AnchorAdapter.AnchorViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (anchor.hasAnchor() && anchor.onMic()) {
            // If the adapter has no listener, nothing happens.
            owner.listener?.onAnchorChanged(anchor)
        }
    }
}
