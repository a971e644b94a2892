/*
 * Holds the home and away sides' PK points; each is null until set.
 */
package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

class LiMeVideoPKWinnerMsg : TopData() {
    var homePoint: LiMeVideoPKPlayerPoint? = null
    var awayPoint: LiMeVideoPKPlayerPoint? = null
}
