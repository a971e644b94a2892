package com.cytalix.uselib.bianjava

class EventLabel : TopData() {
    var id = 0
    var isPermanent = false
    var isTop = false
    var setTopTime = 0L
    var gainTime = 0L
    var title: String? = null
    var imageUrl: String? = null

    @JvmName("getIdValue")
    fun getId(): Int = id

    @JvmName("getImageUrlValue")
    fun getImageUrl(): String? = imageUrl
}
