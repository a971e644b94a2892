/*
 * Holds the home and away PK players; each is null until set.
 */
package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

class LiMeVideoPkMatchSuccessData : TopData() {
    var homePlayer: LiMeVideoPKPlayer? = null
    var awayPlayer: LiMeVideoPKPlayer? = null
}
