/*
 * Keeps the gift dialog's tab strip in step with the ViewPager2 page. On each selection it marks
 * the tab, clears a pending tag, scrolls the tab into view, records tabIndex and selects the
 * page's first gift.
 */
package app.dialog2

import androidx.viewpager2.widget.ViewPager2
import app.loading.HttpRequestDelegate
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import kotlinx.coroutines.MainScope

class GiftPageChangeCallback(private val dialog: UnityRoomGiftNewDialog) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        println("viewpager2--onPageSelected--pos==$position")
        // An empty tab list returns early, before get(position) is reached.
        if (dialog.tabAdapter?.items?.size == 0) return
        dialog.tabAdapter?.selectedPosition = position
        val data = dialog.tabAdapter?.items?.get(position)
        // A type-1 tag is cleared locally and reported as viewed. Clearing tagIconUrl first stops
        // the request from repeating on later selections of the same tab.
        if (data?.tagIconUrl?.isNotEmpty() == true && data.tagIconType == 1) {
            data.tagIconUrl = ""
            data.title?.let {
                // The request helper is created lazily on first use and kept on the dialog.
                if (dialog.giftHelper == null) dialog.giftHelper = HttpRequestDelegate(scope = MainScope())

                dialog.giftHelper?.requestWithDefaults(request = { SetGiftViewedCoroutine(dialog,it)() }, NoOpStringLambda())
            }
        }
        dialog.tabAdapter?.notifyDataSetChanged()
        dialog.binding.rcTab.smoothScrollToPosition(position)
        dialog.tabIndex = position
        // pendingFlag suppresses the default gift selection. getOrNull yields a null gift when the
        // config list is shorter than position.
        if (!dialog.pendingFlag) dialog.selectGift(dialog.tabIndex, UnityRoomGiftNewDialog.roomGiftConfigs.getOrNull(position)?.gifts?.firstOrNull())
    }
}
