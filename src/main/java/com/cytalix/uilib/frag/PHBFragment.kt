/*
 * Leaderboard screen with three tabs kept in step with a ViewPager2. Each tab is a
 * PHBInnerFragment told its kind through the PHB_TYPE argument 1, 2 or 3. Each page selection
 * records an enter_leaderboard_page event with a type name, and entry on the first tab is recorded
 * once during initView.
 */
package com.cytalix.uilib.frag

import app.adapter.FragmentListPagerAdapter
import analytics.trackEventForParameter
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentPhbBinding

class PHBFragment : BaseBindingFragment<FragmentPhbBinding>() {

    /**
     * ivBack is listed here and handled in onViewClick.
     */
    override fun getExcludedViews(): List<View> {
        return listOf(binding.ivBack)
    }

    override fun initView() {
        binding.tabLayout.setTabData(
            arrayOf(
                getString(R.string.f_leaderboard_popular),
                getString(R.string.f_leaderboard_deluxe),
                getString(R.string.f_leaderboard_intimate)
            )
        )
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vp2Phb.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        for (i in 0 until binding.tabLayout.getTabCount()) {
            val tv_title: TextView = binding.tabLayout.getTitleView(i)
            val typeface = Typeface.createFromAsset(_mActivity.assets, "gilroy-bold-4.otf")
            tv_title.typeface = typeface
        }

        // PHB_TYPE follows tab order: popular 1, deluxe 2, intimate 3.
        val fragHot = PHBInnerFragment()
        fragHot.arguments = Bundle().apply { putInt("PHB_TYPE", 1) }
        val fragDeluxe = PHBInnerFragment()
        fragDeluxe.arguments = Bundle().apply { putInt("PHB_TYPE", 2) }
        val fragIntimate = PHBInnerFragment()
        fragIntimate.arguments = Bundle().apply { putInt("PHB_TYPE", 3) }

        val list = mutableListOf(fragHot, fragDeluxe, fragIntimate)
        binding.vp2Phb.adapter = FragmentListPagerAdapter(list, this)
        // Keeps all three pages alive offscreen.
        binding.vp2Phb.offscreenPageLimit = list.size
        // Shared with the callback so that only the very first selection can be skipped.
        var firstDispatch = true
        binding.vp2Phb.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                // Entry on the first tab is already recorded below when the view is built.
                val initial = firstDispatch
                firstDispatch = false
                // Example: a first dispatch at 0 returns without tracking and clears the flag, and
                // a later return to 0 tracks hot. A first dispatch at 2 still tracks intimacy.
                if (initial && position == 0) return
                // Indices match tab order; any other position sends an empty type.
                val pram = when (position) {
                    0 -> "hot"
                    1 -> "deluxe"
                    2 -> "intimacy"
                    else -> ""
                }
                trackEventForParameter("enter_leaderboard_page", pram, "type")
            }
        })
        // Records entry on the default first tab without waiting for a page callback.
        trackEventForParameter("enter_leaderboard_page", "hot", "type")
    }

    override fun onViewClick(view: View?) {
        when (view) {
            binding.ivBack -> {
                _mActivity.pop()
            }
        }
    }
}
