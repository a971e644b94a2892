// Stand-in for the Facebook SDK's LoginManager and LoginResult (com.facebook.login): no one is ever signed in here;
// every log-in attempt ends in the registered callback's onCancel.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.Profile

class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String> = emptySet(),
    val recentlyDeniedPermissions: Set<String> = emptySet()
)

class LoginManager private constructor() {
    private val callbacks = LinkedHashMap<CallbackManager, FacebookCallback<LoginResult>>()
    /** Permissions of each log-in attempt, oldest first. */
    val attempts = ArrayList<Collection<String>>()

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        if (callbackManager != null && callback != null) callbacks[callbackManager] = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager?) { callbacks.remove(callbackManager) }

    fun logIn(activity: Activity, permissions: Collection<String>?) = attempt(permissions)
    fun logIn(fragment: Fragment, permissions: Collection<String>?) = attempt(permissions)
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) = attempt(permissions)
    fun logInWithReadPermissions(fragment: Fragment, permissions: Collection<String>?) = attempt(permissions)

    /** Signs out: clears the current access token, authentication token and profile. */
    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
        AuthenticationToken.setCurrentAuthenticationToken(null)
        Profile.setCurrentProfile(null)
    }

    private fun attempt(permissions: Collection<String>?) {
        attempts.add(permissions?.toList() ?: emptyList())
        val targets = callbacks.values.toList()
        Handler(Looper.getMainLooper()).post { targets.forEach { it.onCancel() } }
    }

    companion object {
        private val theInstance by lazy { LoginManager() }
        @JvmStatic fun getInstance() = theInstance
    }
}
