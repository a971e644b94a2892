package app.dialog2

import androidx.transition.b0_2
import app.analytics.EventTracker2
import com.quadaria.lime_lib.dialog.LiMeVideoGiftNewDialog
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import com.cytalix.uselib.dialog.ViewBindingDialog
import la.AnchorActionListener

/**
 * 礼物列表Tab切换监听回调
 */
class GiftTabSelectListener(val dialog: UnityRoomGiftNewDialog) :
    AnchorActionListener {
    override fun onTabSelected(position: Int) {
        // reading TAG fails early while it is not initialised
        ViewBindingDialog.TAG
        b0_2.b("选择TAB", UnityRoomGiftNewDialog.roomGiftConfigs[position].title)
        val module = when (dialog) {
            is LiMeVideoGiftNewDialog -> if (dialog.premium) "premium" else "live"
            else -> "multi-beam"
        }
        EventTracker2.trackGiftThemeClick(
            module,
            UnityRoomGiftNewDialog.roomGiftConfigs.getOrNull(position)?.title ?: ""
        )
        dialog.getViewBinding().vp2.currentItem = position
    }
}
