/*
 * Waits 500 ms, builds a type-3 text message announcing that the local user joined, then sends it
 * on the main thread.
 */
package app.lime

import app.actions.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun sendJoinRoom(){
    kotlinx.coroutines.delay(500)

    val builder = MultiBeamDelegate.buildLocalUserData()
    builder.type = 3
    builder.what = UserSession.getNickname()+" joined the room"
    // Falls back to an empty URL when there is no fragment, event label or image URL.
    builder.activityUrl = MultiBeamDelegate.fragment?.eventLabel?.getImageUrl()?:""
    withContext(Dispatchers.Main) {
        MultiBeamDelegate.sendTextMsg(builder)
    }
}
