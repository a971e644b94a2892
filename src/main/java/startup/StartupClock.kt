package startup

/** Times of the start, read to report how long the start and the attribution took. */
object StartupClock {
    /** When the Application's onCreate began, in milliseconds. */
    var startTime = 0L

    /** When the attribution's conversion data arrived, in milliseconds. */
    var afStatusTime = 0L
}
