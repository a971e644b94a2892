/*
 * Image view that shows a message's send state: hidden once sent, a static resend icon, or a
 * spinning sending icon. The sent and resend states clear the animation, so only the sending state
 * spins.
 */
package com.cytalix.imlib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import com.cytalix.imlib.R
import app.ui.setGone
import app.ui.setVisible

internal class MessageChatSendStatusView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    fun showSent() {
        setGone()
        clearAnimation()
    }

    fun showResend() {
        setVisible()
        clearAnimation()
        setImageResource(R.drawable.im_icon_message_resend)
    }

    fun showSending() {
        setVisible()
        setImageResource(R.drawable.im_icon_msg_sending)
        // startAnimation replaces any running animation, so repeated calls restart the spin.
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.msg_send_rotate_anim))
    }
}
