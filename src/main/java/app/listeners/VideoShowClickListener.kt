/*
 * Dispatches a click by actionType. Type 0 hands the official fragment to its static handler. Type
 * 2 dismisses the gift confirm dialog. Any other value dismisses the video-like dialog and opens a
 * call request fragment for the video's anchor.
 */
package app.listeners

import android.os.Bundle
import android.view.View
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.imlib.dialog.SendGiftConfirmDialog
import com.cytalix.imlib.frag.OfficialFragment
import com.cytalix.uilib.dialog.VideoLikeDialog
import me.yokeyword.fragmentation.SupportActivity

class VideoShowClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val b1 = target
        when (actionType) {
            0 -> {
                val fragment = b1 as OfficialFragment
                OfficialFragment.onActionClick(fragment)
            }
            // Type 1 ran inside ExoMedia's video controls (not on the class path), so nothing here.
            1 -> {}
            2 -> {
                val dialog = b1 as SendGiftConfirmDialog
                dialog.dismiss()
            }
            else -> {
                val dialog = b1 as VideoLikeDialog
                dialog.dismiss()
                val ps_VideoShowData = dialog.videoData
                // The dialog is dismissed before this check, so a missing video only closes it.
                if (ps_VideoShowData == null) return
                val activity = dialog.activity as SupportActivity
                val anchorId = ps_VideoShowData.anchorAccountId
                val fragment = RequestCallFragment()
                val bundle = Bundle()
                // The fragment gets the anchor id under "AnchorId" and the fixed source
                // "video-show" under "From". It is started without hiding the current fragment.
                bundle.putInt("AnchorId", anchorId)
                bundle.putString("From", "video-show")
                fragment.setArguments(bundle)
                activity.startRootFragmentWithoutHide(fragment)
            }
        }
    }
}
