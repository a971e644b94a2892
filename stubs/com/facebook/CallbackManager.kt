// Stand-in for the Facebook SDK's CallbackManager and FacebookCallback (com.facebook): no Facebook screen is ever
// opened here, so no activity result is Facebook's (onActivityResult answers false).
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic fun create(): CallbackManager = StandInCallbackManager()
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

internal class StandInCallbackManager : CallbackManager {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
}
