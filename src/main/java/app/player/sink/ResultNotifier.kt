package app.player.sink

// Hands the controller's current result to its listener, if one is attached.
class ResultNotifier(val controller: PlayerController) : () -> Unit {
    override fun invoke() {
        // When no listener is attached, currentResult is not called at all.
        controller.resultListener?.onResult(controller.currentResult())
    }
}
