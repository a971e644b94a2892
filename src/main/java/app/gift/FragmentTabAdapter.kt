/*
 * Feeds ViewPager2 pages from the given fragments list: the page count is its size and each
 * position returns that stored instance.
 */
package app.gift

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 按位置返回 Fragment 列表中页面的适配器。
 */
class FragmentTabAdapter(
    val fragments: List<Fragment>,
    parent: Fragment
) : FragmentStateAdapter(parent) {
    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]
}
