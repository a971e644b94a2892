package com.cytalix.uselib.bianjava

class EventLabel : TopData() {
    var id = 0
    var isPermanent = false
    var isTop = false
    var setTopTime = 0L
    var gainTime = 0L
    var title: String? = null
    var imageUrl: String? = null

    /** What the label is for. */
    var desc: String? = null

    /** When the label runs out (ms); not used for a permanent label. */
    var expireTime = 0L

    /** The time left, as the medal list shows it: "Permanent" or the days left (at least 1). */
    fun getLeftTimeFormat(context: android.content.Context): String {
        if (isPermanent) return context.getString(com.cytalix.uselib.R.string.label_left_permanent)
        val dayMillis = 24L * 60 * 60 * 1000
        val days = ((expireTime - System.currentTimeMillis() + dayMillis - 1) / dayMillis).coerceAtLeast(1)
        return context.getString(com.cytalix.uselib.R.string.label_left_days, days)
    }
    @JvmName("getIdValue")
    fun getId(): Int = id

    @JvmName("getImageUrlValue")
    fun getImageUrl(): String? = imageUrl

    /** The label's id as the medal's tag id (what the pin/unpin request names). */
    val tagId: Int
        get() = id

    /** The validity the medal details show: getLeftTimeFormat under the name the dialog calls. */
    fun getValidityDays(context: android.content.Context): String = getLeftTimeFormat(context)

    /** A copy with the pin state and pin time changed (the medal list publishes copies). */
    fun copy(isTop: Boolean = this.isTop, setTopTime: Long = this.setTopTime): EventLabel =
        com.blankj.utilcode.util.GsonUtils.fromJson(com.blankj.utilcode.util.GsonUtils.toJson(this), EventLabel::class.java)
            .also { it.isTop = isTop; it.setTopTime = setTopTime }
}
