/*
 * Image view that tracks a message translation: while translating it is disabled and spins the
 * sending icon. The translated and failed states both re-enable it, stop the spin and show the
 * translate icon, so on screen they look the same.
 */
package com.cytalix.imlib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import com.cytalix.imlib.R
import app.ui.setVisible

internal class TranslateStatusView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    fun showTranslated() {
        // It does not call setVisible, so the view keeps whatever visibility it already had.
        setEnabled(true)
        clearAnimation()
        setImageResource(R.drawable.icon_translate)
    }

    fun showTranslating() {
        // The view stays disabled while the spinner runs and ignores clicks until another state
        // re-enables it.
        setEnabled(false)
        setVisible()
        setImageResource(R.drawable.im_icon_msg_sending)
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.msg_send_rotate_anim))
    }

    /** The translation failed: stops the spinner and shows the translate icon again, so a tap retries. */
    fun showFailed() {
        setEnabled(true)
        clearAnimation()
        setImageResource(R.drawable.icon_translate)
    }
}
