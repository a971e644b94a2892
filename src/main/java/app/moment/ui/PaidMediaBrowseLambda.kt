/*
 * Called with the tapped media index. It rechecks the holder's current position, because the row
 * may have been rebound to another moment since this lambda was built. It then opens a browse
 * dialog for that moment's paid content and records the dialog on the adapter for the dismiss
 * listener to clear.
 */
package app.moment.ui

import app.base.BaseListAdapter
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPaidContentEntity
import com.dradabex.moment_lib.dailog.MomentMediaBrowseDialog
import com.dradabex.moment_lib.databinding.ItemMyMomentBinding

/**
 * 点击付费动态的媒体后，打开付费内容预览弹窗。
 */
internal class PaidMediaBrowseLambda(
    private val moment: MomentEntity,
    private val outer: MomentListAdapter,
    private val holder: BaseListAdapter.BindingViewHolder<ItemMyMomentBinding>
) : (Int) -> Unit {
    override fun invoke(clickedMediaIndex: Int) {
        // The position is read at click time, not captured. If `getMomentAt` returns null for it,
        // the click is ignored.
        val curPos = holder.bindingAdapterPosition
        val curMoment = outer.getMomentAt(curPos) ?: return
        // 当前位置上已不是创建时的动态则不打开弹框
        if (curMoment.momentId != moment.momentId) return
        // A moment without paid content opens no dialog.
        val paidContent: MomentPaidContentEntity = curMoment.paidContent ?: return
        val dialog = MomentMediaBrowseDialog(outer.context).apply {
            dismissListener = PaidDialogDismissListener(outer)
        }
        outer.dialog = dialog
        // Ids come from the captured moment. The check above guarantees its `momentId` matches
        // `curMoment`'s.
        dialog.setPaidContent(moment.momentId, moment.accountId, paidContent, clickedMediaIndex)
    }
}
