/*
 * Shows an anchor's impression tags in a wrapping flexbox list and takes a PersonDetailViewModel
 * from the parent fragment's ViewModelStore.
 */
package com.cytalix.uilib.frag

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.model.BaseViewModel
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentAnchorDetailsProfileBinding
import app.adapter.TagAdapter
import app.viewmodel3.PersonDetailViewModel

class AnchorDetailsProfileFragment : TopVMFragment<BaseViewModel, FragmentAnchorDetailsProfileBinding>() {

    private var impressionAdapter: TagAdapter? = null


    override fun initViews() {
        val binding = requireBinding() as FragmentAnchorDetailsProfileBinding

        // Tags flow left to right and wrap onto new rows, aligned to the start and top, like words
        // in text.
        binding.rvImpressions.layoutManager = FlexboxLayoutManager(this.requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        impressionAdapter = TagAdapter(requireContext())
        binding.rvImpressions.adapter = impressionAdapter

        impressionAdapter = TagAdapter(requireContext())
        binding.rvImpressions.adapter = impressionAdapter
    }


    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel2 as PersonDetailViewModel).run {
            // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
            personDetailLiveData.observe(viewLifecycleOwner, Observer {
            })

        }
    }


    /**
     * The instance is stored in the parent's store under the literal key "DefaultKey". A later
     * request with the same key and store returns the same object, first built by the parent's
     * default factory.
     */
    override fun createViewModel(): BaseViewModel {
        val parentFragment = requireParentFragment()
        return ViewModelProvider(
            parentFragment.viewModelStore,
            parentFragment.defaultViewModelProviderFactory,
            parentFragment.defaultViewModelCreationExtras
        )["DefaultKey", PersonDetailViewModel::class.java]
    }
}
