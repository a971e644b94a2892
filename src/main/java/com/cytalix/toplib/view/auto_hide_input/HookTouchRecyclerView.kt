/*
 * A RecyclerView with a vertical list layout that tracks whether a gesture moved more than 8 dp
 * from its down point. Moves, and releases without such movement, still reach RecyclerView but are
 * reported to the caller as not consumed.
 */
package com.cytalix.toplib.view.auto_hide_input

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

open class HookTouchRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context,attrs,defStyleAttr) {

    init {
        // A default LinearLayoutManager is set at construction, and a manager set later from code
        // replaces it.
        layoutManager = LinearLayoutManager(context)
    }

    private var hasMoved = false
    private var downX = 0f
    private var downY = 0f


    /**
     * The slop is converted to pixels once, at construction; for example, at density 2.0 it is 16
     * px.
     */
    private val touchSlop: Float = SizeUtils.dp2px(8f).toFloat()
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        if (e.action == MotionEvent.ACTION_DOWN) {
            hasMoved = false
            downX = x
            downY = y
        }
        if (e.action == MotionEvent.ACTION_MOVE) {
            // This is recomputed on every move, so a gesture that comes back inside the slop
            // before release counts as unmoved.
            hasMoved = Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop
            super.onTouchEvent(e)
            return false
        }
        // A release without movement past the slop is not consumed
        if (e.action == MotionEvent.ACTION_UP) {
            // For example, a release 5 px from a down point with a 16 px slop returns false even
            // after scrolling.
            if (!hasMoved) {
                super.onTouchEvent(e)
                return false
            }
        }
        return super.onTouchEvent(e)
    }

}
