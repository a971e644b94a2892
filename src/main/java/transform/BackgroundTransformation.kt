/*
 * Glide hands each loaded cover to transform, which shrinks it by sampling, scales it back up to
 * the requested size with filtering, then paints dimColor over it. The cache key, equals and
 * hashCode all depend on sampling and dimColor only, so instances with equal settings share cached
 * results.
 */
package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The room's backdrop from its cover: blurred (scaled down to a few pixels and back up with
 * filtering) and dimmed, so the screen's controls stay readable over it.
 */
class BackgroundTransformation(
    private val sampling: Int = 12,
    private val dimColor: Int = Color.parseColor("#66000000")
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // For example, a 1080x1920 cover with sampling 12 shrinks to 90x160; coerceAtLeast keeps
        // an image narrower than sampling from reaching 0 pixels.
        val smallWidth = (toTransform.width / sampling).coerceAtLeast(1)
        val smallHeight = (toTransform.height / sampling).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, smallWidth, smallHeight, true)
        val blurred = Bitmap.createScaledBitmap(small, outWidth.coerceAtLeast(1), outHeight.coerceAtLeast(1), true)
        if (small != blurred) small.recycle()
        // drawColor needs a mutable bitmap, so an immutable one is copied first.
        val result = if (blurred.isMutable) blurred else blurred.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawColor(dimColor)
        return result
    }

    /**
     * Adding both settings keeps different blurs or dims under separate disk-cache entries.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.BackgroundTransformation$sampling$dimColor".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is BackgroundTransformation && other.sampling == sampling && other.dimColor == dimColor

    override fun hashCode(): Int = 31 * sampling + dimColor
}
