package jm

import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.r_2
import app.language.AppLanguage

/**
 * Every getter returns one fixed message chosen by AppLanguage.cachedLanguage. The first getter
 * called while that cache is blank resolves the language and stores it, and all getters share that
 * result. Later changes to the "customLanguage" value have no effect until cachedLanguage is blank
 * again.
 */
class Tips {




    fun getPerm_video_call(): String {
        // Resolution runs only while the cache is blank. If the value read is an empty or blank
        // string, it is cached as such and stays blank, so every later call repeats the lookup.
        if (AppLanguage.cachedLanguage.isBlank()) {
            // Any value other than "auto" is cached unchanged, even one not in supportedLanguages.
            // Such a value matches neither branch below and gets the English text.
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                // Only an exact string match with supportedLanguages[1] or [2] is kept. Every
                // other system language falls back to supportedLanguages[0], including any that
                // differs from those entries only in form.
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            // The !! throws NullPointerException when the value read is null, so the getter fails
            // there instead of falling back to a default. Two threads reaching this point at once
            // may both resolve, and the cache keeps whichever write lands last.
            AppLanguage.cachedLanguage = customLang!!
        }
        // Branch [1] holds the Arabic text and branch [2] the Turkish text, so the order of
        // supportedLanguages decides which text each language gets. Any other cached value,
        // supportedLanguages[0] included, takes the else branch.
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "يُرجى السماح لعدة ضيوف بالوصول إلى الميكروفون الخاص بك في خيار  \"الإعدادات - الخصوصية - ميكروفون \""
            AppLanguage.supportedLanguages[2] -> "Lütfen \"Ayarlar - Gizlilik - Mikrofon\" seçeneğinden mikrofonunuza erişime izin verin"
            else -> "Please allow access to your Mircophone in the \"Settings - Privacy - Mircophone\" option"
        }
    }

    fun getPicisye(): String {
        // This is the same resolution block as in getPerm_video_call, and each getter carries its
        // own copy. A change to the rule has to be made in every getter, or the rule applied
        // depends on which getter happens to run first.
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "الصورة التي تم تحميلها لا تفي بمعاييرنا ، يرجى تجربة صورة أخرى."
            AppLanguage.supportedLanguages[2] -> "Yüklenen resim standartlarımızı karşılamıyor. Lütfen başka bir resim deneyin."
            else -> "The picture uploaded does not meet our standards, please try another one."
        }
    }

    fun getPricha_end_feel(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "ما رأيك في هذه المكالمة؟"
            AppLanguage.supportedLanguages[2] -> "Bu arama hakkında ne düşünüyorsun?"
            else -> "How do you feel about this call?"
        }
    }

    fun getPvs(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        // Only the English text begins with a space. The Arabic and Turkish texts start directly
        // with a word, so anything a caller puts in front is separated only in English.
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "عملات لمدة تزيد عن 3 دقائق عرض فيديو خاص مجاني"
            AppLanguage.supportedLanguages[2] -> "Ücretsiz 3 dakikalık Özel Video Gösterisi almak için jeton"
            else -> " coins to get 3 minutes Private Video Show for free"
        }
    }

    fun getRemind_recharge(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "ليس لديك قطع نقدية كافية."
            AppLanguage.supportedLanguages[2] -> "yeterli jetonunuz yok."
            else -> "You don't have enough coins."
        }
    }

    fun getRoom_close(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "تم اغلاق العرض المباشر."
            AppLanguage.supportedLanguages[2] -> "Canlı oda kapatıldı."
            else -> "Live room has been closed."
        }
    }

    fun getSend_hi(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "مرحبا"
            AppLanguage.supportedLanguages[2] -> "Selam"
            else -> "hi"
        }
    }

    fun getSent_a_string(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        // All three texts end with a space, so whatever a caller appends stays a separate word.
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "أرسل أ "
            AppLanguage.supportedLanguages[2] -> "gönderdi "
            else -> "Sent a "
        }
    }

    fun getSvp_success(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> ".الآن SVIP مبروك! أنت"
            AppLanguage.supportedLanguages[2] -> "Congrats! You've being SVIP now."
            else -> "Congrats! You've being SVIP now."
        }
    }

    fun getT_cant_camera(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "لا يمكنك استخدام الكاميرا عندما تكون الرئيس"
            AppLanguage.supportedLanguages[2] -> "Boss olduğunuzda kamera kullanamazsınız."
            else -> "You can't use camera when you are the boss."
        }
    }

    fun getT_video_room(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "مرحبا بك في العرض المباشر. ارجوك لا تنشر معلومات عنيفة و مسيئة. لأمن معلوماتك ، ارجوك لا تنشر معلوماتك الشخصية.يتم كتم صوت المخالفين أو حضرهم."
            AppLanguage.supportedLanguages[2] -> "Lütfen gelenekleri, hakları veya yasaları ihlal eden kaba, pornografik veya küfürlü içerik yayınlamayın. Ayrıca kişisel bilgilerin paylaşılması da yasaktır. Bu kuralları ihlal eden kullanıcılar engellenecektir."
            else -> "Please don't spread any vulgar, pornographic, or abusive content that violates customs, rights or laws. Sharing personal information is also prohibited. Violators will be muted or banned."
        }
    }

    fun getTips_already_sv(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "انت عضو مميز"
            AppLanguage.supportedLanguages[2] -> "SVIP kullanıcılarısınız"
            else -> "You are already an SVIP member"
        }
    }

    fun getTips_anchor_delete_wish(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "المضيفة حذفت هدية الأمنية."
            AppLanguage.supportedLanguages[2] -> "Toplantı sahibi dilek hediyesi widget'ını sildi."
            else -> "The host deleted the wish gift widget."
        }
    }

    fun getTips_anchor_not_available(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "عذرا، المضيفة غير متوفرة الآن..."
            AppLanguage.supportedLanguages[2] -> "Üzgünüz, yayıncı şu anda müsait değil..."
            else -> "Sorry, the host is not available now…"
        }
    }

    fun getTips_barrage_guideline(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "يرجى عدم نشر محتوى مبتذل وإباحي ومسيء وأي محتوى ينتهك العادات والحقوق والقوانين. وايضا يحظر الكشف عن المعلومات الشخصية. سيتم إسكات حساب و حظره"
            AppLanguage.supportedLanguages[2] -> "Lütfen kaba, pornografik, taciz edici veya gelenekleri, hakları veya yasaları ihlal eden herhangi bir içeriği yaymayın. Kişisel bilgilerin ifşa edilmesi de yasaktır. İhlal edenler susturulacak veya yasaklanacaktır."
            else -> "Please don't spread vulgar, pornographic, abusive content, or any content violating customs, rights or laws. Exposure of personal information is also prohibited. Violators will be muted or banned."
        }
    }

    fun getTips_be_blocked(): String {
        if (AppLanguage.cachedLanguage.isBlank()) {
            var customLang = r_2.b().d("customLanguage")
            if (customLang == "auto") {
                val systemLang = m_2.c().language
                customLang = when (systemLang) {
                    AppLanguage.supportedLanguages[1] -> AppLanguage.supportedLanguages[1]
                    AppLanguage.supportedLanguages[2] -> AppLanguage.supportedLanguages[2]
                    else -> AppLanguage.supportedLanguages[0]
                }
            }
            AppLanguage.cachedLanguage = customLang!!
        }
        return when (AppLanguage.cachedLanguage) {
            AppLanguage.supportedLanguages[1] -> "انت محظور من طرف المضيفة،وفعلك غير مسموح."
            AppLanguage.supportedLanguages[2] -> "Toplantı sahibi sizi engellediği için geçici olarak bu işlemi gerçekleştiremezsiniz."
            else -> "You're blocked by the host, so the action is unavailable."
        }
    }

}
