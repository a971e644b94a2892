/*
 * Shows an anchor's avatar, name and follow button, using the "AnchorId" argument. It loads the
 * profile through a DLEndFragmentVM, the same view-model type the end screen uses. A follow tap
 * disables the button and asks the view model to follow. The followState result then either hides
 * the button or enables it again. Continue pops the fragment.
 */
package com.cytalix.agoralib.frag

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTracker2
import app.base.model.BaseViewModel
import app.ui.loadImage
import app.ui.setGone
import app.viewmodel.call.DLEndFragmentVM
import com.cytalix.agoralib.databinding.FragmentDlFreeBinding
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.PP_PersonData

class DLFreeFragment : TopVMFragment<BaseViewModel, FragmentDlFreeBinding>() {
    var anchorId = 0
    /**
     * Set only from a successful profile load; until then, follow taps do nothing.
     */
    var personData: PP_PersonData? = null
    override fun clickViews(): List<View> = run {
            val viewList = ArrayList<View>()
            with(binding) {
                viewList.add(fdfViewBack)
                viewList.add(fdfTvContinue)
                viewList.add(fdfViewFollow)
            }
            return viewList
        }

    override fun initView() {
        // A missing argument reads as 0, which is treated as no anchor, and the fragment pops at
        // once instead of loading.
        anchorId = arguments?.getInt("AnchorId") ?: 0
        if (anchorId == 0)
            _mActivity.pop()
        else
            (viewModel as DLEndFragmentVM).loadAnchorInfo(anchorId)
    }

    override fun clickViews(v: View) {
        when (v) {
            binding.fdfTvContinue -> {
                _mActivity.pop()
            }

            binding.fdfViewFollow -> {
                val data = personData ?: return
                // Disabled so repeated taps send no extra requests. A failed or false result in
                // the followState observer enables it again, but if the anchor is already followed
                // nothing is sent and it stays disabled.
                binding.fdfViewFollow.isEnabled = false
                if (!data.isFollowed) {
                    (viewModel as DLEndFragmentVM).followAnchor(data.accountId, true)
                    EventTracker2.trackFollowSuccess("detail", null)
                }
            }

            // Listed among the click views but matched here with no action.
            binding.fdfViewBack -> {}
        }
    }

    override fun onKeyboardHeightChanged(height: Int) {
        // The bottom space follows the keyboard height exactly, with no minimum, so a height of 0
        // collapses it.
        binding.spaceBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.height = height
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel as DLEndFragmentVM) {
            //主播信息
            personData.observe(this@DLFreeFragment) { event ->
                if (event.success) {
                    this@DLFreeFragment.personData = event.data
                    binding.fdfIvHead.loadImage(
                        this@DLFreeFragment.personData?.avatar,
                        56,
                        56,
                        null,
                        null,
                        2,
                        120
                    )
                    binding.fdfTvName.text = this@DLFreeFragment.personData?.nickName ?: ""
                    binding.fdfViewFollow.setFollowState(
                        this@DLFreeFragment.personData?.isFollowed ?: false
                    )
                    // A profile that is already followed hides the button at once.
                    if (this@DLFreeFragment.personData?.isFollowed == true) {
                        binding.fdfViewFollow.setGone()
                    }
                }
            }
            followState.observe(this@DLFreeFragment) { event ->
                if (event.success && event.data == true) {
                    this@DLFreeFragment.personData?.setFollowed(event.data ?: false)
                    binding.fdfViewFollow.setGone()
                    binding.fdfViewFollow.setFollowState(
                        this@DLFreeFragment.personData?.isFollowed ?: false
                    )
                } else {
                    binding.fdfViewFollow.isEnabled = true
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // The view model has to be a DLEndFragmentVM, because the casts in initView, clickViews
        // and observeViewModel depend on it.
        return ViewModelProvider(this)[DLEndFragmentVM::class.java]
    }
}
