package bean

/** Accumulated combo count of one gift and the time it last grew. */
data class ComboCount(val count: Int, val time: Long) {
    /** The fountain's strength: the count it starts with. */
    val style: Int get() = count
}
