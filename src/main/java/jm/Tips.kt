package jm

import com.blankj.utilcode.util.SPUtils
import app.language.LanguageUtils

/**
 * A Kotlin object, so there is exactly one instance per process and its fields are set up once, on
 * first access. The object keeps only default texts and a few public vars; the resolved language
 * lives on LanguageUtils.cachedLanguage, so two callers on different screens see the same language
 * once it is cached.
 */
object Tips{

    // Resolves the current language once: the saved "customLanguage" setting,
    // or the system language when that setting is "auto".
    private fun currentLanguage(): String {
        // All the getters depend on this list's index order: index 1 is what isArLang tests and
        // index 2 is what isTurkey tests. Reordering LanguageUtils.supportedLanguages silently swaps or
        // drops those translations.
        val languages = LanguageUtils.supportedLanguages
        // The lookup runs only while the cached value is blank. Otherwise the cached
        // language is returned untouched, so changing the stored "customLanguage" setting has no
        // effect here until this condition holds again.
        if (LanguageUtils.cachedLanguage.isBlank()) {
            // Reads the stored choice through the default SPUtils instance of the blankj utility
            // library. The key "customLanguage" is written out again in each localized member of
            // this object, so renaming the key means changing every copy; any copy left unchanged
            // would read a different entry.
            var s = SPUtils.getInstance().getString("customLanguage")
            if (s == "auto") {
                // The fully qualified name is needed because the import at the top brings in
                // app.language.LanguageUtils under the same simple name. This call goes to the
                // blankj utility, and .language takes the language code of the Locale it returns.
                val language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                // Maps the system code onto the supported list by exact, case-sensitive equality.
                // A code equal to entry 2 fails the first test and returns entry 2. A code equal
                // to neither, for example one matching only entry 0 or nothing in the list, falls
                // through to entry 0, so auto mode here never caches an unsupported code.
                s = if (language == languages[1]) {
                    languages[1]
                } else if (language == languages[2]) {
                    languages[2]
                } else {
                    languages[0]
                }
            }
            // s can still be null at this point, and the !! then throws NullPointerException
            // instead of caching a null. Once assigned, the value is cached on LanguageUtils, so
            // later calls skip the lookup until it is blank again.
            LanguageUtils.cachedLanguage = s!!
        }
        // Returns the cached value even when it came from an explicit stored choice that is not in
        // supportedLanguages. Callers comparing it with entries 1 and 2 then take their default
        // branch, so such a value gives English texts.
        return LanguageUtils.cachedLanguage
    }

    /**
     * True only when the resolved code equals entry 1. Each call goes through currentLanguage, so
     * the first call in a process may touch storage and later calls only read the cache.
     */
    private fun isArLang(): Boolean {
        return currentLanguage() == LanguageUtils.supportedLanguages[1]
    }

    /**
     * Within this object it is only consulted after isArLang returned false, so on the Turkish and
     * English paths currentLanguage runs twice per text. The second run finds the cache already
     * filled by the first and returns at once.
     */
    private fun isTurkey(): Boolean {
        return currentLanguage() == LanguageUtils.supportedLanguages[2]
    }

    /**
     * Builds the gift hint around the given name with string templates, so the caller needs no
     * formatting step. For name "host1" the English branch yields "host1 will see your message
     * first once you send gifts."; in the Arabic and Turkish texts the name sits inside the
     * sentence rather than at the start.
     */
    fun charSendGiftTips(name: String): String {
        return if(isArLang()){
            "\u200e ستظهر رسالتك في أعلى قائمة رسائل ${name} بعد ارسال لها هدية."
        }else if (isTurkey()) {
            "Hediye gönderdiğinizde ${name} mesajınızı ilk olarak görecek."
        }else{
            "${name} will see your message first once you send gifts."
        }
    }

    /**
     * A private property with default accessors gets no JVM getter, so this field can live next to
     * the public getAlbum_lbl function below without a signature clash. The two literals joined
     * with + form the whole English sentence.
     */
    private var album_lbl = "Please allow access to your photo album in the" +
            " \"Settings - Privacy - Photo Album\" option"

    /**
     * The Arabic and Turkish texts are literals inside this function, while the English result is
     * read from the private album_lbl field. Changing the English wording therefore means editing
     * that field, and changing the other two means editing this function.
     */
    fun getAlbum_lbl(): String{
        return if(isArLang()){
            "يُرجى السماح لنا بالوصول إلى ألبوم الصور الخاص بك في الخيار \"الإعدادات - الخصوصية - ألبوم الصور\""
        }else if (isTurkey()) {
            "Lütfen \"Ayarlar - Gizlilik - Fotoğraf Albümü\" seçeneğinden fotoğraf albümünüze erişime izin verin"
        }else{
            // Reached whenever the cached code matches neither entry 1 nor entry 2, including an
            // explicit stored code that is not in the supported list at all.
            album_lbl
        }
    }

    /**
     * First of six labels, bad_t_1 to bad_t_6, that share one shape: a private English default
     * plus a public getter that returns the Arabic or Turkish literal, or this field when neither
     * of those codes is cached.
     */
    private var bad_t_1 = "Fake Photos"

    /**
     * Calls isArLang and, if that fails, isTurkey; both go through currentLanguage, so the very
     * first call of any such getter in a process may trigger the preference read and the cache
     * write.
     */
    fun getBad_t_1(): String{
        return if(isArLang()){
            "صور مزيفة"
        }else if (isTurkey()) {
            "Sahte Fotoğraflar"
        }else{
            // The English label comes from bad_t_1; since the field is private and only this
            // getter reads it, the function is the single way callers see the English label.
            bad_t_1
        }
    }

    private var bad_t_2 = "Bad Attitude"

    fun getBad_t_2(): String{
        return if(isArLang()){
            "سلوك سيء"
        }else if (isTurkey()) {
            "Kötü Davranış"
        }else{
            bad_t_2
        }
    }

    private var bad_t_3 = "Poor Language skill"

    fun getBad_t_3(): String{
        return if(isArLang()){
            "مهارة لغوية ضعيفة"
        }else if (isTurkey()) {
            "Zayıf Dil becerisi"
        }else{
            bad_t_3
        }
    }

    private var bad_t_4 = "Glitches(Black Screen/etc)"

    fun getBad_t_4(): String{
        return if(isArLang()){
            "خلل في الاتصال (شاشة سوداء / بيضاء)"
        }else if (isTurkey()) {
            "Aksaklıklar (Siyah Ekran vb.)"
        }else{
            bad_t_4
        }
    }

    private var bad_t_5 = "Bad conditions(noisy/blurred)"

    fun getBad_t_5(): String{
        return if(isArLang()){
            "شبكة الإنترنت ضعيفة (صاخبة غير واضحة)"
        }else if (isTurkey()) {
            "Kötü koşullar (Gürültülü/bulanık)"
        }else{
            bad_t_5
        }
    }

    /**
     * Last of the bad_t labels; its getter below makes the same three-way choice, with this field
     * as the English fallback.
     */
    private var bad_t_6 = "Others"

    fun getBad_t_6(): String{
        return if(isArLang()){
            "اسباب أخرى"
        }else if (isTurkey()) {
            "Diğer"
        }else{
            bad_t_6
        }
    }

    /**
     * Marker text in brackets. The brackets are part of the returned string in all three
     * languages, so a caller that adds its own brackets would show them twice.
     */
    private var audio_k_string = "[Audio]"

    /**
     * Same three-way choice as the label getters; the Arabic and Turkish markers are literals here
     * and the English one is audio_k_string.
     */
    fun getAudio_k_string(): String{
        return if(isArLang()){
            "[صوتي]"
        }else if (isTurkey()) {
            "[Ses]"
        }else{
            audio_k_string
        }
    }

    private var svp_success = "Congrats! You've being SVIP now."

    /**
     * Congratulation text with no format specifiers. Only the English one is read from
     * svp_success; the other two are fixed here.
     */
    fun getSvp_success(): String{
        return if(isArLang()){
            "جيد! أنت عضو SVIP الآن"
        }else if (isTurkey()) {
            "Tebrikler! Artık SVIP'siniz."
        }else{
            svp_success
        }
    }

    private var image_k_string = "[Image]"
    /**
     * Unlike the getters above, this one resolves the language inline instead of calling
     * currentLanguage, but the steps and the outcome are the same. The local lang only decides
     * what gets cached; the branch below reads LanguageUtils.cachedLanguage again, so a value set
     * earlier by another member is used unchanged.
     */
    fun getImage_k_string(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            // Trace: stored "auto" on a system whose code equals entry 1 caches entry 1 and
            // returns the Arabic marker; stored "auto" with any other code caches entry 0 and
            // returns "[Image]".
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                // An explicit choice bypasses the supported-list check and is cached exactly as
                // stored. A value outside the list still ends later lookups, because the cache is
                // no longer blank, and it makes every member fall to its English branch.
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        // The when with a subject compares by equals, entry 1 first and entry 2 second; the first
        // match wins and the other comparison is not made.
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "[صورة]"
            supportedLanguages[2] -> "[Resim]"
            else -> "[Image]"
        }
    }

    /**
     * Reads NetProperty.testNet on every call rather than caching it, so a change to that flag
     * shows up in the next text that depends on it.
     */
    private fun isTestNet(): Boolean = NetProperty.testNet

    private var video_k_string = "[Video]"

    /**
     * Only the Turkish branch depends on the network flag. Arabic always gets its literal and
     * English always gets the private video_k_string field, whatever the flag says.
     */
    fun getVideo_k_string(): String{
        return if(isArLang()){
            "[فيديو]"
        }else if (isTurkey()) {
            if(isTestNet()) "[ximili]"
            else "[video]"
        }else{
            video_k_string
        }
    }

    private var sent_a_string = "Sent a "

    /**
     * All three results end with a space, so a caller can append the next word directly and the
     * separator is already in place.
     */
    fun getSent_a_string(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            // Writing the cache here means the next call of this or any other member skips the
            // preference read. The write comes before the return, so even this call's branch uses
            // the freshly cached value.
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "أرسل أ "
            LanguageUtils.supportedLanguages[2] -> "gönderdi "
            else -> "Sent a "
        }
    }

    private var buy_coin_success = "Congrats! You have got %d coins."

    /**
     * Both templates carry one %d for the coin count; String.format(text, 100) on the English one
     * gives "Congrats! You have got 100 coins.". The result must go through a formatter before
     * display, or the %d shows literally.
     */
    fun getBuy_coin_success(): String{
        return if(isArLang()){
            "عملات معنية %d مبروك! لقد حصلت على "
        }else{
            buy_coin_success
        }
    }

    //语言不支持
    private var not_support = "Languages not supported."
    /**
     * Same inline resolve-then-pick sequence as getImage_k_string; the English result is the
     * literal in the else branch of the when.
     */
    fun getNot_support(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "لغات غير مدعومة"
            supportedLanguages[2] -> "Desteklenmeyen diller."
            else -> "Languages not supported."
        }
    }

    private var been_kick = "You've been kicked out by the host"

    /**
     * English comes from the private been_kick field. The choice goes through isArLang and then
     * isTurkey, so it honours whatever language another member cached first.
     */
    fun getBeen_kick(): String{
        return if(isArLang()){
            "لقد تم طردك من قبل المضيفة"
        }else if (isTurkey()) {
            "Yayıncı tarafından atıldın"
        }else{
            been_kick
        }
    }

    /**
     * A computed property with no backing field. Every read runs the getter, resolving the
     * language if needed and choosing again each time. From Java it appears as getCancel_mute().
     */
    val cancel_mute: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                // The if-expression assigns straight into the shared cache, so there is no local
                // copy; the comparisons below read the value back from LanguageUtils.
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            // Early returns pick Arabic, then Turkish. Anything else, including an explicit stored
            // code that matches neither entry, reaches the final English return.
            if (language == languages[1]) {
                return "لقد تم تفعيل صوتك."
            } else if (language == languages[2]) {
                return "Sesiniz açıldı."
            }
            return "You have been unmuted."
        }

    /**
     * Without this annotation the property's getter would compile to getRoom_close(), the same JVM
     * signature as the function below, and the object would not compile. Renaming it to
     * room_closeText removes the clash, while Kotlin callers still write Tips.room_close.
     */
    @get:JvmName("room_closeText")
    var room_close = "Live room has been closed."

    /**
     * Chooses among three literals by the cached language. It does not read the room_close var
     * above, so a value assigned to that var reaches callers only through the property, not
     * through this function.
     */
    fun getRoom_close(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "تم اغلاق العرض المباشر."
            LanguageUtils.supportedLanguages[2] -> "Canlı oda kapatıldı."
            else -> "Live room has been closed."
        }
    }
    /**
     * Computed on each read. The when compares LanguageUtils.cachedLanguage against entry 1 and
     * then entry 2; a code equal to neither takes the English else branch.
     */
    val e_send_blank_msg: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                // The resolved value is assigned in one expression: for "auto" the when over the
                // system code, otherwise the stored string unchanged.
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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
     * Reading this property may be the first language access in the process. If so, it performs
     * the preference read and the cache write that every later text relies on.
     */
    val call_refused: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "المضيف غير متاح حاليا~"
            } else if (language == languages[2]) {
                return "Bu yayıncı şu anda müsait değil~"
            }
            return "The host is unavailable right now~"
        }

    private var other_hung_up = "The caller has hung up."
    /**
     * Trace with a blank cache and stored "auto" on a system whose code equals entry 2: stored
     * equals "auto", systemLang matches entry 2, the cache becomes entry 2 and the Turkish
     * sentence is returned.
     */
    fun getOther_hung_up(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "المتصل أنهى المكالمة."
            supportedLanguages[2] -> "Arayan telefonu kapattı."
            else -> "The caller has hung up."
        }
    }
    /**
     * Property form of the same pattern; from Java this is getEva_finish(). The braces around each
     * branch are blocks whose last expression is the returned string.
     */
    val eva_finish: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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

    private var remind_recharge = "You don't have enough coins."

    /**
     * An explicit stored choice is cached before any check against the supported codes. A stored
     * code outside the list still ends the lookup for all members, but yields the English sentence
     * here.
     */
    fun getRemind_recharge(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "ليس لديك قطع نقدية كافية."
            LanguageUtils.supportedLanguages[2] -> "yeterli jetonunuz yok."
            else -> "You don't have enough coins."
        }
    }

    private var hungup0 = "Hang up"
    /**
     * First of the hang-up texts that follow. Each resolves the language inline and returns the
     * literal for the cached code, falling back to English.
     */
    fun getHungup0(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "شنق"
            supportedLanguages[2] -> "Telefonu kapat."
            else -> "Hang up"
        }
    }

    private var hungup1 = "The user hung up."
    /**
     * When the language was already resolved elsewhere, a call costs only the blank test and at
     * most two string comparisons.
     */
    fun getHungup1(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "المضيفة اغلقت الخط"
            supportedLanguages[2] -> "Kullanıcı kapattı."
            else -> "The user hung up."
        }
    }

    private var hungup2 = "The host hung up the call"
    /**
     * The supported list is read once into a local at the start, so the cache decision and the
     * final when compare against the same list within one call.
     */
    fun getHungup2(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "المضيفة أنهت المكالمة"
            supportedLanguages[2] -> "Arayan telefonu kapattı."
            else -> "The host hung up the call"
        }
    }

    private var hungup3 = "You don't have enough coins to continue"
    /**
     * Uses the same blank check. The first of these getters to run in a process decides the
     * language for all the rest.
     */
    fun getHungup3(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "ليس لديك كوينزات كافية"
            supportedLanguages[2] -> "Devam etmek için yeterli coinsiniz yok"
            else -> "You don't have enough coins to continue"
        }
    }

    private var hungup4 = " User network error."
    /**
     * The English text begins with a space in both the field and the else-branch literal. The
     * Arabic and Turkish literals have no leading space.
     */
    fun getHungup4(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "خطأ في شبكة انترنت الداعم"
            supportedLanguages[2] -> "Kullanıcı internet hatası"
            else -> " User network error"
        }
    }

    private var hungup5 = "Host network error"
    /**
     * Counterpart of getHungup4 with the host in place of the user. The steps and the English
     * fallback for unsupported codes are the same.
     */
    fun getHungup5(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "خطأ في شبكة انترنت المضيفة"
            supportedLanguages[2] -> "Sunucu internet hatası"
            else -> "Host network error"
        }
    }

    private var hungup7 = "The call ended because the user didn't recharge"
    /**
     * Long sentence with no format specifiers, so callers can show it exactly as returned.
     */
    fun getHungup7(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "انتهت المكالمة بسبب عدم شحن الداعم"
            supportedLanguages[2] -> "Kullanıcı yükleme yapmadığı için çağrı sona erdi"
            else -> "The call ended because the user didn't recharge"
        }
    }

    private var hungupConf = "Are you sure you want to end this call?"
    /**
     * Confirmation question. The resolution runs before the question is picked, so showing it as
     * the first text in a fresh process still triggers the preference read.
     */
    fun getHungupConf(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "هل أنت متأكد من إنهاء المكالمة؟"
            supportedLanguages[2] -> "Bu aramayı bitirmek istediğinizden emin misiniz?"
            else -> "Are you sure you want to end this call?"
        }
    }

    private var pricha_end_feel = "How do you feel about this call?"

    /**
     * Resolves into a local customLang. It starts as the stored value and is replaced by the
     * mapped system code only for "auto"; on the non-auto path the stored text is cached exactly.
     */
    fun getPricha_end_feel(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "ما رأيك في هذه المكالمة؟"
            LanguageUtils.supportedLanguages[2] -> "Bu arama hakkında ne düşünüyorsun?"
            else -> "How do you feel about this call?"
        }
    }

    //私信页面消息
    private var lime_pricha_desc = "Go Private with her and she will be yours!"
    /**
     * Because only the cached value is compared, two calls in a row return the same language even
     * if the stored preference changed between them.
     */
    fun getLime_pricha_desc(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "كلمها في الخاص  وستكون لك!"
            supportedLanguages[2] -> "Onunla özel olarak konuşursan senin olacaktır!"
            else -> "Go Private with her and she will be yours!"
        }
    }

    private var pvs = " coins to get 3 minutes Private Video Show for free"

    /**
     * Every result is a tail that follows a number the caller supplies. The English one starts
     * with a space, so 50 followed by it reads "50 coins to get 3 minutes Private Video Show for
     * free", while the Arabic and Turkish tails begin directly with a word.
     */
    fun getPvs(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "عملات لمدة تزيد عن 3 دقائق عرض فيديو خاص مجاني"
            LanguageUtils.supportedLanguages[2] -> "Ücretsiz 3 dakikalık Özel Video Gösterisi almak için jeton"
            else -> " coins to get 3 minutes Private Video Show for free"
        }
    }
    //女主播标签类型
    val good_t_1: String
        get() {
            // good_t_1 and good_t_2 are properties, while good_t_3 to good_t_8 are functions. From
            // Java all eight are called as getGood_t_N(), but Kotlin code writes Tips.good_t_1 for
            // the first two and Tips.getGood_t_3() for the others.
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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
     * Computed property; every read runs the blank check, and the returned label depends only on
     * the cache at that moment.
     */
    val good_t_2: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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

    private var good_t_3 = "Talkative"

    /**
     * The language is resolved lazily on the first call. LanguageUtils.cachedLanguage then acts
     * as a process-wide cache shared by every getter in this class. After it is non-blank, no
     * getter reads storage again, so a language switch only shows up here if
     * LanguageUtils.cachedLanguage is changed or cleared.
     */
    fun getGood_t_3(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        // The branch reads the shared LanguageUtils.cachedLanguage, not the local lang. A value
        // already cached by another getter is therefore honoured without a lookup.
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "كلام جميل"
            supportedLanguages[2] -> "Konuşkan"
            else -> "Talkative"
        }
    }

    private var good_t_4 = "Amazing Performance"
    /**
     * The supported list is captured once in supportedLanguages, so the cache decision and the
     * three-way pick below read the same list.
     */
    fun getGood_t_4(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "تجربة ممتازة"
            supportedLanguages[2] -> "İnanılmaz Performans"
            else -> "Amazing Performance"
        }
    }

    private var good_t_5 = "Attractive Voice"
    /**
     * As in the other good_t getters, an explicit stored language outside entries 1 and 2 leaves
     * the English label in place.
     */
    fun getGood_t_5(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "صوت جذاب"
            supportedLanguages[2] -> "Çekici Ses"
            else -> "Attractive Voice"
        }
    }

    private var good_t_6 = "Good Body Figure"
    fun getGood_t_6(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "شكل الجسم المذهل"
            supportedLanguages[2] -> "İyi Vücut Şekli"
            else -> "Good Body Figure"
        }
    }

    private var good_t_7 = "Young"
    /**
     * Short label; the Arabic literal carries a parenthesised suffix that is part of the returned
     * text.
     */
    fun getGood_t_7(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "شاب(ة)"
            supportedLanguages[2] -> "Genç"
            else -> "Young"
        }
    }

    private var good_t_8 = "Mature"
    /**
     * Last of the good_t labels. It follows the same steps as good_t_7, and its Arabic literal
     * also includes a parenthesised suffix.
     */
    fun getGood_t_8(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "ناضج(ة)"
            supportedLanguages[2] -> "Olgun"
            else -> "Mature"
        }
    }

    //图片不符
    private var picisye = "The picture uploaded does not meet our standards, please " +
            "try another one."

    /**
     * Long rejection sentence. Resolution matches the other inline getters, and only the cached
     * code, not the stored one, decides the text.
     */
    fun getPicisye(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "الصورة التي تم تحميلها لا تفي بمعاييرنا ، يرجى تجربة صورة أخرى."
            LanguageUtils.supportedLanguages[2] -> "Yüklenen resim standartlarımızı karşılamıyor. Lütfen başka bir resim deneyin."
            else -> "The picture uploaded does not meet our standards, please try another one."
        }
    }

    /**
     * Computed property that getDef_mood_tips_text further down also uses as its English fallback.
     * Reading it there reruns this getter, which finds the cache already set and returns the
     * English sentence, because that path is only taken when the cache matched neither entry.
     */
    val def_mood: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "مرحبا بك! هل تريد الاستمتاع بأوقات ممتعة معي؟"
            } else if (language == languages[2]) {
                return "Dünyama hoş geldin! Seninle tanışmayı istiyorum"
            }
            return "Welcome to my world! I look forward to chilling out with you."
        }

    private var hunt_hint = "This call will end in %d seconds. Please recharge now!"
    /**
     * All three templates carry one %d for the remaining seconds. String.format(text, 10) on the
     * English one gives "This call will end in 10 seconds. Please recharge now!".
     */
    fun getHunt_hint(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "سوف ينتهي الاتصال خلال %d ثانية. ارجوك قم بتعبئة رصيدك في اقرب وقت ممكن"
            supportedLanguages[2] -> "Bu arama %d saniye içinde sona erecek. Lütfen yükleme yapın!"
            else -> "This call will end in %d seconds. Please recharge now!"
        }
    }

    /**
     * Returns the same three sentences as e_been_black further down. The two properties are
     * separate copies, so a wording change has to be made in both.
     */
    val e_already_black: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "لقد تم حظرك من قبل مستخدم آخر أو كانت مدرجة في قائمتك السوداء."
            } else if (language == languages[2]) {
                return "Diğer kullanıcı tarafından engellendiniz veya kişi artık sizin kara listenizde."
            }
            return "You have been blocked by the other user or she is in your blacklist."
        }
    /**
     * The limit of 7 is written into each literal rather than supplied as a format argument, so a
     * different limit means editing all three strings.
     */
    val e_max_photo: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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

    private var e_already_apply = "Your application is received and in review."

    /**
     * English comes from the private e_already_apply field; the Arabic and Turkish sentences are
     * literals chosen by isArLang and isTurkey.
     */
    fun getE_already_apply(): String{
        return if(isArLang()){
            "تم استلام طلبك وقيد المراجعة."
        }else if (isTurkey()) {
            "Başvurunuz alındı ve inceleniyor."
        }else{
            e_already_apply
        }
    }

    /**
     * The Turkish sentence here is word for word the Turkish sentence of tips_email_exists, while
     * the English sentences of the two properties differ.
     */
    val e_email_exists: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "اسم المستخدم موجود بالفعل ، يرجى تسجيل الدخول باستخدام كلمة المرور."
            } else if (language == languages[2]) {
                return "Kullanıcı adı zaten mevcut. Lütfen şifre ile giriş yapın."
            }
            return "User name already exists, please login with password."
        }
    /**
     * Computed on read. With a blank cache and stored "auto", the system code decides; otherwise
     * the stored value is cached and compared as is.
     */
    val e_name_not_exists: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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
     * Same three-way choice as its neighbours; its Java getter is getE_pwd().
     */
    val e_pwd: String
        get()  {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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


    /**
     * Each read may be the first language access; after that it is a pure choice between three
     * literals.
     */
    val e_fail_recharge: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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

    val e_block: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "جهازك محظور."
            } else if (language == languages[2]) {
                return "Cihazınız engellendi."
            }
            return "Your device is blocked."
        }

    /**
     * Same result set as e_already_black; the two are kept separately and resolve through the same
     * shared cache.
     */
    val e_been_black: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "لقد تم حظرك من قبل مستخدم آخر أو كانت مدرجة في قائمتك السوداء."
            } else if (language == languages[2]) {
                return "Diğer kullanıcı tarafından engellendiniz veya kişi artık sizin kara listenizde."
            }
            return "You have been blocked by the other user or she is in your blacklist."
        }
    val e_male_no_anchor: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                // Only the exact string "auto" defers to the language from getSystemLanguage(). Any other
                // spelling, such as a different case, is treated as an explicit choice and cached
                // as is.
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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

    private var e_max_account = "Reach the maximum number of accounts for the equipment."

    /**
     * English comes from e_max_account; the other two are literals reached through the isArLang
     * and isTurkey helpers.
     */
    fun getE_max_account(): String{
        return if(isArLang()){
            "للوصول إلى الحد الأقصى لعدد الحسابات للمعدات."
        }else if (isTurkey()) {
            "Ekipman için maksimum hesap sayısına ulaşın."
        }else{
            e_max_account
        }
    }

    //未安装应用
    /**
     * get Tips of not install with language setting
     */
    val url_share_not_install: String
        get() {
            // The nullable type lets the variable hold the Java result of SPUtils.getString; the
            // !! at the cache write converts it back to a non-null String.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    // The same variable is reused three times: first the stored choice, then the
                    // system language code, then the matched supported entry. After this block it
                    // no longer holds the raw system code.
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
            // The list is read again here because tempLanguages exists only inside the blank
            // check; both names refer to LanguageUtils.supportedLanguages.
            return when (LanguageUtils.cachedLanguage) {
                supportedLanguages[1] -> "التطبيق غير مثبت."
                supportedLanguages[2] -> "Uygulama yüklü değil."
                else -> "The application is not installed."
            }
        }

    //男主播自己不能使用摄像头
    private var t_cant_camera = "You can't use camera when you are the boss."

    /**
     * Camera notice picked by the cached code. Nothing here reads t_cant_camera; the English
     * result is the else-branch literal.
     */
    fun getT_cant_camera(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "لا يمكنك استخدام الكاميرا عندما تكون الرئيس"
            LanguageUtils.supportedLanguages[2] -> "Boss olduğunuzda kamera kullanamazsınız."
            else -> "You can't use camera when you are the boss."
        }
    }
    /**
     * Its Arabic sentence is the same literal as e_busy's Arabic sentence, while the English and
     * Turkish wording differs slightly between the two properties.
     */
    val e_live_host_in_private: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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

    //视频房间提示
    @get:JvmName("t_video_roomText")
    var t_video_room = "Please don't spread any vulgar, pornographic, or abusive " +
            "content that violates customs, rights or laws. Sharing personal " +
            "information is also prohibited. Violators will be muted or banned."

    fun getT_video_room(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "مرحبا بك في العرض المباشر. ارجوك لا تنشر معلومات عنيفة و مسيئة. لأمن معلوماتك ، ارجوك لا تنشر معلوماتك الشخصية.يتم كتم صوت المخالفين أو حضرهم."
            LanguageUtils.supportedLanguages[2] -> "Lütfen gelenekleri, hakları veya yasaları ihlal eden kaba, pornografik veya küfürlü içerik yayınlamayın. Ayrıca kişisel bilgilerin paylaşılması da yasaktır. Bu kuralları ihlal eden kullanıcılar engellenecektir."
            else -> "Please don't spread any vulgar, pornographic, or abusive content that violates customs, rights or laws. Sharing personal information is also prohibited. Violators will be muted or banned."
        }
    }
    /**
     * The English result begins with a space, unlike the Arabic and Turkish ones.
     */
    val e_search_blank: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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
     * Production share link, returned by getUrl_share whenever the test-network flag is off. Being
     * private, it can only be changed inside this object.
     */
    private var url_share = "https://invite.example/FrtH?pid=User_invite&af_android_url=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.example.app&af_web_dp=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.example.app&is_retargeting=true"

    /**
     * Independent of language: the choice rests only on NetProperty.testNet, read fresh on each
     * call, so switching networks changes the link without touching the language cache.
     */
    fun getUrl_share(): String {
        return if(isTestNet()){
            "https://invite-test.example/BHW0?pid=User_invite&is_retargeting=true"
        }else{
           url_share
        }
    }

    /**
     * get Tips of url share e_s with language setting
     */
    val url_share_e_s: String
        get() {
            // Same resolve-then-pick steps as url_share_not_install, with a rating prompt as the
            // result.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
                supportedLanguages[1] -> "لا تنسى أن تعطينا  خمس نجوم"
                supportedLanguages[2] -> "Bize beş yıldız puanı vermeyi unutmayın!"
                else -> "Don't forget to give us a five-star rating!"
            }
        }

    private var t_v_call = "Text chatting is not recommended on this page.You can earn rewards by chatting on the home page."

    /**
     * Arabic first, then the Turkish branch, then the private t_v_call field; each helper call may
     * consult the cache.
     */
    fun getT_v_call(): String {
        return if(isArLang()){
            "لا يوصى بالدردشة النصية على هذه الصفحة. يمكنك كسب المكافآت من خلال الدردشة على الصفحة الرئيسية."
        }else if (isTurkey()) {
            "Text chatting is not recommended on this page.You can earn rewards by chatting on the home page."
        }else{
            t_v_call
        }
    }
    /**
     * Offline notice. The English result is reached for entry 0 and for any explicit stored code
     * outside the list.
     */
    val e_live_host_offline: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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

        //视频详情各类 Video calls /Chat/ Video show 的premium点开后的标题等等
        // Each text below first resolves the cached language once: from the saved
        // "customLanguage" setting, or from the system locale when it is "auto".
        val video_hint_say_hi: String
                get()
                {
                        // Indexing with get(1) is the same as [1]. This getter and the others
                        // written in this layout follow the same decision path as the when-based
                        // ones above.
                        val supportedLanguages = LanguageUtils.supportedLanguages
                        if (LanguageUtils.cachedLanguage.isBlank())
                        {
                                var lang = SPUtils.getInstance().getString("customLanguage")
                                if (lang == "auto")
                                {
                                        val sysLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                                        if (sysLanguage == supportedLanguages.get(1))
                                        {
                                                lang = supportedLanguages.get(1)
                                        }
                                        else if (sysLanguage == supportedLanguages.get(2))
                                        {
                                                lang = supportedLanguages.get(2)
                                        }
                                        else
                                        {
                                                lang = supportedLanguages.get(0)
                                        }
                                }
                                // The cache write comes before it is read back on the next line,
                                // so the branch below sees the resolved value even on the first
                                // call.
                                LanguageUtils.cachedLanguage = lang
                        }
                        val cachedLanguage = LanguageUtils.cachedLanguage
                        return if (cachedLanguage == supportedLanguages.get(1))
                        {
                                "قل مرحباً للمذيعة"
                        }
                        else if (cachedLanguage == supportedLanguages.get(2))
                        {
                                "Yayıncıya merhaba de."
                        }
                        else
                        {
                                "Say hi to the livestreamer."
                        }
                }

    /**
     * get Tips of video hint gift with language setting
     */
    val video_hint_gift: String
        get() {
            // Gift prompt; resolution is identical to url_share_not_install, and the choice reads
            // the shared cache.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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

    /**
     * get Tips of video hint follow with language setting
     */
    val video_hint_follow: String
        get() {
            // Follow prompt; same steps, and the English sentence is the else-branch literal.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
         * The English and Turkish templates take two %d values in order, free minutes first and
         * coins per minute second. String.format(text, 3, 60) on the English one gives "3 minutes
         * for free, afterwards 60 coins/min".
         */
        val video_private_price: String
                get()
                {
                        val supportedLanguages = LanguageUtils.supportedLanguages
                        if (LanguageUtils.cachedLanguage.isBlank())
                        {
                                var lang = SPUtils.getInstance().getString("customLanguage")
                                if (lang == "auto")
                                {
                                        val sysLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                                        if (sysLanguage == supportedLanguages.get(1))
                                        {
                                                lang = supportedLanguages.get(1)
                                        }
                                        else if (sysLanguage == supportedLanguages.get(2))
                                        {
                                                lang = supportedLanguages.get(2)
                                        }
                                        else
                                        {
                                                lang = supportedLanguages.get(0)
                                        }
                                }
                                LanguageUtils.cachedLanguage = lang
                        }
                        val cachedLanguage = LanguageUtils.cachedLanguage
                        return if (cachedLanguage == supportedLanguages.get(1))
                        {
                                "\u0623\u0648\u0644 %d \u062f\u0642\u0627\u0626\u0642 \u0645\u062c\u0627\u0646\u064b\u0627 \u060c %d \u0642\u0637\u0639\u0629 \u0646\u0642\u062f\u064a\u0629 \u0644\u0644\u062f\u0642\u064a\u0642\u0629 \u0628\u0639\u062f \u0630\u0644\u0643"
                        }
                        else if (cachedLanguage == supportedLanguages.get(2))
                        {
                                "İlk %d dakika ücretsiz ve her ek dakika için %d para"
                        }
                        else
                        {
                                "%d minutes for free, afterwards %d coins/min"
                        }
                }
    /**
     * Reconnect notice picked from the shared cache after the usual blank check.
     */
    val e_sse_disconnect: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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

    //发送失败
    /**
     * get Tips of the UpfileFailed with language setting
     */
    val upfileFailed: String
        get() {
            // Unlike its neighbours, this getter compares against LanguageUtils.supportedLanguages
            // directly inside the when instead of through a local copy; the result is the same.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
            return when (LanguageUtils.cachedLanguage) {
                LanguageUtils.supportedLanguages[1] -> "فشل الطلب ، يرجى المحاولة مرة أخرى."
                LanguageUtils.supportedLanguages[2] -> "Talep edilemedi, lütfen tekrar deneyin."
                else -> "Failed to request, please try again."
            }
        }
        /**
         * The English and Turkish results here are the same strings as those of getPerm_video_call
         * below; only the Arabic branch is written with escape sequences.
         */
        val voice_permission: String
                get()
                {
                        val supportedLanguages = LanguageUtils.supportedLanguages
                        if (LanguageUtils.cachedLanguage.isBlank())
                        {
                                var lang = SPUtils.getInstance().getString("customLanguage")
                                if (lang == "auto")
                                {
                                        val sysLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                                        if (sysLanguage == supportedLanguages.get(1))
                                        {
                                                lang = supportedLanguages.get(1)
                                        }
                                        else if (sysLanguage == supportedLanguages.get(2))
                                        {
                                                lang = supportedLanguages.get(2)
                                        }
                                        else
                                        {
                                                lang = supportedLanguages.get(0)
                                        }
                                }
                                LanguageUtils.cachedLanguage = lang
                        }
                        val cachedLanguage = LanguageUtils.cachedLanguage
                        return if (cachedLanguage == supportedLanguages.get(1))
                        {
                                "\u064a\u064f\u0631\u062c\u0649 \u0627\u0644\u0633\u0645\u0627\u062d \u0644\u0639\u062f\u0629 \u0636\u064a\u0648\u0641 \u0628\u0627\u0644\u0648\u0635\u0648\u0644 \u0625\u0644\u0649 \u0627\u0644\u0645\u064a\u0643\u0631\u0648\u0641\u0648\u0646 \u0627\u0644\u062e\u0627\u0635 \u0628\u0643 \u0641\u064a \u062e\u064a\u0627\u0631  \"/\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a - \u0627\u0644\u062e\u0635\u0648\u0635\u064a\u0629 - \u0645\u064a\u0643\u0631\u0648\u0641\u0648\u0646 \\\""
                        }
                        else if (cachedLanguage == supportedLanguages.get(2))
                        {
                                "Lütfen \"Ayarlar - Gizlilik - Mikrofon\" seçeneğinden mikrofonunuza erişime izin verin"
                        }
                        else
                        {
                                "Please allow access to your Mircophone in the \"Settings - Privacy - Mircophone\" option"
                        }
                }
    private var perm_video_call = "Please allow access to your Mircophone in the \"Settings - Privacy - Mircophone\" option"




    /**
     * Permission prompt; English comes from the else-branch literal, which has the same text as
     * the perm_video_call field.
     */
    fun getPerm_video_call(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "يُرجى السماح لعدة ضيوف بالوصول إلى الميكروفون الخاص بك في خيار  \"الإعدادات - الخصوصية - ميكروفون \""
            LanguageUtils.supportedLanguages[2] -> "Lütfen \"Ayarlar - Gizlilik - Mikrofon\" seçeneğinden mikrofonunuza erişime izin verin"
            else -> "Please allow access to your Mircophone in the \"Settings - Privacy - Mircophone\" option"
        }
    }

    /************************************************************************************************/
    /* *********************************** USER 用户端 START ***************************************/
    /************************************************************************************************/
    //会员提示
    private var tips_already_sv = "You are already an SVIP member"

    /**
     * Fixed membership notice. The variant with an expiry time is tipsAlreadySv(time) near the
     * end, which goes through currentLanguage instead of an inline copy.
     */
    fun getTips_already_sv(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "انت عضو مميز"
            LanguageUtils.supportedLanguages[2] -> "SVIP kullanıcılarısınız"
            else -> "You are already an SVIP member"
        }
    }

    /**
     * get Tips of sv out with language setting
     */
    val tips_sv_out: String
        get() {
            // Expiry notice; same resolution steps as the other nullable-variable getters.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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

    //没为会员时
    /**
     * get Tips of sv join with language setting
     */
    val tips_sv_join: String
        get() {
            // The English text ends with a space after the exclamation mark; the other two do not.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
                supportedLanguages[1] -> "إشترك واستمتع بامتيازات"
                supportedLanguages[2] -> "Katılın & avantajlardan faydalanın"
                else -> "Join & Enjoy benefits! "
            }
        }

    //打招呼成功
    /**
     * get Tips of success with language setting
     */
    val tips_success: String
        get() {
            // Greeting result text picked from the cache; the stored preference is read only when
            // the cache is blank.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
     * get Tips of email exist with language setting
     */
    val tips_email_exists: String
        get() {
            // English and Turkish wording differ from e_email_exists only in the English sentence.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
                supportedLanguages[1] -> "تم ارتباط حساب بالبريد الالكتروني ، يرجى تسجيل الدخول به"
                supportedLanguages[2] -> "Kullanıcı adı zaten mevcut. Lütfen şifre ile giriş yapın."
                else -> "Account with this email already exists. Please log in with password."
            }
        }

    /**
     * get Tips of message blacklist with language setting
     */
    val tips_message_blacklist: String
        get() {
            // The Turkish sentence is shared word for word with e_already_black and e_been_black,
            // while the English one names the host instead of the other user.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
                supportedLanguages[1] -> "انت محظور بالمضيفة او حظرتها"
                supportedLanguages[2] -> "Diğer kullanıcı tarafından engellendiniz veya kişi artık sizin kara listenizde."
                else -> "You have been blocked by the host or she is in your blacklist."
            }
        }

    //翻译失败
    /**
     * get Tips of message translation with language setting
     */
    val tips_message_translation: String
        get() {
            // Translation failure notice, resolved and chosen like its neighbours.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
                supportedLanguages[1] -> "فشل في الترجمة ، يرجى محاولة لاحقا"
                supportedLanguages[2] -> "Çeviri başarısız, lütfen daha sonra tekrar deneyin"
                else -> "Translation failed,Please try again later."
            }
        }

    /**
     * get Tips of join room with language setting
     */
    val tips_join_room: String
        get() {
            // Returned as a fragment without a subject, so callers put a name in front; a name, a
            // space and the English text reads as that name followed by "joined the room".
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
                supportedLanguages[1] -> "دخل الى الغرفة"
                supportedLanguages[2] -> "odaya katıldı"
                else -> "joined the room"
            }
        }

    /**
     * get Tips of video muted with language setting
     */
    val tips_video_muted: String
        get() {
            // Muted fragment; the Arabic literal starts and ends with a space, the others do not.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
                supportedLanguages[1] -> " تم كتم صوت "
                supportedLanguages[2] -> "susturuldu!"
                else -> "has been muted"
            }
        }

    /**
     * get Tips of multi muted with language setting
     */
    val tips_multi_muted: String
        get() {
            // Its English fallback is identical to tips_video_muted, while its Arabic and Turkish
            // fragments add extra words and start with a space.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
            // Network notice; the English result is the else-branch literal.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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

    private var tips_barrage_guideline = "Please don't spread vulgar, pornographic, abusive content, or any content violating customs, rights or laws. Exposure of personal information is also prohibited. Violators will be muted or banned."

    /**
     * Guideline text close to getT_video_room's but kept separately. Both go through the same
     * cache, so once it is set they show the same language.
     */
    fun getTips_barrage_guideline(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "يرجى عدم نشر محتوى مبتذل وإباحي ومسيء وأي محتوى ينتهك العادات والحقوق والقوانين. وايضا يحظر الكشف عن المعلومات الشخصية. سيتم إسكات حساب و حظره"
            LanguageUtils.supportedLanguages[2] -> "Lütfen kaba, pornografik, taciz edici veya gelenekleri, hakları veya yasaları ihlal eden herhangi bir içeriği yaymayın. Kişisel bilgilerin ifşa edilmesi de yasaktır. İhlal edenler susturulacak veya yasaklanacaktır."
            else -> "Please don't spread vulgar, pornographic, abusive content, or any content violating customs, rights or laws. Exposure of personal information is also prohibited. Violators will be muted or banned."
        }
    }
    /**
     * The English text contains a full-width comma, returned exactly as written.
     */
    val e_internet: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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
     * Availability notice picked with early returns after the cache check.
     */
    val e_dontDisturb: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "إنها غير متوفرة."
            } else if (language == languages[2]) {
                return "Müsait değil."
            }
            return "She's not available."
        }

    /**
     * get Tips of frequent clicks with language setting
     */
    val tips_frequent_clicks: String
        get() {
            // The 60-second wait is written into each literal rather than formatted in, so a
            // different wait time means editing all three.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
                supportedLanguages[1] -> "يرجى محاولة بعد 60 ثانية."
                supportedLanguages[2] -> "Çok fazla istek. Lütfen 60 saniye sonra tekrar deneyin."
                else -> "Too many requests. Please try again after 60 seconds."
            }
        }
    val e_logout: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    // Only an exact match with entries 1 or 2 is kept. Every other language from
                    // getSystemLanguage() collapses to entry 0, so an unsupported locale is cached as entry 0
                    // rather than left blank and re-read on the next call.
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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
     * Every getter below repeats the same resolve-then-pick steps, so a change to the resolution
     * rules or to the order of LanguageUtils.supportedLanguages has to be made in all of them alike.
     */
    val e_busy: String
        get() {
            // The resolved language is kept in LanguageUtils.cachedLanguage and is only
            // recomputed when this check passes. While a value stands, a later change to the
            // "customLanguage" entry does not change these texts.
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "حالياً المذيعة بمكالمة خاصة، ارجوك عد لاحقاً"
            } else if (language == languages[2]) {
                return "Yayıncı özel bir görüşmede.  Lütfen daha sonra tekrar kontrol edin."
            }
            return "The host is in a private call. Please check back later."
        }
    /**
     * The 5-minute wait is fixed inside each literal; none take a format argument.
     */
    val e_force_down_mic: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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
     * Muted notice; same early-return shape as e_dontDisturb.
     */
    val e_banned: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "لقد تم كتم صوتك."
            } else if (language == languages[2]) {
                return "Sesin kapatıldı."
            }
            return "You have been muted."
        }
    /**
     * Computed property; each read reruns the blank check before choosing.
     */
    val e_has_boss: String
        get() {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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
     * Availability notice; an unsupported cached code reaches the final English return.
     */
    val e_anchor_not_in_mic: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "هي ليست في الحفلة الآن ، يرجى الانتظار حتى تعود أو تدعم الفتيات الأخريات."
            } else if (language == languages[2]) {
                return "Şu anda müsait değil. Lütfen geri gelmesini bekle veya diğer kızları destekle"
            }
            return "She is not available now, please wait for her to come back or support other girls."
        }

    /**
     * The six region labels district_select_1 to district_select_6 mix five properties with one
     * function, getDistrict_select_4. From Java all six are called as getDistrict_select_N(), but
     * from Kotlin the fourth is a function call and the rest are property reads.
     */
    val district_select_1: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "عالمية"
            } else if (language == languages[2]) {
                return "Dünya çapında"
            }
            return "Global"
        }

    /**
     * The Arabic result here is a Latin-script label, unlike the other region labels, whose Arabic
     * texts are in Arabic script.
     */
    val district_select_2: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "EU & NA"
            } else if (language == languages[2]) {
                return "Batı"
            }
            return "EU/NA"
        }

    val district_select_3: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "لاتينية"
            } else if (language == languages[2]) {
                return "Latince"
            }
            return "Latin"
        }

    private var district_select_4 = "MENA"

    /**
     * English comes from the private district_select_4 field, which can exist next to this public
     * getter without a JVM name clash because private properties get no getter.
     */
    fun getDistrict_select_4(): String{
        return if(isArLang()){
            "منطقة الشرق الأوسط وشمال إفريقيا"
        }else if (isTurkey()) {
            "Orta Doğu ve Kuzey Afrika (MENA)"
        }else{
            district_select_4
        }
    }

    val district_select_5: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "آسيوية"
            } else if (language == languages[2]) {
                return "Asya"
            }
            return "Asia"
        }

    val district_select_6: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "شرق اوروبا"
            } else if (language == languages[2]) {
                return "E-Avrupa"
            }
            return "E-Europe"
        }

    /**
     * Follow confirmation; same resolve-then-pick path as its neighbours.
     */
    val e_already_follow: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "تمت المتابعة"
            } else if (language == languages[2]) {
                return "Takip edildi"
            }
            return "Followed"
        }

    /**
     * Unfollow confirmation; the Arabic literal contains a double space, which is part of the
     * returned text.
     */
    val e_already_unfollow: String
        get() {
            val isUnset = LanguageUtils.cachedLanguage.isBlank()
            val languages = LanguageUtils.supportedLanguages
            if (isUnset) {
                val language = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    if (systemLanguage == languages[1]) languages[1]
                    else if (systemLanguage == languages[2]) languages[2]
                    else languages[0]
                } else {
                    language!!
                }
            }
            val language = LanguageUtils.cachedLanguage
            if (language == languages[1]) {
                return "تم إلغاء المتابعة  بنجاح"
            } else if (language == languages[2]) {
                return "Takipten çıkıldı"
            }
            return "Unfollowed"
        }

    /**
     * From Java this is getE_not_follow(); every read may resolve the language first.
     */
    val e_not_follow: String
        get()  {
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val readHas = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage = if (readHas == "auto") {
                    when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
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

    private var tips_untranslated = "Translation off."

    /**
     * English comes from tips_untranslated; the other two texts are literals.
     */
    fun getTips_untranslated(): String{
        return if(isArLang()){
            "الترجمة غير متاحة."
        }else if (isTurkey()) {
            "Çeviri kapalı."
        }else{
            tips_untranslated
        }
    }

    private var tips_not_80_percent = "You should complete more than 80% of the chat before you can contact her."

    /**
     * None of these texts is a format template. String.format would treat the percent signs in
     * "80%" and "%80" as format specifiers, so they are shown as returned.
     */
    fun getTips_not_80_percent(): String{
        return if(isArLang()){
            "يجب أن تكمل أكثر من 80٪ من الدردشة قبل أن تتمكن من الاتصال بها."
        }else if (isTurkey()) {
            "Ona ulaşmadan önce sohbetin %80'inden fazlasını tamamlamalısınız."
        }else{
            tips_not_80_percent
        }
    }

    /**
     * get Tips of translation on with language setting
     */
    val tips_translation_on: String
        get() {
            // Translation-on notice; same steps as tips_translation_off below.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
     * get Tips of translation off with language setting
     */
    val tips_translation_off: String
        get() {
            // Translation-off notice. It uses the same cache, so it always agrees in language with
            // tips_translation_on.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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

    private var video_message_no_text = "You need to send at least one character to be forwarded to the other party."

    /**
     * English comes from video_message_no_text; the choice is made through isArLang and isTurkey.
     */
    fun getVideo_message_no_text(): String{
        return if(isArLang()){
            "تحتاج إلى إرسال حرف واحد على الأقل ليتم إعادة توجيهه إلى الطرف الآخر."
        }else if (isTurkey()) {
            "Karşı tarafa iletmek için en az bir karakter göndermeniz gerekmektedir."
        }else{
            video_message_no_text
        }
    }

    private var video_message_hint_gift = "You may send %d gifts before you can video call."

    /**
     * Each template has one %d for the gift count; String.format(text, 2) on the English field
     * gives "You may send 2 gifts before you can video call.".
     */
    fun getVideo_message_hint_gift(): String{
        return if(isArLang()){
            "قد ترسل %d الهدايا قبل أن تتمكن من مكالمة فيديو."
        }else if (isTurkey()) {
            "Video arama yapmadan önce %d hediye gönderebilirsiniz."
        }else{
            video_message_hint_gift
        }
    }

    private var video_message_hint_call = "You need to wait 5s to call first time."

    /**
     * The 5-second wait is inside the texts; none of them take a format argument.
     */
    fun getVideo_message_hint_call(): String{
        return if(isArLang()){
            "تحتاج إلى الانتظار 5s للاتصال بأول وقت."
        }else if (isTurkey()) {
            "İlk kez aramak için 5'i beklemeniz gerekir."
        }else{
            video_message_hint_call
        }
    }

    private var video_message_hint_text = "You may send %d texts before you can video call."

    /**
     * One %d for the text count; String.format(text, 3) on the English field gives "You may send 3
     * texts before you can video call.".
     */
    fun getVideo_message_hint_text(): String{
        return if(isArLang()){
            "قد ترسل %d النصوص قبل أن تتمكن من مكالمة فيديو."
        }else if (isTurkey()) {
            "Video arama yapmadan önce %d metin gönderebilirsiniz."
        }else{
            video_message_hint_text
        }
    }

    /**
     * The English template uses plain %d twice, so String.format fills them by position, spent
     * minutes first and wait minutes second.
     */
    private var video_message_no_time_leave = "You have spent more than %d minutes with her. You need to wait %d minutes to connect with her again."

    /**
     * All texts take two values, spent minutes then wait minutes. With String.format(text, 45, 30),
     * English and Turkish use both values, and Arabic prints only the second (30) by explicit index.
     */
    fun getVideo_message_no_time_leave(): String{
        return if(isArLang()){
            "لقد حصلت على الكثير من الوقت معها. تحتاج إلى الانتظار%2\$d دقيقة للاتصال بها مرة أخرى."
        }else if (isTurkey()) {
            "Onunla %1\$d'ten fazla geçirdin. %2\$d tekrar bağlanmak için dakika beklemeniz gerekir."
        }else{
            video_message_no_time_leave
        }
    }
    private var frequent_get_msg = "It's too close,pls try it later."

    /**
     * Same three-way choice through the helpers; English comes from frequent_get_msg.
     */
    fun getFrequent_get_msg(): String{
        return if(isArLang()){
            "الهدية قريبة جدًا، يرجى المحاولة لاحقًا."
        }else if (isTurkey()) {
            "Hediye minnak, ruhu deneme"
        }else{
            frequent_get_msg
        }
    }

    /**
     * No private field backs this function; the English result is the def_mood property. With the
     * cache at entry 0, isArLang and isTurkey are false, def_mood is read, and its getter returns
     * the English welcome sentence, so def_mood's Arabic and Turkish texts are not reached from
     * here.
     */
    fun getDef_mood_tips_text(): String {
        return if(isArLang()){
            "لا أخفي - أريد التواصل مع كل شيء في العالم!"
        }else if (isTurkey()) {
            "Gizlemiyorum - Dünyadaki her şeyle bağlantı kurmak istiyorum!"
        }else{
            def_mood
        }
    }

    private var bot_hint = "Enjoy your day!"

    /**
     * English comes from bot_hint; the other two results are literals.
     */
    fun getBot_hint(): String{
        return if(isArLang()){
            "الاسلوب الاول"
        }else if (isTurkey()) {
            "Bot hint"
        }else{
            bot_hint
        }
    }

    //媒体消息的提示
    private var media_message = "[Media message]"
    /**
     * Media marker; like the other bracketed markers, the brackets are part of the returned text.
     */
    fun getMedia_message(): String {
        val supportedLanguages = LanguageUtils.supportedLanguages
        var lang = LanguageUtils.cachedLanguage
        // 如果没有缓存，才通过IO获取
        if (lang.isBlank()) {
            val stored = SPUtils.getInstance().getString("customLanguage")
            lang = if (stored == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                when {
                    systemLang == supportedLanguages[1] -> supportedLanguages[1]// ar
                    systemLang == supportedLanguages[2] -> supportedLanguages[2]// tr
                    else -> supportedLanguages[0] // 默认英文
                }
            } else {
                stored!!
            }
            LanguageUtils.cachedLanguage = lang
        }
        return when (LanguageUtils.cachedLanguage) {
            supportedLanguages[1] -> "[رسالة إعلامية]"
            supportedLanguages[2] -> "[medya mesajı]"
            else -> "[Media message]"
        }
    }

    //发送hi的消息
    @get:JvmName("send_hiText")
    var send_hi = "hi"

    /**
     * Keeps the JVM name getSend_hi() because the send_hi var's getter is renamed to send_hiText.
     * This function returns its own literals and does not read that var.
     */
    fun getSend_hi(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "مرحبا"
            LanguageUtils.supportedLanguages[2] -> "Selam"
            else -> "hi"
        }
    }

    private var call_ban_tips = "The call is about to be disconnected because your balance is insufficient or she is off the air. You can view her 1v1 live broadcast on the revue when she is available and you can also look around for the host."

    /**
     * English comes from call_ban_tips; the Arabic and Turkish texts are shorter literals here.
     */
    fun getCall_ban_tips(): String{
        return if(isArLang()){
            "وذلك لأن الصرف غير كاف. ستتمكن من الحصول على مكالمة لايف مع المضيفة في الوقت المعروض، ويمكنك أيضًا التواجد في الاستوديو."
        }else if (isTurkey()) {
            "Bunun nedeni bakiyenizin yetersiz olmasıdır. Ev sahibini, gösteri sırasına göre canlı bir aramaya sahip olabilirsiniz ve ayrıca ev sahibini aramak için de konaklayabilirsiniz."
        }else{
            call_ban_tips
        }
    }

    private var secret_chat_live_tips = "Secondary confirmation is required for 1v1 video."

    /**
     * English comes from secret_chat_live_tips; none of the texts take format arguments.
     */
    fun getSecret_chat_live_tips(): String{
        return if(isArLang()){
            "مطلوب تأكيد ثانوي لـ1v1 الفيديو."
        }else if (isTurkey()) {
            "1v1 video için ikincil onay gereklidir."
        }else{
            secret_chat_live_tips
        }
    }

    //主播删除愿望活动 礼物动画的提示
    @get:JvmName("tips_anchor_delete_wishText")
    var tips_anchor_delete_wish = "The host deleted the wish gift widget."

    /**
     * Keeps the JVM name getTips_anchor_delete_wish() because the var above has its getter renamed
     * to tips_anchor_delete_wishText. Assigning that var does not change this function's result.
     */
    fun getTips_anchor_delete_wish(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "المضيفة حذفت هدية الأمنية."
            LanguageUtils.supportedLanguages[2] -> "Toplantı sahibi dilek hediyesi widget'ını sildi."
            else -> "The host deleted the wish gift widget."
        }
    }

    //主播不可用提示
    private var tips_anchor_not_available = "Sorry, the host is not available now…"

    /**
     * The English literal ends with a single ellipsis character, while the Arabic and Turkish
     * texts end with three dots.
     */
    fun getTips_anchor_not_available(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "عذرا، المضيفة غير متوفرة الآن..."
            LanguageUtils.supportedLanguages[2] -> "Üzgünüz, yayıncı şu anda müsait değil..."
            else -> "Sorry, the host is not available now…"
        }
    }

    /**
     * get Tips of image not standard with language setting
     */
    val tips_image_non_standard: String
        get() {
            // The English result ends with a trailing space; the Turkish one matches tips of
            // getPicisye word for word.
            var language: String?
            //Loads the saved language once; "auto" uses the system language if supported, else the first one
            if (LanguageUtils.cachedLanguage.isBlank()) {
                language = SPUtils.getInstance().getString("customLanguage")
                val tempLanguages = LanguageUtils.supportedLanguages
                if (language == "auto") {
                    language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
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
                supportedLanguages[1] -> "الصورة التي حمّلتها لا تفي بمعاييرنا ، يرجى تعغيرها."
                supportedLanguages[2] -> "Yüklenen resim standartlarımızı karşılamıyor. Lütfen başka bir resim deneyin."
                else -> "The photo does not meet our standards, please try another one. "
            }
        }

    /**
     * No backing field at all; all three texts are literals in this function.
     */
    fun getTips_be_blocked(): String {
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var customLang = SPUtils.getInstance().getString("customLanguage")
            if (customLang == "auto") {
                val systemLang = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                customLang = when (systemLang) {
                    LanguageUtils.supportedLanguages[1] -> LanguageUtils.supportedLanguages[1]
                    LanguageUtils.supportedLanguages[2] -> LanguageUtils.supportedLanguages[2]
                    else -> LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = customLang!!
        }
        return when (LanguageUtils.cachedLanguage) {
            LanguageUtils.supportedLanguages[1] -> "انت محظور من طرف المضيفة،وفعلك غير مسموح."
            LanguageUtils.supportedLanguages[2] -> "Toplantı sahibi sizi engellediği için geçici olarak bu işlemi gerçekleştiremezsiniz."
            else -> "You're blocked by the host, so the action is unavailable."
        }
    }


        /**
         * Only the colon position changes: the entry-1 language puts it before the name, and every
         * other code puts it after. For name "host1" that gives ":host1" or "host1:"; there is no
         * separate Turkish branch.
         */
        fun messageName(name: String): String
        {
                val supportedLanguages = LanguageUtils.supportedLanguages
                if (LanguageUtils.cachedLanguage.isBlank())
                {
                        var lang = SPUtils.getInstance().getString("customLanguage")
                        if (lang == "auto")
                        {
                                val sysLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                                if (sysLanguage == supportedLanguages.get(1))
                                {
                                        lang = supportedLanguages.get(1)
                                }
                                else if (sysLanguage == supportedLanguages.get(2))
                                {
                                        lang = supportedLanguages.get(2)
                                }
                                else
                                {
                                        lang = supportedLanguages.get(0)
                                }
                        }
                        // Even the formatting helpers write the shared cache, so calling one of
                        // them first fixes the language for every text member.
                        LanguageUtils.cachedLanguage = lang
                }
                return if (LanguageUtils.cachedLanguage == supportedLanguages.get(1))
                {
                        ":$name"
                }
                else
                {
                        "$name:"
                }
        }
        /**
         * Joins a fixed label and the number without a space; for point 42 the results are
         * "نقاط:42", "Puanlar:42" or "Points:42".
         */
        fun rankPoints(point: Int): String
        {
                val supportedLanguages = LanguageUtils.supportedLanguages
                if (LanguageUtils.cachedLanguage.isBlank())
                {
                        var lang = SPUtils.getInstance().getString("customLanguage")
                        if (lang == "auto")
                        {
                                val sysLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                                if (sysLanguage == supportedLanguages.get(1))
                                {
                                        lang = supportedLanguages.get(1)
                                }
                                else if (sysLanguage == supportedLanguages.get(2))
                                {
                                        lang = supportedLanguages.get(2)
                                }
                                else
                                {
                                        lang = supportedLanguages.get(0)
                                }
                        }
                        LanguageUtils.cachedLanguage = lang
                }
                val cachedLanguage = LanguageUtils.cachedLanguage
                return if (cachedLanguage == supportedLanguages.get(1))
                {
                        "نقاط:$point"
                }
                else if (cachedLanguage == supportedLanguages.get(2))
                {
                        "Puanlar:$point"
                }
                else
                {
                        "Points:$point"
                }
        }

        /**
         * For index 3 the English result is "Resend(3)"; the Turkish text puts a space before the
         * parenthesis, giving "Yeniden gönder (3)", and the Arabic text has none.
         */
        fun resendNumber(index: Int): String
        {
                val supportedLanguages = LanguageUtils.supportedLanguages
                if (LanguageUtils.cachedLanguage.isBlank())
                {
                        var lang = SPUtils.getInstance().getString("customLanguage")
                        if (lang == "auto")
                        {
                                val sysLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                                if (sysLanguage == supportedLanguages.get(1))
                                {
                                        lang = supportedLanguages.get(1)
                                }
                                else if (sysLanguage == supportedLanguages.get(2))
                                {
                                        lang = supportedLanguages.get(2)
                                }
                                else
                                {
                                        lang = supportedLanguages.get(0)
                                }
                        }
                        LanguageUtils.cachedLanguage = lang
                }
                val cachedLanguage = LanguageUtils.cachedLanguage
                return if (cachedLanguage == supportedLanguages.get(1))
                {
                        "إعادة الارسال($index)"
                }
                else if (cachedLanguage == supportedLanguages.get(2))
                {
                        "Yeniden gönder ($index)"
                }
                else
                {
                        "Resend($index)"
                }
        }

        /**
         * Two branches only: the entry-1 language puts the arrows after the name, so "host1"
         * becomes "host1<<", and every other code gives ">>host1".
         */
        fun sentToName(name: String): String
        {
                val supportedLanguages = LanguageUtils.supportedLanguages
                if (LanguageUtils.cachedLanguage.isBlank())
                {
                        var lang = SPUtils.getInstance().getString("customLanguage")
                        if (lang == "auto")
                        {
                                val sysLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                                if (sysLanguage == supportedLanguages.get(1))
                                {
                                        lang = supportedLanguages.get(1)
                                }
                                else if (sysLanguage == supportedLanguages.get(2))
                                {
                                        lang = supportedLanguages.get(2)
                                }
                                else
                                {
                                        lang = supportedLanguages.get(0)
                                }
                        }
                        LanguageUtils.cachedLanguage = lang
                }
                return if (LanguageUtils.cachedLanguage == supportedLanguages.get(1))
                {
                        "$name<<"
                }
                else
                {
                        ">>$name"
                }
        }


    /**
     * Public nullable vars that start as null and are not localized; any reader must handle null
     * until a value is assigned.
     */
    var friendRequestAlready: String? = null
    var friendRequestFailed: String? = null

    /**
     * Public mutable string shared by the whole process through the object; it is not localized
     * and is returned exactly as stored.
     */
    var chat_private = "#"

    /**
     * Public mutable text with no language choice. The asterisks are ordinary characters, not
     * format specifiers, so String.format would leave them as they are.
     */
    var gift_custom = "Gift request for ***/***."

    //会员到期时间
    fun tipsAlreadySv(time: String): String {
        // Uses the shared currentLanguage helper, so resolution and caching match isArLang and
        // isTurkey. The time string is inserted as given, with no date formatting; time "X" yields
        // "Membership expires on X" in English.
        return when (currentLanguage()) {
            LanguageUtils.supportedLanguages[1] -> {//arb
                "ستنتهى العضوية في $time"
            }
            LanguageUtils.supportedLanguages[2] -> {//tur
                "Üyelik $time tarihinde sona eriyor"
            }
            else -> {
                "Membership expires on $time"
            }
        }
    }

    //会员到期时间（简短）
    fun tipsAlreadySvMe(time: String): String {
        // Shorter membership line. The Turkish branch returns the same sentence as tipsAlreadySv,
        // while the Arabic and English texts are shorter.
        return when (currentLanguage()) {
            LanguageUtils.supportedLanguages[1] -> {//arb
                "تنتهيى بعد $time"
            }
            LanguageUtils.supportedLanguages[2] -> {//tur
                "Üyelik $time tarihinde sona eriyor"
            }
            else -> {
                "Expires on $time"
            }
        }
    }

    //续员卡到期显示
    fun tipsSVipExpiredDay(days:Int):String {
        // The day count is inserted with a template; for days 3 the English result is "Expired 3
        // days, regain privileges now~".
        return when(currentLanguage()) {
            LanguageUtils.supportedLanguages[1] -> {
                "انتهت قبل  $days يوم،جدد الاشتراك الآن!"
            }
            LanguageUtils.supportedLanguages[2] -> {
                "Süresi ${days} gün doldu, ayrıcalıkları şimdi yeniden kazanın~"
            }
            else -> {
                "Expired $days days, regain privileges now~"
            }
        }
    }

    //购买会员 价格
    fun tipsClubPrice(price:String):String {
        // ${'$'} inserts a literal dollar sign, because a bare $ followed by { would start a
        // template. With price "9.99" the English and Turkish branches both give "Buy/$9.99", and
        // the Arabic text puts the price after a slash and before the Arabic word for dollar.
        return when(currentLanguage()) {
            LanguageUtils.supportedLanguages[1] -> {//arb
                "إشتري/${price} دولار"
            }
            LanguageUtils.supportedLanguages[2] -> {//tur
                "Buy/${'$'}${price}"
            }
            else -> {//en
                "Buy/${'$'}${price}"
            }
        }
    }
}
