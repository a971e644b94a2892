// Stand-in for ExoMedia's ScaleType (the ExoMedia library is not served): how the video fills its view.
package com.devbrackets.android.exomedia.core.video.scale

enum class ScaleType {
    CENTER, CENTER_CROP, CENTER_INSIDE, FIT_CENTER, FIT_XY, NONE
}
