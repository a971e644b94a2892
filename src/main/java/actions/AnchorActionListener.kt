package actions

/** A list screen whose rows can be removed: asked to remove the row at [position]. */
interface AnchorActionListener {
    fun removeItem(position: Int)
}
