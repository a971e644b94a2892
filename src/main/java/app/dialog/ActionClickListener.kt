/*
 * Serves one click handler for several owner types, chosen by kind. Kind 0 dismisses a
 * SendHiConfirmDialog, kind 1 submits a LiMeReportDialog's text and images, kind 2 starts a
 * private call from LiMeVideoOpFragment, and any other kind dismisses an SCAccountDialog. The
 * owner must match its kind, or the cast throws ClassCastException.
 */
package app.dialog

import android.view.View
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.lime.LiMeVideoDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.dialog.LiMeReportDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uilib.dialog.SCAccountDialog
import com.cytalix.uselib.dialog.SendHiConfirmDialog
import java.util.concurrent.CopyOnWriteArrayList

class ActionClickListener(private val owner: Any, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as SendHiConfirmDialog).dismiss()
            1 -> (owner as LiMeReportDialog).apply {
                val content = viewBinding.edContent.text.toString()
                // Empty text only shows a toast. Whitespace-only text counts as non-empty and is
                // submitted.
                if (content.isEmpty()) {
                    ToastUtil.show(
                        context.resources.getString(
                            R.string.f_room_dialog_report1
                        )
                    )
                } else {
                    // If the adapter or its items are null, nothing is submitted.
                    picAdapter?.items?.let {
                        val imgs = CopyOnWriteArrayList(it)
                        if (imgs.isNotEmpty()) {
                            // Only the last entry is checked: [a, b, ""] is sent as [a, b], while
                            // an empty entry in the middle stays.
                            if (imgs[imgs.size - 1].isNullOrEmpty()) {
                                imgs.removeAt(imgs.size - 1)
                            }
                        }
                        onSubmit.invoke(content, imgs.toTypedArray())
                    }
                }
            }

            2 -> (owner as LiMeVideoOpFragment).apply {
                EventTracker2.trackParameterEvent("private_popup_button_click", "live", "from")
                EventTracker2.trackClickCallButton("live-take", null, null)
                if (checkCameraAndAudioPermission()) {
                    LiMeVideoDelegate.sendPrivateChatGift()
                }
            }

            else -> (owner as SCAccountDialog).dismiss()
        }
    }
}
