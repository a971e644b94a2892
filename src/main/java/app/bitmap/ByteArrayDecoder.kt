/*
 * Supplies byte-array decoding to the sampled decoder, reading the whole array from offset zero.
 */
package app.bitmap

import android.graphics.BitmapFactory

object ByteArrayDecoder : BitmapDecoder<ByteArray>() {
    override fun decodeData(data: ByteArray, options: BitmapFactory.Options) =
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
}
