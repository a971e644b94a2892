/*
 * Runs once a second on the fragment's main handler, reposting itself, to show a discount
 * countdown whose start and end times persist per account, so the time left carries over between
 * runs; each tick refreshes only the special-offer rows.
 */
package com.cytalix.uilib.frag

import com.blankj.utilcode.util.r_2
import com.cytalix.uilib.R
import app.actions.UserSession
import java.util.Locale

/**
 * 充值页倒计时刷新任务，每秒更新特惠商品的倒计时文案并通知适配器刷新。
 */
class RechargeCountdownTask(private val fragment: RechargeChildFragment) : Runnable {
    override fun run() {
        val currentUserId = UserSession.accountId()
        val startKey = "${currentUserId}_rechargeDiscountCountdownStartTime"
        val endKey = "${currentUserId}_rechargeDiscountCountdownEndTime"
        var start = r_2.c("").a.getLong(startKey, -1)
        var end = r_2.c("").a.getLong(endKey, -1)
        val now = System.currentTimeMillis()

        // A value of -1 marks a missing time, so a first run starts a one-hour slot.
        if (start == -1L || end == -1L) {
            start = System.currentTimeMillis()
            end = start + 60 * 60 * 1000
            r_2.c("").g(start, startKey)
            r_2.c("").g(end, endKey)
        }

        //倒计时结束，启动下一个时段
        if (end <= now) {
            val duration = end - start
            // Slots step from 60 to 30 to 15 minutes; any other length, 15 included, restarts at
            // 60.
            val next = when (duration) {
                60 * 60 * 1000L -> 30 * 60 * 1000L
                30 * 60 * 1000L -> 15 * 60 * 1000L
                else -> 60 * 60 * 1000L
            }
            start = now
            end = start + next
            r_2.c("").g(start, startKey)
            r_2.c("").g(end, endKey)
        }

        val leftTime = end - now
        // Example: 125000 ms left gives 02:05.
        val minute = String.format(Locale.getDefault(), "%02d", leftTime / 60000)
        val second = String.format(Locale.getDefault(), "%02d", (leftTime % 60000) / 1000)
        val countdownStr = "$minute:$second " + RechargeChildFragment.getSupportActivity(fragment).getString(
            R.string.recharge_countdown_left
        )
        fragment.rechargeAdapter.setCountdownText(countdownStr)
        // Passing a payload marks these rows as partly changed instead of fully rebinding them.
        fragment.rechargeAdapter.specialOfferPositions.forEach {
            fragment.rechargeAdapter.notifyItemChanged(it, "PAYLOAD_COUNTDOWN_CHANGE")
        }
        fragment.mainHandler.postDelayed(this, 1000)
    }
}
