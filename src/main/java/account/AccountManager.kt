package account

import com.blankj.utilcode.util.SPUtils
import common.AccountStore

/** The saved sign-in (AccountStore's e-mail and password), as the password screens read and renew it. */
object AccountManager {
    /** The saved password, empty when none is saved. */
    val accountKey: String
        get() = SPUtils.getInstance("").getString("login_pwd", "")

    /** Saves [email] with its new [password], so the next sign-in page is filled with them. */
    fun saveLogin(email: String, password: String) {
        AccountStore.saveAccount(email, password)
    }

    /** Replaces the saved sign-in by [email] and [password]; empty ones clear it (the account is gone). */
    fun clearAccount(email: String, password: String) {
        AccountStore.saveAccount(email, password)
    }
}
