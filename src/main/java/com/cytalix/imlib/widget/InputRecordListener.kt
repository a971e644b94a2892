/*
 * Relays AudioRecorder callbacks to the input view: each tick writes the count into the overlay's
 * time label, and a stop ends an active recording.
 */
package com.cytalix.imlib.widget

import chat.audio.AudioRecorder

class InputRecordListener(private val inputView: MessageChatInputView) : AudioRecorder.RecordListener {

    override fun onTick(duration: Int) {
        inputView.audioRecordView?.binding?.tvTime?.text = duration.toString() + "’’"
    }

    override fun onStop() {
        if (inputView.recording) {
            inputView.recording = false
            // 更新录音状态
            inputView.updateRecordState()
        }
    }
}
