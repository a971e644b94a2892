/*
 * Runs a per-account on-mic countdown through a Handler, where what is the account id and arg1 is
 * the seconds left. Each message shows the seconds on the seat and stores them on the matching
 * anchor. It then sends a follow-up one second later with one second less, stopping at zero. For
 * example, arg1 3 shows 3s, then 2s, 1s and 0s, and then stops.
 */
package app.lime.audience

import android.os.Handler
import android.os.Message
import com.quadaria.lime_lib.databinding.LimeMultiMicItemBinding
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import app.lime.MultiBeamDelegate
import logging.Logger

class MicTimeHandlerCallback(val owner: MultiMicAdapter) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean = owner.run {
        val accountId = msg.what
        var leftTime = msg.arg1
        try {
            (MultiBeamDelegate.findSeatHolder(accountId) as AnchorAdapter.AnchorViewHolder?)?.let {
                (it.binding as LimeMultiMicItemBinding).tvOnMicTime.text = "${leftTime}s"
            }

            val anchor = MultiBeamDelegate.mainPanel?.presenter?.items?.find { (it as LiMeMultiAnchor).anchorAccountId == accountId }
            anchor?.let { it as LiMeMultiAnchor
                it.leftOnMicTime = leftTime
            }
        } catch (e: Exception) {
            Logger.error(logTag(), "setMicTime 设置倒计时间错误！！！ accountId=${accountId}  leftTime=${leftTime}")
        }
        // 剩余时间未到0时，1秒后继续倒计时
        if (leftTime > 0) {
            val nextMessage = Message.obtain()
            nextMessage.what = accountId
            nextMessage.arg1 = --leftTime
            // Removing pending messages for this id keeps a single chain per account, and the id
            // is re-added to micIds around the resend.
            timerHandler.removeMessages(accountId)
            micIds.remove(accountId)
            timerHandler.sendMessageDelayed(nextMessage, 1000)
            micIds.add(accountId)
        }

        true
    }
}
