package floatwindow

/** Whether the main screen's window fragment (EVENT_START_WINDOW_FRAGMENT) is showing. */
object WindowState {
    var showing = false
}
