/*
 * Shows queued gift tips one at a time. Callers add entries to giftQueue (or tipQueue) and call
 * showNextTip, which takes the oldest entry, adds its tip view and starts an animation whose
 * listener gets the binding and this layout.
 */
package com.quadaria.lime_lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import app.ui.loadImageWithOptions

import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LayoutLoveBoxTipBinding

class LoveBoxGiftTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val giftQueue = ArrayList<GiftTipsEntity>()

    data class GiftTipsEntity(
        val giftId: Int,
        val giftName: String,
        val giftIcon: String,
    )

    /** giftQueue and showNextTip under the names the room screen uses. */
    val tipQueue: ArrayList<GiftTipsEntity>
        get() = giftQueue

    fun showNext() = showNextTip()

    fun showNextTip() {
        if (giftQueue.isEmpty()) return
        // Any child means a tip is still shown, so the call does nothing and the entry waits in
        // the queue.
        if (childCount != 0) return
        val gift = giftQueue.removeAt(0)
        // Inflated detached so the root gets layout params from this layout, then attached with
        // addView once it is filled.
        val binding = LayoutLoveBoxTipBinding.inflate(LayoutInflater.from(context), this, false)
        binding.tvTips.text = context.getString(R.string.love_box_gift_tips, gift.giftName)
        binding.ivGift.loadImageWithOptions(gift.giftIcon, default = R.drawable.icon_default_gift)
        this.addView(binding.root)
        val animation = AnimationUtils.loadAnimation(context, R.anim.lime_love_box_gift_tips_anim)
        animation.setAnimationListener(LoveBoxTipAnimationListener(binding, this))
        binding.root.startAnimation(animation)
    }
}
