package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

/** One side's PK score. */
class LiMeVideoPKPlayerPoint : TopData() {
    var points = 0
}
