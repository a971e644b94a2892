/*
 * Carries a room id and the LiMeMultiAnchor it refers to, which is null until set.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class LiMeAnchorPutOnMicMsg : TopData() {
    var roomId = 0
    var anchor: LiMeMultiAnchor? = null
}
