/*
 * Blurs a bitmap for Glide by shrinking and re-enlarging it; the disk cache key, equals and
 * hashCode all include sampling, so Glide keeps results of different samplings apart.
 */
package glideoptions

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs an image for use as a background: it is scaled down by [sampling] and back up with
 * filtering, which smears the detail.
 */
class ImageTransform(private val sampling: Int = 8) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division can reach 0 for small images; the floor of 1 keeps createScaledBitmap
        // valid, e.g. width 5 with sampling 8 gives 1.
        val w = (toTransform.width / sampling).coerceAtLeast(1)
        val h = (toTransform.height / sampling).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, w, h, true)
        val blurred = Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
        // The shrunken copy is recycled unless createScaledBitmap handed back the input itself or
        // the result.
        if (small !== toTransform && small !== blurred) small.recycle()
        return blurred
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("glideoptions.ImageTransform$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ImageTransform && other.sampling == sampling

    override fun hashCode(): Int = "glideoptions.ImageTransform".hashCode() + sampling
}
