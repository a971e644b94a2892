/*
 * An entry's icon, description text and member count, each with a default.
 */
package com.cytalix.uselib.bianjava

class FullScreenGamePrivateEntrance : TopData() {
    var icon: String? = null
    var desc: String? = null
    var memberCount = 0
}
