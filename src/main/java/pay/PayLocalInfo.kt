package pay

/**
 * Ties a flag drawable and a display name to one country code.
 */
data class PayLocalInfo(
    val localResId: Int,//图片
    val nameResId: Int,//名字国家地区
    val countryCode: String, //国家代码
)
