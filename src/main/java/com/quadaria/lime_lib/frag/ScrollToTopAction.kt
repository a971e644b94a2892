/*
 * Scrolls the list fragment's rcLime back to the top unless it is refreshing.
 */
package com.quadaria.lime_lib.frag


class ScrollToTopAction(
    private val fragment: LiMeListFragment
) : () -> Unit {
    override fun invoke() {
        if (!fragment.refreshing) {
            fragment.binding.rcLime.scrollToPosition(0)
        }
    }
}
