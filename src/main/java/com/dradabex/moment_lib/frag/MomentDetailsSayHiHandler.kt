/*
 * Callback for a say-hi result on the moment details screen. Success logs the event, shows a toast
 * and records the account, failure goes to the fragment's action-code handler, and the say-hi view
 * is reset either way.
 */
package com.dradabex.moment_lib.frag

import app.analytics.EventTracker2
import app.download.ToastUtil
import app.ui2.MomentHelper
import jm.Tips

class MomentDetailsSayHiHandler(private val fragment: MomentDetailsFrag) :
    (Int, Boolean, Int) -> Unit {
    override fun invoke(accountId: Int, ret: Boolean, actionCode: Int) {
        if (ret) {
            EventTracker2.trackEvent("click_sayhi_successful", null)
            ToastUtil.showToast(Tips.tips_success)
            MomentHelper.markSayHi(accountId)
        } else {
            MomentDetailsFrag.handleActionCode(fragment, actionCode)
        }
        fragment.binding.tvSayHi.reset()
    }
}
