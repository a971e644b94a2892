package com.cytalix.uilib.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.cytalix.uilib.R

/**
 * The main screen's bottom menu: one item per tab (home, live, moments, messages, me). Selecting an
 * item tells onTabSelected; tapping the selected one tells onTabReselected. While the home or
 * moments list is scrolled away from its top, that item reads "Top" (setHomeShowScrollToTop,
 * setMomentShowScrollToTop).
 */
class MainBottomMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val labels = intArrayOf(
        R.string.main_tab_home,
        R.string.main_tab_live,
        R.string.main_tab_moment,
        R.string.main_tab_message,
        R.string.main_tab_me
    )
    private val items = ArrayList<TextView>()

    /** The selected item, -1 before the first selection. */
    var selectedIndex = -1
        private set

    var onTabSelected: ((Int) -> Unit)? = null

    /** Told the index and whether the item showed "Top" when tapped again. */
    var onTabReselected: ((Int, Boolean) -> Unit)? = null

    private var homeShowTop = false
    private var momentShowTop = false

    init {
        orientation = HORIZONTAL
        labels.forEachIndexed { index, _ ->
            val item = TextView(context).apply {
                gravity = Gravity.CENTER
                setOnClickListener { selectTab(index, true) }
            }
            items.add(item)
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        refresh()
    }

    /** Selects the item at index; fromUser marks a tap, which on the selected item is a reselect. */
    fun selectTab(index: Int, fromUser: Boolean) {
        if (index !in items.indices) return
        if (index == selectedIndex) {
            if (fromUser) onTabReselected?.invoke(index, showsTop(index))
            return
        }
        selectedIndex = index
        refresh()
        onTabSelected?.invoke(index)
    }

    /** selectTab under the other name its callers use. */
    fun selectItem(index: Int, fromUser: Boolean) = selectTab(index, fromUser)

    fun setHomeShowScrollToTop(show: Boolean) {
        homeShowTop = show
        refresh()
    }

    fun setMomentShowScrollToTop(show: Boolean) {
        momentShowTop = show
        refresh()
    }

    private fun showsTop(index: Int): Boolean =
        (index == TAB_HOME && homeShowTop) || (index == TAB_MOMENT && momentShowTop)

    private fun refresh() {
        items.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            item.text = context.getString(
                if (selected && showsTop(index)) R.string.main_tab_top else labels[index]
            )
            item.isSelected = selected
            item.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    companion object {
        const val TAB_HOME = 0
        const val TAB_LIVE = 1
        const val TAB_MOMENT = 2
        const val TAB_MESSAGE = 3
        const val TAB_ME = 4
    }
}
