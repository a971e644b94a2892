// Stand-in for Google Play Billing's Purchase and PurchaseHistoryRecord (com.android.billingclient.api): read from the purchase JSON.
package com.android.billingclient.api

import org.json.JSONObject

private fun productsOf(json: JSONObject): MutableList<String> {
    val list = ArrayList<String>()
    val ids = json.optJSONArray("productIds")
    if (ids != null) for (i in 0 until ids.length()) list.add(ids.optString(i))
    else if (json.has("productId")) list.add(json.optString("productId"))
    return list
}

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    val products: MutableList<String> get() = productsOf(json)
    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))
    val orderId: String? get() = json.optString("orderId").ifEmpty { null }
    val packageName: String get() = json.optString("packageName")
    val purchaseTime: Long get() = json.optLong("purchaseTime")
    val quantity: Int get() = json.optInt("quantity", 1)
    val developerPayload: String get() = json.optString("developerPayload")
    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", true)
    val isAutoRenewing: Boolean get() = json.optBoolean("autoRenewing")
    /** PENDING when the JSON's purchaseState is 4, otherwise PURCHASED. */
    val purchaseState: Int get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    override fun toString() = "Purchase. Json: $originalJson"
    override fun equals(other: Any?) = other is Purchase && other.originalJson == originalJson && other.signature == signature
    override fun hashCode() = originalJson.hashCode()

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class PurchaseHistoryRecord(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val products: MutableList<String> get() = productsOf(json)
    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))
    val purchaseTime: Long get() = json.optLong("purchaseTime")
    val quantity: Int get() = json.optInt("quantity", 1)
    override fun toString() = "PurchaseHistoryRecord. Json: $originalJson"
}
