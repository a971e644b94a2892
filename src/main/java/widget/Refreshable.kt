package widget

/** Something that reloads its content on request (run by ScrollFocusRunnable's other kinds). */
interface Refreshable {
    fun refresh()
}
