// Stands in for the app's server: the event queues behind its event stream (NetProperty.URL_SSE).
package server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/** One queue of posted events per user; an open stream takes from its user's queue. */
class EventStreams {

    private val queues = ConcurrentHashMap<Int, LinkedBlockingQueue<Pair<Long, String>>>()
    private val nextId = AtomicLong(1)
    /** The newest stream of each user; an older one ends when it sees it was replaced (the app reconnected). */
    private val current = ConcurrentHashMap<Int, Any>()

    private fun queue(accountId: Int) = queues.getOrPut(accountId) { LinkedBlockingQueue() }

    fun post(accountId: Int, data: String) {
        queue(accountId).put(nextId.getAndIncrement() to data)
    }

    /**
     * Hands each event of [accountId] to [write] as it comes, and null every 15 idle seconds as a
     * heartbeat, until [write] throws (the client went away) or the thread is interrupted (stop()).
     * An event whose write failed goes back to the front of the queue. A newer stream of the same user
     * ends this one.
     */
    fun stream(accountId: Int, write: (Long, String?) -> Unit) {
        val queue = queue(accountId)
        val me = Any()
        current[accountId] = me
        var idle = 0
        try {
            while (!Thread.currentThread().isInterrupted && current[accountId] === me) {
                val event = queue.poll(1, TimeUnit.SECONDS)
                if (event == null && ++idle < 15) continue
                idle = 0
                if (current[accountId] !== me) {
                    if (event != null) requeue(queue, event)
                    return
                }
                try {
                    write(event?.first ?: 0, event?.second)
                } catch (e: Exception) {
                    if (event != null) requeue(queue, event)
                    return
                }
            }
        } catch (e: InterruptedException) {
            // stop() ends the stream
        } finally {
            current.remove(accountId, me)
        }
    }

    private fun requeue(queue: LinkedBlockingQueue<Pair<Long, String>>, event: Pair<Long, String>) {
        val rest = ArrayList<Pair<Long, String>>()
        queue.drainTo(rest)
        queue.put(event)
        rest.forEach { queue.put(it) }
    }
}
