/*
 * Shows two GZLBFragment pages in a ViewPager2 under a two-tab bar for following and followers.
 * PageChangeCallback and TabSelectListener keep the tabs and pages in step in both directions. The
 * incoming "Friends_Type" argument picks the first page shown: 1, the default, opens following and
 * any other value opens followers. Each child page receives its own Friends_Type of 1 or 2.
 */
package com.cytalix.uilib.frag

import app.gift.FragmentTabAdapter
import android.graphics.Typeface
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import base.BaseBindingFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentFriendsBinding
import me.yokeyword.fragmentation.SupportFragment
import com.flyco.tablayout.listener.OnTabSelectListener

class FriendsFragment : BaseBindingFragment<FragmentFriendsBinding>() {


    override fun initView() {

        val binding = this.binding

        val myAppAg = _mActivity
        val friends_type = arguments?.getInt("Friends_Type", 1) ?: 1

        binding.tabLayout.setTabData(
            arrayOf(
                getString(R.string.f_me_following),
                getString(R.string.f_me_followers)
            )
        )

        binding.tabLayout.setOnTabSelectListener(TabSelectListener(binding))


        // A typeface is created from the asset once per tab title, for each of the two tabs.
        for (i in 0 until binding.tabLayout.getTabCount()) {
            binding.tabLayout.getTitleView(i).setTypeface(
                Typeface.createFromAsset(myAppAg.getAssets(), "gilroy-bold-4.otf")
            )
        }


        binding.vp2Friends.setAdapter(
            FragmentTabAdapter(
                listOf<SupportFragment>(
                    GZLBFragment().apply {
                        arguments = Bundle().apply {
                            putInt(
                                "Friends_Type",
                                1
                            )
                        }
                    },
                    GZLBFragment().apply {
                        arguments =
                            Bundle().apply { putInt("Friends_Type", 2) }
                    }),
                this@FriendsFragment
            )
        )

        binding.vp2Friends.registerOnPageChangeCallback(PageChangeCallback(binding))
        // Passing false for smoothScroll makes the pager jump straight to the chosen page without
        // animating.
        binding.vp2Friends.setCurrentItem(if (friends_type == 1) 0 else 1, false)

        binding.ivBack.setOnClickListener { _mActivity.pop() }
    }

    class PageChangeCallback(private val binding: FragmentFriendsBinding) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Setting the tab only when it differs means a tab click, which has already selected
            // that tab, is not applied a second time.
            if (position != binding.tabLayout.getCurrentTab()) binding.tabLayout.setCurrentTab(position)
        }
    }

    /*
  标签点击
   */
    class TabSelectListener(private val binding: FragmentFriendsBinding) :
        OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            binding.vp2Friends.setCurrentItem(position)
        }

        /**
         * Tapping the tab that is already selected does nothing.
         */
        override fun onTabReselect(position: Int) {}
    }

    companion object {
        /** The back button: leaves the page. */
        @JvmStatic
        fun goBack(fragment: FriendsFragment) {
            // Pops the host activity's fragment stack, the same thing the back icon does.
            fragment._mActivity.pop()
        }
    }
}
