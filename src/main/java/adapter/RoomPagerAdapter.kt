package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The room screen's pages (the room's controls, then a blank or danmu page), one fragment each. */
class RoomPagerAdapter(
    private val pages: List<Fragment>,
    host: Fragment
) : FragmentStateAdapter(host) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
