/*
 * Listens for EventMessage posts on the main thread and sorts them by type string. The two
 * recharge events only forward to CameraStatusHelper's gift listener, if one is set. A
 * call-billing event unpacks PP_CallBillingData from a CodedMessage and copies its level and
 * experience fields onto the current person. It then logs the data and updates the diamond
 * balance. Types with no matching branch are ignored.
 */
package app.rtc.session

import app.actions.UserSession
import base.BaseEventHandler
import com.cytalix.uselib.bianjava.PP_CallBillingData
import event.bus.CodedMessage
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import logging.Logger
import org.greenrobot.eventbus.ThreadMode

object BillingEventSubscriber : BaseEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.type) {
            "EVENT_RECEIVE_REMIND_HUNT_RECHARGE" -> CameraStatusHelper.giftListener?.onGiftRefresh()

            "EVENT_REMIND_RECHARGE" -> CameraStatusHelper.giftListener?.onGiftCancel()

            "EVENT_CALL_BILLING" -> {
                // Two nullable casts: a null payload at either level yields null, but a payload of
                // another type throws ClassCastException.
                val callBillingData = (event.payload as CodedMessage?)?.payload as PP_CallBillingData?
                UserSession.currentPerson()?.userLevelDetails?.currentLevel = callBillingData?.userLevel ?: 0
                UserSession.currentPerson()?.userLevelDetails?.currentLevelExp = callBillingData?.currentLevelExp ?: 0
                UserSession.currentPerson()?.userLevelDetails?.currentAreaId = callBillingData?.currentAreaId ?: 0
                UserSession.currentPerson()?.userLevelDetails?.currentUserExp = callBillingData?.currentUserExp ?: 0
                UserSession.currentPerson()?.userLevelDetails?.nextLevel = callBillingData?.nextLevel ?: 0
                UserSession.currentPerson()?.userLevelDetails?.nextLevelExp = callBillingData?.nextLevelExp ?: 0
                UserSession.currentPerson()?.userLevelDetails?.levelUpExp = callBillingData?.levelUpExp ?: 0
                UserSession.currentPerson()?.userLevelDetails?.levelUpExpPercent = callBillingData?.levelUpExpPercent ?: 0
                UserSession.currentPerson()?.userLevelDetails?.levelUp = callBillingData?.isLevelUp == true
                Logger.log("onReceiveCallBilling-- $callBillingData")
                // The balance changes only when billing data is present; a null payload leaves it
                // as it was.
                callBillingData?.let { UserSession.updateLeftDiamond(it.leftDiamond) }
            }
        }
    }
}
