/*
 * Callback for a say-hi result in the moment list. On success it logs the event, shows a success
 * toast, records the account and, if person data is present, opens a chat fragment whose arguments
 * carry that person under COMMON_PARAMS. On failure the code goes to the list fragment's handler.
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

class MomentInnerSayHiHandler(
    private val personData: PP_PersonData?,
    private val fragment: MomentInnerFragment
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
            MomentInnerFragment.handleActionCode(fragment, actionCode)
        }
        // The adapter is given the account id and the outcome on both paths, so it receives
        // failures as well as successes for that account.
        fragment.momentAdapter.resetSayHi(accountId, ret)
    }
}
