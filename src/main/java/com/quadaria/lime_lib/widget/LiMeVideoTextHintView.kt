/*
 * Cycles short hint banners that slide in and out over a video room on a fixed timer. Two
 * ValueAnimators drive the motion and record the phase in animStatus. Ending the slide-out
 * advances currentType and queues the next msgNext on a main-looper Handler twelve seconds later.
 * Messages and clicks go to separate handler classes that are given this view, and followHost can
 * end the follow hint early. Detaching cancels both animations and all pending messages.
 */
package com.quadaria.lime_lib.widget

import com.blankj.utilcode.util.SizeUtils
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.talvolia.ClickHandler
import app.talvolia.TextHintAnimatorListener
import app.talvolia.TextHintAnimatorUpdater
import app.talvolia.TextHintMessageHandler

import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeVideoTextHintViewBinding

import jm.Tips

class LiMeVideoTextHintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface OpListener {
        fun onSayHi()
        fun onSendGift()
        fun onFollow()
        fun onShare()
    }

    val binding: LimeVideoTextHintViewBinding

    /**
     * The phase set by the animator listeners: 1 sliding in, 2 shown, 3 sliding out, 4 hidden,
     * which is also the starting value.
     */
    var animStatus = 4
    var currentType: Int = 0
    val hintIcons = listOf(
        R.drawable.lime_icon_video_hint_say_hi,
        R.drawable.lime_icon_video_hint_gift,
        R.drawable.lime_icon_video_hint_follow
    )
    val hintTexts = listOf(
        Tips.video_hint_say_hi, Tips.video_hint_gift,
        Tips.video_hint_follow
    )

    /**
     * The delay between one hint sliding out and the next msgNext.
     */
    val intervalMillis = 12000L

    /**
     * Both animators run for 300 ms between 0 and SizeUtils.dp2px(66f), in opposite directions.
     */
    val slideInAnimator = ValueAnimator.ofInt(0, SizeUtils.dp2px(66f)).apply {
        duration = 300
    }
    val slideOutAnimator = ValueAnimator.ofInt(SizeUtils.dp2px(66f), 0).apply {
        duration = 300
    }

    init {
        binding = LimeVideoTextHintViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

        slideInAnimator.addUpdateListener(TextHintAnimatorListener(this))
        slideInAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animStatus = 1
            }

            override fun onAnimationEnd(animation: Animator) {
                animStatus = 2
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        slideOutAnimator.addUpdateListener(TextHintAnimatorUpdater(this))
        slideOutAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animStatus = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                animStatus = 4
                // Removing first keeps at most one msgNext pending, whatever queued one before.
                currentType++
                msgHandler.removeMessages(msgNext)
                msgHandler.sendEmptyMessageDelayed(msgNext, intervalMillis)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        setOnClickListener(ClickHandler(this, 0))
    }

    var opListener: OpListener? = null

    var sayHi = 1
    var sendgift = 2
    var follow = 3
    var share = 4


    val msgHide = 1021
    val msgNext = 1022
    /**
     * Declared after init, so it is assigned only once init has run; init's listeners read it only
     * when an animation ends.
     */
    var msgHandler: Handler = Handler(Looper.getMainLooper(), TextHintMessageHandler(this))

    var followHost = false
        set(value) {
            field = value
            // Only a follow hint that is fully shown is cut short: its pending hide is dropped and
            // the slide-out starts, which then schedules the next hint as usual.
            if (value && currentType == follow && animStatus == 2) {
                msgHandler.removeMessages(msgHide)
                slideOutAnimator.start()
            }
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        slideInAnimator.cancel()
        slideOutAnimator.cancel()
        // Removal comes after the cancels because cancelling a running slide-out also calls its
        // onAnimationEnd, which would queue a new msgNext.
        msgHandler.removeMessages(msgHide)
        msgHandler.removeMessages(msgNext)
    }

    // The hint timer under the names the room's chat (LiMeVideoChatFragment) uses.

    /** The hint to show next (currentType): the room's chat steps it to the first hint as it starts the timer. */
    var hintShowCount: Int
        get() = currentType
        set(value) {
            currentType = value
        }

    val hintHandler: Handler
        get() = msgHandler

    val hintMsgWhat: Int
        get() = msgNext

    val hintDelayMillis: Long
        get() = intervalMillis

    /**
     * Renamed on the JVM because the opListener property already generates setOpListener with this
     * signature; the same holds for setFollowHost and followHost.
     */
    @JvmName("setOpListenerCall")
    fun setOpListener(listener: OpListener?) {
        opListener = listener
    }

    @JvmName("setFollowHostCall")
    fun setFollowHost(followed: Boolean) {
        followHost = followed
    }
}
