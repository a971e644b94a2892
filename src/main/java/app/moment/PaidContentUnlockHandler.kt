/*
 * Shows an unlock dialog for a paid content item of a moment, passing the moment id, its owner's
 * account and "host_detail" as the source.
 */
package app.moment

import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPaidContentEntity
import com.dradabex.moment_lib.dailog.PaidMomentUnlockDialog
import com.dradabex.moment_lib.frag.MomentDetailsFrag

class PaidContentUnlockHandler(
    val entity: MomentEntity,
    val frag: MomentDetailsFrag
) : Function1<MomentPaidContentEntity, Unit> {
    override fun invoke(paidContent: MomentPaidContentEntity) {
        // A new dialog is built on each call.
        PaidMomentUnlockDialog(
            frag.requireContext(),
            frag.momentId,
            entity.accountId,
            paidContent,
            from = "host_detail"
        ).show()
    }
}
