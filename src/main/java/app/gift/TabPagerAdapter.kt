package app.gift

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2 with tabs, each made by its factory when the pager first needs it; the
 * pages are in the order they were added.
 */
class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val factories = mutableListOf<() -> Any?>()

    fun addPage(factory: () -> Any?) {
        factories.add(factory)
    }

    override fun getItemCount(): Int = factories.size

    override fun createFragment(position: Int): Fragment = factories[position]() as Fragment
}
