/*
 * Holds one live-room banner parsed with Gson and picks per-language text and image URLs from it.
 * The four language-aware getters share one step: if LanguageUtils.cachedLanguage is blank, they
 * read the customLanguage preference, map auto to the system language, and store the result in
 * that shared cache. Whichever getter runs first therefore fixes the language for all of them.
 * Each getter then picks the Ar or Tr variant for the second or third supported language, and
 * falls back to the base field when that variant is null or empty. The other methods classify the
 * banner by type code or redirect prefix.
 */
package com.cytalix.uselib.bianjava

import com.blankj.utilcode.util.SPUtils
import app.language.LanguageUtils
import com.google.gson.annotations.SerializedName
import jm.KeyProperty

/**
 * Every constructor parameter has a default, so fields missing from the JSON keep 0, false or null
 * rather than failing the parse.
 */
data class LiveBannerInfo(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("redirectAddr")
    val redirectAddr: String? = null,
    @SerializedName("imgAddr")
    val imgAddr: String? = null,
    @SerializedName("imgAddrAr")
    val imgAddrAr: String? = null,
    @SerializedName("imgAddrTr")
    val imgAddrTr: String? = null,
    @SerializedName("imgAddrPt")
    val imgAddrPt: String? = null,
    @SerializedName("imgAddrRu")
    val imgAddrRu: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nameAr")
    val nameAr: String? = null,
    @SerializedName("nameTr")
    val nameTr: String? = null,
    @SerializedName("namePt")
    val namePt: String? = null,
    @SerializedName("nameRu")
    val nameRu: String? = null,
    @SerializedName("eventEndTimestamp")
    val eventEndTimestamp: Int = 0,
    @SerializedName("hostRank")
    val hostRank: Int = 0,
    @SerializedName("hostPoint")
    val hostPoint: Int = 0,
    @SerializedName("hostDiffPoint")
    val hostDiffPoint: Int = 0,
    @SerializedName("myRank")
    val myRank: Int = 0,
    @SerializedName("myPoint")
    val myPoint: Int = 0,
    @SerializedName("myDiffPoint")
    val myDiffPoint: Int = 0,
    @SerializedName("extraData")
    val extraData: String? = null,
    @SerializedName("pointIconUrl")
    val pointIconUrl: String? = null,
    @SerializedName("isRankActivity")
    val isRankActivity: Boolean = false,
    @SerializedName("canAnchorJoinActivity")
    val canAnchorJoinActivity: Boolean = false,
    @SerializedName("canUserJoinActivity")
    val canUserJoinActivity: Boolean = false,
    @SerializedName("canJoinActivity")
    val canJoinActivity: Boolean = false,
    @SerializedName("smallIconUrl")
    val smallIconUrl: String? = null,
    @SerializedName("smallIconUrlTr")
    val smallIconUrlTr: String? = null,
    @SerializedName("smallIconUrlAr")
    val smallIconUrlAr: String? = null,
    @SerializedName("smallIconUrlPt")
    val smallIconUrlPt: String? = null,
    @SerializedName("smallIconUrlRu")
    val smallIconUrlRu: String? = null,
    @SerializedName("imgAddrWithText")
    val imgAddrWithText: String? = null,
    @SerializedName("imgAddrWithTextAr")
    val imgAddrWithTextAr: String? = null,
    @SerializedName("imgAddrWithTextTr")
    val imgAddrWithTextTr: String? = null,
    ):TopData(){

    // Gives the display name for the resolved language, and fills the shared language cache first
    // if it is still blank.
    val nameWidthLanguage: String?
        get() {
            // The preference is read only while the cache is blank; after one getter has filled
            // the cache, later changes to customLanguage are not seen here unless something clears
            // cachedLanguage.
            val currentLanguage = LanguageUtils.cachedLanguage.isBlank()
            val supportedLanguages = LanguageUtils.supportedLanguages
            if (currentLanguage) {
                //语言未缓存时按用户设置解析，auto 时跟随系统语言
                val languageCurrent = SPUtils.getInstance().getString("customLanguage")
                // Under auto, only an exact match of the system language against
                // supportedLanguages[1] or [2] is kept; any other system language, for example one
                // matching neither, maps to supportedLanguages[0].
                val selectLanguage = if (languageCurrent == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
                        supportedLanguages[1] -> supportedLanguages[1]
                        supportedLanguages[2] -> supportedLanguages[2]
                        else -> supportedLanguages[0]
                    }
                } else {
                    // A non-auto preference is cached as stored, even if it is not in
                    // supportedLanguages; the when below then takes its else branch and returns
                    // the base field. The !! throws if getString yields null.
                    languageCurrent!!
                }
                // Writing to the static cache is what lets the other three getters, and other
                // instances, skip the preference lookup.
                LanguageUtils.cachedLanguage = selectLanguage
            }
            // Example: cachedLanguage equals supportedLanguages[1] and nameAr is "", so name is
            // returned; name itself may still be null.
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> if (nameAr.isNullOrEmpty()) name else nameAr//阿拉伯语
                supportedLanguages[2] -> if (nameTr.isNullOrEmpty()) name else nameTr//土耳其语
                else -> name
            }
        }

    // Same language resolution as nameWidthLanguage, but chooses between imgAddr, imgAddrAr and
    // imgAddrTr.
    val imgAddrWithLanguage: String?
        get() {
            val currentLanguage = LanguageUtils.cachedLanguage.isBlank()
            val supportedLanguages = LanguageUtils.supportedLanguages
            if (currentLanguage) {
                //语言未缓存时按用户设置解析，auto 时跟随系统语言
                val languageCurrent = SPUtils.getInstance().getString("customLanguage")
                val selectLanguage = if (languageCurrent == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
                        supportedLanguages[1] -> supportedLanguages[1]
                        supportedLanguages[2] -> supportedLanguages[2]
                        else -> supportedLanguages[0]
                    }
                } else {
                    languageCurrent!!
                }
                LanguageUtils.cachedLanguage = selectLanguage
            }
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> if (imgAddrAr.isNullOrEmpty()) imgAddr else imgAddrAr//阿拉伯语
                supportedLanguages[2] -> if (imgAddrTr.isNullOrEmpty()) imgAddr else imgAddrTr//土耳其语
                else -> imgAddr
            }
        }

    // Same language resolution, but chooses among imgAddrWithText and its Ar and Tr variants, with
    // the same empty-value fallback.
    val imgAddrWithTextWithLanguage: String?
        get() {
            val currentLanguage = LanguageUtils.cachedLanguage.isBlank()
            val supportedLanguages = LanguageUtils.supportedLanguages
            if (currentLanguage) {
                //语言未缓存时按用户设置解析，auto 时跟随系统语言
                val languageCurrent = SPUtils.getInstance().getString("customLanguage")
                val selectLanguage = if (languageCurrent == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
                        supportedLanguages[1] -> supportedLanguages[1]
                        supportedLanguages[2] -> supportedLanguages[2]
                        else -> supportedLanguages[0]
                    }
                } else {
                    languageCurrent!!
                }
                LanguageUtils.cachedLanguage = selectLanguage
            }
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> if (imgAddrWithTextAr.isNullOrEmpty()) imgAddrWithText else imgAddrWithTextAr//阿拉伯语
                supportedLanguages[2] -> if (imgAddrWithTextTr.isNullOrEmpty()) imgAddrWithText else imgAddrWithTextTr//土耳其语
                else -> imgAddrWithText
            }
        }

    // Same language resolution, but chooses among smallIconUrl and its Ar and Tr variants; the Pt
    // and Ru variants are never chosen here.
    val smallIconUrlWithLanguage: String?
        get() {
            val currentLanguage = LanguageUtils.cachedLanguage.isBlank()
            val supportedLanguages = LanguageUtils.supportedLanguages
            if (currentLanguage) {
                //语言未缓存时按用户设置解析，auto 时跟随系统语言
                val languageCurrent = SPUtils.getInstance().getString("customLanguage")

                val selectLanguage = if (languageCurrent == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
                        supportedLanguages[1] -> supportedLanguages[1]
                        supportedLanguages[2] -> supportedLanguages[2]
                        else -> supportedLanguages[0]
                    }
                } else {
                    languageCurrent!!
                }
                LanguageUtils.cachedLanguage = selectLanguage
            }

            return when (LanguageUtils.cachedLanguage) {

                supportedLanguages[1] -> if (smallIconUrlAr.isNullOrEmpty()) smallIconUrl else smallIconUrlAr//阿拉伯语
                supportedLanguages[2] -> if (smallIconUrlTr.isNullOrEmpty()) smallIconUrl else smallIconUrlTr//土耳其语
                else -> smallIconUrl
            }
        }

    // Only type codes 10, 11 and 12 count; any other value, including the default 0, gives false.
    fun isGame(): Boolean {
        return type == 10 || type == 11 || type == 12
    }
    fun isGameCenter(): Boolean {
        // Both prefix checks are case-sensitive. A null redirectAddr makes each safe call yield
        // null, and null == true is false, so the result is false.
        return redirectAddr?.startsWith(KeyProperty.GAME_CENTER_TEST_ADDR, false) == true || redirectAddr?.startsWith(KeyProperty.GAME_CENTER_ADDR, false) == true
    }
    fun isSample(bannerInfo: LiveBannerInfo):Boolean{

        // Data-class equality compares every primary-constructor property, so two separately
        // parsed banners with identical fields are equal. State declared in TopData is not part of
        // this comparison.
        return this==bannerInfo
    }
}
