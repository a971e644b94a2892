package com.quadaria.lime_lib.frag

import android.view.View
import android.view.ViewGroup
import base.BaseBindingFragment
import com.blankj.utilcode.util.t_2
import com.quadaria.lime_lib.databinding.LimeFragmentMultiBlankBinding
import listener.GiftClickListener
import org.libpag.PAGFile

class LiMeMultiBlankFragment : BaseBindingFragment<LimeFragmentMultiBlankBinding>() {

    override fun initView() {
        val context = context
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
    override fun adjustBottomMargin(mSoftInputHeight: Int) {
        // Input heights at or above t_2.a(15f) add a t_2.a(5f) gap; smaller heights add
        // t_2.a(15f). So a height of 0 gives a margin of t_2.a(15f).
        val giftLayoutParams = getBinding().pagGift.layoutParams as ViewGroup.MarginLayoutParams
        giftLayoutParams.bottomMargin = if (mSoftInputHeight >= t_2.a(15f)) {
            mSoftInputHeight + t_2.a(5f)
        } else {
            mSoftInputHeight + t_2.a(15f)
        }
        getBinding().pagGift.layoutParams = giftLayoutParams
    }

    fun setGiftVisible(isGift: Boolean) {
        try {
            // Calls made before the view exists are ignored, and any exception is caught and
            // printed.
            if (isViewInitialized()) {
                getBinding().pagGift.visibility = if (isGift) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
