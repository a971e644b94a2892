/*
 * Declares a single callback that receives a media3 Metadata object.
 */
package playback

import androidx.media3.common.Metadata

interface MetadataListener {
    fun onMetadata(metadata: Metadata)
}
