/*
 * Holds whether room games are enabled and the list of game records.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class GameConfigEntity : TopData() {
    var enable = false
    var recoreds: List<Recored>? = null
}
