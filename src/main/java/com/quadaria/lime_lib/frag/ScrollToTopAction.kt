package com.quadaria.lime_lib.frag

import com.quadaria.lime_lib.databinding.FragmentLimeListBinding

class ScrollToTopAction(
    private val fragment: LiMeListFragment
) : () -> Unit {
    override fun invoke() {
        // No jump to the top while a refresh is running.
        if (!fragment.refreshing) {
            fragment.binding<FragmentLimeListBinding>().rcLime.scrollToPosition(0)
        }
    }
}
