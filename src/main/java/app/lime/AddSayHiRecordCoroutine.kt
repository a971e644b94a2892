/*
 * Suspends on the network API to record a say-hi gift, send type fixed at 1.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

suspend fun addSayHiRecord(anchorId: Int, giftId: Int): Any? =
    PP_NetManager.getApi().addSayHiRecord(anchorId = anchorId, giftId = giftId, sendGiftType = 1)
