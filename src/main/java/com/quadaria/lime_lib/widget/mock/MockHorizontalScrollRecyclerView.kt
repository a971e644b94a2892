/*
 * Splits a drag by direction: horizontal drags are forwarded to mockMotionListener as synthetic
 * down/move/up events, and vertical drags go to the RecyclerView's normal scrolling.
 * dispatchTouchEvent turns every gesture away while canScroll is false or showKeyboard or oneRoom
 * is true. It also turns away gestures that start inside the ignored views, which are resolved
 * from the ignore_scroll_event_ids attribute shortly after inflation. For each gesture,
 * isInterceptingTouch and isDirectionLocked record the direction chosen once movement passes 10
 * px, and ACTION_DOWN and ACTION_UP/CANCEL reset them.
 */
package com.quadaria.lime_lib.widget.mock

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadaria.lime_lib.R
import app.gesture.MotionEventListener
import logging.Logger
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.sqrt

class MockHorizontalScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Raw coordinates of the gesture's ACTION_DOWN. Each ACTION_MOVE measures its distance and
     * direction from here.
     */
    var lastDownX = 0f
    var lastDownY = 0f
    /**
     * Once true, every later move and the final up or cancel go only to the listener until the
     * next ACTION_DOWN.
     */
    private var isInterceptingTouch = false // 是否正在拦截处理
    /**
     * Set by a vertical drag and kept until UP/CANCEL, so the rest of the gesture stays with super
     * even if it turns horizontal.
     */
    private var isDirectionLocked = false   // 是否已锁定方向（是否交给super处理）

    // 事件监听器，用于通知外部模拟滚动
    var mockMotionListener: MotionEventListener? = null

    /**
     * While this or oneRoom is true, dispatchTouchEvent returns false for every event.
     */
    var showKeyboard = false

    var oneRoom = false


    /**
     * 可以滑动
     */
    var canScroll = true

    /** The properties' setters in the call form the room screen uses. */
    @JvmName("setMockMotionListenerValue")
    fun setMockMotionListener(listener: MotionEventListener?) {
        mockMotionListener = listener
    }

    @JvmName("setOneRoomValue")
    fun setOneRoom(oneRoom: Boolean) {
        this.oneRoom = oneRoom
    }

    @JvmName("setShowKeyboardValue")
    fun setShowKeyboard(showKeyboard: Boolean) {
        this.showKeyboard = showKeyboard
    }

    /**
     * 忽略模拟滑动事件的view id，逗号分割
     */
    var ignoreScrollEventIds = ""

    /**
     * Weak references, so the list does not keep views of the activity alive. findIgnoredViews
     * fills it.
     */
    private val ignoredViews = arrayListOf<WeakReference<View>>()

    companion object {
        const val DEFAULT_FLAGS = 0
    }


    init {
        // A missing attribute becomes an empty string. The TypedArray is recycled after the read.
        context.obtainStyledAttributes(attrs, R.styleable.MockHorizontalScrollRecyclerView)
            .apply {
                ignoreScrollEventIds =
                    getString(R.styleable.MockHorizontalScrollRecyclerView_ignore_scroll_event_ids)
                        ?: ""
                recycle()
            }

    }

    /**
     * Looks up each comma-separated entry by name as an id in the app's package, then searches the
     * activity's views for it. Names that match no view are skipped, and a non-Activity context
     * leaves the list empty.
     */
    fun findIgnoredViews() {
        // Clearing first means a repeated call replaces the list instead of adding duplicates.
        ignoredViews.clear()
        if (context is Activity) {

            Logger.log("获取到需要忽略模拟事件的view === $ignoreScrollEventIds")
            ignoreScrollEventIds.split(",").forEach {
                val id = resources.getIdentifier(it, "id", context.packageName)
                Logger.log("id === $id")

                val v = (context as Activity).findViewById<View>(id)
                if (v != null) {
                    Logger.log("找到view===$v")
                    ignoredViews.add(WeakReference(v))
                }
            }

        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The 500 ms delay makes the lookup run after this inflation pass, when views elsewhere in
        // the activity can be found.
        postDelayed({ findIgnoredViews() }, 500)


    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!canScroll) {
            return false
        }
        if (showKeyboard) {
            return false
        }

        if (oneRoom) {
            return false
        }

        // A DOWN that returns false here means, under Android's dispatch rules, that this view
        // receives no more events from that gesture.
        when (event?.action) {

            MotionEvent.ACTION_DOWN -> {

                isInterceptingTouch = false

                lastDownX = event.rawX
                lastDownY = event.rawY

                for (reference in ignoredViews) {
                    val view = reference.get()
                    if (view == null) {
                        continue
                    } else {
                        // 获取view在屏幕的位置
                        val pos = IntArray(2)
                        view.getLocationOnScreen(pos)

                        Logger.log("pos   ${pos[0]}   ${pos[1]}   ${view.width}   ${view.height}")

                        // 确保view已经完成测量和布局
                        if (pos[0] == 0 && pos[1] == 0) continue
                        // 获取view的屏幕坐标
                        val viewRect = Rect(
                            pos[0],
                            pos[1],
                            pos[0] + view.width,
                            pos[1] + view.height
                        )

                        // 检查点击坐标是否在view的矩形范围内
                        if (event.rawX >= viewRect.left && event.rawX <= viewRect.right && event.rawY >= viewRect.top && event.rawY <= viewRect.bottom) {

                            return false
                        }

                    }

                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                // Unlocks on both UP and CANCEL so the next gesture decides its direction again.
                isDirectionLocked = false

                // 如果之前拦截过处理，需要补发ACTION_UP事件
                if (isInterceptingTouch) {
                    println("模拟up事件")
                    // A copy with the same action (UP or CANCEL) that uses raw coordinates as x/y.
                    // super is skipped because it already received a CANCEL when interception
                    // began.
                    val cancelEvent =
                        MotionEvent.obtain(
                            event.downTime,
                            event.eventTime,
                            event.action,
                            event.rawX,
                            event.rawY,
                            event.metaState
                        )
                    mockMotionListener?.onMotionEvent(cancelEvent)



                    isInterceptingTouch = false
                    return true // 表示事件已被消费
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // 计算移动距离
                val deltaX = event.rawX - lastDownX
                val deltaY = event.rawY - lastDownY

                // 未锁定方向时才处理模拟事件，锁定后交给super处理
                if (!isDirectionLocked) {
                    // 如果正在拦截，继续发送模拟事件
                    if (isInterceptingTouch) {
                        val moveEvent =
                            MotionEvent.obtain(
                                event.downTime,
                                event.eventTime,
                                MotionEvent.ACTION_MOVE,
                                event.rawX,
                                event.rawY,
                                event.metaState
                            )
                        mockMotionListener?.onMotionEvent(moveEvent)
                        return true // 表示事件已被消费
                    }

                    // 检测移动距离，超过阈值时判断滑动方向
                    val distance = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble())
                    if (distance > 10) { // 阈值判定是否为滑动
                        // 如果是水平滑动，发送模拟ACTION_DOWN
                        if (abs(deltaX) >= abs(deltaY)) {
                            println("模拟down事件")
                            // super gets a CANCEL copy of this move so the RecyclerView drops its
                            // tracking of the gesture before the listener takes over. The copy is
                            // recycled after this single use.
                            val superCancel = MotionEvent.obtain(event)
                            superCancel.action = MotionEvent.ACTION_CANCEL
                            super.dispatchTouchEvent(superCancel)
                            superCancel.recycle()
                            isInterceptingTouch = true
                            // The listener's DOWN is placed at the current point, not the original
                            // down point, but it keeps the gesture's downTime.
                            val downEvent =
                                MotionEvent.obtain(
                                    event.downTime,
                                    event.eventTime,
                                    MotionEvent.ACTION_DOWN,
                                    event.rawX,
                                    event.rawY,
                                    event.metaState
                                )
                            mockMotionListener?.onMotionEvent(downEvent)
                            return true

                        } else {
                            // 如果是垂直滑动，锁定方向并交给super处理
                            isDirectionLocked = true
                        }
                    }
                }
            }

            else -> {
            }
        }

        // Events not consumed above, including every vertical-locked move, take the normal
        // RecyclerView path.
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 如果正在拦截，不处理触屏事件
        return if (isInterceptingTouch) false else super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the listener when the view is detached.
        mockMotionListener = null
    }
}
