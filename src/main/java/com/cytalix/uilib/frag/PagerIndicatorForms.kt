package com.cytalix.uilib.frag

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Makes this view the page indicator of [pager]: it slides along by its own width per page,
 * following the pages as they scroll.
 */
fun View.setWidthViewPager(pager: ViewPager2) {
    val indicator = this
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.translationX = (position + positionOffset) * indicator.width
        }
    })
}
