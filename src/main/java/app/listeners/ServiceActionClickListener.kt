/*
 * Runs ReadStrangersCoroutine, wrapped in DoBackgroundCoroutine, on Dispatchers.IO on each click,
 * inside a MainScope shared through MessageBridge.
 */
package app.listeners

import android.view.View
import app.avim.sync.AVIMManager
import app.avim.sync.DoBackgroundCoroutine
import app.avim.sync.MessageBridge
import app.avim.sync.ReadStrangersCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ServiceActionClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        // The shared scope is created lazily on first use
        val scope = synchronized(AVIMManager::class.java) {
            if (MessageBridge.scope == null) {
                MessageBridge.scope = MainScope()
            }
            MessageBridge.scope!!
        }
        scope.launch(Dispatchers.IO) { DoBackgroundCoroutine { ReadStrangersCoroutine.run() }.invoke(this) }
    }
}
