package app.util

import androidx.viewpager2.widget.ViewPager2

/** enlargeTouchSlop, called through an object as the home screen does. */
object ViewPagerTouchSlop {
    fun enlargeTouchSlop(viewPager: ViewPager2) {
        viewPager.enlargeTouchSlop()
    }
}
