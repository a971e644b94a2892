/*
 * Fetches the details of a single moment by id from the network API.
 */
package app.moment2

import com.cytalix.uselib.net.PP_NetManager

suspend fun getMomentDetails(momentId: Int) =
    PP_NetManager.getApi().getMomentDetails(momentsId = momentId)
