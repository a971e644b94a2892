package room

/**
 * Events received for the room on screen that wait to be handled (e.g. until the room's views
 * exist). Cleared whenever the room screen switches rooms or closes.
 */
object RoomEventStore {
    private val pending = ArrayList<Any>()

    fun add(event: Any) {
        pending.add(event)
    }

    /** Hands back the waiting events in arrival order and forgets them. */
    fun drain(): List<Any> {
        val events = ArrayList(pending)
        pending.clear()
        return events
    }

    fun clear() {
        pending.clear()
    }
}
