/*
 * Overlay that starts hidden and, on any tap, hides itself and then runs dismissAction. The bound
 * layout is inflated into this frame, and detaching resets the callback to a no-op.
 */
package com.quadaria.lime_lib.widget.tip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadaria.lime_lib.databinding.LimeMultiTipPrivateLayoutBinding
import app.overlay2.Hideable
import app.ui.gone

class LiMeMultiTipPrivateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Hideable {

    /**
     * Callback run after each hide. The default does nothing.
     */
    var dismissAction: () -> Unit = {}

    /**
     * The layout is attached to this frame as it is inflated.
     */
    val binding = LimeMultiTipPrivateLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        // Starts hidden, and nothing here makes it visible.
        gone()

        setOnClickListener {
            hide()
        }
    }

    override fun hide() {
        // The callback runs after the view is gone.
        gone()
        dismissAction.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Resetting the callback drops any references it captured.
        dismissAction = {}
    }
}
