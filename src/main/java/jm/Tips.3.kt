package jm

import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.r_2
import app.language.LanguageUtils

// Localized error and status messages. Each getter picks its text from the cached
// language, the stored custom language, or the device locale when that is "auto".
object Tips {
    /**
     * Message shown when a host cannot be reached. Each getter recomputes the text on every
     * access, so callers see the current cached language rather than the one in effect when they
     * first read the property.
     */
    val e_logout: String
        get() {
            // The stored setting is read only while the shared cache is blank. After the first
            // getter fills it, every later getter in this object reuses that value. A changed
            // "customLanguage" setting has no effect here until LanguageUtils.cachedLanguage is
            // blanked again.
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                // Assigning the result of the if expression sets the shared cache for all getters
                // in this object at once. After this, the first branch of every getter is skipped
                // until the cache is cleared.
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    // Only an exact match with entries 1 or 2 is kept. Every other language from
                    // m_2.c() collapses to entry 0, so an unsupported locale is cached as entry 0
                    // rather than left blank and re-read on the next call.
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    // Any stored value other than "auto" is cached exactly as stored, even if it
                    // is not in supportedLanguages. The when below then falls through to the
                    // English text. A null stored value makes !! throw NullPointerException, so
                    // "customLanguage" must hold a value before any getter runs.
                    readHas!!
                }
            }
            // Matching uses String equality, so it is exact and case-sensitive. Entry 0 and any
            // unrecognised cached value both land in the else branch, which makes the English text
            // the default.
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "المضيفة غير متوفر الآن."
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Bu yayıncı şu anda kullanılamıyor."
                }
                else -> {
                    "This host is not available now."
                }
            }
        }
    /**
     * Message for the host application restriction. It runs the same language lookup as the other
     * getters, so it can fill the shared cache even though its text does not vary by language.
     */
    val e_male_no_anchor: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                // Only the exact string "auto" defers to the language from m_2.c(). Any other
                // spelling, such as a different case, is treated as an explicit choice and cached
                // as is.
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            // All three branches return the same English text, so the selected language never
            // changes this message.
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "Only female users can apply for the host!"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Only female users can apply for the host!"
                }
                else -> {
                    "Only female users can apply for the host!"
                }
            }
        }
    /**
     * Photo upload limit message. Reading it can be the call that first fills the shared language
     * cache.
     */
    val e_max_photo: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            // The limit of 7 is written separately into each of the three strings. Changing the
            // photo limit means editing all three so the languages stay in agreement.
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "يمكنك تحميل 7 صور فقط كحد أقصى."
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "En fazla 7 fotoğraf yükleyebilirsiniz."
                }
                else -> {
                    "You can only upload a maximum of 7 photos."
                }
            }
        }
    /**
     * Account limit message. Like every getter here, it fills the cache on first use if nothing
     * has done so yet.
     */
    val e_max_account: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            // Entry 2 returns the same English text as the else branch; only entry 1 gets its own
            // wording.
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "الوصول إلى الحد الأقصى لعدد الحسابات"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Reach the maximum number of accounts for the equipment."
                }
                else -> {
                    "Reach the maximum number of accounts for the equipment."
                }
            }
        }
    /**
     * Message for a failed sign-in with wrong credentials.
     */
    val e_name_not_exists: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "بريد إلكتروني أو كلمة السر خاطئة"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Yanlış E-posta veya Şifre."
                }
                else -> {
                    "Wrong account or password."
                }
            }
        }
    /**
     * Message for a host who is offline. It keeps the same three-way language selection as the
     * others.
     */
    val e_live_host_offline: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "المذيعة غير متوفرة حالياً، استمتع مع المذيعات الموجودين حالياً."
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Bu yayınıcı çevrimdışı. Diğer çevrimiçi yayıncılarla sohbet edin."
                }
                else -> {
                    "This host is offline. Chat with other online hosts."
                }
            }
        }
    /**
     * Message for a host who is busy in a private call.
     */
    val e_live_host_in_private: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "حالياً المذيعة بمكالمة خاصة، ارجوك عد لاحقاً"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Bu yayıncı özel görüşmede. Lütfen daha sonra uğrayın."
                }
                else -> {
                    "This host is in a private call. Please come back later."
                }
            }
        }
    /**
     * Message shown while the connection is being re-established.
     */
    val e_internet: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    " ...خطأ في الشبكة، جاري إعادة الاتصال"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Ağ hatası, yeniden bağlanılıyor..."
                }
                else -> {
                    "Network error，reconnecting..."
                }
            }
        }
    /**
     * Message shown after a disconnect, asking the user to retry later.
     */
    val e_sse_disconnect: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "إعادة الاتصال، ارجوك حاول مجدداً لاحقاً"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Yeniden bağlanıyor. Lütfen daha sonra tekrar deneyin."
                }
                else -> {
                    "Reconnecting, please try again later."
                }
            }
        }
    /**
     * Message shown when the mic is taken away, with a fixed waiting time in the text.
     */
    val e_force_down_mic: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            // The 5-minute wait appears separately in each language's text. A different wait must
            // be updated in all three strings together.
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "من فضلك لا تفعل أي شيء غير مناسب مرة أخرى ، حاول مرة أخرى بعد 5 دقائق"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Lütfen uygunsuz bir şey yapmayın. 5 dakika sonra tekrar deneyin."
                }
                else -> {
                    "Please don't do anything inappropriate.Try again in 5 minutes."
                }
            }
        }
    /**
     * Message for when a Boss is already present.
     */
    val e_has_boss: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "لدينا رئيس الآن ، يرجى المحاولة مرة أخرى لاحقًا!"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Bir Patronumuz var. Lütfen daha sonra tekrar deneyin!"
                }
                else -> {
                    "We have a Boss now, please try again later!"
                }
            }
        }
    /**
     * Message for an attempt to send a blank message.
     */
    val e_send_blank_msg: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "لا تستطيع ارسال رسالة فارغة"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Boş bir ileti gönderemezsiniz"
                }
                else -> {
                    "You cannot send a blank message"
                }
            }
        }
    /**
     * Message shown when a search is submitted with no keywords.
     */
    val e_search_blank: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "ارجوك قم بادخال كلمة السر."
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Lütfen anahtar kelimeleri girin."
                }
                else -> {
                    " Please enter the key words."
                }
            }
        }
    /**
     * Message saying the screen closes on its own after evaluation.
     */
    val eva_finish: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "الخروج التلقائي بعد التقييم"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Değerlendirmeden sonra otomatik çıkış"
                }
                else -> {
                    "Automatic exit after evaluation"
                }
            }
        }
    /**
     * Label text for the first positive rating option.
     */
    val good_t_1: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "مظهر جميل"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Güzel Yüz"
                }
                else -> {
                    "Pretty Face"
                }
            }
        }
    /**
     * Label text for the second positive rating option.
     */
    val good_t_2: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "سلوك جيد"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "İyi Davranış"
                }
                else -> {
                    "Good Attitude"
                }
            }
        }
    /**
     * Message for a purchase that did not complete.
     */
    val e_fail_recharge: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "لقد فشل الشراء."
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Satın alma işlemi başarısız."
                }
                else -> {
                    "Failed to purchase."
                }
            }
        }

    /**
     * Text for an empty following list.
     */
    val e_not_follow: String
        get()  {
            // The cache check comes first because the when below compares against
            // LanguageUtils.cachedLanguage. If the cache were still blank at that point, it would
            // match neither entry 1 nor entry 2 and would always give the English text.
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "لا يوجد متابعة"
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Takip edilmiyor"
                }
                else -> {
                    "No Following"
                }
            }
        }


    /**
     * Message for a wrong password.
     */
    val e_pwd: String
        get()  {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = r_2.b().d("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (m_2.c().language) {
                        LanguageUtils.supportedLanguages[1] -> {
                            LanguageUtils.supportedLanguages[1]
                        }
                        LanguageUtils.supportedLanguages[2] -> {
                            LanguageUtils.supportedLanguages[2]
                        }
                        else -> LanguageUtils.supportedLanguages[0]
                    }
                } else {
                    readHas!!
                }
            }
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> {
                    "كلمة السر خاطئة."
                }
                LanguageUtils.supportedLanguages[2] -> {
                    "Yanlış şifre."
                }
                else -> {
                    "Wrong Password."
                }
            }
        }


}
