package app.dialog

import android.view.View
import com.facebook.FacebookButtonBase
import com.cytalix.agoralib.dialog.DLGiftDialog
import com.cytalix.imlib.databinding.ItemMessagePaidBinding
import com.cytalix.uilib.dialog.HuntFailDialog
import com.cytalix.uselib.dialog.RemindAllDialog
import app.crash2.CrashShield
import app.analytics.EventTracker2
import app.login.ImageLoaderHelper
import app.sdk.FeatureFlags
import app.events.EventLogger

/**
 * One listener serves several click sites, and kind picks how target is cast. A target of the
 * wrong type for its kind throws ClassCastException on click.
 */
class MultiClickListener2(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as RemindAllDialog
                dialog.dismiss()
                // The dialog is dismissed before the end action runs, so the action always sees it
                // already closed.
                dialog.endAction.onClick(view)
            }
            1 -> {
                val dialog = target as DLGiftDialog
                dialog.dismiss()
                dialog.onConfirm.invoke()
            }
            2 -> {
                val button = target as FacebookButtonBase
                // Skipped entirely while the crash guard has disabled this class or object
                if (!CrashShield.isCrashing(FacebookButtonBase::class.java)) {
                    try {
                        val context = button.getContext()
                        // A failure while logging is reported against this button only, and the
                        // click is still forwarded below.
                        if (!CrashShield.isCrashing(button)) {
                            try {
                                val logger = EventLogger(context, null)
                                val request = button.b
                                if (FeatureFlags.isEnabled()) {
                                    logger.logEvent(null, request)
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(button, e)
                            }
                        }
                        // d takes precedence and c is used only when d is null. When both are null
                        // the click is dropped.
                        val clickListener = button.d
                        if (clickListener != null) {
                            clickListener.onClick(view)
                        } else {
                            val onClickListener = button.c
                            onClickListener?.onClick(view)
                        }
                    } catch (e: Throwable) {
                        // Failures anywhere in this block are reported against the class, not the
                        // instance.
                        CrashShield.handleThrowable(FacebookButtonBase::class.java, e)
                    }
                }
            }
            3 -> {
                val helper = target as ImageLoaderHelper
                if (!CrashShield.isCrashing(ImageLoaderHelper::class.java)) {
                    try {
                        helper.refresh()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ImageLoaderHelper::class.java, e)
                    }
                }
            }
            4 -> {
                val binding = target as ItemMessagePaidBinding
                EventTracker2.trackEvent("click_view_lock_message", null)
                // The event is tracked first, then the tap is handed to ivBody so both views share
                // its handling.
                binding.ivBody.performClick()
            }
            else -> {
                val dialog = target as HuntFailDialog
                // Here the callback gets 1 and runs before dismiss, the reverse of kinds 0 and 1.
                dialog.onClickCallback.invoke(1)
                dialog.dismiss()
            }
        }
    }
}
