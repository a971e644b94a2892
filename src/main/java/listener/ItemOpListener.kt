package listener

/** Taps on a row of an anchor list: the row itself, or its details button. */
interface ItemOpListener {
    fun onItemClick(position: Int)

    fun onDetailClick(position: Int)
}
