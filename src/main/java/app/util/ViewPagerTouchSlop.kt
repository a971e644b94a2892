/*
 * Raises a ViewPager2's drag threshold by reading its inner RecyclerView through reflection and
 * scaling that view's touch slop field. If the reflection fails, the stack trace is printed and
 * the slop stays unchanged.
 */
package app.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * 将 ViewPager2 内部 RecyclerView 的 touchSlop 放大为 2.5 倍，
 * 滑动距离超过该值时才可以滑动 Vp2
 */
fun ViewPager2.enlargeTouchSlop() {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField[this] as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField[recyclerView] as Int
        // For example, 8 becomes 20, and 9 becomes 22 because toInt truncates. Each call scales
        // the value again.
        touchSlopField[recyclerView] = (touchSlop * 2.5f).toInt()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
