package base

/** Remembers when the user last left the call-request screen. */
object CallTimeTracker {
    /** Time in milliseconds since the epoch; 0 until the screen was left once. */
    var lastRequestCallExitTime = 0L
}
