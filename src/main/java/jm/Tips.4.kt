package jm

import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.r_2
import app.language.LanguageState

// Localized text getters that pick a display string from the chosen or detected language.
class Tips {

    /**
     * The language is resolved lazily on the first call. LanguageState.currentLanguage then acts
     * as a process-wide cache shared by every getter in this class. After it is non-blank, no
     * getter reads storage again, so a language switch only shows up here if
     * LanguageState.currentLanguage is changed or cleared.
     */
    fun getGood_t_3(): String {
        // Only indexes 0, 1 and 2 of supportedLanguages are used, so the list needs at least three
        // entries or indexing throws. Index 0 is the fallback, and indexes 1 and 2 pick the second
        // and third string of each table. Reordering the list swaps which text goes with which
        // language.
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            // The "customLanguage" entry holds either the literal "auto", meaning follow the
            // system language, or an explicit language value.
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                // The system language must equal a supportedLanguages entry exactly to be picked.
                // Any other value falls back to supportedLanguages[0].
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                // Any stored value other than "auto" is used as is, even one outside
                // supportedLanguages. Such a value is still cached, and every getter then returns
                // the fallback text. A null stored value throws NullPointerException at the
                // non-null assertion.
                stored!!
            }
            // Writing the resolved value back means the storage read and system lookup run at most
            // once while the cache stays non-blank, not once per string.
            LanguageState.currentLanguage = lang
        }
        // The branch reads the shared LanguageState.currentLanguage, not the local lang. A value
        // already cached by another getter is therefore honoured without a lookup.
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "كلام جميل"
            supportedLanguages[2] -> "Konuşkan"
            else -> "Talkative"
        }
    }
    /**
     * Same resolve-then-cache steps as getGood_t_3. Only the returned table differs, and any
     * language other than indexes 1 and 2 gets the last string.
     */
    fun getGood_t_4(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "تجربة ممتازة"
            supportedLanguages[2] -> "İnanılmaz Performans"
            else -> "Amazing Performance"
        }
    }
    /**
     * Follows the same lookup and caching as getGood_t_3. The first getter called in a process is
     * the one that fills the cache for all the others.
     */
    fun getGood_t_5(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "صوت جذاب"
            supportedLanguages[2] -> "Çekici Ses"
            else -> "Attractive Voice"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getGood_t_6(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "شكل الجسم المذهل"
            supportedLanguages[2] -> "İyi Vücut Şekli"
            else -> "Good Body Figure"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getGood_t_7(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "شاب(ة)"
            supportedLanguages[2] -> "Genç"
            else -> "Young"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getGood_t_8(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "ناضج(ة)"
            supportedLanguages[2] -> "Olgun"
            else -> "Mature"
        }
    }
    /**
     * The hang-up texts below share the same lookup and caching as getGood_t_3. Each returns a
     * fixed string for the language indexes 1 and 2, with the last string used otherwise.
     */
    fun getHungup0(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "شنق"
            supportedLanguages[2] -> "Telefonu kapat."
            else -> "Hang up"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getHungup1(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "المضيفة اغلقت الخط"
            supportedLanguages[2] -> "Kullanıcı kapattı."
            else -> "The user hung up."
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getHungup2(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "المضيفة أنهت المكالمة"
            supportedLanguages[2] -> "Arayan telefonu kapattı."
            else -> "The host hung up the call"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getHungup3(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "ليس لديك كوينزات كافية"
            supportedLanguages[2] -> "Devam etmek için yeterli coinsiniz yok"
            else -> "You don't have enough coins to continue"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3. The strings are returned exactly as written,
     * including any spacing.
     */
    fun getHungup4(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "خطأ في شبكة انترنت الداعم"
            supportedLanguages[2] -> "Kullanıcı internet hatası"
            else -> " User network error"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getHungup5(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "خطأ في شبكة انترنت المضيفة"
            supportedLanguages[2] -> "Sunucu internet hatası"
            else -> "Host network error"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getHungup7(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "انتهت المكالمة بسبب عدم شحن الداعم"
            supportedLanguages[2] -> "Kullanıcı yükleme yapmadığı için çağrı sona erdi"
            else -> "The call ended because the user didn't recharge"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3. The text is a yes-or-no question, so callers pair it
     * with a confirm choice.
     */
    fun getHungupConf(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "هل أنت متأكد من إنهاء المكالمة؟"
            supportedLanguages[2] -> "Bu aramayı bitirmek istediğinizden emin misiniz?"
            else -> "Are you sure you want to end this call?"
        }
    }
    /**
     * Returns a format template, not display text. The caller must substitute an integer for %d.
     * For example, String.format(getHunt_hint(), 10) gives "This call will end in 10 seconds.
     * Please recharge now!" in the fallback language.
     */
    fun getHunt_hint(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            // Every translation must keep exactly one %d, or formatting with a single integer
            // argument fails or drops the number.
            supportedLanguages[1] -> "سوف ينتهي الاتصال خلال %d ثانية. ارجوك قم بتعبئة رصيدك في اقرب وقت ممكن"
            supportedLanguages[2] -> "Bu arama %d saniye içinde sona erecek. Lütfen yükleme yapın!"
            else -> "This call will end in %d seconds. Please recharge now!"
        }
    }
    /**
     * Returns a bracketed placeholder, in the shared language, that stands in for an image. The
     * brackets are part of every translation.
     */
    fun getImage_k_string(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "[صورة]"
            supportedLanguages[2] -> "[Resim]"
            else -> "[Image]"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getLime_pricha_desc(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "كلمها في الخاص  وستكون لك!"
            supportedLanguages[2] -> "Onunla özel olarak konuşursan senin olacaktır!"
            else -> "Go Private with her and she will be yours!"
        }
    }
    /**
     * Returns a bracketed placeholder, like getImage_k_string, for a media message. The brackets
     * are kept in all three translations.
     */
    fun getMedia_message(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "[رسالة إعلامية]"
            supportedLanguages[2] -> "[medya mesajı]"
            else -> "[Media message]"
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getNot_support(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "لغات غير مدعومة"
            supportedLanguages[2] -> "Desteklenmeyen diller."
            else -> "Languages not supported."
        }
    }
    /**
     * Same lookup and caching as getGood_t_3, returning one of three fixed strings.
     */
    fun getOther_hung_up(): String {
        val supportedLanguages = LanguageState.supportedLanguages
        var lang = LanguageState.currentLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = r_2.b().d("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = m_2.c().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageState.currentLanguage = lang
        }
        return when (LanguageState.currentLanguage) {
            supportedLanguages[1] -> "المتصل أنهى المكالمة."
            supportedLanguages[2] -> "Arayan telefonu kapattı."
            else -> "The caller has hung up."
        }
    }
}
