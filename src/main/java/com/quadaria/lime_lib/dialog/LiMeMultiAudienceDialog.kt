package com.quadaria.lime_lib.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.lime.audience.AudienceListAdapter
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.dialog.BaseBindingDialog
import com.google.android.material.tabs.TabLayout
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.DialogMultiAudienceBinding

/**
 * The member list of the multi-beam room: tab 0 the users, tab 1 the anchors. A tap on a member
 * goes to onMemberClick with that member. onAdClick opens the membership offer; the list has no
 * offer row yet.
 */
class LiMeMultiAudienceDialog(
    context: Context,
    var userMembers: ArrayList<LiMeMember>,
    var anchorMembers: ArrayList<LiMeMember>,
    private val onMemberClick: (Any?) -> Any,
    val onAdClick: () -> Unit
) : BaseBindingDialog<DialogMultiAudienceBinding>(context) {

    var memberAdapter: AudienceListAdapter? = null

    /** The binding, under the name the room screen reads it by. */
    fun binding(): DialogMultiAudienceBinding = viewBinding

    override fun setupContent() {
        applyBottomStyle()
        val tabs = viewBinding.dmaTl
        tabs.addTab(tabs.newTab().setText(R.string.lime_multi_audience_users))
        tabs.addTab(tabs.newTab().setText(R.string.lime_multi_audience_hosts))
        viewBinding.dmaRv.layoutManager = LinearLayoutManager(context)
        val adapter = AudienceListAdapter(context) { position ->
            val list = if (tabs.selectedTabPosition == 1) anchorMembers else userMembers
            val member = list.getOrNull(position)
            if (member != null) {
                onMemberClick(member)
            }
        }
        memberAdapter = adapter
        viewBinding.dmaRv.adapter = adapter
        adapter.setList(userMembers)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                memberAdapter?.setList(if (tab.position == 1) anchorMembers else userMembers)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
