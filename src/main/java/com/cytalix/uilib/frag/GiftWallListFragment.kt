/*
 * Shows one person's gift wall as a four-column grid and opens a details dialog for a tapped gift.
 * initView reads the arguments, builds the grid, adapter and load-more listener, then sets the
 * view model's page index to 0 and launches the first page fetch with that person's account id.
 * Results come back through the view model: observeViewModel passes each non-null giftWallPages
 * value to the adapter. It also turns each non-null selectedGift into a GiftWallDetailsDialog plus
 * a tracking event. A tapped item only launches a details request, and the dialog appears only
 * after selectedGift emits.
 */
package com.cytalix.uilib.frag

import app.loading.IgnoreErrorAction
import android.os.Bundle
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.GiftWallAdapter2
import app.analytics.EventTracker2
import app.callbacks.ExecutorTask
import app.dialog.BindingDialogFragment.Companion.showAllowingStateLoss
import app.listeners.GiftWallRefreshListener
import viewmodels.GiftWallDetailsCallback
import app.viewmodel3.GiftWallDetailsCoroutine
import app.viewmodel3.GiftWallFetchCoroutine
import viewmodels.GiftWallPageCallback
import app.viewmodel3.GiftWallViewModel
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentGiftWallListBinding
import com.cytalix.uilib.dialog.GiftWallDetailsDialog
import com.cytalix.uselib.bianjava.GiftWallFromType
import com.cytalix.uselib.bianjava.PP_PersonData
import androidx.core.os.BundleCompat
import decoration.SpaceItemDecoration

class GiftWallListFragment : TopVMFragment<GiftWallViewModel, FragmentGiftWallListBinding>() {

    companion object {
        private const val ARG_PERSON_DATA = "info"
        private const val ARG_TYPE = "type"
        private const val ARG_FROM_TYPE = "fromType"
        private const val ARG_PAGE_TYPE = "pageType"
    }

    var type: Int = 0
    var personData: PP_PersonData? = null
    /**
     * Stays Message unless the fromType argument matches a GiftWallFromType value.
     */
    private var fromType: GiftWallFromType = GiftWallFromType.Message
    private var adapter: GiftWallAdapter2? = null
    /** 打开礼物墙的页面类型: 1=个人主页, 其他=小卡片 */
    private var pageType: Int = 1

    override fun initView() {
        arguments?.let {
            type = it.getInt(ARG_TYPE)
            personData = BundleCompat.getSerializable(it, ARG_PERSON_DATA, PP_PersonData::class.java)
            // A missing argument defaults to Message.value and resolves to Message. An int that
            // matches no entry makes find return null, which also falls back to Message.
            fromType = GiftWallFromType.entries.find { f -> f.value == it.getInt(ARG_FROM_TYPE, GiftWallFromType.Message.value) } ?: GiftWallFromType.Message
            // getInt returns 0 when the key is absent, so a bundle without pageType overwrites the
            // default 1. The detail event is then labelled as a mini card. The default of 1 is
            // kept only when there are no arguments at all.
            pageType = it.getInt(ARG_PAGE_TYPE)
        }

        val b = binding
        b.rvGiftWallList.layoutManager = GridLayoutManager(requireContext(), 4)
        b.rvGiftWallList.addItemDecoration(SpaceItemDecoration(
            SizeUtils.dp2px(8f),
            SizeUtils.dp2px(10f)
        ))

        // Each tap launches a details request for that item. It uses account id 0 when personData
        // is null.
        adapter = GiftWallAdapter2 { item, _ ->
            viewModel.launchRequest(
                GiftWallDetailsCoroutine(item, personData?.accountId ?: 0, null),
                GiftWallDetailsCallback(0, item, viewModel),
                IgnoreErrorAction,
                true,
                true
            )
        }
        b.rvGiftWallList.apply {
            adapter = this@GiftWallListFragment.adapter
            // Clearing the animator means list updates from submitList are applied without item
            // animations.
            itemAnimator = null
        }

        b.refreshLayout.setOnLoadMoreListener(GiftWallRefreshListener(this))

        // 重置页码并加载礼物墙
        val accountId = personData?.accountId ?: 0
        // Sets pageIndex to match the page 0 passed to the fetch below, so the load-more listener
        // continues from the first page.
        viewModel.pageIndex = 0
        viewModel.launchRequest(
            GiftWallFetchCoroutine(accountId, 0, viewModel, type, null),
            GiftWallPageCallback(viewModel, 0),
            IgnoreErrorAction,
            true,
            false
        )
    }

    override fun applyBottomInset(bottomInset: Int) {
        val rv = binding.rvGiftWallList
        rv.updatePadding(bottom = bottomInset)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.giftWallPages.observe(this) { pages ->
            if (pages != null) {
                adapter?.submitList(pages.data, ExecutorTask(0, pages, this))
            }
        }

        viewModel.selectedGift.observe(this) { entity ->
            if (entity != null && personData != null) {
                val bundle = Bundle()
                bundle.putSerializable("params_person_data", personData)
                bundle.putSerializable("params_gift_wall_entity", entity)
                bundle.putInt("params_from_type", fromType.value)
                val dialog = GiftWallDetailsDialog()
                dialog.arguments = bundle
                // Shown on childFragmentManager, so the dialog belongs to this fragment rather
                // than to its activity.
                dialog.showAllowingStateLoss(childFragmentManager)
                // Example: pageType 1 logs "other_profile_page", and any other value such as 0
                // logs "other_mini_card".
                EventTracker2.trackEventWithFrom(
                    "view_gift_wall_detail",
                    if (pageType == 1) "other_profile_page" else "other_mini_card"
                )
            }
        }
    }

    override fun createViewModel(): GiftWallViewModel =
        ViewModelProvider(this).get(GiftWallViewModel::class.java)
}
