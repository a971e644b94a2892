/*
 * Shows a looping PAG gift animation loaded from the app's assets and attaches a click listener to
 * it. adjustBottomMargin moves the animation above a bottom inset of a given height, and
 * setGiftVisible shows or hides it once the view exists.
 */
package com.quadaria.lime_lib.frag

import com.blankj.utilcode.util.SizeUtils
import android.view.View
import android.view.ViewGroup
import base.BaseBindingFragment
import com.quadaria.lime_lib.databinding.LimeFragmentMultiBlankBinding
import listener.GiftClickListener
import org.libpag.PAGFile

class LiMeMultiBlankFragment : BaseBindingFragment<LimeFragmentMultiBlankBinding>() {

    override fun initView() {
        val context = context
        // If the fragment has no context, null assets are passed to the loader.
        val load = PAGFile.Load(context?.assets, "pag/gift.pag")
        getBinding().pagGift.setComposition(load)

        getBinding().pagGift.setScaleMode(3)
        // 无限循环播放
        getBinding().pagGift.setRepeatCount(-1)
        getBinding().pagGift.play()
        getBinding().pagGift.setOnClickListener(GiftClickListener())
    }

    /**
     * 底部预留礼物区域
     * @param mSoftInputHeight Int
     */
    fun adjustBottomMargin(mSoftInputHeight: Int) {
        // Input heights at or above SizeUtils.dp2px(15f) add a SizeUtils.dp2px(5f) gap; smaller heights add
        // SizeUtils.dp2px(15f). So a height of 0 gives a margin of SizeUtils.dp2px(15f).
        val giftLayoutParams = getBinding().pagGift.layoutParams as ViewGroup.MarginLayoutParams
        giftLayoutParams.bottomMargin = if (mSoftInputHeight >= SizeUtils.dp2px(15f)) {
            mSoftInputHeight + SizeUtils.dp2px(5f)
        } else {
            mSoftInputHeight + SizeUtils.dp2px(15f)
        }
        // Assigning the layout params again applies the new bottom margin to the view.
        getBinding().pagGift.layoutParams = giftLayoutParams
    }

    fun setGiftVisible(isGift: Boolean) {
        try {
            // Does nothing before the view is created, and any exception is only printed.
            if (isViewInitialized()) {
                getBinding().pagGift.visibility = if (isGift) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
