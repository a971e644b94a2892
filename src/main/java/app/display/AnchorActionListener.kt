package app.display

/** The video list's host: opens the video pager at the tapped [position]. */
interface AnchorActionListener {
    fun openVideoList(position: Int)
}
