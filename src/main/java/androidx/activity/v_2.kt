/*
 * Holds callbacks in e that a() runs in order and then drops, under the lock c, after setting d
 * true.
 */
package androidx.activity

import java.util.concurrent.Executor

class v_2(
    executor: ComponentActivity.i_2,
    reportFullyDrawn: f_2,
) {
    lateinit var a: Executor
    lateinit var b: () -> Unit
    @JvmField
    var d = false
    @JvmField
    val c = Any()
    @JvmField
    val e: ArrayList<() -> Unit> = ArrayList()

    fun a() {
        // The callbacks run while the lock is still held.
        synchronized(c) {
            d = true
            for (callback in e) {
                callback()
            }
            e.clear()
        }
    }
}
