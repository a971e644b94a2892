package sse

/** Receives what an [SseEventSource] reads; called on the source's own thread. */
interface SseListener {
    fun onOpen()

    fun onMessage(event: SseEvent)

    fun onError(e: Exception?)
}
