/*
 * Builds the moments screen: a view pager of inner moment lists under a tab strip, with a fourth
 * private tab only when paid moments are allowed. initViews must run before the event handler and
 * onSupportVisible, because both read innerFragments and tabBinding, which stay null until then.
 * Main-thread events show the new-comment badge, toggle the follow tab's dot, or forward a
 * scroll-to-top event to the current page. Each time the screen becomes visible, it logs which tab
 * is shown.
 */
package com.dradabex.moment_lib.frag

import android.view.LayoutInflater
import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import app.listeners.MultiActionClickListener2
import app.moment.MomentTabPageChangeListener
import adapter.MomentPagerAdapter
import app.ui.dialog.DialogCallback
import app.ui.setGone
import app.ui.setVisible
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.databinding.FragmentMomentBinding
import com.dradabex.moment_lib.databinding.LayoutMomentTabBinding
import event.bus.EventMessage
import jm.NetProperty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import me.yokeyword.fragmentation.SupportFragment
import recharge.RechargeViewModel
import base.BaseBindingFragment
import org.greenrobot.eventbus.ThreadMode

class MomentFragment : BaseBindingFragment<FragmentMomentBinding>() {

    /**
     * Custom view for tab 0, whose dot marks unread following updates; it stays null until
     * initViews inflates it.
     */
    var tabBinding: LayoutMomentTabBinding? = null
    /**
     * Inner lists in tab order, so a view pager position indexes straight into this list.
     */
    var innerFragments: List<MomentInnerFragment>? = null
    /**
     * Starts at the popular tab, index 1, which initViews also selects.
     */
    var tabIndex = 1

    override fun initViews() {
        val followFragment = MomentInnerFragment.newInstance(0)
        val popularFragment = MomentInnerFragment.newInstance(1)
        val newFragment = MomentInnerFragment.newInstance(2)
        // True only when NetProperty.isSh is false, the app config enables paid moments (a missing
        // config counts as false) and the session may use them; the elvis binds tighter than the
        // && chain.
        val showPaidFeature = (!NetProperty.isSh)
                && UserSession.appConfig?.enablePaidMoment ?: false
                && UserSession.canUsePaidMoment()
        // Titles and fragments are both chosen by showPaidFeature, so both lists have three or
        // four entries in the same order.
        val titles = if (!showPaidFeature) {
            listOf(
                getString(R.string.user_tab_follow),
                getString(R.string.user_tab_popular),
                getString(R.string.user_tab_new),
            )

        } else {
            listOf(
                getString(R.string.user_tab_follow),
                getString(R.string.user_tab_popular),
                getString(R.string.user_tab_new),
                getString(R.string.user_tab_private),
            )
        }

        innerFragments = if (!showPaidFeature) {
            listOf(followFragment, popularFragment, newFragment)
        } else {
            val privateFragment = MomentInnerFragment.newInstance(3)
            listOf(followFragment, popularFragment, newFragment, privateFragment)
        }

        val pageAdapter = MomentPagerAdapter(
            childFragmentManager, 1
        ).apply {
            fragments = innerFragments as List<SupportFragment>
            tabTitles = titles
        }
        binding.viewPager.adapter = pageAdapter
        // Keeps up to three pages on each side of the current one alive, so with four tabs every
        // page stays created once it has been built.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabMoment.setupWithViewPager(binding.viewPager)
        // setupWithViewPager fills the tabs from the adapter, so the custom view can only be
        // attached after it; if tab 0 is missing, tabBinding is inflated but never shown.
        val tabZero = binding.tabMoment.getTabAt(0)
        tabBinding = LayoutMomentTabBinding.inflate(LayoutInflater.from(context), tabZero?.view, false)
        tabBinding?.let { tabDiff ->
            tabZero?.let { tabValid ->
                tabValid.customView = tabDiff.root
            }
        }
        val tabOne = binding.tabMoment.getTabAt(1)
        tabOne?.select()
        binding.viewPager.addOnPageChangeListener(MomentTabPageChangeListener(this))
        RechargeViewModel.getInstance().setActive(true)

        binding.ivNotify.setOnClickListener(MultiActionClickListener2(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_NEW_COMMENT" -> {
                // Shows the new-comment badge; no branch of this handler hides it again.
                binding.vNumMoment.visibility = View.VISIBLE
            }
            "EVENT_MOMENT_FOLLOWING_UPDATE" -> {
                // Safe call: this does nothing if initViews has not inflated the tab view yet.
                tabBinding?.vTabPoint?.setVisible()
            }
            "EVENT_MOMENT_FOLLOWING_READ" -> {
                tabBinding?.vTabPoint?.setGone()
            }
            "EVENT_MOMENT_PAGE_SCROLL_TO_TOP" -> {
                // getOrNull returns null for a position past the list, and only a fragment that
                // implements DialogCallback reacts.
                val frag = innerFragments?.getOrNull(binding.viewPager.currentItem)
                if (frag is DialogCallback) {
                    frag.onDismissed()
                }
            }
            else -> {

            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Returns early when the fragment is still not visible after the base call; the view check
        // keeps binding from being read before the view exists.
        if (!isSupportVisible()) return
        if (view != null) {
            innerFragments?.run {
                getOrNull(binding.viewPager.currentItem)?.let { currentTabFrag ->
                    val page = currentTabFrag.tabName()
                    // Logs the tab name of the fragment at the current position, for example the
                    // one created with index 1 when the pager shows position 1.
                    EventTracker2.trackEventWithType("enter_moment_page", page)
                }
            }
        }
    }
}
