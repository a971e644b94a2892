package util

import com.blankj.utilcode.util.SPUtils

/** Counts how often the user took an action (e.g. "follow"), kept across launches. */
object ActionRecorder {
    private const val PREFIX = "action_count_"

    @JvmStatic
    fun record(action: String) {
        val sp = SPUtils.getInstance("")
        sp.put(PREFIX + action, sp.getInt(PREFIX + action, 0) + 1)
    }

    @JvmStatic
    fun count(action: String): Int = SPUtils.getInstance("").getInt(PREFIX + action, 0)
}
