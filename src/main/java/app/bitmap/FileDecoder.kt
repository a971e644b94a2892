/*
 * Supplies decoding from a file path string to the sampled decoder.
 */
package app.bitmap

import android.graphics.BitmapFactory

object FileDecoder : BitmapDecoder<String>() {
    override fun decodeData(data: String, options: BitmapFactory.Options) =
        BitmapFactory.decodeFile(data, options)
}
