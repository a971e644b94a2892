/*
 * Runs one deferred action chosen by kind. The actions include updating a fragment's empty-state
 * image, forcing an updater, and reporting success to a remote-config callback.
 */
package app.callbacks

import android.view.View

import androidx.media3.exoplayer.dash.DashMediaSource

import com.appsflyer.internal.AFd1mSDK
import com.cytalix.uilib.frag.XQFragment

import ui.ConfigResponse
import ui.RemoteConfigStore
import widget.DeferredUpdater

class RunnableDispatcher2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * Builds a kind-4 runnable for the given config callback.
     */
    constructor(callback: RemoteConfigStore.Callback, response: ConfigResponse) : this(callback, 4)

    override fun run() {
        when (kind) {
            // The binding check skips the update when the fragment's view is gone. The empty image
            // shows only when the adapter's list is empty.
            0 -> { val t = target as XQFragment; if (t.hasBinding()) { val empty = t.momentAdapter.e().isEmpty(); t.getBinding().apply { ivEmpty.visibility = if (empty) View.VISIBLE else View.GONE } } }
            1 -> { val t = target as AFd1mSDK; t.monetizationNetwork }
            2 -> { val t = target as DeferredUpdater; t.update(true) }
            3 -> { val t = target as DashMediaSource; t.B(false) }
            4 -> { (target as RemoteConfigStore.Callback).onSuccess() }
            else -> { val t = target as m1.o_2.a_2; (t as m1.l_2.a_2).b() }
        }
    }
}
