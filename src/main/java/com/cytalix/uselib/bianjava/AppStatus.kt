/*
 * Carries the app status the server sends: version state, addresses and an encrypted appConfig
 * string. The appConfigEntity getter turns that string into an AppConfigEntity on its first
 * successful read and caches the result. Set appConfig before reading the entity, because a cached
 * entity is not refreshed when appConfig changes later.
 */
package com.cytalix.uselib.bianjava

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson

class AppStatus : TopData() {

    /**
     * 版本状态
     */
    var versionStatus = 0

    /**
     * 服务器地址
     */
    var serverAddr: String? = null

    /**
     * 下载地址
     */
    var downloadAddr: String? = null

    /**
     * 补丁地址
     */
    var patchUrl: String? = null

    /**
     * 服务端传递过来的版本号
     */
    var appVerStr: String? = null

    /**
     * 域名更换
     */
    var webAppUrl: String? = null

    /**
     *服务端传过来的加密数据，解析为 AppConfigEntity
     */
    var appConfig: String? = null
    /**
     * 解析后的AppConfigEntity
     */
    var appConfigEntity: AppConfigEntity? = null
        /**
         * Only the getter below writes the cache.
         */
        private set
        get() {
            // After one successful parse, later reads return the cached object without decrypting
            // again.
            if (field != null) return field
            val appconfig = this.appConfig
            // A null or empty appConfig returns null and leaves the cache empty, so a read after
            // appConfig is set still parses it.
            if (appconfig != null && "" != appconfig) {
                try {
                    val password = "APP_CONFIG_AES_KEY_PLACEHOLDER"
                    val keyBytes = password.toByteArray(Charsets.UTF_8)
                    // Decodes the Base64 text and then decrypts it with AES in ECB mode, which
                    // takes no IV; the key is the UTF-8 bytes of password.
                    val decryptBase64AES = EncryptUtils.decryptBase64AES(
                        appconfig.toByteArray(Charsets.UTF_8),
                        keyBytes, "AES/ECB/PKCS5Padding", null
                    )
                    val newappconfiglist = String(decryptBase64AES, Charsets.UTF_8)
                    field =
                        Gson().fromJson(newappconfiglist, AppConfigEntity::class.java)
                    return field
                } catch (e: Exception) {
                    LogUtils.e("appConfig 解析错误", e)
                }

            }
            return null   //数据是空
        }
    var cuteVideoEnable: Boolean = false   // 搞怪视频
    var isEU: Boolean = false

    /**
     * Leaves out appConfigEntity, so printing never starts the decrypt-and-parse getter; the
     * encrypted appConfig is printed instead.
     */
    override fun toString(): String {
        return StringBuilder().append("AppStatus(versionStatus=").append(versionStatus)
            .append(", serverAddr=").append(serverAddr)
            .append(", downloadAddr=").append(downloadAddr)
            .append(", patchUrl=").append(patchUrl)
            .append(", appVerStr=").append(appVerStr)
            .append(", webAppUrl=").append(webAppUrl)
            .append(", appConfig=").append(appConfig)
            .append(", cuteVideoEnable=").append(cuteVideoEnable)
            .append(", isEU=").append(isEU)
            .append(")")
            .toString()
    }

}
