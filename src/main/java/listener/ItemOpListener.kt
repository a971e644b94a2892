package listener

/** Taps on a row of an anchor list: the row itself, or its details button. */
interface ItemOpListener {
    fun onItemClick(position: Int)

    fun onDetailClick(position: Int)

    /** The same tap as onItemClick, under the name some click listeners call. */
    fun onItemClicked(position: Int) = onItemClick(position)
}
