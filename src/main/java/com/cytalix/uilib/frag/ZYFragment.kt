/*
 * Hosts a single "Call" tab backed by ClubOutFragment in a view pager, wires the message-entry and
 * search buttons to click listeners given this fragment, and updates the message entry's unread
 * badge from bus events.
 */
package com.cytalix.uilib.frag

import base.BaseBindingFragment
import app.callbacks.ClickActionListener
import app.callbacks.MultiActionClickListener
import com.cytalix.uilib.databinding.FragmentZyBinding
import event.bus.EventMessage
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pager.FragmentTabAdapter

class ZYFragment : BaseBindingFragment<FragmentZyBinding>() {

    override fun initViews() {
        val tabs = arrayListOf("Call")
        val fragments = arrayListOf<SupportFragment>(ClubOutFragment())
        binding.vp.setOffscreenPageLimit(fragments.size)
        binding.vp.setAdapter(FragmentTabAdapter(fragments, getChildFragmentManager()))
        binding.tabLayout.setViewPager(binding.vp, tabs.toTypedArray())

        binding.messageEnterView.setOnClickListener(ClickActionListener(this@ZYFragment, 0))
        binding.ivSearch.setOnClickListener(MultiActionClickListener(this@ZYFragment, 0))
    }

    /**
     * Runs on the main thread. Only REFRESH_UNREAD_MSG_COUNT is handled, and a payload that is not
     * an Int is ignored, so the badge keeps its last count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "REFRESH_UNREAD_MSG_COUNT" -> {
                (event.payload as? Int)?.let {
                    binding.messageEnterView.setUnReadMsgCount(it)
                }
            }
        }
    }
}
