package com.cytalix.imlib.bianjava

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so a picture or a video can travel in a Bundle to one viewer. (Written out by hand,
 * fields in declaration order, as @Parcelize would generate; the parcelize plugin is not in the
 * build.)
 */
sealed class LargeViewerEntity : Parcelable {

    override fun describeContents(): Int = 0

    data class LargePicture(
        val imagePath: String,
        val reduce: Int = 0
    ) : LargeViewerEntity() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imagePath)
            dest.writeInt(reduce)
        }

        companion object CREATOR : Parcelable.Creator<LargePicture> {
            override fun createFromParcel(source: Parcel): LargePicture =
                LargePicture(source.readString()!!, source.readInt())

            override fun newArray(size: Int): Array<LargePicture?> = arrayOfNulls(size)
        }
    }

    data class LargeVideo(
        val videoPath: String,
        val thumbPath: String,
        val thumbReduce: Int = 0
    ) : LargeViewerEntity() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(videoPath)
            dest.writeString(thumbPath)
            dest.writeInt(thumbReduce)
        }

        companion object CREATOR : Parcelable.Creator<LargeVideo> {
            override fun createFromParcel(source: Parcel): LargeVideo =
                LargeVideo(source.readString()!!, source.readString()!!, source.readInt())

            override fun newArray(size: Int): Array<LargeVideo?> = arrayOfNulls(size)
        }
    }
}
