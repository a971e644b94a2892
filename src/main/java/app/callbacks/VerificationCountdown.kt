/*
 * State lives in fields, and run resets it to 60 on each call. The tick loop suspends with delay,
 * and only the final step switches to the main dispatcher.
 */
package app.callbacks

import app.ui.setGone
import com.cytalix.uilib.frag.ZCFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 验证码倒计时：每秒更新文字"(N)"，倒数到 0 时启用按钮、隐藏倒计时文字并取消 Job。
 */
class VerificationCountdown(
    private val hostFragment: ZCFragment
) {
    private var remainingSeconds = 0
    private var lastTick = 0
    private val duration = 60

    suspend fun run() {
        remainingSeconds = duration
        for (i in 0 until duration) {
            delay(1000L)
            lastTick = i
            // With remainingSeconds at 60, tick i shows 59 - i, so the first tick after one second
            // shows (59) and the 60th tick reaches 0.
            val remaining = remainingSeconds - 1 - lastTick
            if (remaining != 0) {
                val tv = hostFragment.verificationBinding?.page2Verification5
                tv?.text = "($remaining)"
            } else {
                // 倒数到 0：回到主线程恢复按钮状态
                withContext(Dispatchers.Main) {
                    hostFragment.verificationBinding?.page2Verification4?.isEnabled = true
                    hostFragment.verificationBinding?.page2Verification5?.let { setGone(it) }
                    hostFragment.verificationBinding?.page2Verification5?.text = ""
                    hostFragment.verificationJob?.cancel(null)
                    hostFragment.verificationJob = null
                }
            }
        }
    }
}
