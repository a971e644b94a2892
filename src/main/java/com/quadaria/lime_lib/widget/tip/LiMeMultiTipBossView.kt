/*
 * Overlay that shows the user's coin balance, starts hidden, and on any tap hides itself and runs
 * dismissAction. The callback is reset to a no-op on detach, so it is not kept after the view
 * leaves the window.
 */
package com.quadaria.lime_lib.widget.tip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadaria.lime_lib.databinding.LimeMultiTipBossLayoutBinding
import app.overlay2.Hideable
import app.actions.UserSession
import app.ui.gone

class LiMeMultiTipBossView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Hideable {

    /**
     * The layout is inflated straight into this frame (attachToParent is true).
     */
    val binding = LimeMultiTipBossLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Runs after each hide. The default is a no-op.
     */
    var dismissAction: () -> Unit = {}

    @JvmName("setDismissActionValue")
    fun setDismissAction(action: () -> Unit) {
        dismissAction = action
    }

    init {

        // The balance is read once, at construction, and is not refreshed afterwards here.
        binding.tvBossCoinCast.text = UserSession.coinBalance().toString()

        // Starts hidden, and nothing here makes it visible.
        gone()

        setOnClickListener {
            hide()
        }
    }

    override fun hide() {
        // The view is hidden before the callback runs, so the callback sees it gone.
        gone()
        dismissAction.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Replacing the callback releases whatever it captured.
        dismissAction = {}
    }
}
