package com.quadaria.lime_lib.frag

import app.actions.UserSession
import app.live.VideoOpViewModel
import com.cytalix.uselib.net.PP_NetManager

/** Offers the recharge discount (showRechargeDiscountDialog with source). */
class RechargeDiscountAction(
    private val fragment: LiMeVideoOpFragment,
    private val source: Int
) : Runnable {
    override fun run() {
        fragment.showRechargeDiscountDialog(source)
    }
}

/**
 * The wheel's start tap: with coins for a turn (turntableNewCoin) the turn is asked of the server
 * (its result arrives in the view model's turntableResult) and the wheel may spin; otherwise the
 * recharge dialog opens and it may not.
 */
class WheelStartCallback(private val fragment: LiMeVideoOpFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        val price = fragment.videoData.turntableNewCoin
        if (!UserSession.hasEnoughCoins(price)) {
            fragment.showRechargeDialog(price - UserSession.coinBalance(), false, false)
            return false
        }
        val vm: VideoOpViewModel = fragment.viewModel
        val roomId = fragment.videoData.roomId
        vm.launchRequest({ PP_NetManager.getApi().userRunTurntable(roomId = roomId) }, { result ->
            vm.turntableResult.setValue(result)
        })
        return true
    }
}

/** Asks for the room's banners again (their refresh interval has passed). */
class BannerRefreshRunnable(private val fragment: LiMeVideoOpFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            fragment.requestBanners()
        }
    }
}
