package app.actions

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.bianjava.AppConfigEntity
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PersonData

/**
 * The logged-in user's session, read by the requests. The session token and the user are kept in
 * SPUtils (the user as Gson JSON), so they outlive the process.
 */
object UserSession {

    private const val KEY_SESSION = "session"
    private const val KEY_PERSON = "person_data"

    /**
     * Session token sent with every request; empty before login.
     */
    var session: String = SPUtils.getInstance().getString(KEY_SESSION, "")
        set(value) {
            field = value
            SPUtils.getInstance().put(KEY_SESSION, value)
        }

    /**
     * The logged-in user, or null before login.
     */
    var person: PP_PersonData? = SPUtils.getInstance().getString(KEY_PERSON, "")
        .takeIf { it.isNotEmpty() }
        ?.let { GsonUtils.fromJson(it, PP_PersonData::class.java) }
        set(value) {
            field = value
            if (value == null) {
                SPUtils.getInstance().remove(KEY_PERSON)
            } else {
                SPUtils.getInstance().put(KEY_PERSON, GsonUtils.toJson(value))
            }
        }

    /**
     * Whether the logged-in user is a VIP.
     */
    var isVip = false

    /**
     * Global config from the server, or null before it has loaded.
     */
    var globalConfig: PP_GlobalConfigData? = null

    /**
     * The app's settings from the app status check, or null before it has answered.
     */
    var appConfig: AppConfigEntity? = null

    /**
     * The logged-in user's account id, 0 before login.
     */
    fun accountId(): Int = person?.accountId ?: 0

    /**
     * The logged-in user, or null before login.
     */
    fun getPersonData(): PP_PersonData? = person

    /**
     * Global config from the server, or null before it has loaded.
     */
    fun globalConfig(): PP_GlobalConfigData? = globalConfig

    /**
     * A membership (SVIP) held by the user, by the server's flag on the user or the session's.
     */
    fun isSvip(): Boolean = person?.isSVip == true || isVip

    /**
     * Logged in once the server gave a session token.
     */
    fun isLoggedIn(): Boolean = session.isNotEmpty()

    /**
     * Prefix of the user's own SPUtils stores (e.g. userKey() + "USER_REPORT").
     */
    fun userKey(): String = accountId().toString()
}
