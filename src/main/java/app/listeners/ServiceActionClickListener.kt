package app.listeners

import android.view.View
import app.avim.sync.AVIMManager
import app.avim.sync.DoBackgroundCoroutine
import app.avim.sync.MessageBridge
import app.avim.sync.ReadStrangersCoroutine
import concurrency.CoroutineLauncher
import concurrency.Dispatchers
import concurrency.ScopeFactory

class ServiceActionClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        val coroutine = ReadStrangersCoroutine(2, null)
        // The shared scope is created lazily on first use
        val scope = synchronized(AVIMManager::class.java) {
            if (MessageBridge.scope == null) {
                MessageBridge.scope = ScopeFactory.create()
            }
            MessageBridge.scope!!
        }
        // The read runs on the background dispatcher, not on the click thread.
        CoroutineLauncher.launch(scope, Dispatchers.background, block = DoBackgroundCoroutine(coroutine, null))
    }
}
