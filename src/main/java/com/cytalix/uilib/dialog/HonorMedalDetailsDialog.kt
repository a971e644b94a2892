/*
 * Shows one honor medal's icon, name, description, obtain date and validity for the account given
 * in the arguments, and lets the owner pin or unpin it. initView reads accountId and medalInfo and
 * dismisses if either is missing. It then wires tvTop to request the inverse of the current pin
 * state through the view model. onPostViewReady observes the result; on success it updates
 * medalInfo.isTop and the button, and in every case it shows a toast. refreshPinState alone
 * decides tvTop's visibility and label.
 */
package com.cytalix.uilib.dialog

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import app.actions.UserSession
import app.download.ToastUtil
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.util.FormatUtils
import app.viewmodel3.PersonDetailViewModel
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.DialogHonorMedalsDetailsBinding
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.dialog.TopVMDialogFragment
import androidx.core.os.BundleCompat
import event.bus.EventMessage
import jm.Tips
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HonorMedalDetailsDialog : TopVMDialogFragment<DialogHonorMedalsDetailsBinding, PersonDetailViewModel>() {
    /**
     * 0 means no account was supplied and triggers dismissal in initView.
     */
    private var accountId = 0
    private var medalInfo: EventLabel? = null

    override fun onPostViewReady() {
        super.onPostViewReady()
        // 监听置顶操作返回结果
        viewModel.blockResultData.observe(this) {
            if (it.success) {
                // Data of 1 means pinned; null or any other value is treated as unpinned.
                val topState = (it.data as Int?) == 1
                // Only isTop changes, so the next tap sends the opposite state.
                medalInfo?.isTop = topState
                refreshPinState()
                if (topState) {
                    ToastUtil.show(getString(R.string.pinned_successfully))
                } else {
                    ToastUtil.show(getString(R.string.unpinned))
                }
            } else {
                // The -230 code gets its own toast. Other failures show the server message, or
                // Tips.tips_no_network when the message is null.
                if (it.errorCode == -230) {
                    ToastUtil.show(getString(R.string.pinned_limited))
                } else {
                    ToastUtil.show(it.message ?: Tips.tips_no_network)
                }
            }
        }
    }

    override fun initView(view: View) {
        arguments?.let {
            // A missing key reads as 0, which leads to dismissal below.
            accountId = it.getInt("accountId")
            medalInfo = BundleCompat.getSerializable(it, "medalInfo", EventLabel::class.java)
        }
        if (accountId == 0 || medalInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.apply {
            setDebouncedClickListener({
                // medalInfo was checked non-null above. Sending !isTop requests the opposite of
                // the state currently shown.
                viewModel.blockPersonLabel(medalInfo?.tagId, !medalInfo!!.isTop)
            }, tvTop)
            medalInfo?.let { medal ->
                ivMedalsIcon.loadImageWithOptions(medal.imageUrl, null, null, null, null, useCache = false)
                tvMedalsName.text = medal.title
                tvObtainedDesc.text = medal.desc
                tvObtainedDate.text = getString(
                    R.string.obtained_time,
                    FormatUtils.formatDate(medal.gainTime.toInt())
                )
                // Builds the text as the validity label, then ": ", then the medal's own
                // validity-days text.
                val builder = SpannableStringBuilder()
                builder.append(getString(R.string.validity_str))
                builder.append(": ")
                builder.append(medal.getValidityDays(requireContext()))
                val validitySpannable = SpannedString(builder)
                tvValidity.text = validitySpannable
                // Permanent medals use the dimmer colour and time-limited ones the accent colour.
                if (medal.isPermanent) {
                    tvValidity.setTextColor(requireContext().getColor(R.color.color_w_40))
                } else {
                    tvValidity.setTextColor(requireContext().getColor(R.color.color_904eff))
                }
                // Sets tvTop's initial visibility and label before any pin result arrives.
                refreshPinState()
            }
        }
    }

    override fun isGiftWallDialog(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(message: EventMessage) {
    }

    /**
     * Fixed 311dp width, converted to pixels for the current screen density.
     */
    override fun getWindowWidth(): Int {
        return SizeUtils.dp2px(311f)
    }

    private fun refreshPinState() {
        // Does nothing while medalInfo is null. The accountId != 0 check stops a 0 session id from
        // matching an unset accountId.
        medalInfo?.let { medal ->
            if (accountId == UserSession.accountId() && accountId != 0) {
                // 自己查看自己的勋章才会有置顶功能
                binding.tvTop.visibility = View.VISIBLE
                // The label offers the action opposite to the current state, matching what a tap
                // sends.
                if (medal.isTop) {
                    binding.tvTop.text = getString(R.string.unpin)
                } else {
                    binding.tvTop.text = getString(R.string.pin_to_top)
                }
            } else {
                binding.tvTop.visibility = View.GONE
            }
        }
    }
}
