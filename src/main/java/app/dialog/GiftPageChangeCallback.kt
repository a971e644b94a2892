/*
 * Keeps the tab strip, the dialog's SVIP and level flags, and the selected gift in step with the
 * pager page. GiftActionListener later reads those flags to decide which checks a send must pass.
 */
package app.dialog

import androidx.viewpager2.widget.ViewPager2
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import com.cytalix.uselib.databinding.DialogSendGiftBinding
import com.cytalix.uselib.dialog.SendGiftDialog

class GiftPageChangeCallback(
    private val binding: DialogSendGiftBinding,
    private val dialog: SendGiftDialog
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val adapter = dialog.tabAdapter
        // An empty tab list returns before any state changes, so the flags and the selected index
        // keep their previous values.
        if (adapter.items.isEmpty()) {
            return
        }
        adapter.selectedPosition = position
        // A full rebind redraws both the previously selected tab and the new one.
        adapter.notifyDataSetChanged()
        binding.dsgRvTab.smoothScrollToPosition(position)
        // Both title tests are exact, case-sensitive matches, and a null item makes both flags
        // false.
        dialog.bannerEnabled = (dialog.tabAdapter.getItem(position) as RoomGiftConfigsData?)?.title == "SVIP"
        dialog.levelInfoShown = (dialog.tabAdapter.getItem(position) as RoomGiftConfigsData?)?.title == "User Lv"
        dialog.refreshBannerVisibility()
        dialog.selectedTabIndex = position
        // When count input is not enabled, the page's first gift is auto-selected. The selected
        // gift is null when the page index is out of range or its gift list is empty.
        if (!dialog.countInputEnabled) {
            val firstGift = dialog.giftConfigs.getOrNull(dialog.selectedTabIndex)?.gifts?.getOrNull(0)
            dialog.selectGift(dialog.selectedTabIndex, firstGift)
        }
    }
}
