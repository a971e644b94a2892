package la

/**
 * A list's tap listener under the names its implementers override: the gift dialog's tab listener
 * overrides onTabSelected, the audience rows' listener onAction. The list calls onItemClick, which
 * reaches onAction and, unless that is overridden, onTabSelected.
 */
interface AnchorActionListener : listener.AnchorActionListener {
    override fun onItemClick(position: Int) = onAction(position)

    fun onAction(position: Int) = onTabSelected(position)

    fun onTabSelected(position: Int) {}
}
