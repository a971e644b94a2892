/*
 * Carries a room id and a boss account id; both default to 0.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class LiMeBossPutOffMicMsg : TopData() {
    var roomId = 0
    var bossAccountId = 0
}
