package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

/** Push telling that a video room was closed and which room takes its place. */
class LiMeVideoDestroyData : TopData() {
    var destroyedRoom: LiMeVideoData? = null
    var newRoom: LiMeVideoData? = null
}
