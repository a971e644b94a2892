/*
 * Shows a tap-to-repeat gift combo. Each counted tap on the center image raises a counter, redraws
 * the count label with a growing margin and a tier badge, and for lucky gifts floats one or two
 * random icons upward. show or showCombo starts a combo and onComboTap counts taps.
 * sendComboAndReset ends it after 3 s idle or on touch end, reports it once and caches its count;
 * hideCombo also ends it. While a combo runs, a java.util.Timer posts uiUpdater to the main thread
 * every 30 ms. A cancelled Timer can't be reused, so each end nulls comboTimer and each start
 * creates a new one.
 */
package com.cytalix.uselib.view

import com.blankj.utilcode.util.SizeUtils
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.databinding.ViewComboBinding

import logging.Logger

import app.actions.UserSession
import app.analytics.EventTracker2
import app.live.ui.DelayedActionRunnable

import java.util.Timer
import java.util.TimerTask

@SuppressLint("ClickableViewAccessibility")
class ComboView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0
):FrameLayout(context, attrs, defStyleAttr){

    companion object{
        const val INITIAL_VALUE=0
    }

    val binding: ViewComboBinding =
        ViewComboBinding.inflate(LayoutInflater.from(context),this,true)

    /** The binding under the name the combo dialog reads it by. */
    val viewBinding: ViewComboBinding
        get() = binding


    private val luckyDrawableIds = intArrayOf(
        R.drawable.ic_combo_lucky_1, R.drawable.ic_combo_lucky_2,
        R.drawable.ic_combo_lucky_3, R.drawable.ic_combo_lucky_4,
        R.drawable.ic_combo_lucky_5, R.drawable.ic_combo_lucky_6
    )

    var hasLuckyDraw = false

    val giftIdPrefix = "COMBO_GIFT_ID_"

    /**
     * The key is giftIdPrefix plus cacheKeySuffix; each value holds the count and the last tap
     * time, as written by sendComboAndReset.
     */
    val comboCache= hashMapOf<String,Array<Any>>()

    var cacheKeySuffix=""
    var num = INITIAL_VALUE
    var multiplier = 1
    var cachedComboIndex = 0
    var stepIndex = 0
    var giftReported =false
    var startTouchTime = 0L
    var giftConfig: PP_GiftConfigData? = null
    var comboId=""

    /**
     * Taps closer together than 1000 / 8 = 125 ms are not counted.
     */
    private val frameRateDivisor = 8
    var gaugeValue = 100
    var gaugeMax = 100
    var gaugeBase = 1
    var comboTimer: Timer? = null
    val comboColor = Color.parseColor("#FF810C")
    val gradientColorsA = intArrayOf(
        Color.parseColor("#FFFCA7"),
        Color.parseColor("#FFF956"),
    )
    val gradientColorsB = intArrayOf(
        Color.parseColor("#FFFEE9"),
        Color.parseColor("#FFFB89"),
    )
    val accentColor = Color.parseColor("#FF3578")
    val gradientColorsC = intArrayOf(
        Color.parseColor("#FF46BC"),
        Color.parseColor("#FF0078"),
    )
    val gradientColorsD = intArrayOf(
        Color.parseColor("#FFC9EC"),
        Color.parseColor("#FF87C0"),
    )
    var animating: Boolean = false
    private lateinit var comboAnimation: AnimationDrawable
    private val uiUpdater: DelayedActionRunnable = DelayedActionRunnable(this, 1)
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    var hideCombo: () -> Unit = {
        // No-op default
    }

    var numChangeCallback: () -> Unit = {
        // No-op default
    }

    /**
     * JvmName keeps this from clashing with the property's own generated setter, which has the
     * same JVM signature.
     */
    @JvmName("assignNumChangeCallback")
    fun setNumChangeCallback(callback: () -> Unit) {
        numChangeCallback = callback
    }

    @JvmName("assignHideCombo")
    fun setHideCombo(callback: () -> Unit) {
        hideCombo = callback
    }

    init {
        // Construction already counts one tap: startTouchTime is 0, so num goes from 0 to 1 and
        // the callback runs before any callback has been assigned.
        onComboTap()
        if (comboTimer==null){
            comboTimer = Timer()
        }
        // The task runs on the Timer's own thread, so it only posts uiUpdater to the main handler,
        // first after 30 ms and then every 30 ms.
        comboTimer?.schedule(ComboTimerTask(this),30,30)

        binding.ivCenter.setOnTouchListener(ComboTouchListener(this))
    }

    @SuppressLint("SetTextI18n")
    fun refreshComboView() {
        binding.tvNum.text = " x${num} "

        val paddingBottom: Int
        // stepIndex climbs by one per refresh up to 10, so the margin grows in 2.7 steps. Example:
        // stepIndex 5 gives SizeUtils.dp2px(13.5). Past num 10 it jumps to the full 27.
        if (stepIndex < 11) {
            if (num> 10) {
                stepIndex = 10
                paddingBottom= SizeUtils.dp2px(27f)
            } else {
                paddingBottom=SizeUtils.dp2px(( stepIndex*0.1 * 27).toFloat() )
            }
        }else{
            paddingBottom= SizeUtils.dp2px(27f)
        }
        if (stepIndex<10){
            stepIndex++
        }

        // The cast holds only while tvNum sits in a ConstraintLayout. Reassigning layoutParams
        // requests a new layout so the margin takes effect.
        val layoutParams: ConstraintLayout.LayoutParams = binding.tvNum.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin=paddingBottom
        binding.tvNum.layoutParams=layoutParams

        val config= UserSession.appConfig
        Logger.log( "paddingBottom:${paddingBottom},${config?.comboTimes}")

        // 更新表情
        if (num in 10..49) {
            binding.ivGood.setImageResource(R.drawable.icon_combo_nice)
        }else if (num in 50..98){
            binding.ivGood.setImageResource(R.drawable.icon_combo_good)
        }else if (num in 99..187){
            binding.ivGood.setImageResource(R.drawable.icon_combo_super)
        }else if (num>=188){
            binding.ivGood.setImageResource(R.drawable.icon_combo_epic)
        }
        binding.ivGood.visibility=if(num>=10) View.VISIBLE else View.GONE
    }

    fun onComboTap() {
        // Example: taps at 0 ms and 100 ms count once. A third tap at 200 ms counts again, since
        // it comes 200 ms after the last counted tap. The gauge refills on each counted tap.
        if (startTouchTime == 0L||System.currentTimeMillis()-startTouchTime >= 1000 / frameRateDivisor) {
            startTouchTime = System.currentTimeMillis()
            gaugeValue = gaugeMax

            if (hasLuckyDraw) {//幸运礼物
                spawnLuckyIcons()
            }
            (++num)?.let { numChangeCallback.invoke() }

            refreshComboView()
        }
    }

    fun spawnLuckyIcons() {
        // One or two icons, distinct because they are taken from a shuffled copy of the six ids.
        val count = (1..2).random()
        val shuffled = luckyDrawableIds.toMutableList().apply { shuffle() }
        val picks = shuffled.take(count)
        for (resId in picks) {
            // 1. 准备 view
            val iv = ImageView(context)
            iv.setImageResource(resId)

            val w: Int
            val h: Int

            // The last drawable is wider, 80×43 dp against 32 dp squares, and jitters less
            // sideways.
            val isLuckSpecialObj=resId== luckyDrawableIds.last()

            if (isLuckSpecialObj){// 第六个特殊尺寸
                w=80
                h=43
            }else{
                w=32
                h=32
            }

            // 2. 计算“中心点”位置（可以在布局文件里预定义或运行时测量 parent 大小）
            val parentCenter = SizeUtils.dp2px((100-w)/2f)
            // Vertically the icon starts 250 dp minus its height down, raised by up to 10 more dp.
            val offset = SizeUtils.dp2px((250-h).toFloat())

            val offsetOffset =
                if (isLuckSpecialObj) SizeUtils.dp2px((-10..10).random().toFloat())
                else SizeUtils.dp2px((-30..30).random().toFloat())

            val startX = parentCenter +offsetOffset
            val startY = offset- SizeUtils.dp2px((0..10).random().toFloat())

            // 3. 随机 scale & rotation
            val scaleInt=  (90..100).random()/100f

            val scale = scaleInt
            // Between -1 and 1, so the icon ends the animation turned by at most one degree.
            val rotation = (-100..100).random()/100f

            // 4. 布局到 parent
            val lp = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMarginStart(startX.toInt())
            lp.topMargin = startY.toInt()
            binding.flLuck.addView(iv, lp)

            // 5. 动画：上移、透明度淡出、旋转、缩放
            val anim = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                duration = 1500
                addUpdateListener(ComboFloatAnimatorUpdateListener(scale, startY, iv, rotation))
                // Each icon removes itself when its 1.5 s animation ends, so flLuck does not keep
                // finished views.
                addListener(ComboAnimatorListener(this@ComboView, iv))
            }
            anim.start()
        }
    }

    fun sendComboAndReset(isTouchEnd: Boolean) {
        // sendComboTime
        if (System.currentTimeMillis() - startTouchTime >= 3000 || isTouchEnd ) {
            Logger.log("sendComboTimeEvent:$giftReported")
            // check report status
            if (!giftReported&&(giftConfig?.giftId?:0)!=0) {
                num?.apply {
                    // Example: num 5, multiplier 2 and price 10 report count 5, quantity 10 and
                    // value 100.
                    EventTracker2.trackComboTime(
                        false,
                        this,
                        multiplier * this,
                        multiplier * this * (giftConfig?.giftPrice ?: 0),
                        giftConfig?.giftId ?: 0,
                        giftConfig?.isLoveBox ?: false,
                        giftConfig?.giftName ?: "",
                        comboId
                    )
                }

                giftReported = true
            }

            num = 1
            startTouchTime = 0L
            gaugeBase = 1
            stepIndex = 0
            // After cancel the Timer can't schedule again, so it is dropped and the next show
            // creates a fresh one.
            comboTimer?.cancel()
            comboTimer = null

            binding.tvNum.setPadding(
                binding.tvNum.paddingLeft,
                binding.tvNum.paddingTop,
                binding.tvNum.paddingRight,
                0
            )
        }
        // Written on every call, whether or not the combo was reset above.
        comboCache.put("$giftIdPrefix$cacheKeySuffix", arrayOf(num, startTouchTime))

        // Hidden, but layout space is kept.
        setVisibility(View.INVISIBLE)
        // Floating icons are removed at once, even if their animators are still running.
        binding.flLuck.removeAllViews()
        // After a reset this redraws " x1 " with a zero margin and the badge hidden.
        refreshComboView()
    }

    /**
     * The quick-gift combo of the multi-beam room starts on the view itself (as ComboDialog starts
     * it): gift, source, count 1 from now, and the countdown running.
     */
    fun show(gift: PP_GiftConfigData, from: String) {
        giftConfig = gift
        comboId = from
        hasLuckyDraw = gift.isBlindBox
        multiplier = 1
        // Unlike showCombo, this starts at 1 with the clock running, so the 3 s idle end counts
        // from now.
        num = 1
        startTouchTime = System.currentTimeMillis()
        giftReported = false
        gaugeValue = 100
        gaugeMax = 100
        visibility = View.VISIBLE
        refreshComboView()
        // A timer is created only when none exists, so repeated calls don't stack timer tasks.
        if (comboTimer == null) {
            comboTimer = Timer()
            comboTimer?.schedule(ComboTimerTask(comboView = this), 30, 30)
        }
    }

    /** The combo ends (sent: the user let go of it) and the view hides. */
    fun hide(sent: Boolean) = sendComboAndReset(sent)

    class ComboFloatAnimatorUpdateListener(
        private val scale: Float, private val startY: Int, private val iv: ImageView,
        private val rotation: Float
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(vaAnimation: ValueAnimator) {
            // fraction 从 0→1
            val f = vaAnimation.getAnimatedFraction()
            // 上升距离
            val dy = -100 * f
            // The icon rises 100 px over the animation while fading from opaque to clear.
            iv.translationY = dy
            // 透明度从 1 → 0
            iv.alpha = 1 - f
            iv.scaleX = scale
            iv.scaleY = scale
            // 旋转也可以随进度变化
            iv.rotation = f * rotation
        }
    }

    class ComboAnimatorListener(val comboView: ComboView, private val iv: ImageView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            comboView.binding.flLuck.removeView(iv)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    class ComboTimerTask(val comboView: ComboView) : TimerTask() {
        override fun run() {
            comboView.mainHandler.post(comboView.uiUpdater)
        }
    }

    class ComboTouchListener(val comboView: ComboView) : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    comboView.onComboTap()
                }

                // Lifting the finger ends the combo as a touch end, which reports and resets
                // without waiting 3 s.
                MotionEvent.ACTION_UP,MotionEvent.ACTION_OUTSIDE -> {
                    comboView.sendComboAndReset(true)
                }
            }
            // Returning true consumes the down event, so the matching up event is delivered here
            // too.
            return true
        }
    }

    /** Where the combo's gift is sent from ("live", ...). */
    var comboFrom = ""

    /** Starts a combo of gift: the count from the start, the view shown. */
    fun showCombo(gift: PP_GiftConfigData, from: String) {
        giftConfig = gift
        comboFrom = from
        comboId = from
        giftReported = false
        // Starts at 0, so the first counted tap shows x1.
        num = INITIAL_VALUE
        visibility = VISIBLE
        refreshComboView()
        if (comboTimer == null) {
            comboTimer = Timer()
            comboTimer?.schedule(ComboTimerTask(this), 30, 30)
        }
    }

    /** Ends the combo: the view goes and hideCombo is told (immediately: no wait for a last tap). */
    fun hideCombo(immediately: Boolean) {
        if (immediately) {
            // Drops every pending post on this handler, including queued uiUpdater runs.
            mainHandler.removeCallbacksAndMessages(null)
        }
        comboTimer?.cancel()
        comboTimer = null
        visibility = GONE
        // This calls the hideCombo property's callback, not this function, which shares its name.
        hideCombo.invoke()
    }
}
