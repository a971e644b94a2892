// Stands in for the app's server: the own page's calls (the consumption record), the records of what a user spends
// and the picture storage.
package server

import jm.NetProperty

/**
 * The consumption record answers the caller's spending records, newest first. The picture storage
 * (NetProperty.UPLOAD_IMG_BASE + UPLOAD_IMAGE) keeps a signed-in user's posted bytes and answers their address,
 * "image?name=ID_N.jpg" on the origin the upload was sent to (a host without dots, so the file's extension is the
 * address's first dot), which answers the bytes back, also under the thumbnails' names the image loaders ask for
 * ("ID_N-small.jpg", "ID_N-medium.jpg").
 */
fun meRoutes(server: StandInServer): Map<String, (Call) -> Any> {
    val store = server.store
    val pictures = HashMap<String, ByteArray>()
    return mapOf(
        NetProperty.URL_GET_COST_RECORD to { call -> ok(store.me(call).costRecords.asReversed().toList()) },
        NetProperty.UPLOAD_IMAGE to { call ->
            val me = store.me(call)
            if (call.bytes.isEmpty()) throw Fail(Codes.BAD_REQUEST, "no picture sent")
            val name = "${me.accountId}_${pictures.size + 1}.jpg"
            pictures[name] = call.bytes
            ok("${call.origin}/api/image?name=$name")
        },
        "image" to { call ->
            val name = call.need("name")
            // an unknown picture is an HTTP error (not a 200 JSON answer), which the image loaders take as a failed load
            pictures[name] ?: pictures[name.replace(Regex("-(small|medium)(?=\\.jpg$)"), "")] ?: throw NoSuchElementException("no such picture")
        },
    )
}

/**
 * Keeps what [payer] spent as a consumption record (CostRecordData): [costType] as the app shows it (1 a call, 7 a live
 * room's gift, 15 a chat's gift, 16 a paid message, 18 a paid moment, 19 a room's ticket), [obj] the account it went to,
 * and that type's cost [fields] (giftCost, callCost, callDuration, generalValue ...). Answers the record, which a call's
 * charges and gifts go on adding to.
 */
fun recordCost(payer: Account, costType: Int, obj: Account?, vararg fields: Pair<String, Any?>): MutableMap<String, Any?> {
    val record = linkedMapOf<String, Any?>("costType" to costType, "costTime" to appSeconds(System.currentTimeMillis()),
        "objAccountId" to (obj?.accountId ?: 0), "objName" to obj?.nickName, "objAvatar" to obj?.avatar)
    record.putAll(fields)
    payer.costRecords.add(record)
    return record
}
