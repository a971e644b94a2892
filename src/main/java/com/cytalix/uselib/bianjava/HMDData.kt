/*
 * One row about another account: its id, avatar, name and mood.
 */
package com.cytalix.uselib.bianjava

class HMDData : TopData() {
    var objAccountId = 0
    var objAvatar: String? = null
    var objName: String? = null
    var mood: String? = null
}
