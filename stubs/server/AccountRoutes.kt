// Stands in for the app's server: the account calls (log-in, trial, register by e-mail, passwords, own profile, settings switches).
package server

import com.google.gson.JsonParser
import jm.NetProperty

/**
 * Log-in body (PP_RequestBodyFactory.loginBody): the e-mail under "email" (or "account"/"loginAccount"),
 * the password under "password" (or "pwd"/"loginPassword"). Trial log-in body (PP_RequestBodyFactory.tryBody): "deviceId" if sent
 * gives back that device's visitor account, a new one named "Visitor" and its id. Passwords are kept exactly as sent.
 *
 * Register by e-mail: send/verification/code (email) mails a code, bind/email (code, password) checks it
 * and puts e-mail and password on the caller's account, or on a new account when there is no session.
 */
fun accountRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store

    fun meOrNull(call: Call): Account? = store.sessions[call.params["session"] ?: ""]?.let { store.accounts[it] }

    return mapOf(
        NetProperty.LOGIN to { call ->
            val email = call.need("email", "account", "loginAccount")
            val password = call.need("password", "pwd", "loginPassword")
            val account = store.byEmail(email) ?: throw Fail(Codes.NO_ACCOUNT, "This account does not exist.")
            if (account.password != password) throw Fail(Codes.WRONG_PASSWORD, "Incorrect password.")
            ok(store.loginData(account))
        },
        NetProperty.TRY_PLAY to { call ->
            val device = call.str("deviceId")
            val visitor = device?.let { d -> store.accounts.values.firstOrNull { it.deviceUUID == d && it.email == null } }
                ?: store.newAccount(userType = 0).also { it.deviceUUID = device; it.nickName = "Visitor${it.accountId}" }
            ok(store.loginData(visitor))
        },
        NetProperty.LOGOUT to { call ->
            store.me(call)
            store.sessions.remove(call.params["session"])
            ok()
        },
        NetProperty.DELETACT to { call ->
            store.removeAccount(store.me(call))
            ok()
        },

        // Register (or bind an e-mail to a visitor account)
        NetProperty.SEND_VERIFICATION_CODE to { call ->
            val email = call.need("email").lowercase()
            if (store.byEmail(email) != null) throw Fail(Codes.EMAIL_EXISTS, "This e-mail is already registered.")
            store.pendingBinds[email] = meOrNull(call)?.accountId
            store.mailCode(email)
            ok()
        },
        NetProperty.BIND_EMAIL to { call ->
            val code = call.need("code")
            val password = call.need("password")
            val me = meOrNull(call)
            val email = store.pendingBinds.entries
                .firstOrNull { it.value == me?.accountId && store.mailedCodes[it.key] == code }?.key
                ?: throw Fail(Codes.WRONG_CODE, "Wrong verification code.")
            if (store.byEmail(email) != null) throw Fail(Codes.EMAIL_EXISTS, "This e-mail is already registered.")
            val account = me ?: store.newAccount(userType = 0)
            account.email = email
            account.password = password
            store.pendingBinds.remove(email)
            ok()
        },
        NetProperty.URL_ACCOUNT_CHECK_EMAIL to { call ->
            val email = call.need("email")
            ok(linkedMapOf("email" to email, "exists" to (store.byEmail(email) != null)))
        },

        // Forgotten password: mail a code, verify it, then set the new password
        NetProperty.DO_SEND_EMAIL_CODE_BY_RESET_PWD to { call ->
            val email = call.need("email").lowercase()
            store.byEmail(email) ?: throw Fail(Codes.NO_ACCOUNT, "This account does not exist.")
            store.resetVerified.remove(email)
            store.mailCode(email)
            ok()
        },
        NetProperty.VERIFY_MAIL_CODE_RESET_PWD to { call ->
            val email = call.need("email").lowercase()
            if (store.mailedCodes[email] != call.need("code")) throw Fail(Codes.WRONG_CODE, "Wrong verification code.")
            store.resetVerified.add(email)
            ok()
        },
        NetProperty.UPDATE_PWD_BY_EMAIL_CODE to { call ->
            val email = call.need("email").lowercase()
            if (email !in store.resetVerified) throw Fail(Codes.WRONG_CODE, "Verify the code mailed to this address first.")
            val account = store.byEmail(email) ?: throw Fail(Codes.NO_ACCOUNT, "This account does not exist.")
            account.password = call.need("newPassword")
            store.resetVerified.remove(email)
            store.mailedCodes.remove(email)
            ok()
        },
        NetProperty.UPDATE_PWD_BY_OLD_PWD to { call ->
            val me = store.me(call)
            if (me.password != call.need("oldPassword")) throw Fail(Codes.OLD_PASSWORD_WRONG, "The old password is wrong.")
            me.password = call.need("newPassword")
            ok()
        },

        // Own profile
        NetProperty.URL_GET_USER_INFO to { call ->
            val me = store.me(call)
            val id = call.int("userId") ?: 0
            ok(store.person(if (id == 0) me else store.account(id), me))
        },
        NetProperty.URL_EDIT_PROFILE to { call ->
            val me = store.me(call)
            call.str("nickName")?.let { me.nickName = it }
            call.int("age")?.let { me.age = it }
            call.str("mood")?.let { me.mood = it }
            call.str("gender")?.let { me.gender = it }
            ok()
        },
        NetProperty.URL_UP_AVATAR to { call ->
            store.me(call).avatar = call.need("imageUrl")
            ok()
        },
        NetProperty.URL_UP_COVER to { call ->
            store.me(call).corver = call.need("imageUrl")
            ok()
        },
        NetProperty.URL_Up_PIC to { call ->
            val sent = call.body?.takeIf { it.isJsonObject }?.asJsonObject?.get("pictures")
            if (sent == null || !sent.isJsonArray) throw Fail(Codes.BAD_REQUEST, "pictures must be a JSON array")
            store.me(call).pictures = sent.asJsonArray.map { it.asString }
            ok()
        },
        NetProperty.URL_MODIFY_PERSONAL_SETTINGS to { call ->
            val me = store.me(call)
            val body = call.body
            if (body == null || !body.isJsonObject) throw Fail(Codes.BAD_REQUEST, "settings body must be a JSON object")
            for ((k, v) in body.asJsonObject.entrySet()) me.personalSettings.add(k, v)
            ok()
        },

        // Settings switches: message sync, and the custom properties (a JSON object sent as "data")
        NetProperty.SWITCH_LEAN_CLOUD_SYNC_STATUS to { call ->
            store.me(call).leancloudSyncSwitch = call.need("isOpen").toBoolean()
            ok()
        },
        NetProperty.URL_SET_CUSTOM_PROPERTIES to { call ->
            val me = store.me(call)
            val data = runCatching { JsonParser.parseString(call.need("data")) }.getOrNull()
            if (data == null || !data.isJsonObject) throw Fail(Codes.BAD_REQUEST, "data must be a JSON object")
            for ((k, v) in data.asJsonObject.entrySet()) me.customProperties.add(k, v)
            ok()
        },
    )
}
