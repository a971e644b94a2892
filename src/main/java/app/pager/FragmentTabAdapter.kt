/*
 * Pages over a fixed list of fragments, and only the visible page is moved to the resumed state.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import me.yokeyword.fragmentation.SupportFragment

class FragmentTabAdapter(fragments: ArrayList<SupportFragment>, manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getItem indexes this list directly, so a position outside 0 until size throws.
     */
    val fragments: List<SupportFragment> = fragments

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
