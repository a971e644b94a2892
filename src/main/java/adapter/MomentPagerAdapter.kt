package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of the moment tabs: one fragment per tab, titled from [tabTitles] at the same index
 * (a missing title is empty). behavior is a FragmentStatePagerAdapter behavior, e.g.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT (1).
 */
class MomentPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {

    var fragments: List<Fragment> = emptyList()
    var tabTitles: List<String> = emptyList()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = tabTitles.getOrNull(position) ?: ""
}
