/*
 * Builds and shows an unlock dialog for the tapped paid content. It passes the moment's id, the
 * account id, and the adapter's `category` and `from`.
 */
package app.moment.ui

import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPaidContentEntity
import com.dradabex.moment_lib.dailog.PaidMomentUnlockDialog

/** 点击付费内容后，调弹框解锁付费动态。 */
internal class PaidUnlockLambda(
    private val moment: MomentEntity,
    private val outer: MomentListAdapter
) : (MomentPaidContentEntity) -> Unit {
    override fun invoke(content: MomentPaidContentEntity) {
        // Unlike the browse dialogs, this dialog is not stored in `outer.dialog`, so no dismiss
        // listener needs to clear it.
        val dialog = PaidMomentUnlockDialog(outer.context, moment.momentId, moment.accountId, content, outer.category, outer.from)
        dialog.show()
    }
}
