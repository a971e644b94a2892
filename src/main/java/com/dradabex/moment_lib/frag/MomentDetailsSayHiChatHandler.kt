/*
 * Callback that receives an account id, a success flag and an action code after a say-hi request
 * from the moment details screen. On success it logs the event, shows a success toast, records the
 * say-hi and, when person data was supplied, opens a chat fragment for that person. On failure the
 * code goes to the details fragment's handler.
 */
package com.dradabex.moment_lib.frag

import android.os.Bundle
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.ui2.MomentHelper
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_PersonData
import jm.Tips

class MomentDetailsSayHiChatHandler(
    private val personData: PP_PersonData?,
    private val fragment: MomentDetailsFrag
) : (Int, Boolean, Int) -> Unit {
    override fun invoke(accountId: Int, ret: Boolean, actionCode: Int) {
        if (ret) {
            EventTracker2.trackEvent("click_sayhi_successful", null)
            ToastUtil.showToast(Tips.tips_success)
            MomentHelper.markSayHi(accountId)
            personData?.run {
                val params = MessageChatEnterParams(this)
                val chatFragment = MessageChatFragment().also {
                    val bundle = Bundle()
                    bundle.putSerializable("COMMON_PARAMS", params)
                    it.arguments = bundle
                }
                fragment.startActRootFragment(chatFragment)
            }
        } else {
            MomentDetailsFrag.handleActionCode(fragment, actionCode)
        }
        // This runs after both branches, so the say-hi view is reset whether or not the request
        // succeeded.
        fragment.binding.tvSayHi.reset()
    }
}
