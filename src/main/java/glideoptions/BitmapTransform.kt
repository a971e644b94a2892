package glideoptions

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A background image's treatment: kind 0 blurs it (scaled down eight times and back up, as
 * ImageTransform does); any other kind leaves it as it is.
 */
class BitmapTransform(private val kind: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (kind != 0) return toTransform
        val w = (toTransform.width / 8).coerceAtLeast(1)
        val h = (toTransform.height / 8).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, w, h, true)
        val blurred = Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
        if (small !== toTransform && small !== blurred) small.recycle()
        return blurred
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("glideoptions.BitmapTransform$kind".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is BitmapTransform && other.kind == kind

    override fun hashCode(): Int = "glideoptions.BitmapTransform".hashCode() + kind
}
