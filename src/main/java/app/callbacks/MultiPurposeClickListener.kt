/*
 * Handles clicks in one of two ways chosen by kind. Kind 0 opens the person screen for an
 * IntimateRankInfo entry, or shows a toast when that user is hidden; any other kind forwards a
 * view holder's position to an AnchorActionListener. payload and owner must match the kind, or the
 * casts throw ClassCastException.
 */
package app.callbacks

import listener.AnchorActionListener
import android.view.View
import app.download.ToastUtil
import app.lime.audience.LimeRoomListAdapter
import com.cytalix.uilib.R
import com.cytalix.uilib.frag.PHB_IntimateFragment
import com.cytalix.uselib.bianjava.IntimateRankInfo

class MultiPurposeClickListener(private val kind: Int, private val payload: Any, private val owner: Any) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        when(kind) {
            0 -> {

                val item = payload as IntimateRankInfo
                val fragment = owner as PHB_IntimateFragment

                if (item.userHideStatus == 1) {
                    ToastUtil.show(fragment.getString(R.string.uilib_a_phb2))
                } else {
                    fragment.startPersonFragment(item, 1)
                }

            }

            else -> {

                val listener = payload as AnchorActionListener
                val holder = owner as LimeRoomListAdapter.GameViewHolder

                // The position is read at click time, so it reflects moves since binding, and it
                // is NO_POSITION (-1) if the holder is no longer bound.
                listener.onItemClick(holder.bindingAdapterPosition)

            }
        }
    }
}
