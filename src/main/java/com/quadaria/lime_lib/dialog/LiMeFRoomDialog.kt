package com.quadaria.lime_lib.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A short notice in a live room (a message and OK). */
class LiMeFRoomDialog(private val context: Context) {
    fun show(message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
