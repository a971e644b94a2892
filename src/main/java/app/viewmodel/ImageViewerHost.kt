/*
 * Consumes only the release of the Back key, forwarding it to the host's onBackPressed; every
 * other key event goes unhandled and passes through.
 */
package app.viewmodel

import android.util.Log
import android.view.KeyEvent
import android.view.View

class ImageViewerHost(val host: BannerWebChromeClient) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        val pressBack = event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        Log.i("viewer","keyCode $keyCode event $event backPressed $pressBack")
        if (pressBack) {
            host.onBackPressed()
        }
        return pressBack
    }

}
