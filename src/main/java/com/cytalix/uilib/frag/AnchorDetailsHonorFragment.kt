/*
 * Shows a person's honors as two grids: gifts in four columns and medals in three, each filled by
 * observers on a PersonDetailViewModel shared with the parent fragment. Tapping a gift launches a
 * request through RequestLauncher, and a later non-null giftWallData emission opens
 * GiftWallDetailsDialog. Tapping a medal opens HonorMedalDetailsDialog directly and logs an event.
 * The two count labels open full-list fragments. Every viewModel use casts to
 * PersonDetailViewModel, so createViewModel must keep returning that type.
 */
package com.cytalix.uilib.frag

import app.adapter.EventLabelAdapter
import app.adapter.GiftWallAdapter2
import app.analytics.EventTracker2
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.model.BaseViewModel
import app.callbacks.AnchorHonorObserver
import app.callbacks.HonorListObserver
import app.callbacks.HonorOrIntimateObserver
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentAnchorDetailsHonorBinding
import com.cytalix.uilib.dialog.GiftWallDetailsDialog
import com.cytalix.uilib.dialog.HonorMedalDetailsDialog
import com.cytalix.uselib.bianjava.GiftWallFromType
import com.cytalix.uselib.bianjava.PP_PersonData
import decoration.SpaceItemDecoration
import app.dialog.BindingDialogFragment.Companion.showAllowingStateLoss
import request.RequestLauncher
import app.viewmodel3.GiftWallCopyCallback
import app.viewmodel3.GiftWallDetailsContinuation
import app.viewmodel3.PersonDetailViewModel

/**
 * 荣誉 Fragment
 */
class AnchorDetailsHonorFragment : TopVMFragment<BaseViewModel, FragmentAnchorDetailsHonorBinding>() {

    /**
     * Stays null until setupRecyclerViews creates it and attaches it to rvGiftWallList.
     */
    @JvmField
    var giftWallAdapter: GiftWallAdapter2? = null

    @JvmField
    var medalsAdapter: EventLabelAdapter? = null

    /**
     * While this is null, the count labels and the gift dialog do nothing, and the medal dialog
     * receives accountId 0.
     */
    @JvmField
    var personData: PP_PersonData? = null

    /**
     * Passed into GiftWallDetailsContinuation for each gift tap and defaults to 0; the gift dialog
     * opened below does not use it.
     */
    @JvmField
    var fromType = 0

    override fun getClickableViews(): List<View> {
        // onClick handles only these two views and matches them by identity.
        return listOf(binding.tvGiftWallCount, binding.tvModalsCount)
    }

    override fun setupRecyclerViews() {
        binding.rvGiftWallList.let {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(8f), SizeUtils.dp2px(8f)))
            // The tap only starts the request; the details dialog is opened by the giftWallData
            // observer in observeViewModel.
            giftWallAdapter = GiftWallAdapter2(onItemClick = { itemGift, position ->
                val model = viewModel as PersonDetailViewModel
                RequestLauncher.launchRequest(
                    model,
                    GiftWallDetailsContinuation(itemGift, fromType, null),
                    GiftWallCopyCallback(itemGift, model),
                    null,
                    true,
                    true,
                    4
                )
            })
            it.adapter = giftWallAdapter
        }
        binding.rvMedalsList.let {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(8f), SizeUtils.dp2px(8f)))
            // Uses the fragment's current personData at tap time rather than a value captured when
            // the adapter is built.
            medalsAdapter = EventLabelAdapter(onItemClick = { itemHonor, position ->
                val accountId = personData?.accountId ?: 0
               val causeMedalDialog =  HonorMedalDetailsDialog().apply {
                   arguments = Bundle().apply {
                       putInt("accountId", accountId)
                       putSerializable("medalInfo", itemHonor)
                   }
               }
                causeMedalDialog.showAllowingStateLoss(childFragmentManager)
                EventTracker2.trackEventWithFrom("view_title_wall_detail", "personal_profile_page")
            })
            it.adapter = medalsAdapter
        }
    }

    override fun onClick(view: View) {
        // Each branch needs personData; GiftWallFragment reads it under "userInfo" and
        // HonorMedalsFragment under "person_data".
        if (view == binding.tvGiftWallCount) {
            personData?.let { person ->
                val bundle = Bundle().apply { putSerializable("userInfo", person) }
                startActRootFragment(GiftWallFragment().apply { arguments = bundle })
            }
        } else if (view == binding.tvModalsCount) {
            personData?.let { person ->
                val bundle = Bundle().apply { putSerializable("person_data", person) }
                startActRootFragment(HonorMedalsFragment().apply { arguments = bundle })
            }
        }
    }

    override fun observeViewModel() {
        // Calls the base observers first, then attaches the honor-specific ones to
        // viewLifecycleOwner, so they are removed when the view is destroyed.
        super.observeViewModel()

        (viewModel as PersonDetailViewModel).personDetailLiveData.observe(
            viewLifecycleOwner, AnchorHonorObserver(this)
        )

        (viewModel as PersonDetailViewModel).giftWallListData.observe(
            viewLifecycleOwner, HonorListObserver(this)
        )
        (viewModel as PersonDetailViewModel).eventLabelListData.observe(
            viewLifecycleOwner, HonorOrIntimateObserver(this, 0)
        )

        (viewModel as PersonDetailViewModel).giftWallData.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so a null clears nothing and opens no dialog.
            if (it != null) {
                personData?.let { p ->
                    val bundle = Bundle().apply {
                        putSerializable("params_person_data", p)
                        putSerializable("params_gift_wall_entity", it)
                        // The from type is always Message here, whatever the fromType field holds.
                        putInt("params_from_type", GiftWallFromType.Message.value)
                    }
                    val giftWallDialog = GiftWallDetailsDialog().apply { arguments = bundle }
                    giftWallDialog.showAllowingStateLoss(childFragmentManager)
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // Scoping to the parent fragment shares one view model with that parent;
        // requireParentFragment throws if this fragment is not hosted inside another fragment.
        return ViewModelProvider(requireParentFragment())[PersonDetailViewModel::class.java]
    }
}
