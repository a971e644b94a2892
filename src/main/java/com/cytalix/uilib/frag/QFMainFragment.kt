package com.cytalix.uilib.frag

import androidx.fragment.app.Fragment
import base.BaseBindingFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentQFMainBinding
import com.cytalix.uilib.view.MainBottomMenu
import com.dradabex.moment_lib.frag.MomentFragment
import com.quadaria.lime_lib.frag.LiMeListFragment
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen's root (QFMainActivity loads it into root_vp): the five top screens, home, live,
 * moments, messages and me, one shown at a time above the bottom menu. EVENT_CHANGE_HOME_TAB with
 * an Int switches to that tab (HomeFragment picks its own inner tab for 0); the lists' scroll
 * events turn the home and moments items into "Top", and tapping such an item asks its list to
 * scroll back up.
 */
class QFMainFragment : BaseBindingFragment<FragmentQFMainBinding>() {

    private val tabTags = arrayOf("main_home", "main_live", "main_moment", "main_message", "main_me")

    private fun createTab(index: Int): Fragment = when (index) {
        MainBottomMenu.TAB_HOME -> HomeFragment()
        MainBottomMenu.TAB_LIVE -> LiMeListFragment()
        MainBottomMenu.TAB_MOMENT -> MomentFragment()
        MainBottomMenu.TAB_MESSAGE -> MessageFragment()
        else -> MeFragment()
    }

    override fun initView() {
        EventBusHelper.register(this)
        binding.bottomMenu.onTabSelected = { showTab(it) }
        binding.bottomMenu.onTabReselected = { index, showsTop ->
            if (showsTop) {
                when (index) {
                    MainBottomMenu.TAB_HOME -> EventBusHelper.post(EventMessage("EVENT_HOME_PAGE_SCROLL_TO_TOP"))
                    MainBottomMenu.TAB_MOMENT -> EventBusHelper.post(EventMessage("EVENT_MOMENT_PAGE_SCROLL_TO_TOP"))
                }
            } else if (index == MainBottomMenu.TAB_MESSAGE) {
                EventBusHelper.post(EventMessage("EVENT_MESSAGE_PAGE_SCROLL_TO_TOP"))
            }
        }
        binding.bottomMenu.selectTab(MainBottomMenu.TAB_HOME, false)
    }

    /** Shows the tab's screen, creating it on first use; the others are hidden, not removed. */
    private fun showTab(index: Int) {
        val transaction = childFragmentManager.beginTransaction()
        tabTags.forEachIndexed { i, tag ->
            val existing = childFragmentManager.findFragmentByTag(tag)
            if (i == index) {
                if (existing == null) {
                    transaction.add(R.id.fqm_container, createTab(i), tag)
                } else {
                    transaction.show(existing)
                }
            } else if (existing != null) {
                transaction.hide(existing)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_CHANGE_HOME_TAB" -> (event.payload as? Int)?.let { binding.bottomMenu.selectTab(it, false) }
            "EVENT_HOME_TAB_CHANGE_SCROLL_TOP_ICON" ->
                (event.payload as? Boolean)?.let { binding.bottomMenu.setHomeShowScrollToTop(it) }
            "EVENT_MOMENT_TAB_CHANGE_SCROLL_TOP_ICON" ->
                (event.payload as? Boolean)?.let { binding.bottomMenu.setMomentShowScrollToTop(it) }
        }
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }
}
