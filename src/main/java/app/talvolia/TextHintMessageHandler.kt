/*
 * Drives the text hint's show and hide cycle through two messages sent to the view's msgHandler.
 * msgHide slides the hint out. msgNext fills in the icon and text for currentType, slides the hint
 * in and schedules msgHide after intervalMillis. Types at share or above show nothing.
 */
package app.talvolia

import android.os.Handler
import android.os.Message
import android.view.View
import com.quadaria.lime_lib.widget.LiMeVideoTextHintView

class TextHintMessageHandler(private val view: LiMeVideoTextHintView) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when {
            msg.what == view.msgHide -> {
                //隐藏
                view.msgHandler.removeMessages(view.msgHide)
                view.slideOutAnimator.start()
            }

            msg.what == view.msgNext -> {
                //显示下一条
                if (view.currentType == view.follow && view.followHost) {
                    view.currentType++
                }
                // currentType must be at least 1, since the arrays are read at currentType - 1:
                // for example, type 1 reads hintIcons[0] and hintTexts[0].
                if (view.currentType < view.share) {
                    view.run {
                        when (currentType) {
                            follow -> {
                                binding.ivAvatar.visibility = View.VISIBLE
                            }
                            else -> {
                                binding.ivAvatar.visibility = View.GONE
                            }
                        }
                        binding.iv.setImageResource(hintIcons[currentType - 1])
                        binding.tvHint.text = hintTexts[currentType - 1]
                        //启动隐藏消息
                        msgHandler.removeMessages(msgHide)
                        slideInAnimator.start()
                        msgHandler.sendEmptyMessageDelayed(msgHide, intervalMillis)
                    }
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false
    }
}
