/*
 * Inflates the empty-message placeholder and forwards taps on its try-now button to whatever
 * clickTryNow holds at that moment.
 */
package com.cytalix.imlib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cytalix.imlib.databinding.ImBlankPlaceBinding

class MessageBlankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ImBlankPlaceBinding =
        ImBlankPlaceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Callers assign this after construction. The default does nothing, and the button looks the
     * value up on each click, so a later reassignment takes effect.
     */
    var clickTryNow: () -> Unit = {}

    init {
        binding.btnTryNow.setOnClickListener {
            clickTryNow()
        }
    }
}
