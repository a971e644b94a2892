package app.actions

import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PersonData

/**
 * The logged-in user's session, read by the requests.
 */
object UserSession {

    /**
     * Session token sent with every request; empty before login.
     */
    var session: String = ""

    /**
     * The logged-in user, or null before login.
     */
    var person: PP_PersonData? = null

    /**
     * Whether the logged-in user is a VIP.
     */
    var isVip = false

    /**
     * Global config from the server, or null before it has loaded.
     */
    var globalConfig: PP_GlobalConfigData? = null

    /**
     * The logged-in user's account id, 0 before login.
     */
    fun accountId(): Int = person?.accountId ?: 0
}
