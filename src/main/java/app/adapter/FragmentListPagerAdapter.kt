/*
 * Supplies ViewPager2 with a caller-supplied list of fragments; the page count and each page come
 * straight from that list.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 通用适配器
 * 只关注数据列表和 Fragment 创建逻辑
 */
class FragmentListPagerAdapter(
    val fragmentList: List<Fragment>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
