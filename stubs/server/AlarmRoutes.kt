// Stands in for the app's server: the daily reminder's settings (NetProperty.alarm_url).
package server

import jm.NetProperty

/**
 * GET alarm answers the reminder config as it was set (setAlarmConfig), raw, not in the {retCode, data} envelope:
 * AlarmScheduler and AlarmPushCallback parse the body itself as PP_AlarmPushBean
 * ({localNotification: {hour, minute, enTexts, hiTexts, arTexts}}). With none set it is an empty object.
 */
fun alarmRoutes(server: StandInServer): Map<String, (Call) -> Any> {
    val store = server.store
    return mapOf(
        NetProperty.alarm_url.removePrefix(NetProperty.BASE_URL) to { _ -> store.alarmConfig },
    )
}
