/*
 * A notification guide shown in bottom style that cannot be cancelled and does not dim the screen
 * behind it. tvTurnOn and ivClose are debounced to ClickActionListener with code 2 and
 * MultiActionClickListener with code 7.
 */
package com.cytalix.uilib.dialog

import android.content.Context
import app.callbacks.ClickActionListener
import app.callbacks.MultiActionClickListener
import com.cytalix.uilib.databinding.DialogNotificationGuideBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import app.ui.setDebouncedClickListener

class NotificationGuideDialog(context: Context) : ViewBindingDialog<DialogNotificationGuideBinding>(context) {


    companion object {
        const val DEFAULT_THEME = 0
    }

    override fun setupContent() {
        applyBottomStyle()
        // With cancelling turned off, back presses and outside taps do nothing, so only the two
        // buttons lead out.
        setCancelable(false)
        window?.setDimAmount(0f)

        setDebouncedClickListener(
            ClickActionListener(this, 2),
            viewBinding.tvTurnOn
        )
        setDebouncedClickListener(
            MultiActionClickListener(this, 7),
            viewBinding.ivClose
        )

    }
}
