package sse

/** One event of a server-sent event stream: its `id:`, `event:` and (joined) `data:` lines. */
class SseEvent(
    val id: String?,
    val event: String?,
    val data: String,
) {
    override fun toString(): String = "SseEvent(id=$id, event=$event, data=$data)"
}
