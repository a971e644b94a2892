/*
 * Decodes a bitmap in RGB_565 and shrinks it when a target size is given. Subclasses supply
 * decodeData for one source type. decodeSampled calls decodeData twice: first to read only the
 * bounds, then to decode with a power-of-two sample size.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

abstract class BitmapDecoder<T> {
    abstract fun decodeData(data: T, options: BitmapFactory.Options): Bitmap?

    fun decodeSampled(reqWidth: Int, reqHeight: Int, data: Any?): Bitmap? {
        val options = BitmapFactory.Options()
        // With a target size, the first pass only reads the bounds
        options.inJustDecodeBounds = reqWidth > 0 && reqHeight > 0
        options.inPreferredConfig = Bitmap.Config.RGB_565

        val bitmap = decodeData(data as T, options)
        // With no target size the first call already decoded the full image, so that result is
        // returned unchanged.
        if (!options.inJustDecodeBounds) {
            return bitmap
        }

        val width = options.outWidth
        val height = options.outHeight
        var scale = 1
        if (reqHeight > 0 && reqWidth > 0 && (height > reqHeight || width > reqWidth)) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Example: a 4000x3000 image with a 500x500 target has halves of 2000x1500. Scale goes
            // from 1 to 2 to 4, then stops because 1500/4 = 375 is below 500.
            while (halfHeight / scale >= reqHeight && halfWidth / scale >= reqWidth) {
                scale *= 2
            }
        }

        options.inSampleSize = scale
        options.inJustDecodeBounds = false
        return decodeData(data, options)
    }
}
