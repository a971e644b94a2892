/*
 * Asks the network API to unlock the paid moment whose id the dialog holds, and returns that
 * call's result.
 */
package app.moment.unlock

import com.cytalix.uselib.net.PP_NetManager
import com.dradabex.moment_lib.dailog.PaidMomentUnlockDialog

suspend fun unlockCoroutine(dialog: PaidMomentUnlockDialog) =
    PP_NetManager.getApi().unlockPaidMoment(momentId = dialog.momentId)
