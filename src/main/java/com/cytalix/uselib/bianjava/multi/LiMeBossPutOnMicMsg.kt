/*
 * Carries a room id and the LiMeMultiBoss it refers to, which is null until set.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class LiMeBossPutOnMicMsg : TopData() {
    var roomId = 0
    var boss: LiMeMultiBoss? = null
}
