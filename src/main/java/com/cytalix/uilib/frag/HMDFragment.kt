package com.cytalix.uilib.frag

import android.view.ViewGroup
import androidx.activity.y_2
import androidx.activity.z_2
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
import refreshlayout.RefreshHost
import factories.ChatFragmentFactory
import refreshlisteners.RefreshCallback
import actions.AnchorActionListener

class HMDFragment : TopVMFragment<HmdListViewModel>(), AnchorActionListener, RefreshCallback {

    private var adapter: HmdAdapter? = null

    override fun onRefresh(refreshLayout: RefreshHost) {
        // A pull to refresh reloads the whole list.
        viewModel.launchRequest(HmdListCoroutine(2, null), y_2(viewModel, 1), z_2(viewModel, 1), true)
    }

    override fun initView() {
        viewBinding<FragmentHmdBinding>().ivBack.setOnClickListener { pop() }
        viewBinding<FragmentHmdBinding>().rcHmd.layoutManager = LinearLayoutManager(_mActivity)
        // Callback type 0 removes the row and type 1 opens a chat. Any other type is ignored.
        adapter = HmdAdapter(_mActivity) { position, type ->
            when (type) {
                0 -> {
                    val accountId = adapter?.getItem(position)?.objAccountId ?: 0
                    // The position is passed to the callback so it can drop that row after the
                    // removal succeeds.
                    viewModel.launchTask(
                        RemoveHmdCoroutine(accountId, null),
                        RemoveHmdCallback(accountId, viewModel, position),
                        HmdListCallback(viewModel, 0),
                        true,
                        true
                    )
                }

                1 -> {
                    val item = adapter?.getItem(position)
                    if (item != null) {
                        // Only the id, name, avatar and mood from the list entry are copied. That
                        // is all the chat screen gets.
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
        viewBinding<FragmentHmdBinding>().rcHmd.adapter = adapter
        viewBinding<FragmentHmdBinding>().refreshLayout.i0 = this
    }

    override fun removeItem(position: Int) {
        // If there is no item at this position, nothing is sent.
        val item = adapter?.getItem(position) ?: return
        val accountId = item.objAccountId
        viewModel.launchTask(
            RemoveHmdCoroutine(accountId, null),
            RemoveHmdCallback(accountId, viewModel, position),
            HmdListCallback(viewModel, 0),
            true,
            true
        )
    }

    override fun applyBottomInset(bottomInset: Int) {
        viewBinding<FragmentHmdBinding>().run {
            viewBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The bottom spacer's height tracks the inset, so the last row is not covered.
                height = bottomInset
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding<FragmentHmdBinding>().refreshLayout.h()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.pageS.observe(this) {
            viewBinding<FragmentHmdBinding>().refreshLayout.m(true)
            // Each emission replaces the whole list.
            adapter?.setList(it)
            // This checks the adapter's data after setList, so an empty or null result shows the
            // blank placeholder.
            if (adapter?.data.isNullOrEmpty()) {
                viewBinding<FragmentHmdBinding>().blankspace.setVisible()
            } else {
                viewBinding<FragmentHmdBinding>().blankspace.setGone()
            }
        }

        viewModel.anchorListEmpty.observe(
            this, HmdOrVideoOrLoginObserver(
                this, 0
            )
        )
    }

    /**
     * Scoped to this fragment, so the view model lives as long as this fragment does.
     */
    override fun createViewModel(): HmdListViewModel =
        ViewModelProvider(this).get(HmdListViewModel::class.java)
}
