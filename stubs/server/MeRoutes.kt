// Stands in for the app's server: the own page's calls (the consumption record).
package server

import jm.NetProperty

/** The consumption record answers the caller's spending records, newest first. */
fun meRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store
    return mapOf(
        NetProperty.URL_GET_COST_RECORD to { call -> ok(store.me(call).costRecords.asReversed().toList()) },
    )
}
