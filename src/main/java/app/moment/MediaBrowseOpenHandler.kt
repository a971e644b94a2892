/*
 * Opens the media browser for a moment's paid content at a chosen index, keeping the fragment's
 * mediaBrowseDialog reference pointing at the live dialog.
 */
package app.moment

import android.content.DialogInterface
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPaidContentEntity
import com.dradabex.moment_lib.dailog.MomentMediaBrowseDialog
import com.dradabex.moment_lib.frag.MomentDetailsFrag

class MediaBrowseOpenHandler(
    val frag: MomentDetailsFrag,
    val entity: MomentEntity,
    val paidContent: MomentPaidContentEntity
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        val dialog = MomentMediaBrowseDialog(frag.requireContext())
        // Clearing the reference on dismiss keeps the fragment from holding a closed dialog.
        dialog.dismissListener = DialogInterface.OnDismissListener {
            frag.mediaBrowseDialog = null
        }
        frag.mediaBrowseDialog = dialog
        dialog.setPaidContent(frag.momentId, entity.accountId, paidContent, index)
    }
}
