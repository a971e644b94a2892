/*
 * Draws the room picture onto a pool bitmap of the same size and paints half-transparent black
 * over it; every instance produces the same output and shares one cache key.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Background of a closed multi-beam room: the room picture darkened by half, so the closed
 * notice over it stays readable.
 */
class RoomBgTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The result keeps the source's own size rather than outWidth and outHeight; a source with
        // no config falls back to ARGB_8888.
        val result = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        // Alpha 0x80 is about half opacity, so the picture shows through at roughly half
        // brightness.
        canvas.drawColor(0x80000000.toInt())
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    /**
     * Glide compares transformations for its memory cache, so any two instances count as equal,
     * matching the fixed ID.
     */
    override fun equals(other: Any?): Boolean = other is RoomBgTransformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "transform.RoomBgTransformation"
    }
}
