/*
 * Handles a gift tab selection: logs the tab's title, reports a theme click to analytics and moves
 * the dialog's pager to that tab. The module label is premium or live for a
 * LiMeVideoGiftNewDialog, chosen by its premium flag, and multi-beam for any other dialog.
 */
package app.dialog2

import logging.Logger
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
        Logger.d("选择TAB", UnityRoomGiftNewDialog.roomGiftConfigs[position].title ?: "")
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
