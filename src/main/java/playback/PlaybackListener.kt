/*
 * Merges three listener interfaces into one type and adds an error callback that takes a nullable
 * exception.
 */
package playback

import events.PlayerEventListener
import events.PlayerStateListener
import output.OutputListener
import app.player.sink.RefreshCallback

interface PlaybackListener : PlayerEventListener,
    OutputListener, PlayerStateListener {
    fun onError(callback: RefreshCallback, exception: Exception?)
}
