package com.cytalix.imlib.bianjava

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a picture or a video can travel in a Bundle to one viewer.
 */
sealed class LargeViewerEntity : Parcelable {

    @Parcelize
    data class LargePicture(
        val imagePath: String,
        val reduce: Int = 0
    ) : LargeViewerEntity()

    @Parcelize
    data class LargeVideo(
        val videoPath: String,
        val thumbPath: String,
        val thumbReduce: Int = 0
    ) : LargeViewerEntity()
}
