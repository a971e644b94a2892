/*
 * Carries the home and away points of a PK point update; either of them may be null.
 */
package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

class LiMeVideoPkPointUpdatedData : TopData() {
    var homePoint: LiMeVideoPKPlayerPoint? = null
    var awayPoint: LiMeVideoPKPlayerPoint? = null
}
