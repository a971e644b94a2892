package com.quadaria.lime_lib.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.talvolia.WishProgressHandler
import com.quadaria.lime_lib.databinding.ViewWishGiftBinding

/**
 * The host's wish over the live video: the wished gift, its price, the wish's text and its
 * progress (bar and "current/total"), with a glow (progressAnimation) over the bar that
 * progressHandler stops again.
 */
class WishGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewWishGiftBinding = ViewWishGiftBinding.inflate(LayoutInflater.from(context), this, true)

    /** The glow's frames (the progress overlay's drawable), if it has any. */
    val progressAnimation: AnimationDrawable?
        get() = binding.vwgViewProgress.drawable as? AnimationDrawable

    /** Any message to it ends the glow and hides the overlay. */
    val progressHandler = Handler(Looper.getMainLooper(), WishProgressHandler(this))
}
