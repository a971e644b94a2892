/*
 * Shows a person's gift wall. A header holds the avatar, name and lit-up count, and below it a
 * two-page tab pager is built from the type-zero and type-one page factories. The person arrives
 * as a serializable argument set by newInstance, and the screen closes itself if that argument is
 * missing. It listens on the event bus for light-up success events, which close the screen when it
 * is on top. The message variant also opens a chat using parameters carried in the event.
 */
package com.cytalix.uilib.frag

import me.yokeyword.fragmentation.SupportHelper
import app.analytics.EventTracker2
import android.os.Bundle
import android.view.View
import base.BaseBindingFragment
import app.callbacks.GiftWallTabHandler
import app.callbacks.GiftWallTypeOneFactory
import app.callbacks.GiftWallTypeZeroFactory
import com.google.android.material.tabs.TabLayoutMediator
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uilib.databinding.FragmentGiftWallBinding
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.GiftWallFromType
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_PersonData
import androidx.core.os.BundleCompat
import event.bus.EventMessage
import androidx.core.text.HtmlCompat
import app.ui.loadImage
import app.language.LanguageUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.gift.TabPagerAdapter

/**
 * 礼物墙界面
 *
 */
class GiftWallFragment : BaseBindingFragment<FragmentGiftWallBinding>() {

    /**
     * Filled from arguments in initView; header binding runs only when it is non-null.
     */
    var userInfo: PP_PersonData? = null

    companion object {
        fun newInstance(userInfo: PP_PersonData): GiftWallFragment {
            val fragment = GiftWallFragment()
            fragment.arguments = Bundle().apply {
                // Stored under the "userInfo" key, which initView reads back.
                putSerializable("userInfo", userInfo)
            }
            return fragment
        }
    }

    override fun initView() {
        // BundleCompat reads the value type-checked against PP_PersonData, so a missing key or a
        // different type leaves userInfo null.
        arguments?.let { userInfo = BundleCompat.getSerializable(it, "userInfo", PP_PersonData::class.java) }
        if (userInfo == null) {
            pop()
            return
        }

        // The background is mirrored horizontally only when the current language equals
        // supportedLanguages entry 1.
        if (LanguageUtils.getLanguage2() == LanguageUtils.supportedLanguages[1]) {
            binding.viewBg.rotationY = 180f
        } else {
            binding.viewBg.rotationY = 0f
        }

        binding.apply {
            // Page order sets the tab order: position 0 is the type-zero page and position 1 is
            // the type-one page, and both get the Message source type.
            vpGiftWall.adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply {

                addPage(GiftWallTypeZeroFactory(this@GiftWallFragment, GiftWallFromType.Message))
                addPage(GiftWallTypeOneFactory(this@GiftWallFragment, GiftWallFromType.Message))
            }
            // A limit of 1 keeps the neighbouring page created while the other is shown.
            vpGiftWall.offscreenPageLimit = 1
            // The handler is given each tab and its position when the mediator attaches, so tab
            // labels follow the page order above.
            TabLayoutMediator(tabLayout, vpGiftWall, GiftWallTabHandler(this@GiftWallFragment)).attach()

            userInfo?.let {
                ivAvatar.loadImage(it.avatar)
                tvName.text = it.nickName
                // The lit-up and total counts fill the format string as text, and flag 0 is
                // HtmlCompat.FROM_HTML_MODE_LEGACY.
                tvLitUpCount.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.gift_wall_lit_up_number,
                        it.giftWallLightedCount.toString(),
                        it.giftWallTotalCount.toString()
                    ),
                    0
                )
            }
        }

        // The source is always reported as "other_profile_page", whatever opened the screen.
        EventTracker2.trackEventWithFrom("view_gift_wall", "other_profile_page")
    }

    override fun getClickViews(): List<View> {
        return listOf(binding.ivBack)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> pop()
        }
    }


    /**
     * 亮起成功相关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(messageEvent: EventMessage) {
        when (messageEvent.what) {
            "EVENT_LIGHT_UP_SUCCESS_LIVE", "EVENT_LIGHT_UP_SUCCESS_MB" -> {
                // Pops only when this fragment is top of the parent stack, so an event that
                // arrives while it is covered does not close another screen.
                if (SupportHelper.getTopFragment(parentFragmentManager) == this@GiftWallFragment) {
                    pop()
                }
            }

            "EVENT_LIGHT_UP_SUCCESS_MESSAGE" -> {
                if (SupportHelper.getTopFragment(parentFragmentManager) == this@GiftWallFragment) {
                    pop()
                }
                // Without MessageChatEnterParams in the payload, handling stops after the possible
                // pop.
                val params = messageEvent.payload as? MessageChatEnterParams ?: return
                val messageChatFragment = MessageChatFragment()
                val bundle = Bundle().apply {
                    putSerializable("COMMON_PARAMS", params)
                }
                messageChatFragment.arguments = bundle
                // The chat opens whether or not this screen was on top and popped.
                startActRootFragment(messageChatFragment)
            }
        }
    }


}
