/*
 * Lists HMD entries with pull-to-refresh, and lets each row be removed or opened as a chat.
 * onResume calls autoRefresh, which makes the refresh layout invoke onRefresh, and that launches
 * HmdListCoroutine. The hmdList observer then stops the refresh spinner, fills the adapter and
 * toggles the blank placeholder. Removal comes from two paths: the row callback with type 0, and
 * removeItem from AnchorActionListener. Both launch the same RemoveHmdCoroutine request, and
 * hmdResult is handed to HmdOrVideoOrLoginObserver.
 */
package com.cytalix.uilib.frag

import android.view.ViewGroup
import androidx.activity.ValueDispatchLambda
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HmdAdapter
import app.callbacks.HmdOrVideoOrLoginObserver
import app.ui.setGone
import app.ui.setVisible
import viewmodels.HmdListCallback
import app.viewmodel3.HmdListCoroutine
import app.viewmodel3.HmdListViewModel
import viewmodels.RemoveHmdCallback
import app.viewmodel3.RemoveHmdCoroutine
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentHmdBinding
import com.cytalix.uselib.bianjava.PP_PersonData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.chat.ChatFragmentFactory
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import actions.AnchorActionListener

class HMDFragment : TopVMFragment<HmdListViewModel, FragmentHmdBinding>(), AnchorActionListener, OnRefreshListener {

    var adapter: HmdAdapter? = null

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The third argument posts an empty list when the request fails. The hmdList observer then
        // still ends the refresh and shows the blank placeholder.
        mViewModel.launchRequest({ HmdListCoroutine().invokeSuspend() }, ValueDispatchLambda(mViewModel, 1), { _ -> mViewModel.hmdList.setValue(emptyList()) }, true)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { pop() }
        binding.rcHmd.layoutManager = LinearLayoutManager(_mActivity)
        // The row callback passes a type. Type 0 removes the row, type 1 opens a chat, and any
        // other type does nothing.
        adapter = HmdAdapter(_mActivity) { position, type ->
            when (type) {
                0 -> {
                    // Falls back to account id 0 when the adapter or the item at this position is
                    // null.
                    val accountId = adapter?.getItem(position)?.objAccountId ?: 0
                    mViewModel.launchRequest(
                        { RemoveHmdCoroutine(accountId).invokeSuspend() },
                        RemoveHmdCallback(accountId, viewModel, position),
                        HmdListCallback(viewModel, 0),
                        true,
                        true
                    )
                }

                1 -> {
                    val item = adapter?.getItem(position)
                    if (item != null) {
                        // Builds a minimal PP_PersonData from the row's account id, name, avatar
                        // and mood as the chat target.
                        val personData = PP_PersonData().apply {
                            this.accountId = item.objAccountId
                            this.nickName = item.objName
                            this.avatar = item.objAvatar
                            this.mood = item.mood
                        }
                        startActRootFragment(ChatFragmentFactory.create(personData))
                    }
                }
            }
        }
        binding.rcHmd.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun removeItem(position: Int) {
        // Returns without a request when the position has no item, whereas the row callback uses
        // id 0 in that case.
        val item = adapter?.getItem(position) ?: return
        val accountId = item.objAccountId
        mViewModel.launchRequest(
            { RemoveHmdCoroutine(accountId).invokeSuspend() },
            RemoveHmdCallback(accountId, viewModel, position),
            HmdListCallback(viewModel, 0),
            true,
            true
        )
    }

    override fun applyBottomInset(bottomInset: Int) {
        binding.run {
            viewBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The bottom spacer's height equals the inset, so the list ends above it.
                height = bottomInset
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so the list is reloaded after returning from a chat or
        // another screen.
        binding.refreshLayout.autoRefresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.hmdList.observe(this) {
            // Ends the refresh animation before submitting, so the spinner stops whether the list
            // is empty or not.
            binding.refreshLayout.finishRefresh(true)
            adapter?.submitList(it)
            // This checks the adapter's items after submitList, so an empty or null result shows the
            // blank placeholder.
            if (adapter?.items.isNullOrEmpty()) {
                binding.blankspace.setVisible()
            } else {
                binding.blankspace.setGone()
            }
        }

        // Removal and related results go through hmdResult to HmdOrVideoOrLoginObserver with this
        // fragment and 0.
        mViewModel.hmdResult.observe(
            this, HmdOrVideoOrLoginObserver(
                this, 0
            )
        )
    }

    override fun createViewModel(): HmdListViewModel =
        ViewModelProvider(this).get(HmdListViewModel::class.java)
}
