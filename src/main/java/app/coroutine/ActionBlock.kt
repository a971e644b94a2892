package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch block of a startup action: a suspend block run in the shared scope
 * (BackgroundScope.scope.launch(Dispatchers.IO, block = ActionBlock(action, null))) that runs the
 * action there.
 */
class ActionBlock(
    private val action: StartupAction,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action(scope)
    }
}
