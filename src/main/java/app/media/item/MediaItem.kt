/*
 * Immutable pair of an optional content Uri and an optional q_2.
 */
package app.media.item

import android.net.Uri
import t1.q_2

data class MediaItem(
    val uri: Uri?,
    val mediaSource: q_2?
)
