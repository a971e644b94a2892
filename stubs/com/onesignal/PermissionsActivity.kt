// Stand-in for OneSignal's PermissionsActivity (com.onesignal): the SDK's own permission-prompt screen; it closes at once.
package com.onesignal

import android.app.Activity
import android.os.Bundle

class PermissionsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
