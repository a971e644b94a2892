/*
 * One media item of a paid moment: its URLs, video flag and size.
 */
package com.cytalix.uselib.bianjava

class MomentPaidItem : TopData() {
    var type = 0
    var url: String? = null
    var coverUrl: String? = null
    var videoCover: String? = null
    var isVideo = false
    var width = 0
    var height = 0
}
