// Stands in for the LeanCloud SDK's core set-up (cn.leancloud.core.LeanCloud), a service that can't be had
// here: initialisation and region only remember what they are given.
package cn.leancloud.core

object LeanCloud {
    enum class REGION { EastChina, NorthChina, NorthAmerica }

    private var region = REGION.NorthChina
    @JvmStatic
    var applicationId: String? = null
        private set

    @JvmStatic
    fun setRegion(region: REGION) {
        this.region = region
    }

    @JvmStatic
    fun getRegion(): REGION = region

    @JvmStatic
    @JvmOverloads
    fun initialize(appId: String?, appKey: String?, serverUrl: String? = null) {
        applicationId = appId
    }
}
