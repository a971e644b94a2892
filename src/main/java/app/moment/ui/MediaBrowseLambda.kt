/*
 * A function object called with the tapped image index. It builds a media browse dialog from the
 * moment's non-empty image URLs and records it on the adapter.
 */
package app.moment.ui

import com.cytalix.uselib.bianjava.MomentEntity
import com.dradabex.moment_lib.dailog.MomentMediaBrowseDialog

/**
 * 点击动态图片后打开媒体预览弹窗（非付费），只传入非空的图片地址。
 */
internal class MediaBrowseLambda(
    private val moment: MomentEntity,
    private val outer: MomentListAdapter
) : (Int) -> Unit {
    override fun invoke(clickedPosition: Int) {
        val displayList = ArrayList<String>()
        // Null and empty entries are dropped. The clicked index is still passed on unchanged.
        moment.images.forEach { if (!it.isNullOrEmpty()) displayList.add(it) }
        val dialog = MomentMediaBrowseDialog(outer.context).apply {
            dismissListener = MediaDialogDismissListener(outer)
        }
        // The dialog is stored on the adapter before its images are set. The dismiss listener
        // clears the reference again.
        outer.dialog = dialog
        dialog.setImageList(clickedPosition, displayList)
    }
}
