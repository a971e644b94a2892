package app.callbacks

import com.google.android.material.tabs.TabLayout

/**
 * Ignores every tab event. Use it where an OnTabSelectedListener is required but no reaction is
 * wanted.
 */
class EmptyTabSelectedListener : TabLayout.OnTabSelectedListener {
    /**
     * Called when a tab enters the selected state.
     *
     * @param tab The tab that was selected
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    /**
     * Called when a tab exits the selected state.
     *
     * @param tab The tab that was unselected
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Called when a tab that is already selected is chosen again by the user.
     *
     * @param tab The tab that was reselected.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
