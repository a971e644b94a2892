package room

/**
 * Per-room state the room's screens share (keyed values such as flags and counters of the room on
 * screen). Cleared whenever the room screen switches rooms or closes, so nothing leaks into the
 * next room.
 */
object RoomStateStore {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = values[key] as T?

    fun contains(key: String): Boolean = values.containsKey(key)

    fun clear() {
        values.clear()
    }
}
