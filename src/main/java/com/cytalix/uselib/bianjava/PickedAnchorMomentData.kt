package com.cytalix.uselib.bianjava

/** A picture or video of an anchor's moment: types 1 and 4 show dataUrl, type 2 coverUrl. */
class PickedAnchorMomentData : TopData() {
    var type = 0
    var dataUrl: String? = null
    var coverUrl: String? = null
}
