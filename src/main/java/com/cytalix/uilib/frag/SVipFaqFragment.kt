/*
 * Shows an FAQ page whose three titles are animated in initView. The back icon is its only click
 * view and pops this fragment off the activity's stack.
 */
package com.cytalix.uilib.frag

import android.view.View
import base.BaseBindingFragment
import com.cytalix.uilib.databinding.FragmentSvipFaqBinding
import app.download.TextAnimUtil

class SVipFaqFragment : BaseBindingFragment<FragmentSvipFaqBinding>() {

    override fun getClickViews(): List<View> {
        return mutableListOf(requireBinding().ivBack)
    }

    override fun initView() {
        TextAnimUtil.animate(requireBinding().tvTitle1)
        TextAnimUtil.animate(requireBinding().tvTitle2)
        TextAnimUtil.animate(requireBinding().tvTitle3)
    }

    override fun onViewClick(view: View) {
        if (view == requireBinding().ivBack) {
            _mActivity.pop()
        }
    }
}
