/*
 * Carries a room id and a private chat flag; both default to 0.
 */
package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

class LiMeVideoPrivateFlagChangeMsg : TopData() {
    var roomId = 0
    var privateChatFlag = 0
}
