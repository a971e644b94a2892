/*
 * Offers share buttons for several messaging apps, and each click calls shareTo with a target name
 * and then dismisses. shareTo sends the share URL as a plain-text ACTION_SEND intent, aimed at one
 * app, or left open for "other". It shows a toast when no app can take the intent.
 */
package com.cytalix.uilib.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.analytics.EventTracker
import app.download.ToastUtil
import com.cytalix.uilib.databinding.DialogShareBinding
import com.cytalix.uselib.dialog.BaseBindingDialog
import jm.Tips

class DialogShare(context: Context) : BaseBindingDialog<DialogShareBinding>(context) {
    override fun setupContent() {
        viewBinding.run {
            ivClose.setOnClickListener { dismiss() }
            ivMessenger.setOnClickListener {
                shareTo("messenger")
                dismiss()
            }
            ivSnap.setOnClickListener {
                shareTo("snapchat")
                dismiss()
            }
            ivWhatsapp.setOnClickListener {
                shareTo("whatsapp")
                dismiss()
            }
            ivOther.setOnClickListener {
                shareTo("other")
                dismiss()
            }
        }
    }

    fun shareTo(type: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // Snapchat is targeted by explicit component and the others by package. Any name not
        // listed leaves the intent implicit, so the system picks the receiver.
        when (type) {
            "snapchat" -> shareIntent.setClassName("com.snapchat.android",
                "com.snap.mushroom.MainActivity")
            "facebook" -> shareIntent.setPackage("com.facebook.katana")
            "messenger" -> shareIntent.setPackage("com.facebook.orca")
            "whatsapp" -> shareIntent.setPackage("com.whatsapp")
            else -> {
            }
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, Tips.getUrl_share())
        shareIntent.type = "text/plain"
        // This flag is required when the context is not an Activity, because startActivity from
        // such a context fails without it.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(shareIntent)
            // Logged only if startActivity did not throw.
            EventTracker.logEvent2("Share to SNS")
        } catch (e: ActivityNotFoundException) {
            if (type == "snapchat") {
                ToastUtil.showToast(Tips.url_share_e_s)
            } else {
                ToastUtil.showToast(Tips.url_share_not_install)
            }
        }
    }
}
