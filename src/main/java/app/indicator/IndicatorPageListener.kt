/*
 * Adds an IndicatorOptions setter to the ViewPager.j_2 contract for implementers.
 */
package app.indicator

import androidx.viewpager.widget.ViewPager
import app.indicator.options.IndicatorOptions

interface IndicatorPageListener : ViewPager.j_2 {
    fun setIndicatorOptions(options: IndicatorOptions)
}
