package jm

import com.blankj.utilcode.util.r_2
import kotlin.text.m_2
import app.language.LanguageConfig

/**
 * Localized tip texts. The display language is resolved once from the "customLanguage"
 * preference; "auto" falls back to the system language, and anything unsupported uses the
 * default entry (index 0) of the supported languages.
 */
class Tips {

    /**
     * Every getter below repeats the same resolve-then-pick steps, so a change to the resolution
     * rules or to the order of LanguageConfig.languages has to be made in all of them alike.
     */
    val e_busy: String
        get() {
            // The resolved language is kept in LanguageConfig.currentLanguage and is only
            // recomputed when this check passes. While a value stands, a later change to the
            // "customLanguage" entry does not change these texts.
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                // This read happens only on the resolving path, not on every call.
                val language = r_2.b().d("customLanguage")
                // The cache is shared, so whichever getter runs first fills it for all of them.
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    // The system language is matched by exact string equality against entries 1
                    // and 2. Anything else, including a differently spelled variant, maps to entry
                    // 0.
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    // A value other than "auto" is stored as it is, without checking it against
                    // the supported list. A null value throws NullPointerException here before
                    // anything is assigned, so the next call tries to resolve again.
                    language!!
                }
            }
            // This read comes after the resolution block so it sees the value just stored. Reading
            // it once keeps both comparisons on the same value.
            val language = LanguageConfig.currentLanguage
            // Entry 1 selects the Arabic text and entry 2 the Turkish text. Entry 0, and any
            // unsupported stored value, falls through to English. The list must hold at least
            // three entries, since entry 2 is read whenever the language is not entry 1.
            if (language == languages[1]) {
                return "حالياً المذيعة بمكالمة خاصة، ارجوك عد لاحقاً"
            } else if (language == languages[2]) {
                return "Yayıncı özel bir görüşmede.  Lütfen daha sonra tekrar kontrol edin."
            }
            return "The host is in a private call. Please check back later."
        }

    /**
     * Same resolution and fallback as e_busy; only the returned texts differ.
     */
    val e_banned: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "لقد تم كتم صوتك."
            } else if (language == languages[2]) {
                return "Sesin kapatıldı."
            }
            return "You have been muted."
        }

    /**
     * Same resolution as e_busy; returns the unmute notice.
     */
    val cancel_mute: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "لقد تم تفعيل صوتك."
            } else if (language == languages[2]) {
                return "Sesiniz açıldı."
            }
            return "You have been unmuted."
        }

    /**
     * Same resolution as e_busy; the texts end with "~" in every language.
     */
    val call_refused: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "المضيف غير متاح حاليا~"
            } else if (language == languages[2]) {
                return "Bu yayıncı şu anda müsait değil~"
            }
            return "The host is unavailable right now~"
        }

    /**
     * Same resolution as e_busy; returns the short unavailability notice.
     */
    val e_dontDisturb: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "إنها غير متوفرة."
            } else if (language == languages[2]) {
                return "Müsait değil."
            }
            return "She's not available."
        }

    /**
     * Same resolution as e_busy; returns the welcome text.
     */
    val def_mood: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "مرحبا بك! هل تريد الاستمتاع بأوقات ممتعة معي؟"
            } else if (language == languages[2]) {
                return "Dünyama hoş geldin! Seninle tanışmayı istiyorum"
            }
            return "Welcome to my world! I look forward to chilling out with you."
        }

    /**
     * Same resolution as e_busy; returns the blocked-or-blacklisted notice.
     */
    val e_been_black: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "لقد تم حظرك من قبل مستخدم آخر أو كانت مدرجة في قائمتك السوداء."
            } else if (language == languages[2]) {
                return "Diğer kullanıcı tarafından engellendiniz veya kişi artık sizin kara listenizde."
            }
            return "You have been blocked by the other user or she is in your blacklist."
        }

    /**
     * Returns exactly the same three texts as e_been_black, so an edit to one wording does not
     * carry over to the other.
     */
    val e_already_black: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "لقد تم حظرك من قبل مستخدم آخر أو كانت مدرجة في قائمتك السوداء."
            } else if (language == languages[2]) {
                return "Diğer kullanıcı tarafından engellendiniz veya kişi artık sizin kara listenizde."
            }
            return "You have been blocked by the other user or she is in your blacklist."
        }

    /**
     * Same resolution as e_busy; returns the device-blocked notice.
     */
    val e_block: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "جهازك محظور."
            } else if (language == languages[2]) {
                return "Cihazınız engellendi."
            }
            return "Your device is blocked."
        }

    /**
     * Same resolution as e_busy; returns the not-on-mic notice.
     */
    val e_anchor_not_in_mic: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "هي ليست في الحفلة الآن ، يرجى الانتظار حتى تعود أو تدعم الفتيات الأخريات."
            } else if (language == languages[2]) {
                return "Şu anda müsait değil. Lütfen geri gelmesini bekle veya diğer kızları destekle"
            }
            return "She is not available now, please wait for her to come back or support other girls."
        }

    /**
     * Same resolution as e_busy; returns the followed confirmation.
     */
    val e_already_follow: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "تمت المتابعة"
            } else if (language == languages[2]) {
                return "Takip edildi"
            }
            return "Followed"
        }

    /**
     * Same resolution as e_busy; returns the unfollowed confirmation.
     */
    val e_already_unfollow: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "تم إلغاء المتابعة  بنجاح"
            } else if (language == languages[2]) {
                return "Takipten çıkıldı"
            }
            return "Unfollowed"
        }

    /**
     * The language is still resolved and cached here, even though the returned text does not
     * depend on it.
     */
    val e_already_apply: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            // Every language shows the English text here.
            if (language == languages[1]) {
                return "Your application is received and in review."
            } else if (language == languages[2]) {
                return "Your application is received and in review."
            }
            return "Your application is received and in review."
        }

    /**
     * Same resolution as e_busy; returns the existing-user-name notice.
     */
    val e_email_exists: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "اسم المستخدم موجود بالفعل ، يرجى تسجيل الدخول باستخدام كلمة المرور."
            } else if (language == languages[2]) {
                return "Kullanıcı adı zaten mevcut. Lütfen şifre ile giriş yapın."
            }
            return "User name already exists, please login with password."
        }

    /**
     * The district_select getters share the resolution of e_busy and each return one region label.
     */
    val district_select_1: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "عالمية"
            } else if (language == languages[2]) {
                return "Dünya çapında"
            }
            return "Global"
        }

    val district_select_2: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                // This branch returns a Latin-script label, "EU & NA", which differs from the
                // default "EU/NA".
                return "EU & NA"
            } else if (language == languages[2]) {
                return "Batı"
            }
            return "EU/NA"
        }

    val district_select_3: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "لاتينية"
            } else if (language == languages[2]) {
                return "Latince"
            }
            return "Latin"
        }

    val district_select_4: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                // Entry 1 gets the same "MENA" label as the default; only entry 2 returns a
                // different text.
                return "MENA"
            } else if (language == languages[2]) {
                return "Arapça"
            }
            return "MENA"
        }

    val district_select_5: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "آسيوية"
            } else if (language == languages[2]) {
                return "Asya"
            }
            return "Asia"
        }

    val district_select_6: String
        get() {
            val isUnset = m_2.g(LanguageConfig.currentLanguage)
            val languages = LanguageConfig.languages
            if (isUnset) {
                val language = r_2.b().d("customLanguage")
                LanguageConfig.currentLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.m_2.c().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageConfig.currentLanguage
            if (language == languages[1]) {
                return "شرق اوروبا"
            } else if (language == languages[2]) {
                return "E-Avrupa"
            }
            return "E-Europe"
        }
}
