package app.moment.ui

import android.content.Context
import com.cytalix.uselib.bianjava.MomentEntity
import com.dradabex.moment_lib.dailog.PaidMomentUnlockDialog

/**
 * The "unlock all" entry of a paid moment: offers the moment's whole paid content for unlocking
 * (PaidMomentUnlockDialog, which reports EVENT_PAID_MOMENT_UNLOCKED once paid). A moment without
 * paid content opens nothing.
 */
object UnlockAllContentActivity {
    @JvmStatic
    fun launch(context: Context, moment: MomentEntity, category: String?, from: String) {
        val paidContent = moment.paidContent ?: return
        PaidMomentUnlockDialog(context, moment.momentId, 0, paidContent, from = from).show()
    }
}
