/*
 * Loads one page of gift-wall entries of the given data type for the anchor whose id the view
 * model holds.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

private suspend fun giftWallFetchCoroutine(page: Int, pageSize: Int, viewModel: GiftWallViewModel, type: Int): Any? {
    val api = PP_NetManager.getApi()
    return api.getGiftWallList(pageStart = page, pageCount = pageSize, anchorId = viewModel.userId, dataType = type)
}
