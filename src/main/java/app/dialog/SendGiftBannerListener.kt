/*
 * Updates SendGiftDialog's banner area from the result of a Glide image load. On failure it hides
 * the spinner and the image, and shows an error icon over a black rounded background. That icon
 * becomes a retry-style click target through MediaOrGiftClickListener with the banner URL. On
 * success it shows the image and clears the background. View changes happen only while the dialog
 * is showing.
 */
package app.dialog

import android.graphics.drawable.Drawable
import app.analytics.EventTracker2
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cytalix.uselib.R
import com.cytalix.uselib.dialog.SendGiftDialog

class SendGiftBannerListener(private val dialog: SendGiftDialog, private val bannerUrl: String) : RequestListener<Drawable>{
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        if (dialog.isShowing) {
            dialog.viewBinding.pbBannerLoading.setGone()
            dialog.viewBinding.ivBanner.setInvisible()
            dialog.viewBinding.ivBannerError.setVisible()
            dialog.viewBinding.layoutBanner.setBackgroundResource(R.drawable.shape_corners_top_20_solid_black)
            dialog.viewBinding.ivBannerError.setDebouncedClickListener(
                MediaOrGiftClickListener(0, dialog, bannerUrl))
        }
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // is not run.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (dialog.isShowing) {
            dialog.viewBinding.pbBannerLoading.setGone()
            dialog.viewBinding.ivBannerError.setGone()
            dialog.viewBinding.ivBanner.setVisible()
            dialog.viewBinding.layoutBanner.setBackgroundColor(0)
        }
        // These view events are logged even when the dialog is no longer showing.
        EventTracker2.trackViewGiftBanner("SVIP", "conversation")
        EventTracker2.trackViewSvipAd("conversation_gift_svip_banner")
        // Returning false lets Glide still deliver the drawable to the target.
        return false
    }
}
