/*
 * Sets up a three-tab pager in which each tab is a ClubInFragment told by its "typeString"
 * argument which anchor list to load: hot, new or followed. initView builds the titles and the
 * pages as two parallel lists, hands the pages to FragmentTabAdapter under the child fragment
 * manager, and then binds the tab strip to the pager.
 */
package com.cytalix.uilib.frag

import android.os.Bundle
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentClubOutBinding
import me.yokeyword.fragmentation.SupportFragment
import app.pager.FragmentTabAdapter
import base.BaseBindingFragment

class ClubOutFragment: BaseBindingFragment<FragmentClubOutBinding>() {

    override fun initView() {
        // Titles are matched to pages by position, so this order must follow the fragments list
        // below.
        val typeMap = arrayListOf<String>(
            getString(R.string.a_home_hot), getString(R.string.a_home_new), getString(R.string.a_home_following)
        )
        val fragments = arrayListOf<SupportFragment>(
            ClubInFragment().apply {
                arguments = Bundle().also {
                    it.putString(
                        "typeString",
                        "hotAnchorList"
                    )
                }
            },
            ClubInFragment().apply {
                arguments = Bundle().also {
                    it.putString(
                        "typeString",
                        "newAnchorList"
                    )
                }
            },
            ClubInFragment().apply {
                arguments = Bundle().also {
                    it.putString(
                        "typeString",
                        "followAnchorList"
                    )
                }
            })

        // The limit equals the page count of three, so every page stays alive once created and
        // switching tabs does not rebuild it.
        binding.vp.offscreenPageLimit = fragments.size
        binding.vp.adapter = FragmentTabAdapter(fragments, childFragmentManager)
        binding.tabLayout.setViewPager(binding.vp,typeMap.toTypedArray())

    }
}
