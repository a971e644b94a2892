/*
 * Fetches a fast-gift price config, with giftConfigId passed as the API's anchorId; exceptions
 * reach the caller.
 */
package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager

suspend fun getPriceFastGiftConfig(giftConfigId: Int) = PP_NetManager.getApi().getPriceFastGiftConfig(anchorId = giftConfigId)
