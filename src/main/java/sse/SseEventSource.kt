package sse

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A server-sent event client over okhttp: opens [url], reads `id:`/`event:`/`data:` lines, hands each
 * event to [listener] and, while [state] is not closed, reconnects after a failure or the end of the
 * stream (sending the last event id seen as Last-Event-ID).
 *
 * [run] holds the calling thread for as long as the source lives. [thread] and [call] are the ones in
 * use, so the owner can end it: set [state] to [CLOSED], interrupt [thread] and cancel [call].
 */
class SseEventSource(
    val url: String,
    private val listener: SseListener,
) : Runnable {

    /** 0 connecting, 1 open, 2 closed. */
    @Volatile
    var state = CONNECTING

    @Volatile
    var thread: Thread? = null

    @Volatile
    var call: Call? = null

    /** Wait before reconnecting; a `retry:` line changes it. */
    var retryMillis = 3000L

    /** Id of the last event this source received, sent on its next connection. */
    @Volatile
    private var sourceLastEventId = ""

    override fun run() {
        thread = Thread.currentThread()
        while (state != CLOSED && !Thread.currentThread().isInterrupted) {
            try {
                connect()
            } catch (e: Exception) {
                if (state == CLOSED) break
                listener.onError(e)
            }
            if (state == CLOSED) break
            state = CONNECTING
            try {
                Thread.sleep(retryMillis)
            } catch (e: InterruptedException) {
                break
            }
        }
    }

    /** One connection: returns when the stream ends, throws when it fails. */
    private fun connect() {
        val builder = Request.Builder()
            .url(url)
            .header("Accept", "text/event-stream")
            .header("Cache-Control", "no-cache")
        if (sourceLastEventId.isNotEmpty()) {
            builder.header("Last-Event-ID", sourceLastEventId)
        }
        val newCall = client.newCall(builder.build())
        call = newCall
        // The owner may have closed this source while the call was being made.
        if (state == CLOSED) {
            newCall.cancel()
            return
        }
        newCall.execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("SSE connect failed: HTTP ${response.code}")
            }
            val source = response.body?.source() ?: throw IOException("SSE response without body")
            state = OPEN
            listener.onOpen()

            var id: String? = null
            var event: String? = null
            val data = StringBuilder()
            var hasData = false
            while (state != CLOSED) {
                val line = source.readUtf8Line() ?: break
                if (line.isEmpty()) {
                    // A blank line ends the event.
                    if (hasData) {
                        if (id != null) sourceLastEventId = id
                        listener.onMessage(SseEvent(id ?: sourceLastEventId.ifEmpty { null }, event, data.toString()))
                    }
                    id = null
                    event = null
                    data.setLength(0)
                    hasData = false
                    continue
                }
                if (line.startsWith(":")) continue // comment / heartbeat
                val colon = line.indexOf(':')
                val field = if (colon < 0) line else line.substring(0, colon)
                var value = if (colon < 0) "" else line.substring(colon + 1)
                if (value.startsWith(" ")) value = value.substring(1)
                when (field) {
                    "data" -> {
                        if (hasData) data.append('\n')
                        data.append(value)
                        hasData = true
                    }
                    "id" -> id = value
                    "event" -> event = value
                    "retry" -> value.toLongOrNull()?.let { retryMillis = it }
                }
            }
        }
    }

    companion object {
        const val CONNECTING = 0
        const val OPEN = 1
        const val CLOSED = 2

        /** No longer read: each source sends its own last id. PP_SseDelegate.endConnect still clears it. */
        @JvmStatic
        @Volatile
        var lastEventId = ""

        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                // The server sends a heartbeat every 15 idle seconds; no read for a minute means the link is gone.
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        }
    }
}
