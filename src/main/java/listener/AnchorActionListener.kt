package listener

/** Told which list position was tapped. */
fun interface AnchorActionListener {
    fun onItemClick(position: Int)
}
