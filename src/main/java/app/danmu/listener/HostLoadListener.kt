/*
 * Casts host to whatever the callback needs: onLoad plays a PAGView once its file loads, and a
 * finishes a ChatRoomFragment's activity with the returned bundle, so each instance fits one role.
 */
package app.danmu.listener

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.internal.WebDialog
import org.libpag.PAGFile
import org.libpag.PAGView
import ui.ChatRoomFragment

class HostLoadListener(val host: Any): PAGFile.LoadListener, WebDialog.c_2 {

    override fun onLoad(pagFile: PAGFile?) {
        (host as PAGView).play()
    }

    override fun a(values: Bundle?, error: s6.l_2?) {
        // A detached fragment has no activity, so the result is dropped.
        val activity = (host as ChatRoomFragment).activity ?: return
        val resultIntent = Intent()
        // A null result without an error still finishes with RESULT_OK and an empty bundle.
        val extras = values ?: Bundle()
        resultIntent.putExtras(extras)
        activity.setResult(if (error == null) Activity.RESULT_OK else Activity.RESULT_CANCELED, resultIntent)
        activity.finish()
    }
}
