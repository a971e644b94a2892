package util

/** State shared with the app's float window: a show was asked for and is waiting to happen. */
object FloatWindowFlags {
    @JvmField
    var pendingShow = false
}
