package app.rtc.session

import com.cytalix.uselib.net.PP_NetManager

suspend fun gdCallContinuation() {
    // Any Exception from the hang-up request is swallowed, so the caller always continues.
    try {
        PP_NetManager.getApi().userHungUp()
    } catch (e: Exception) {
        // A failed hang-up request is ignored
    }
}
