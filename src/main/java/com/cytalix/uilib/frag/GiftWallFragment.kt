package com.cytalix.uilib.frag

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
import e0.c_2
import event.bus.EventMessage
import g0.b_2
import app.ui.loadImage
import app.language.LanguageUtils
import li.k_2
import org.greenrobot.eventbus.ThreadMode
import app.gift.TabPagerAdapter

/**
 * 礼物墙界面
 *
 */
class GiftWallFragment : BaseBindingFragment<FragmentGiftWallBinding>() {

    var userInfo: PP_PersonData? = null

    companion object {
        fun newInstance(userInfo: PP_PersonData): GiftWallFragment {
            val fragment = GiftWallFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("userInfo", userInfo)
            }
            return fragment
        }
    }

    override fun initView() {
        arguments?.let { userInfo = c_2.a(it, "userInfo", PP_PersonData::class.java) }
        if (userInfo == null) {
            pop()
            return
        }

        if (LanguageUtils.getLanguage() == LanguageUtils.supportedLanguages[1]) {
            binding.viewBg.rotationY = 180f
        } else {
            binding.viewBg.rotationY = 0f
        }

        binding.apply {
            vpGiftWall.adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply {

                addFactory(GiftWallTypeZeroFactory(this@GiftWallFragment, GiftWallFromType.Message))
                addFactory(GiftWallTypeOneFactory(this@GiftWallFragment, GiftWallFromType.Message))
            }
            vpGiftWall.offscreenPageLimit = 1
            TabLayoutMediator(tabLayout, vpGiftWall, GiftWallTabHandler(this@GiftWallFragment)).attach()

            userInfo?.let {
                ivAvatar.loadImage(it.avatar)
                tvName.text = it.nickName
                tvLitUpCount.text = b_2.a(
                    getString(
                        R.string.gift_wall_lit_up_number,
                        it.giftWallLightedCount.toString(),
                        it.giftWallTotalCount.toString()
                    ),
                    0
                )
            }
        }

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
    @k_2(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(messageEvent: EventMessage) {
        when (messageEvent.what) {
            "EVENT_LIGHT_UP_SUCCESS_LIVE", "EVENT_LIGHT_UP_SUCCESS_MB" -> {
                if (getTopFragment() == this@GiftWallFragment) {
                    pop()
                }
            }

            "EVENT_LIGHT_UP_SUCCESS_MESSAGE" -> {
                if (getTopFragment() == this@GiftWallFragment) {
                    pop()
                }
                val params = messageEvent.payload as? MessageChatEnterParams ?: return
                val messageChatFragment = MessageChatFragment()
                val bundle = Bundle().apply {
                    putSerializable("COMMON_PARAMS", params)
                }
                messageChatFragment.arguments = bundle
                startActRootFragment(messageChatFragment)
            }
        }
    }


}
