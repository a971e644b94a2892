/*
 * Routes clicks from the moment list to their effects. Follow toggles go through an event bus
 * call, and item actions are dispatched by view id to opening details, liking, saying hi with a
 * gift, or a report/delete menu. Say hi is the longest path: a balance check, then a text message,
 * then a gift request whose result drives toasts, navigation and adapter updates.
 */
package app.moment

import app.moment.ui.MomentListAdapter
import app.analytics.EventTracker2
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.frag.MomentDetailsFrag
import com.dradabex.moment_lib.frag.MomentInnerFragment
import app.usecase.block.FollowUserCase
import kotlinx.coroutines.launch
import app.ui2.MomentHelper
import app.actions.UserSession
import jm.Tips
import app.download.ToastUtil
import app.moment2.MomentListVM
import app.moment2.MomentVM

class MomentItemClickListener(
    val fragment: MomentInnerFragment,
    private val gift: PP_GiftConfigData?
) : MomentListAdapter.MomentClickListener {

    override fun onFollowClick(moment: MomentEntity) {
        // The request carries the inverse of the current state, so a followed author is unfollowed
        // and vice versa.
        val params = FollowChange(
            moment.accountId,
            moment.isFollowed.not(),
            "moment"
        )
        // Only the follow direction is tracked, and it is recorded before the request runs, not
        // after it succeeds.
        if (moment.isFollowed.not()) {
            EventTracker2.trackFollowSuccess("moment", null)
        }
        // Tied to the view lifecycle, so the call is cancelled if the view is destroyed first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            FollowUserCase.eventBus(params, false, false)
        }
    }

    override fun onMomentAction(
        position: Int,
        actionType: Int
    ) {
        // An empty list or a position with no moment ends the action with nothing changed.
        if (fragment.momentAdapter.moments.isEmpty()) {
            return
        }
        val moment = fragment.momentAdapter.getMomentAt(position) ?: return
        // Set before dispatch because the say-hi branch reads it back from MomentHelper rather
        // than using the local value.
        MomentHelper.currentMoment = moment
        if (actionType == R.id.layout || actionType == R.id.tv_content) {
            val bundle = Bundle()
            bundle.putSerializable(
                "params_moment_entity",
                moment
            )
            fragment.startActRootFragment(MomentDetailsFrag().apply {
                arguments = bundle
            })
        } else if (actionType == R.id.lv_like) {
            (fragment.getViewModel2() as MomentListVM).likeMoment(
                moment.momentId,
                moment.isLiked.not()
            )
        } else if (actionType == R.id.tv_say_hi) {
            // A missing profile counts as 0 coins and a missing gift as price 0. With 5 coins and
            // a price of 10, the position is stored on the fragment and the recharge dialog opens
            // instead of sending.
            val balance = UserSession.getPersonData()?.coins ?: 0
            if (balance < (gift?.giftPrice ?: 0)) {
                fragment.sayHiPosition = position
                fragment.showRechargeDialog()
                return
            }
            MomentHelper.currentMoment?.let {
                val viewModel: MomentVM = fragment.getViewModel2() as MomentListVM
                // Runs after the text message attempt; nothing more happens when it was not sent.
                val callback: (LCIMTextMessage, Boolean, PP_PersonData?) -> Unit = { _, sent, person ->
                    if (sent) {
                        // Rebinds only this row, passing the say-hi start marker as the payload.
                        fragment.momentAdapter.notifyItemChanged(
                            position,
                            Bundle().apply {
                                putString("action", "payload_start_say_hi")
                            }
                        )
                        val vm: MomentVM = fragment.getViewModel2() as MomentListVM
                        // A missing global config sends gift id 0.
                        val sayHiGiftId = UserSession.getGlobalConfig()?.sayHiGiftId ?: 0
                        vm.sendGift(
                            it.momentId,
                            it.accountId,
                            sayHiGiftId
                        ) { momentId, success, tipId ->
                            if (success) {
                                EventTracker2.trackEvent("click_sayhi_successful", null)
                                ToastUtil.show(Tips.tips_success)
                                MomentHelper.markSayHi(momentId)
                                if (person != null) {
                                    val chatParams = MessageChatEnterParams(person)
                                    val chatFragment = MessageChatFragment()
                                    val chatBundle = Bundle()
                                    chatBundle.putSerializable("COMMON_PARAMS", chatParams)
                                    chatFragment.arguments = chatBundle
                                    fragment.startActRootFragment(chatFragment)
                                }
                            } else {
                                fragment.handleActionCode(tipId)
                            }
                            // Runs on both outcomes, passing the success flag to the adapter.
                            fragment.momentAdapter.resetSayHi(momentId, success)
                        }
                    }
                }
                val text = LCIMTextMessage()
                text.setText("You received ${gift?.giftName ?: ""} x1")
                viewModel.checkAndSendMsg((it.accountId), callback, text)
            }
        } else if (actionType == R.id.iv_operate) {
            // 10 is passed when the moment belongs to someone else, and 1 for the signed-in user's
            // own moment.
            fragment.reportOrDeleteDialog.showOptions(
                if (UserSession.getAccountId() != moment.accountId) 10
                else 1
            )
        }
    }
}
