/*
 * Callback contract for custom chat messages, audio and camera toggles, hang-up and remote state
 * changes.
 */
package app.chat2

import com.cytalix.uselib.bianjava.CustomMessage

interface ChatEventListener {
    fun onCustomMessage(model: CustomMessage)
    fun onAudioEnabledChanged(audioEnabled: Boolean)
    fun onHangUp()
    fun onCameraEnabledChanged(cameraEnabled: Boolean)
    fun onRemoteStateChanged(status: Boolean)
}
