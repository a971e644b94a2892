/*
 * Handles the result of a say-hi request from the fragment. On success it stores a flag, logs an
 * event, shows a toast and updates the gift button. Whenever a person is given, whatever the
 * result, the chat with that person opens and the say-hi dialog closes.
 */
package com.cytalix.uilib.frag

import android.os.Bundle
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.ui.setGone
import com.blankj.utilcode.util.SPUtils
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentXqBinding
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_PersonData
import jm.Tips
import app.actions.UserSession

class SayHiResultAction(
    private val fragment: XQFragment,
    private val person: PP_PersonData?,
) : (Int, Boolean, Int) -> Unit {
    override fun invoke(p1: Int, success: Boolean, p3: Int) {
        if (success) {
            // The flag key joins the current account id, the fragment's accountId and the current
            // account id again.
            SPUtils.getInstance("").put(
                "user_details_sayHi" + UserSession.accountId() + fragment.accountId + UserSession.accountId(),
                true
            )
            EventTracker2.trackEvent("click_sayhi_successful", null)
            ToastUtil.show(Tips.tips_success)

            // Clears the say-hi gift flag; the button is hidden only when gifts are disabled, but
            // its icon is reset either way.
            fragment.personData?.canSendSayHiGift = false
            if (!UserSession.isGiftEnabled()) {
                with(fragment.binding as FragmentXqBinding) {
                    setGone(ivSendGift)
                }
            }
            (fragment.binding as FragmentXqBinding).ivSendGift.setImageResource(R.drawable.icon_user_details_send_gift)
        }
        if (person != null) {
            val mMessageChatFragment = MessageChatFragment()
            val bundle = Bundle()
            var mMessageChatEnterParams = MessageChatEnterParams(person)

            bundle.putSerializable(
                "COMMON_PARAMS",
                mMessageChatEnterParams
            )
            mMessageChatFragment.arguments = bundle

            fragment.startActRootFragment(mMessageChatFragment)
            fragment.sayHiDialog?.dismiss()
        }
    }
}
