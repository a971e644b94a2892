/*
 * Asks the network API for a recharge URL by posting a JSON body built from the amount and the
 * business content, with the content passed through h_2.d first. Each fetch call sends a new
 * request from the same fixed fields.
 */
package app.dialog.gift

import com.blankj.utilcode.util.h_2
import com.cytalix.uselib.bianjava.BizContentData
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

class DiscountRechargeUrlFetcher(
    private val url: String,
    private val amount: String,
    private val bizContent: BizContentData
) {
    suspend fun fetch() = PP_NetManager.getApi().getRechargeUrl(
        url,
        PP_RequestBodyFactory.buildJsonRequestBody(
            mapOf(
                "amount" to amount,
                "biz_content" to h_2.d(bizContent)
            )
        )
    )
}
