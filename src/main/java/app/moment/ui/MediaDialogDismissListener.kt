/*
 * Clears `MomentListAdapter.dialog` to null on dismiss, whichever dialog triggered it.
 */
package app.moment.ui

import android.content.DialogInterface

/** 媒体预览弹窗消失时清空宿主 adapter 的 [MomentListAdapter.dialog] 引用。 */
internal class MediaDialogDismissListener(
    private val owner: MomentListAdapter
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        owner.dialog = null
    }
}
