/*
 * Serves as one click listener for three unrelated targets, casting target according to kind, so a
 * kind paired with the wrong target type throws ClassCastException on click.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.call.ShowDiscountDialogCoroutine
import com.cytalix.agoralib.frag.DLopFragment
import com.cytalix.uilib.frag.NotificationSettingFragment
import com.cytalix.uselib.dialog.LiMeConfirmDialog
import kotlinx.coroutines.launch

/** Routes [View.OnClickListener.onClick] by [kind]. */
class DialogClickListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val self = target as NotificationSettingFragment
                self.openNotificationSettings()
            }
            1 -> {
                val self = target as LiMeConfirmDialog
                self.dismiss()
                // Dismisses before forwarding the click to the negative listener, which is skipped
                // when null.
                self.negativeListener?.onClick(v)
            }
            else -> {
                val self = target as DLopFragment
                // Any kind other than 0 or 1 lands here; the coroutine runs in the view lifecycle
                // scope, so it is cancelled when the fragment's view is destroyed.
                self.viewLifecycleOwner.lifecycleScope.launch(block = ShowDiscountDialogCoroutine(self, null))
            }
        }
    }
}
