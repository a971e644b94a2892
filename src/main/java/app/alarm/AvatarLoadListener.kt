/*
 * Receives the result of a Glide bitmap load and turns it into a notification. The constructor
 * carries everything the notification needs apart from the image. useSpannable picks the target:
 * showPaidMessageNotification with styledText, or showLiveNotification with badge. Both callbacks
 * pass the same arguments; the only difference is the bitmap slot, which holds the loaded image on
 * success and null on failure. A failed avatar load therefore still produces the notification,
 * just without a picture.
 */
package app.alarm

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * styledText is used only when useSpannable is true and badge only when it is false, so the other
 * one may be null.
 */
class AvatarLoadListener(
    val useSpannable: Boolean,
    val name: String,
    val code: Int,
    val tag: String,
    val text: String,
    val path: String?,
    val width: Int,
    val circle : Boolean,
    val styledText : SpannableStringBuilder?,
    val badge: Int?
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        if (useSpannable) {
            // Passing null for the bitmap keeps the notification from being lost when the image
            // cannot be loaded.
            NotificationHelper.showPaidMessageNotification(
                name,
                code,
                tag,
                text,
                path,
                null,
                width,
                circle,
                styledText
            )
        } else {
            NotificationHelper.showLiveNotification(
                name,
                code,
                tag,
                text,
                path,
                null,
                width,
                circle,
                badge
            )
        }
        // Returning false reports the event as unhandled, so Glide still hands the failure to the
        // target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val bitmap = resource as Bitmap
        if (useSpannable) {
            NotificationHelper.showPaidMessageNotification(
                name,
                code,
                tag,
                text,
                path,
                bitmap,
                width,
                circle,
                styledText
            )
        } else {
            NotificationHelper.showLiveNotification(
                name,
                code,
                tag,
                text,
                path,
                bitmap,
                width,
                circle,
                badge
            )
        }
        // False lets Glide go on to deliver the bitmap to the target as usual after the
        // notification is posted.
        return false
    }
}
