package com.cytalix.uilib.frag

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Makes this view the page indicator of [pager]: it slides along by its own width per page,
 * following the pages as they scroll.
 */
fun View.setWidthViewPager(pager: ViewPager) {
    val indicator = this
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.translationX = (position + positionOffset) * indicator.width
        }
    })
}
