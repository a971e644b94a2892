/*
 * Banner record whose display name is picked by the app's cached language, which is resolved and
 * cached on first use.
 */
package com.cytalix.uselib.bianjava

import com.blankj.utilcode.util.SPUtils
import app.language.LanguageUtils

class BannerData() : TopData() {
    var type = 0
    var name: String? = null
    var nameAr: String? = null
    var imgAddr: String? = null
    var redirectAddr: String? = null
    var extraData: String? = null
    var recommendedProductId: String? = null
    var latestRechargeT: Int = 0
    var totalRechargeCount: Int = 0


    constructor(imgPath: String) : this() {
        imgAddr = imgPath
    }

    fun getNameWithLanguage(): String? {
        val supportedLanguages: Array<String> = LanguageUtils.supportedLanguages
        // Resolved only while the cache is null or empty; later calls reuse the stored value.
        if (LanguageUtils.cachedLanguage.isNullOrEmpty()) {
            val lan = SPUtils.getInstance().getString("customLanguage")
            // "auto" follows the system language, falling back to the first supported language
            val mcurrentLanguage: String = if (lan == "auto") {
                // A system language that matches the second or third supported entry is kept; any
                // other falls back to the first.
                when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().getLanguage()) {
                    supportedLanguages[1] -> supportedLanguages[1]
                    supportedLanguages[2] -> supportedLanguages[2]
                    else -> supportedLanguages[0]
                }
            } else {
                lan!!
            }
            LanguageUtils.cachedLanguage = mcurrentLanguage
        }
        // For the second supported language, nameAr is returned unless it is null or empty; every
        // other language, or an empty nameAr, returns name.
        if (LanguageUtils.cachedLanguage.equals(supportedLanguages[1])) {

            return if (!nameAr.isNullOrEmpty()) {
                nameAr
            } else {
                name
            }
        }
        return name
    }


}
