package utils

/** Whether the game dialog of the main screen is showing. */
object GameState {
    var dialogShowing = false
}
