/*
 * Handles a tab tap by moving the gift pager to that position and logging the tab's title. An
 * empty title is logged when no config exists at that index.
 */
package app.dialog

import com.cytalix.uselib.databinding.DialogSendGiftBinding
import com.cytalix.uselib.dialog.SendGiftDialog
import app.analytics.EventTracker2

class GiftTabSelectAction(
    private val binding: DialogSendGiftBinding,
    private val dialog: SendGiftDialog
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        binding.dsgVp2.setCurrentItem(position)
        val config = dialog.giftConfigs.getOrNull(position)
        EventTracker2.trackGiftThemeClick("conversation", config?.title ?: "")
    }
}
