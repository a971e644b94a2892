/*
 * Carries only a room id, which is 0 until set.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class LimeMultiWarnMsg : TopData() {
    var roomId = 0
}
