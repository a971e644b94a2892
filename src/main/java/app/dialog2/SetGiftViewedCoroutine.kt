/*
 * Suspending call that reports a gift tab title as viewed. It uses the M2M endpoint when
 * rechargeType is 3 and the O2M endpoint otherwise, and returns that call's result.
 */
package app.dialog2

import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import com.cytalix.uselib.net.PP_NetManager

class SetGiftViewedCoroutine(private val dialog: UnityRoomGiftNewDialog, private val content: String) {
    suspend operator fun invoke() = if (dialog.rechargeType == 3) {
        PP_NetManager.getApi().setGiftViewedInM2M(title = content)

    } else {
        PP_NetManager.getApi().setGiftViewedInO2M(title = content)
    }


}
