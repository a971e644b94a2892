/*
 * Records a say-hi to a user, sending the greeting as a gift with send type 2.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun addSayHiRecordCoroutine(userId: Int, greetingId: Int) =
    PP_NetManager.getApi().addSayHiRecord(anchorId = userId, giftId = greetingId, sendGiftType = 2)
