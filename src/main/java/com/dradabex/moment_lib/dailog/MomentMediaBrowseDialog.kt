/*
 * A full-screen horizontal pager that pages through a moment's images and videos. Callers fill it
 * through setPaidContent, setPaidItems or setImageList; each one shows the dialog first, replaces
 * the shared mediaItems list, stores the start page and hands the list to the adapter.
 * setupContent builds the adapter and pager from whatever list and page are already stored. Each
 * page change updates the "n/total" indicator and releases all playing videos. While shown, the
 * dialog listens on the event bus and reloads a paid moment once it is unlocked. On dismiss it
 * stops listening, releases videos, unmutes remote audio on both RTC engines and clears the secure
 * flag.
 */
package com.dradabex.moment_lib.dailog

import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import app.lime.RtcVideoDelegate
import app.moment.ui.MomentMediaAdapter
import app.rtc.DefaultRtcHandler
import app.ui.setDebouncedClickListener
import app.util.DebugLog
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPaidContentEntity
import com.cytalix.uselib.bianjava.MomentPaidItem
import com.cytalix.uselib.dialog.BaseBindingDialog
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.databinding.DialogMediaBrowseBinding
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.greenrobot.eventbus.ThreadMode

class MomentMediaBrowseDialog(context: Context) :
    BaseBindingDialog<DialogMediaBrowseBinding>(context, R.style.custom_dialog_kotlin) {
    /**
     * momentId and feedPosition are kept so the adapter's unlock callback can pass them to
     * PaidMomentUnlockDialog.
     */
    private var momentId = 0
    private var feedPosition = 0
    private var currentPage = 0

    private var mediaAdapter: MomentMediaAdapter? = null
    private val mediaItems = mutableListOf<MediaItem>()

    override fun isLikeDialog(): Boolean = true

    override fun setupContent() {
        viewBinding.ivBack.setDebouncedClickListener { dismiss() }
        // The lambda reads feedPosition when it is invoked, not when the adapter is built, so it
        // uses the latest value setPaidContent stored.
        mediaAdapter = MomentMediaAdapter(momentId) { momentId, paidContentEntity ->
            PaidMomentUnlockDialog(context, momentId, feedPosition, paidContentEntity).show()
        }
        viewBinding.rvMediaBrowse.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                    updatePageIndicator()
                    // Releasing on every page change stops a video from the page just left from
                    // playing on.
                    GSYVideoManager.releaseAllVideos()
                }
            })
            adapter = mediaAdapter
        }
        // setPaidContent calls show() before it stores momentId, so the adapter may be built with
        // the old value; it gets reassigned once the new one is set.
        mediaAdapter?.momentId = momentId
        mediaAdapter?.submitItems(mediaItems)
        // The range check skips an out-of-range page, e.g. currentPage 3 with 3 items, and the
        // pager stays on page 0.
        if (currentPage in 0..<mediaItems.size) {
            viewBinding.rvMediaBrowse.setCurrentItem(currentPage, false)
        }
        updatePageIndicator()
    }

    /** Turns to [currentPage] when the content is inflated and the page is in range, and updates the indicator. */
    private fun showCurrentPage() {
        // Before inflation there is no pager to turn, so only the stored page changes;
        // setupContent applies it later.
        if (currentPage in 0..<mediaItems.size && contentInflated) {
            viewBinding.rvMediaBrowse.setCurrentItem(currentPage, false)
        }
        updatePageIndicator()
    }

    private fun updatePageIndicator() {
        if (!contentInflated) return
        val currentPosition = currentPage + 1
        val totalCount = mediaItems.size
        // The shown number is clamped to the total. For example, currentPage 4 with 3 items shows
        // "3/3", and an empty list shows "0/0".
        val displayPosition = if (currentPosition > totalCount) totalCount else currentPosition
        viewBinding.tvPageIndicator.text = "$displayPosition/${mediaItems.size}"
    }

    fun setPaidContent(
        momentId: Int,
        feedPosition: Int,
        paidContentEntity: MomentPaidContentEntity,
        currentPage: Int
    ) {
        // The dialog is shown before the fields below are set, so showCurrentPage at the end
        // redoes the page turn and the indicator with the new data.
        show()
        DebugLog.findActivity(context)?.let {
            val flags = it.window.attributes.flags
        }
        // FLAG_SECURE blocks screenshots and screen recording only while unlocked paid media is on
        // screen; onDismiss clears it again.
        if (paidContentEntity.isUnlocked) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        this.momentId = momentId
        this.feedPosition = feedPosition
        val newItems = mutableListOf<MediaItem>()
        // Free items always come first. If the moment is unlocked, paid items follow, so 2 free
        // and 3 paid give 5 pages.
        paidContentEntity.freeItem?.forEach { item ->
            newItems.add(MediaItem(item))
        }
        if (paidContentEntity.isUnlocked) {
            paidContentEntity.paidItem?.forEach { item ->
                newItems.add(MediaItem(item))
            }
        } else {
            // A locked moment is shown as a single item built from its cover.
            val item = MediaItem()
            val cover = paidContentEntity.cover
            if (cover != null) {
                item.type = 1
                // A type-2 cover shows its video cover image as the url, while the item itself is
                // always given type 1.
                item.url = if (cover.type == 2) cover.videoCover else cover.url
                item.videoCover = cover.videoCover
            }
            item.locked = true
            item.paidContent = paidContentEntity
            newItems.add(item)
        }
        // The list is cleared and refilled in place, so the adapter keeps receiving the same list
        // instance.
        mediaItems.clear()
        mediaItems.addAll(newItems)
        this.currentPage = currentPage
        mediaAdapter?.momentId = momentId
        mediaAdapter?.submitItems(mediaItems)

        showCurrentPage()
    }

    override fun show() {
        super.show()
        EventBusHelper.register(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Unregistering first means no unlock event can reload items while the dialog is being
        // torn down.
        EventBusHelper.unregister(this)
        super.onDismiss(dialog)
        GSYVideoManager.releaseAllVideos()

        RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(false)
        DefaultRtcHandler.DEFAULT.engine?.muteAllRemoteAudioStreams(false)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onHandleEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_PAID_MOMENT_UNLOCKED" -> {
                // The reload happens only for a MomentEntity payload with this moment's id,
                // momentType 4 and paid content. It keeps the current page, so after an unlock the
                // viewer stays put while the paid items are appended.
                val payloadMoment = (event.payload as? MomentEntity) ?: return
                if (payloadMoment.momentId != momentId) return
                if (payloadMoment.momentType != 4) return
                val paidContent = payloadMoment.paidContent ?: return
                setPaidContent(momentId, feedPosition, paidContent, currentPage)
            }
        }
    }

    /** Shows paid-moment items (images and videos, unlocked) from [currentPage]. */
    fun setPaidItems(currentPage: Int, items: List<MomentPaidItem>) {
        show()
        mediaItems.clear()
        // Items from this path are never locked, and the adapter's momentId is left unchanged.
        items.forEach { mediaItems.add(MediaItem(it)) }
        this.currentPage = currentPage
        mediaAdapter?.submitItems(mediaItems)
        showCurrentPage()
    }

    fun setImageList(currentPage: Int, list: ArrayList<String>) {
        show()
        val newItems = mutableListOf<MediaItem>()
        list.forEach { imageUrl ->
            newItems.add(MediaItem(1, imageUrl))
        }
        mediaItems.clear()
        mediaItems.addAll(newItems)
        this.currentPage = currentPage
        mediaAdapter?.submitItems(mediaItems)
        showCurrentPage()
    }

    /**
     * Only the locked cover item sets locked and paidContent; all other items keep the defaults
     * false and null.
     */
    internal class MediaItem {
        var type = 0
        var url: String? = null
        var videoCover: String? = null
        var locked = false
        var paidContent: MomentPaidContentEntity? = null
        constructor()

        constructor(type: Int, url: String?) {
            this.type = type
            this.url = url
        }

        /**
         * The type and url come through the two-argument constructor, then the video cover is
         * added.
         */
        constructor(paidItem: MomentPaidItem) :this(paidItem.type, paidItem.url) {
            this.videoCover = paidItem.videoCover
        }
    }
}
