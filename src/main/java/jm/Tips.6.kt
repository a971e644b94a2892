package jm

import com.blankj.utilcode.util.r_2
import kotlin.text.m_2
import app.language.LanguageUtils

// Localized tip and message getters: each getter picks the language from the cached setting, then returns the matching text.
object Tips {
    /**
     * get Tips of email exist with language setting
     */
    val tips_email_exists: String
        get() {
            // Every getter in this object repeats this resolve-then-pick block, and each read of
            // the property runs it again. A change to how the language is chosen has to be copied
            // into all of them, or the getters will disagree.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                // If this stored value is null, the !! below throws a NullPointerException before
                // anything is cached. The next read of any getter then repeats the lookup.
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                // Only the exact string "auto" triggers system detection. Any other stored value,
                // supported or not, is cached unchanged.
                if (language == "auto") {
                    // The system value replaces "auto" before matching, so "auto" itself is never
                    // written to the cache.
                    language = com.blankj.utilcode.util.m_2.c().language
                    // The system code has to equal an entry exactly. A code that matches neither
                    // index 1 nor index 2 becomes index 0. Example: with entries [a, b, c], system
                    // code "c" gives "c" and "d" gives "a". Index 1 is tested first, so it wins if
                    // the two entries were equal.
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                // Every getter's when compares against LanguageUtils.cachedLanguage, so the value
                // written here decides the text all of them return.
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            // Only indexes 1 and 2 have their own text. Index 0 and any unrecognised cached value
            // both get the English text. supportedLanguages needs at least three entries or the
            // indexing throws.
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "تم ارتباط حساب بالبريد الالكتروني ، يرجى تسجيل الدخول به"
                supportedLanguages[2] -> "Kullanıcı adı zaten mevcut. Lütfen şifre ile giriş yapın."
                else -> "Account with this email already exists. Please log in with password."
            }
        }

    /**
     * get Tips of frequent clicks with language setting
     */
    val tips_frequent_clicks: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                // Same null rule as in tips_email_exists: a null stored value makes the !! throw
                // and leaves the cache unset.
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    // Same exact-match fallback as in tips_email_exists: an unmatched system code
                    // resolves to index 0.
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                // The 60-second wait is fixed text in each variant, and nothing in this object
                // ties it to a real limit. A change to the wait has to be made in all three
                // strings.
                supportedLanguages[1] -> "يرجى محاولة بعد 60 ثانية."
                supportedLanguages[2] -> "Çok fazla istek. Lütfen 60 saniye sonra tekrar deneyin."
                else -> "Too many requests. Please try again after 60 seconds."
            }
        }

    /**
     * get Tips of image not standard with language setting
     */
    val tips_image_non_standard: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            // The English text ends with a trailing space, which callers receive as part of the
            // string.
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "الصورة التي حمّلتها لا تفي بمعاييرنا ، يرجى تعغيرها."
                supportedLanguages[2] -> "Yüklenen resim standartlarımızı karşılamıyor. Lütfen başka bir resim deneyin."
                else -> "The photo does not meet our standards, please try another one. "
            }
        }

    /**
     * get Tips of join room with language setting
     */
    val tips_join_room: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                // All three variants lack a subject and have no leading or trailing space.
                supportedLanguages[1] -> "دخل الى الغرفة"
                supportedLanguages[2] -> "odaya katıldı"
                else -> "joined the room"
            }
        }

    /**
     * get Tips of message blacklist with language setting
     */
    val tips_message_blacklist: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            // A stored value other than "auto" that is not in the list is cached as is and always
            // lands in the English branch here.
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "انت محظور بالمضيفة او حظرتها"
                supportedLanguages[2] -> "Diğer kullanıcı tarafından engellendiniz veya kişi artık sizin kara listenizde."
                else -> "You have been blocked by the host or she is in your blacklist."
            }
        }

    /**
     * get Tips of message translation with language setting
     */
    val tips_message_translation: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                // The English text has no space after its comma. The other variants differ in
                // wording and punctuation, so string comparisons against one language will not
                // match the others.
                supportedLanguages[1] -> "فشل في الترجمة ، يرجى محاولة لاحقا"
                supportedLanguages[2] -> "Çeviri başarısız, lütfen daha sonra tekrar deneyin"
                else -> "Translation failed,Please try again later."
            }
        }

    /**
     * get Tips of multi muted with language setting
     */
    val tips_multi_muted: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                // The spacing is part of the text. The Arabic and Turkish variants carry a leading
                // space while the English one has none, so the output differs in spacing by
                // language.
                supportedLanguages[1] -> " تم كتم صوت  بمشرفة "
                supportedLanguages[2] -> " admin tarafından susturuldu!"
                else -> "has been muted"
            }
        }

    /**
     * get Tips of no network with language setting
     */
    val tips_no_network: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "ارجوك تحقق من شبكة الانترنت."
                supportedLanguages[2] -> "Lütfen internetinizi kontrol edin"
                else -> "Please check your network"
            }
        }

    /**
     * get Tips of success with language setting
     */
    val tips_success: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "التسليم بنجاح"
                supportedLanguages[2] -> "Başarısı selamlandı!"
                else -> "Greeted her success"
            }
        }

    /**
     * get Tips of sv join with language setting
     */
    val tips_sv_join: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            // The English text ends with a trailing space. The other two variants do not.
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "إشترك واستمتع بامتيازات"
                supportedLanguages[2] -> "Katılın & avantajlardan faydalanın"
                else -> "Join & Enjoy benefits! "
            }
        }

    /**
     * get Tips of sv out with language setting
     */
    val tips_sv_out: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "انتهت العضوية"
                supportedLanguages[2] -> "Üyelik süresi doldu"
                else -> "Membership expired"
            }
        }

    /**
     * get Tips of translation off with language setting
     */
    val tips_translation_off: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "تم إيقاف الترجمة"
                supportedLanguages[2] -> "Çeviri kapalı"
                else -> "Translation turned off"
            }
        }

    /**
     * get Tips of translation on with language setting
     */
    val tips_translation_on: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "تم تشغيل الترجمة"
                supportedLanguages[2] -> "Çeviri açık"
                else -> "Translation turned on"
            }
        }

    /**
     * get Tips of video muted with language setting
     */
    val tips_video_muted: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                // The English text is identical to tips_multi_muted, so the two cannot be told
                // apart from English output alone. The Arabic variant has spaces on both sides,
                // and the Turkish one has none.
                supportedLanguages[1] -> " تم كتم صوت "
                supportedLanguages[2] -> "susturuldu!"
                else -> "has been muted"
            }
        }

    /**
     * get Tips of the UpfileFailed with language setting
     */
    val upfileFailed: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            // This getter indexes LanguageUtils.supportedLanguages directly instead of through a
            // local. The matching and fallback are the same as in the other getters.
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> "فشل الطلب ، يرجى المحاولة مرة أخرى."
                LanguageUtils.supportedLanguages[2] -> "Talep edilemedi, lütfen tekrar deneyin."
                else -> "Failed to request, please try again."
            }
        }

    /**
     * Unlike the getters around it, this is a plain mutable property with no language lookup, so
     * its text is whatever was last assigned.
     */
    var url_share = ""

    /**
     * get Tips of url share e_s with language setting
     */
    val url_share_e_s: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            // Index 0 has no branch of its own here. It shares the English text with every
            // unmatched value, as in the other getters.
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "لا تنسى أن تعطينا  خمس نجوم"
                supportedLanguages[2] -> "Bize beş yıldız puanı vermeyi unutmayın!"
                else -> "Don't forget to give us a five-star rating!"
            }
        }

    /**
     * get Tips of not install with language setting
     */
    val url_share_not_install: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "التطبيق غير مثبت."
                supportedLanguages[2] -> "Uygulama yüklü değil."
                else -> "The application is not installed."
            }
        }

    /**
     * get Tips of video hint follow with language setting
     */
    val video_hint_follow: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "تابعها حتى لا تفوت أي لحظة ثمينة معها"
                supportedLanguages[2] -> "Onunla olan değerli anları kaçırmamak için onu takip edin."
                else -> "Follow her so you won't miss any precious moments with her."
            }
        }

    /**
     * get Tips of video hint gift with language setting
     */
    val video_hint_gift: String
        get() {
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (m_2.g(LanguageUtils.cachedLanguage)) {
                language = r_2.b().d("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.m_2.c().language
                    language = if (language == tempLanguages[1]) {
                        tempLanguages[1]
                    } else if (language == tempLanguages[2]) {
                        tempLanguages[2]
                    } else {
                        tempLanguages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            val supportedLanguages = LanguageUtils.supportedLanguages
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "هل احببتها؟ ارسل هدية!"
                supportedLanguages[2] -> "Onun gibi mi? Bir hediye gönder!"
                else -> "Like her? Send a gift!"
            }
        }
}
