/*
 * Maps a config payload whose JSON keys differ from the property names, and picks the dialog image
 * for the app's language. getImageUrl first fills the shared LanguageUtils.cachedLanguage when it
 * is blank, so the first call fixes the language for later reads. It then returns the Arabic or
 * Turkish URL when that language is active and its URL is non-blank, else the English one.
 * imageUrl exposes the same result as a property.
 */
package com.cytalix.uselib.bianjava

import com.blankj.utilcode.util.SPUtils
import com.google.gson.annotations.SerializedName
import app.language.LanguageUtils

data class LargeUserConfig(
    @SerializedName("richUserGroupInviteLink")
    val inviteLink: String? = null,

    @SerializedName("showRichUserGroupInviteDialog")
    var showInviteDialog: Boolean = false,

    @SerializedName("dialogImageUrl")
    val imageUrlEn: String? = null,

    @SerializedName("dialogImageUrlAr")
    val imageUrlAr: String? = null,

    @SerializedName("dialogImageUrlTr")
    val imageUrlTr: String? = null,

    @SerializedName("showUserCenterDialog")
    var showUserCenterDialog: Boolean = false,

    @SerializedName("userCenterBottomImageUrl")
    val userCenterBottomImageUrl: String? = null

) : TopData() {

    /**
     * 根据当前语言返回对应的弹窗图片 URL
     * 如果对应语言的图片为空，则使用 imageUrlEn 默认图片
     */
    fun getImageUrl(): String? {
        // 语言尚未缓存时，从本地配置解析并缓存
        if (LanguageUtils.cachedLanguage.isBlank()) {
            val customLanguage = SPUtils.getInstance().getString("customLanguage")
            LanguageUtils.cachedLanguage = if (customLanguage == "auto") {
                val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                val languages = LanguageUtils.supportedLanguages
                // The system language is matched only against entries 1 and 2 of
                // supportedLanguages, and anything else falls back to entry 0.
                when (systemLanguage) {
                    languages[1] -> languages[1]
                    languages[2] -> languages[2]
                    else -> languages[0]
                }
            } else {
                customLanguage!!
            }
        }
        val lang = LanguageUtils.cachedLanguage
        return when {
            // For example, cachedLanguage "ar" with a blank imageUrlAr falls through to
            // imageUrlEn.
            lang == "ar" && !imageUrlAr.isNullOrBlank() -> imageUrlAr
            lang == "tr" && !imageUrlTr.isNullOrBlank() -> imageUrlTr
            else -> imageUrlEn // 其他语言或对应语言图片为空时使用默认英文图片
        }
    }

    /** getImageUrl() as the property the invite dialog reads. */
    @get:JvmName("imageUrlValue")
    val imageUrl: String?
        get() = getImageUrl()
}
