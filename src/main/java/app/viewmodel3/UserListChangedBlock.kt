package app.viewmodel3

/**
 * Run (in the background) when the followed users' list is published, with the ids online now and
 * those online before (history, not yet replaced): checkChanged shows the home following badge
 * when someone came online who was not before.
 */
@Suppress("FunctionName")
fun UserListChangedCoroutine(onlineIds: List<Int>, history: List<Any?>): Boolean =
    checkChanged(onlineIds.toMutableList(), history.filterIsInstance<Int>().toMutableList())
