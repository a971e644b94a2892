/*
 * Handles a successful say-hi from the fragment by logging the event, showing a toast, opening the
 * chat with the given person when there is one and closing the say-hi dialog; a failed result does
 * nothing.
 */
package com.cytalix.uilib.frag

import android.os.Bundle
import app.analytics.EventTracker2
import app.download.ToastUtil
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_PersonData
import jm.Tips

class SayHiSuccessAction(
    private val fragment: XQFragment,
    private val person: PP_PersonData?,
) : (Int, Boolean, Int) -> Unit {
    override fun invoke(status: Int, success: Boolean, type: Int) {
        if (success) {
            EventTracker2.trackEvent("click_sayhi_successful", null)
            ToastUtil.show(Tips.tips_success)
            // Without a person no chat opens, but the dialog is still dismissed.
            person?.let {
                val mMessageChatFragment = MessageChatFragment()
                val bundle = Bundle()
                var mMessageChatEnterParams = MessageChatEnterParams(it)


                bundle.putSerializable("COMMON_PARAMS", mMessageChatEnterParams)
                mMessageChatFragment.arguments = bundle
                fragment.startActRootFragment(mMessageChatFragment)
            }
            fragment.sayHiDialog?.dismiss()
        }
    }
}
