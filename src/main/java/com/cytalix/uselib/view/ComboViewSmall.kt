/*
 * Shows a combo counter for one gift. showGift opens the view and restores or starts a count, each
 * counted pulse raises num and replays the wave, and endCombo hides the view again. While the view
 * is up, a Timer runs ComboSmallTimerTask, and touches on ivCenter go to ComboSmallTouchListener.
 * Per-gift state is kept in comboCache as an array holding the count (Int) and startTouchTime
 * (Long), so a gift shown again soon after its last counted pulse carries its count on.
 * numChangeCallback receives false on each counted pulse and true when a combo ends.
 */
package com.cytalix.uselib.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventTracker2
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.databinding.ViewComboSmallBinding
import viewhelpers.ComboSmallTimerTask
import viewhelpers.ComboSmallTouchListener
import java.util.HashMap
import java.util.Timer

class ComboViewSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_COUNT = 0
    }

    val binding = ViewComboSmallBinding.inflate(LayoutInflater.from(context), this, true)
    var progress = 100
    var realProgress = 100
    var secondCount = 1
    val timePerSecond = 8 // 每秒点击的点数
    var startTouchTime = DEFAULT_COUNT.toLong()
    var currGiftId = ""
    var sendCount = 1
    var from = ""
    val GIFT_DATA_PRE = "COMBO_GIFT_ID_"
    val comboCache = HashMap<String, Array<Any>>()
    private var marginStep = 0
    private var timer: Timer? = null
    var num = DEFAULT_COUNT
    var textWidth = 0
    var touch = false
    var sendGift: PP_GiftConfigData? = null
    var numChangeCallback: (touch: Boolean) -> Unit = {}

    init {
        // At construction startTouchTime is 0, so this pulse always counts, moving num from 0 to 1
        // and stamping the current time.
        pulse()
        binding.ivCenter.setOnTouchListener(ComboSmallTouchListener(this))
    }

    fun showGift(sendGift: PP_GiftConfigData, from: String) {
        // Closes the previous combo first, so its count is written to comboCache under the old
        // currGiftId before that id is replaced below.
        endCombo(false)
        visibility = VISIBLE
        currGiftId = sendGift.giftId.toString()
        sendCount = 1
        this.sendGift = sendGift
        this.from = from
        binding.progressBar.setGradient(
            intArrayOf(
                Color.parseColor("#FF46BC"),
                Color.parseColor("#FF0078")
            )
        )
        val cacheData = comboCache[GIFT_DATA_PRE + currGiftId]
        // The first showing of a gift stores num 1 with start time 0, which a later 3000 ms check
        // treats as long expired.
        if (cacheData == null) {
            num = 1
            startTouchTime = 0
            comboCache["$GIFT_DATA_PRE$currGiftId"] = arrayOf(num, startTouchTime)
        } else {
            val curCount = cacheData[0] as Int
            val startTime = cacheData[1] as Long
            // Example: a stored count of 4 whose last pulse was 1200 ms ago gives num 5; after
            // 3000 ms or more the count restarts at 1.
            num = if (System.currentTimeMillis() - startTime < 3000) {
                curCount + 1
            } else {
                1
            }
        }
        progress = 100
        realProgress = 100
        binding.progressBar.progress = 100
        refreshView()
        // endCombo above has already cancelled and dropped any timer, so a fresh one is made here;
        // its task first runs after 30 ms and then every 30 ms.
        if (timer == null) {
            val timer = getTimer()
            timer.schedule(ComboSmallTimerTask(this), 30, 30)
        }
    }

    /**
     * Creates the Timer on first use and keeps it in timer. A cancelled java.util.Timer takes no
     * new tasks, so endCombo sets the field to null and this builds a new one.
     */
    private fun getTimer(): Timer {
        var timer2 = timer
        if (timer2 == null) {
            timer2 = Timer()
            timer = timer2
        }
        return timer2
    }

    fun endCombo(perfect: Boolean) {
        // The combo counts as finished 3000 ms after the last counted pulse, or at once when
        // perfect is true; a startTouchTime of 0 always passes.
        if (System.currentTimeMillis() - startTouchTime >= 3000 || perfect) {
            // Tracking is skipped when no gift is set or its id is 0. Example: num 6, sendCount 1
            // and price 10 give totalCount 6 and totalPrice 60.
            if ((sendGift?.giftId ?: 0) != 0) {
                EventTracker2.trackComboTime(
                    true,
                    count = num,
                    totalCount = num * sendCount,
                    totalPrice = num * sendCount * (sendGift?.giftPrice ?: 0),
                    giftId = sendGift?.giftId ?: 0,
                    isLoveBox = sendGift?.isLoveBox ?: false,
                    giftName = sendGift?.giftName ?: "",
                    from = from
                )
            }
            num = 1
            startTouchTime = 0
            marginStep = 0 // 恢复marginStep为初始值
            secondCount = 1
            timer?.cancel()
            timer = null
            binding.tvNum.setPadding(
                binding.tvNum.paddingLeft,
                binding.tvNum.paddingTop,
                binding.tvNum.paddingRight,
                0
            )
        }
        // Runs whether or not the combo finished, so an unfinished combo keeps its count and start
        // time for the next showGift of the same gift.
        comboCache["$GIFT_DATA_PRE$currGiftId"] = arrayOf(num, startTouchTime)
        visibility = GONE
        refreshView()
        timer?.cancel()
        timer = null
        numChangeCallback(true)
    }

    fun pulse() {
        // 1000 / timePerSecond is 125 ms, so calls closer together than that are ignored and at
        // most eight pulses count per second.
        if (startTouchTime == 0L || System.currentTimeMillis() - startTouchTime >= 1000 / timePerSecond) {
            startTouchTime = System.currentTimeMillis()
            progress = 100
            num += 1

            numChangeCallback(false)
            binding.waveView.apply {
                if (alphas.isNotEmpty()) {
                    alphas.clear()
                }
                if (radii.isNotEmpty()) {
                    radii.clear()
                }
                alphas.add(102)
                radii.add(0)
                invalidate()
                if (background != null) {
                    background = null
                }
            }
            refreshView()
        }
    }

    fun refreshView() {
        binding.tvNum.text = num.toString()
        binding.tvNum.text = " x$num "
        // The margin ramps by one tenth of 27 per refresh while marginStep is below 10. For
        // example, marginStep 5 gives SizeUtils.dp2px(13.5f). From num 11 it jumps straight to the full 27.
        val marginD =
            if (marginStep < 11) {
                if (num > 10) {
                    marginStep = 10
                    SizeUtils.dp2px(27f)
                } else {
                    SizeUtils.dp2px((marginStep * 0.1 * 27).toFloat())
                }
            } else {
                SizeUtils.dp2px(27f)
            }
        if (marginStep < 10) {
            marginStep++ // 增加marginStep的值
        }
        val params = binding.tvNum.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = marginD
        binding.tvNum.layoutParams = params

        // The badge appears from num 10. The else branch covers num below 10, where the badge is
        // hidden, and num of 188 or more. Example: num 120 falls in 99..187 and shows
        // icon_combo_super.
        binding.ivGood.visibility = if (num < 10) {
            GONE
        } else {
            VISIBLE
        }
        when (num) {
            in 10..49 -> {
                binding.ivGood.setImageResource(R.drawable.icon_combo_nice)
            }

            in 50..98 -> {
                binding.ivGood.setImageResource(R.drawable.icon_combo_good)
            }

            in 99..187 -> {
                binding.ivGood.setImageResource(R.drawable.icon_combo_super)
            }

            else -> {
                if (num >= 188) {
                    binding.ivGood.setImageResource(R.drawable.icon_combo_epic)
                }
            }
        }
    }
}
