/*
 * Holds an event id with a top flag, compared by value as a data class.
 */
package app.medal

data class MedalTopEvent(
    val eventId: Int,
    val isTop: Boolean
)
