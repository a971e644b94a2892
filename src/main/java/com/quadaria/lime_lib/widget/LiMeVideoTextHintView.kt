package com.quadaria.lime_lib.widget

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

import com.blankj.utilcode.util.t_2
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

    private val binding: LimeVideoTextHintViewBinding

    /**
     * 1 sliding in, 2 shown, 3 sliding out, 4 hidden; starts hidden.
     */
    var animStatus = 4
    var currentType: Int = 0
    /**
     * hintIcons and hintTexts are parallel lists: the same index is say hi, gift, then follow.
     */
    private val hintIcons = listOf(
        R.drawable.lime_icon_video_hint_say_hi,
        R.drawable.lime_icon_video_hint_gift,
        R.drawable.lime_icon_video_hint_follow
    )
    private val hintTexts = listOf(
        Tips.video_hint_say_hi, Tips.video_hint_gift,
        Tips.video_hint_follow
    )

    /**
     * Delay from one hint sliding out to the next one being triggered.
     */
    private val intervalMillis = 12000L

    /**
     * Both animators run for 300 ms between 0 and t_2.a(66), in opposite directions.
     */
    private val slideInAnimator = ValueAnimator.ofInt(0, t_2.a(66)).apply {
        duration = 300
    }
    private val slideOutAnimator = ValueAnimator.ofInt(t_2.a(66), 0).apply {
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
                // Moves to the next hint; any pending next message is removed first, so only one
                // stays queued.
                currentType++
                mHandler.removeMessages(msgNext)
                mHandler.sendEmptyMessageDelayed(msgNext, intervalMillis)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        setOnClickListener(ClickHandler(this, 0))
    }

    var opListener: OpListener? = null

    /**
     * These values are compared with currentType.
     */
    var sayHi = 1
    var sendgift = 2
    var follow = 3
    var share = 4


    private val msgHide = 1021
    private val msgNext = 1022
    /**
     * Bound to the main looper, so msgHide and msgNext are handled on the UI thread.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper(), TextHintMessageHandler(this))

    var followHost = false
        set(value) {
            field = value
            // Following the host while the follow hint shows drops the pending hide and slides it
            // out at once; the slide-out end then queues the next hint.
            if (value && currentType == follow) {
                mHandler.removeMessages(msgHide)
                slideOutAnimator.start()
            }
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeMessages(msgHide)
        mHandler.removeMessages(msgNext)
        slideInAnimator.cancel()
        slideOutAnimator.cancel()
    }
}
