/*
 * Runs the suspending block directly in the caller's coroutine context until it completes.
 */
package app.dialog

private suspend fun launchUi(block: suspend () -> Unit) {
    block.invoke()
}
