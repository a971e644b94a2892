// Stand-in for the Facebook SDK's LoginButton (com.facebook.login.widget): a tap starts a log-in through
// LoginManager, which never signs anyone in (the callback gets onCancel); a tap while signed in signs out.
package com.facebook.login.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookButtonBase
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

open class LoginButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FacebookButtonBase(context, attrs, defStyleAttr) {
    private var perms: List<String> = emptyList()

    init {
        setInternalOnClickListener { v ->
            callExternalOnClickListener(v)
            val manager = LoginManager.getInstance()
            // A tap while signed in signs out at once here, where the SDK's button by default
            // first asks for confirmation; a tap while signed out only ends in the callback's
            // onCancel.
            if (AccessToken.getCurrentAccessToken() != null) manager.logOut()
            else findActivity(getContext())?.let { manager.logIn(it, perms) }
        }
    }

    fun getPermissions(): List<String> = perms
    fun setPermissions(permissions: List<String>) { perms = ArrayList(permissions) }
    fun setPermissions(vararg permissions: String) { perms = permissions.toList() }
    fun setReadPermissions(permissions: List<String>) = setPermissions(permissions)
    fun setReadPermissions(vararg permissions: String) = setPermissions(*permissions)

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) =
        LoginManager.getInstance().registerCallback(callbackManager, callback)

    fun unregisterCallback(callbackManager: CallbackManager) = LoginManager.getInstance().unregisterCallback(callbackManager)

    private fun findActivity(c: Context?): Activity? = when (c) {
        is Activity -> c
        is ContextWrapper -> findActivity(c.baseContext)
        else -> null
    }
}
