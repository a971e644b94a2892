/*
 * Works the same way as the legacy overlay requester, but on an androidx Fragment. Fragment(0)
 * gives it no layout. Callbacks are keyed, share one MANAGE_OVERLAY_PERMISSION screen, and all get
 * Settings.canDrawOverlays when request code 5001 returns.
 */
package app.overlay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.fragment.app.Fragment

import java.util.LinkedHashMap

class OverlayPermissionFragment : Fragment(0), OverlayRequester {

    val pendingCallbacks = LinkedHashMap<String, ((Boolean) -> Unit)?>()
    var overlayRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps pendingCallbacks and overlayRequested across configuration
        // changes.
        retainInstance = true
    }

    override fun request(key: String, callback: ((Boolean) -> Unit)?) {
        pendingCallbacks.put(key, callback)
        // A second request during a pending launch only adds its callback.
        if (overlayRequested) return
        runCatching {
            // A null context leaves request with nothing launched.
            val packageName = context?.packageName ?: return
            startActivityForResult(
                Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:$packageName")
                ),
                5001
            )
            // Set only after startActivityForResult returns normally.
            overlayRequested = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 5001) return
        runCatching {
            // The flag is cleared first, so a callback may start a fresh request.
            overlayRequested = false
            val hasPermission = Settings.canDrawOverlays(activity)
            for ((key, callback) in pendingCallbacks) {
                callback?.invoke(hasPermission)
                // A nulled entry is not invoked again by a later result.
                pendingCallbacks[key] = null
            }
        }
    }
}
