/*
 * Downloads a JSON object over HTTP, takes the string stored under kid, and hands it back through
 * the shared Ref cell. A thread waiting on the given condition with the same lock is then woken.
 * The wake-up happens in finally, so it occurs after a success or after a caught failure.
 */
package app.jwks

import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

// Fetches the public key for [kid] from [url] into [result] and signals [condition] once done
class KeyFetchTask(
    private val url: URL,
    private val result: Ref.ObjectRef<String>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition
) : Runnable {
    
    override fun run() {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val jsonStr = connection.inputStream.bufferedReader().readText()
            connection.inputStream.close()
            val json = JSONObject(jsonStr)
            // optString returns an empty string, not null, when the key is absent. So result is
            // still written when kid is missing.
            val pem = json.optString(kid)
            
            result.element = pem
        } catch (e: Exception) {
            // On a caught failure, result keeps whatever value it held before.
            Log.d(EventTracker::class.java.name, e.message ?: "Error getting public key")
        } finally {
            connection.disconnect()
            // Condition.signal must be called while holding its lock. It wakes only one waiter.
            lock.withLock {
                condition.signal()
            }
        }
    }
}
