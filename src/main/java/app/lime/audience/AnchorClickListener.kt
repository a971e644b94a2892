/*
 * Reports a seat change to the adapter's listener, but only for a filled seat whose anchor is on
 * mic.
 */
package app.lime.audience

import android.view.View
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor

class AnchorClickListener(
    private val anchor: LiMeMultiAnchor,
    private val owner: AnchorAdapter,
    private val holder: AnchorAdapter.AnchorViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (anchor.hasAnchor() && anchor.onMic()) {
            // The seat index is the adapter position minus 2. For example, row 5 becomes seat 3.
            owner.listener?.onSeatChanged(holder.adapterPosition - 2, anchor)
        }
    }

}
