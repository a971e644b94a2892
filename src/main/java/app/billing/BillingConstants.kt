package app.billing

import app.actions.UserSession
import com.cytalix.uselib.bianjava.PP_PPConfigData

/**
 * 计费模块静态配置与状态
 */
object BillingConstants {

    // 订阅商品 ID（SVIP）
    val svipProductIds = arrayOf("lzlz_qifei_svip_7")
    val coinProductIds = arrayOf("lzlz_qifei_8", "lzlz_qifei_9", "lzlz_qifei_10")

    /** Products bought as subscriptions (the purchase event's isSubscription): the svip ones. */
    val inSubList2: List<String> get() = svipProductIds.toList()

    /** Products consumed after purchase (the purchase event's isConsumable): the coin packs. */
    val inNoAdList2: List<String> get() = coinProductIds.toList()
    // 搜索（hunting）中可充值的商品：金币商品
    val huntProductIds = coinProductIds

    // SVIP 是否已有效订阅
    var svipSubscribed = false
    // SVIP 订阅是否已 ACK
    var svipPurchaseAcknowledged = false

    // 购买来源埋点字段
    var source: String? = null
    // 购买渠道埋点字段
    var channel: String? = null

    /**
     * 获取 SVIP 服务端配置
     */
    fun findSvipConfig(): PP_PPConfigData? {
        val datas = UserSession.getProductConfigs()
        // Matches only the first SVIP id with productType 9. Returns null if no configs are
        // loaded.
        return datas?.firstOrNull { it.productId == svipProductIds[0] && it.productType == 9 }
    }
}
