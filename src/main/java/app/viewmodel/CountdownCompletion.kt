package app.viewmodel

/**
 * Work that finishes once `remaining` outstanding parts have each counted down (see ViewerRunnable's
 * second kind). `lock` guards `remaining` and `finished`; complete and fail run once and mark it
 * finished, so later count-downs are ignored.
 */
class CountdownCompletion(
    @JvmField var remaining: Long,
    private val onComplete: () -> Unit,
    private val onFail: (Throwable) -> Unit
) {
    @JvmField
    val lock = Any()

    @JvmField
    var finished = false

    fun complete() {
        finished = true
        onComplete()
    }

    fun fail(e: Throwable) {
        finished = true
        onFail(e)
    }
}
