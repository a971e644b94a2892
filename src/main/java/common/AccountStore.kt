package common

import com.blankj.utilcode.util.SPUtils

/** Keeps the last sign-in e-mail and password; DLActivity fills its pages from them. */
object AccountStore {
    fun saveAccount(email: String, password: String) {
        val sp = SPUtils.getInstance("")
        sp.put("login_email", email)
        sp.put("login_pwd", password)
    }
}
