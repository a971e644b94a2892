/*
 * Sets the TabLayout private scrollableTabMinWidth field to 10 px by reflection during
 * construction, so scrollable tabs can be narrower than the default minimum.
 */
package com.cytalix.toplib.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Field

class MinSpacingTabLayout : TabLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        applyMinTabWidth()
    }

    fun applyMinTabWidth() {
        try {
            val field: Field = TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            field.isAccessible = true
            // If the field is absent or cannot be set, the exception is printed and the default
            // width stays.
            field.set(this, 10) // 设置最小宽度为 10 像素
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
