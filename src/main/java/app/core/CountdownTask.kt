/*
 * Advances a per-account recharge discount countdown kept in SPUtils preferences and pushes its
 * remaining time, as "mm:ss" plus a localized label, to every RechargeCountdown listener.
 * RechargeCountdown calls run once a second off the main thread.
 */
package app.core

import app.actions.UserSession
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import java.util.Locale
import kotlinx.coroutines.launch

class CountdownTask : Runnable {

    override fun run() {
        // Keys carry the UserSession.accountId() value as prefix, so each value keeps its own window.
        val startTimeKey = UserSession.accountId().toString() + "_rechargeDiscountCountdownStartTime"
        val endTimeKey = UserSession.accountId().toString() + "_rechargeDiscountCountdownEndTime"
        var startTime = SPUtils.getInstance("").getLong(startTimeKey, -1L)
        var endTime = SPUtils.getInstance("").getLong(endTimeKey, -1L)
        val now = System.currentTimeMillis()

        // No stored window for this account yet, so a 60-minute one starting now is opened and
        // saved.
        if (startTime == -1L || endTime == -1L) {
            startTime = System.currentTimeMillis()
            endTime = startTime + (60 * 60 * 1000)


            SPUtils.getInstance("").put(startTimeKey, startTime)
            SPUtils.getInstance("").put(endTimeKey, endTime)
        }

        if (endTime <= now) {
            val interval = endTime - startTime
            // Window lengths cycle 60, 30, 15, then back to 60 minutes; e.g. an expired 30-minute
            // window is replaced by one ending 15 minutes from now.
            val nextInterval = when (interval) {
                60 * 60 * 1000L -> 30 * 60 * 1000L
                30 * 60 * 1000L -> 15 * 60 * 1000L
                else -> 60 * 60 * 1000L
            }

            startTime = now
            endTime = now + nextInterval

            SPUtils.getInstance("").put(startTimeKey, startTime)
            SPUtils.getInstance("").put(endTimeKey, endTime)
        }

        val leftTime = endTime - now
        // E.g. 754000 ms left gives "12" minutes and "34" seconds.
        val minutes = String.format(Locale.getDefault(), "%02d", leftTime / (60 * 1000))
        val seconds = String.format(Locale.getDefault(), "%02d", (leftTime % (60 * 1000)) / 1000)
        val countDownText = "$minutes:$seconds ${
            TopApplication.AppUtils.getInstance().getString(R.string.recharge_countdown_left)
        }"

        // Listeners run on the main-thread scope, not the caller's thread.
        RechargeCountdown.scope.launch {
            RechargeCountdown.listeners.forEach { it.invoke(countDownText) }
        }
    }
}
