/*
 * Shows a user's gift wall in a dialog: a two-page tabbed pager, plus the user's avatar, nickname
 * and lit-up count. newInstance packs the user and the source type into the fragment arguments,
 * and initView reads them back. If the user is missing, initView dismisses the dialog; otherwise
 * it builds the pager, the tab mediator, the close button and the header. The dialog closes itself
 * when any of three light-up success events arrives on the main thread. Its window height is the
 * larger of a fixed dp value and two thirds of the screen.
 */
package com.cytalix.uilib.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.callbacks.GiftWallTabHandler
import com.google.android.material.tabs.TabLayoutMediator
import com.cytalix.uilib.databinding.DialogGiftWallBinding
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.GiftWallFromType
import com.cytalix.uselib.bianjava.PP_PersonData
import app.analytics.EventTracker2
import app.dialog.BindingDialogFragment
import app.dialog.gift.GiftWallListFactory
import app.gift.TabPagerAdapter
import app.language.LanguageUtils
import app.loading.SwitchAction
import app.text.TextStyleUtils
import app.ui.loadImage
import app.ui.setDebouncedClickListener
import androidx.core.os.BundleCompat
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftWallDialog : BindingDialogFragment<DialogGiftWallBinding>(),
    View.OnClickListener {
    /**
     * Filled from the arguments in initView; if it is still null afterwards, the dialog dismisses
     * before building any views.
     */
    var userInfo: PP_PersonData? = null
    /**
     * Restored from the int stored by newInstance, falling back to Message when no entry matches.
     */
    var fromType: GiftWallFromType = GiftWallFromType.Message

    companion object {
        @JvmStatic
        fun newInstance(userInfo: PP_PersonData, fromType: GiftWallFromType) =
            GiftWallDialog()
                .apply {
                    val args = Bundle()
                    // The key must match the one read back in initView.
                    args.putSerializable("userInfo", userInfo)
                    // Only the enum's value is stored; initView maps it back to an entry.
                    args.putInt("fromType", fromType.value)
                    arguments = args
                }
    }

    override fun initView(view: View) {
        arguments?.let {
            userInfo = BundleCompat.getSerializable(
                it, "userInfo",
                PP_PersonData::class.java
            )
            val fromTypeValue = it.getInt("fromType", GiftWallFromType.Message.value)
            // A missing key yields Message.value and so Message; a stored value that matches no
            // entry also falls back to Message.
            fromType = GiftWallFromType.entries.find { type -> type.value == fromTypeValue } ?: GiftWallFromType.Message
        }
        // Returning here skips all pager, listener and tracking setup.
        if (userInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        val language = LanguageUtils.getLanguage2()
        // Only the second entry of supportedLanguages mirrors the background horizontally; every
        // other language resets it to 0 so it is not left flipped.
        if (language == LanguageUtils.supportedLanguages[1]) {
            binding.viewBg.rotationY = 180f
        } else {
            binding.viewBg.rotationY = 0f
        }
        binding.apply {
            // Pages use the child fragment manager and the view lifecycle, so they live and die
            // with this dialog's view.
            vpGiftWall.adapter =
                TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
                    // The order of addPage sets the page positions (0, then 1) that the tab
                    // mediator below labels.
                    addPage(GiftWallListFactory(this@GiftWallDialog))
                    addPage(SwitchAction(this@GiftWallDialog, 1))
                }
            // With two pages, keeping one page offscreen keeps the other page alive while either
            // is shown.
            vpGiftWall.offscreenPageLimit = 1
            // attach() needs the pager's adapter to be set already, which is why the adapter is
            // assigned first.
            TabLayoutMediator(
                tabLayout, vpGiftWall,
                GiftWallTabHandler(this@GiftWallDialog)
            ).attach()

            // Routes ivClose taps to onClick below.
            setDebouncedClickListener(this@GiftWallDialog, ivClose)

            userInfo?.let {
                ivAvatar.loadImage(it.avatar)
                tvName.text = it.nickName
                // The format string receives the lit and total counts as text, e.g. "3" and "10".
                tvLitUpCount.text = TextStyleUtils.apply(
                    getString(
                        R.string.gift_wall_lit_up_number,
                        it.giftWallLightedCount.toString(),
                        it.giftWallTotalCount.toString(),
                    ),
                    0
                )
            }
        }
        // Logged only after a non-null user has been shown.
        EventTracker2.trackEventWithFrom("view_gift_wall", "other_mini_card")
    }

    override fun isImmersiveStyle(): Boolean {
        return true
    }

    override fun isGiftWallDialog(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(messageEvent: EventMessage) {
        // All three success names dismiss the dialog; any other event name is ignored.
        when (messageEvent.what) {
            "EVENT_LIGHT_UP_SUCCESS_MB" -> {
                dismissAllowingStateLoss()
            }

            "EVENT_LIGHT_UP_SUCCESS_MESSAGE" -> {
                dismissAllowingStateLoss()
            }

            "EVENT_LIGHT_UP_SUCCESS_LIVE" -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getWindowHeight(): Int {
        // Uses the larger of the two values, e.g. if ScreenUtils.getScreenHeight() returns 1800, two thirds is 1200, and
        // that is used when it exceeds SizeUtils.dp2px(542f).
        return maxOf(SizeUtils.dp2px(542f), (ScreenUtils.getScreenHeight().toFloat() * 2 / 3).toInt())
    }

    override fun onClick(v: View?) {
        when (v) {
            // Matches the clicked view by identity against the bound close view.
            binding.ivClose -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
