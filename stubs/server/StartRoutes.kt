// Stands in for the app's server: what the start screen asks (app status, update check, global config, attribution).
package server

import jm.NetProperty

/** Each answer is what a seeding function set (setAppStatus, setUpdateInfo, setGlobalConfig; its prices: PayRoutes) or what the app sent. */
fun startRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store
    return mapOf(
        NetProperty.URL_APP_CONFIG_V2_GET_APP_STATUS to { _ -> ok(store.appStatus) },
        NetProperty.CHECKUPDATE to { _ -> ok(store.updateInfo) },
        NetProperty.URL_GET_GLOBAL_CONFIG to { _ -> ok(store.pay.globalConfig(store.globalConfig, server)) },
        // What the main screen asks as it opens: the big spenders' offer (none unless set), the newest version
        // (that of setUpdateInfo), and hosts to call at random (those the caller hasn't blacklisted).
        NetProperty.GET_LARGE_USER_CONFIG to { _ -> ok(store.largeUserConfig) },
        // Closing one of that offer's reminders for good: 1 the invitation, 2 the me tab's.
        NetProperty.CLOSE_LARGE_USER_DIALOG_REMIND to { call ->
            val shown = mapOf(1 to "showInviteDialog", 2 to "showUserCenterDialog")[call.needInt("dialogType")]
                ?: throw Fail(Codes.BAD_REQUEST, "no such reminder")
            store.largeUserConfig.addProperty(shown, false)
            ok()
        },
        NetProperty.URL_GET_APP_VERSION to { _ -> ok(linkedMapOf("appVersion" to store.updateInfo.get("appVersion")?.asString)) },
        NetProperty.URL_GET_RANDOM_ANCHOR_LIST to { call ->
            val me = store.me(call)
            ok(store.accounts.values.filter { it.userType == 1 && it.accountId !in me.blacklist }.shuffled().map { store.person(it, me) })
        },

        // Attribution per device: setafstatus keeps it, checkafstatus gives it back.
        NetProperty.SETAFSTATUS to { call ->
            store.afStatus[call.need("deviceUUID")] = call.need("afStatus")
            ok()
        },
        NetProperty.CHECKAFSTATUS to { call -> ok(store.afStatus[call.need("deviceUUID")]) },

        // Values the signed-in app sets for itself.
        NetProperty.SETAFID to { call ->
            store.me(call).extra["AFID"] = call.need("AFID")
            ok()
        },
        NetProperty.URL_SET_PUSH_ID to { call ->
            store.me(call).extra["oneSignalUserId"] = call.need("oneSignalUserId")
            ok()
        },
    )
}
