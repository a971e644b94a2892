/*
 * Glide listener for the gift banner image in CommonGiftDialog. When a load ends it switches the
 * loading, content and error views and reports banner views to analytics. View changes happen only
 * when the dialog's content is inflated and the dialog is showing. On failure the error image
 * becomes a retry button that calls checkShowBannerOrLevel. On success it tracks a category, plus
 * an SVIP ad event when a non-SVIP user is on the SVIP tab.
 */
package com.cytalix.uselib.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.ui.setDebouncedClickListener
import app.actions.UserSession
import app.analytics.EventTracker2

class GiftBannerRequestListener (
     private val dialog: CommonGiftDialog, private val from:String
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        if(dialog.contentInflated && dialog.isShowing){
            dialog.viewBinding.run {
                pbBannerLoading.visibility = View.GONE
                ivBannerContent.visibility = View.INVISIBLE
                ivBannerError.visibility = View.VISIBLE
                ivBannerError.setDebouncedClickListener({
                    dialog.checkShowBannerOrLevel()
                })
            }
        }
        // Returning true tells Glide the failure is handled, so the target's own error handling is
        // skipped.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if(dialog.contentInflated && dialog.isShowing){
            dialog.viewBinding.run {
                pbBannerLoading.visibility = View.GONE
                ivBannerContent.visibility = View.VISIBLE
                ivBannerError.visibility = View.GONE
                layoutBanner.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // The category is "SVIP" on the SVIP tab and "luckybox" for blind boxes; otherwise it is
        // the second-to-last path segment of desUrl. For example, "a/gifts/car/banner.png" gives
        // "car", and a missing URL or a single segment gives an empty string.
        var  category = ""
        val splits = dialog.selectedGift?.desUrl?.split("/")
        category = when {
            dialog.isSvipTab -> {
                "SVIP"
            }

            dialog.selectedGift?.isBlindBox == true -> {
                "luckybox"
            }

            else -> {
                splits?.getOrNull(splits.size - 2) ?: ""
            }
        }
        EventTracker2.trackViewGiftBanner(category, dialog.showFrom.from)
        if (dialog.isSvipTab && !UserSession.isSvip()) {
            // The when has no else branch, so it must cover every ShowFrom value; HUNTING and
            // PRIVATE map to the same event name.
            val event: String = when (dialog.showFrom) {
                CommonGiftDialog.ShowFrom.CONVERSATION -> "conversation_gift_svip_banner"
                CommonGiftDialog.ShowFrom.LIVE -> "live_gift_svip_banner"
                CommonGiftDialog.ShowFrom.HUNTING -> "private_gift_svip_banner"
                CommonGiftDialog.ShowFrom.PREMIUM -> "premium_gift_svip_banner"
                CommonGiftDialog.ShowFrom.MULTI_BEAN -> "multibean_gift_svip_banner"
                CommonGiftDialog.ShowFrom.PRIVATE -> "private_gift_svip_banner"
            }
            EventTracker2.trackViewSvipAd(event)
        }
        // Returning false lets Glide place the drawable into the target as usual.
        return false
    }
}
