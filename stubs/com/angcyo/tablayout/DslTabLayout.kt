// Stand-in for angcyo DslTabLayout (com.angcyo.tablayout), which no registry serves: a horizontal
// row of tab views of which one is selected; index changes go to observeIndexChange's action and
// each tab's badge settings are kept by index. Only the members the app calls.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The selected tab, -1 before any. */
    var currentItemIndex = -1
        private set

    val tabBadgeConfigMap = mutableMapOf<Int, TabBadgeConfig>()

    private var indexChangeAction: ((fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true, true) }
    }

    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        indexChangeAction = action
    }

    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount) return
        val from = currentItemIndex
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        if (notify) indexChangeAction?.invoke(from, index, from == index, fromUser)
    }

    fun onPageScrollStateChanged(state: Int) {}

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun onPageSelected(position: Int, selectByViewPager: Boolean, smoothScroll: Boolean) {
        setCurrentItem(position, true, false)
    }

    fun getBadgeConfig(index: Int): TabBadgeConfig = tabBadgeConfigMap[index] ?: TabBadgeConfig()

    fun updateTabBadge(index: Int, config: TabBadgeConfig.() -> Unit) {
        val badge = getBadgeConfig(index)
        tabBadgeConfigMap[index] = badge
        badge.config()
        postInvalidate()
    }
}
