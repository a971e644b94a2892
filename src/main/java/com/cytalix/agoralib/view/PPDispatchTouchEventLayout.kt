/*
 * Takes over touch gestures that start inside any view listed in registeredViews and reposts them
 * on the event bus as "EVENT_MOCK_VP_CLICK" instead of passing them to children. On DOWN,
 * dispatchTouchEvent asks findTouchedView about each weakly held view. A hit sets intercepting,
 * and from then on each MOVE and the closing UP are posted and consumed too, with the UP clearing
 * the flag. All other gestures go to the FrameLayout as usual.
 */
package com.cytalix.agoralib.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.cytalix.agoralib.R
import logging.Logger
import event.bus.EventBusHelper
import event.bus.EventMessage
import java.lang.ref.WeakReference

class PPDispatchTouchEventLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = ZERO
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ZERO = 0
    }

    /**
     * Weak references, so listing a view here does not keep it alive. The DOWN loop stops at the
     * first cleared reference.
     */
    private val registeredViews = ArrayList<WeakReference<View>>()

    private var interceptEventIds: String
    private var intercepting = false // 是否正在拦截

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PPDispatchTouchEventLayout)
        // getString gives null when the attribute is missing, and that is stored as an empty
        // string.
        interceptEventIds =
            typedArray.getString(R.styleable.PPDispatchTouchEventLayout_intercept_event_ids) ?: ""
        typedArray.recycle()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                for (reference in registeredViews) {
                    val view = reference.get() ?: break
                    if (findTouchedView(view, ev)) {
                        // 当前触摸事件是在需要拦截事件的view内
                        intercepting = true
                        EventBusHelper.post(EventMessage("EVENT_MOCK_VP_CLICK", ev))
                        return true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (intercepting) {
                    EventBusHelper.post(EventMessage("EVENT_MOCK_VP_CLICK", ev))
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (intercepting) {
                    EventBusHelper.post(EventMessage("EVENT_MOCK_VP_CLICK", ev))
                    intercepting = false
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Hit-tests the raw touch point against the view's full on-screen bounds, edges included and
     * not clipped to what is visible. A view at (100, 300) sized 200x100 matches raw (300, 350). A
     * view whose screen location is (0, 0) never matches.
     */
    private fun findTouchedView(view: View?, ev: MotionEvent?): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val width = view?.width
        val height = view?.height
        Logger.log("pos   $x   $y   $width   $height")
        if (location[0] == ZERO && location[1] == ZERO) {
            return false
        }
        val globalVisibleRect = Rect()
        globalVisibleRect.left = location[0]
        globalVisibleRect.top = location[1]
        globalVisibleRect.right = globalVisibleRect.left + (view?.width ?: 0)
        globalVisibleRect.bottom = globalVisibleRect.top + (view?.height ?: 0)
        if (ev?.rawX!! >= globalVisibleRect.left && ev.rawX <= globalVisibleRect.right && ev.rawY >= globalVisibleRect.top && ev.rawY <= globalVisibleRect.bottom)
            return true
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        postDelayed({
        }, 500)
    }
}
