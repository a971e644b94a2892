// Stand-in for the Facebook SDK's sign-in state (com.facebook): AccessToken, AuthenticationToken, Profile. Nobody is
// signed in here unless a caller sets one.
package com.facebook

import java.util.Date

class AccessToken @JvmOverloads constructor(
    val token: String,
    val applicationId: String,
    val userId: String,
    val permissions: Set<String> = emptySet(),
    val expires: Date = Date(Long.MAX_VALUE)
) {
    val isExpired: Boolean get() = Date().after(expires)

    companion object {
        // Kept only in memory, so it is null again after a restart; the SDK stores the current
        // token in shared preferences.
        private var current: AccessToken? = null
        @JvmStatic fun getCurrentAccessToken() = current
        @JvmStatic fun setCurrentAccessToken(accessToken: AccessToken?) { current = accessToken }
        @JvmStatic fun isCurrentAccessTokenActive() = current?.isExpired == false
    }
}

class AuthenticationToken(val token: String) {
    companion object {
        private var current: AuthenticationToken? = null
        @JvmStatic fun getCurrentAuthenticationToken() = current
        @JvmStatic fun setCurrentAuthenticationToken(authenticationToken: AuthenticationToken?) { current = authenticationToken }
    }
}

class Profile(val id: String?, val name: String? = null) {
    companion object {
        private var current: Profile? = null
        @JvmStatic fun getCurrentProfile() = current
        @JvmStatic fun setCurrentProfile(profile: Profile?) { current = profile }
    }
}
