/*
 * Turns a short tap that no child consumed into a synthetic DOWN/UP pair posted on the event bus
 * as "EVENT_MOCK_VP_CLICK", and passes every touch through an AutoHideHelper. onTouchEvent records
 * the raw down point and time, then checks distance and duration on UP. dispatchTouchEvent lets
 * the helper replace the dispatch result. The helper is attached in onFinishInflate and loses its
 * host view on detach.
 */
package com.cytalix.agoralib.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BarUtils
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlin.math.sqrt
import sa.AutoHideHelper

open class HookViewPager2ClickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        setPadding(paddingLeft, BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
    }

    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L

    private val autoHideHelper = AutoHideHelper(context)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        return autoHideHelper.onDispatch(handled, ev)
    }

    override fun onDetachedFromWindow() {
        autoHideHelper.hostView = null
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        autoHideHelper.attach(this)
    }

    /**
     * Returning true keeps MOVE and UP coming here after a DOWN that no child took, which the tap
     * check needs.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                val dt = System.currentTimeMillis() - downTime
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                val dist = sqrt((dx * dx + dy * dy).toDouble())
                // A tap needs under 10 px of movement and under 200 ms, so a move of (6, 8) gives
                // exactly 10 and does not count. Both synthetic events use the down point's screen
                // coordinates as x and y, with fresh uptime stamps rather than the real gesture's
                // times.
                if (dist < 10 && dt < 200) {
                    // 轻点：模拟 down/up
                    val md = MotionEvent.obtain(
                        android.os.SystemClock.uptimeMillis(),
                        android.os.SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        downX, downY, 0
                    )
                    println("HookClickRecyclerView 模拟 ACTION_DOWN")
                    EventBusHelper.post(EventMessage("EVENT_MOCK_VP_CLICK", md))
                    val mu = MotionEvent.obtain(
                        android.os.SystemClock.uptimeMillis(),
                        android.os.SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        downX, downY, 0
                    )
                    println("HookClickRecyclerView 模拟 ACTION_UP")
                    EventBusHelper.post(EventMessage("EVENT_MOCK_VP_CLICK", mu))
                }
            }
        }
        super.onTouchEvent(event)
        autoHideHelper.handleTouch(event)
        return true
    }
}
