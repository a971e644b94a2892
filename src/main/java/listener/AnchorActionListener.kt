package listener

/** Told which list position was tapped. */
fun interface AnchorActionListener {
    fun onItemClick(position: Int)

    /** A list that marks the tapped row as selected (the PK boss list) reports it here. */
    fun setSelectedPosition(position: Int) = onItemClick(position)
}
