package giftdialog

import com.cytalix.agoralib.dialog.DLGiftDialog

/** Scrolls the tab list of DLGiftDialog so the tab at position is in view. */
class TabScrollRunnable(private val dialog: DLGiftDialog, private val position: Int) : Runnable {
    override fun run() {
        dialog.viewBinding.rvTab.smoothScrollToPosition(position)
    }
}
