package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

// ── forgotPwdResetCode  from DengluZhuceActivityVM ───────────────────────────────
suspend fun forgotPwdResetCode(userName: String, strPwd: String): Any? =
    PP_NetManager.getApi().forgotPwdResetCode(userName = userName, strPwd = strPwd)
