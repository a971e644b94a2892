package jm

import com.blankj.utilcode.util.r_2
import kotlin.text.m_2
import app.language.LanguageUtils

/**
 * Every getter checks the language at call time, in the same order: Arabic first, then Turkish,
 * otherwise the English field. A language change therefore shows up on the next call and is never
 * frozen into a returned string. Several Turkish branches return the English wording unchanged.
 */
object Tips{

    // Resolves the current language once: the saved "customLanguage" setting,
    // or the system language when that setting is "auto".
    private fun currentLanguage(): String {
        // All the getters depend on this list's index order: index 1 is what isArLang tests and
        // index 2 is what isTurkey tests. Reordering LanguageUtils.languages silently swaps or
        // drops those translations.
        val languages = LanguageUtils.languages
        // The lookup runs only while m_2.g returns true for the cached value. Otherwise the cached
        // language is returned untouched, so changing the stored "customLanguage" setting has no
        // effect here until this condition holds again.
        if (m_2.g(LanguageUtils.currentLanguage)) {
            var s = r_2.b().d("customLanguage")
            if (s == "auto") {
                val language = com.blankj.utilcode.util.m_2.c().language
                // Only languages[1] and languages[2] are matched. Every other system language
                // falls back to languages[0], which is the language that makes every getter below
                // return its English field.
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
            // later calls skip the lookup until m_2.g reports true again.
            LanguageUtils.currentLanguage = s!!
        }
        // Callers always get the cached value, whether or not the lookup ran on this call.
        return LanguageUtils.currentLanguage
    }

    /**
     * This goes through currentLanguage() on every call, and getters call it up to twice. After
     * the first resolution that costs only a cached read.
     */
    private fun isArLang(): Boolean {
        return currentLanguage() == LanguageUtils.languages[1]
    }

    /**
     * Checked only after isArLang() has returned false, so index 2 can never shadow index 1.
     */
    private fun isTurkey(): Boolean {
        return currentLanguage() == LanguageUtils.languages[2]
    }

    fun charSendGiftTips(name: String): String {
        return if(isArLang()){
            "\u200e ستظهر رسالتك في أعلى قائمة رسائل ${name} بعد ارسال لها هدية."
        }else if (isTurkey()) {
            "Hediye gönderdiğinizde ${name} mesajınızı ilk olarak görecek."
        }else{
            "${name} will see your message first once you send gifts."
        }
    }

    private var album_lbl = "Please allow access to your photo album in the" +
            " \"Settings - Privacy - Photo Album\" option"

    fun getAlbum_lbl(): String{
        return if(isArLang()){
            "يُرجى السماح لنا بالوصول إلى ألبوم الصور الخاص بك في الخيار \"الإعدادات - الخصوصية - ألبوم الصور\""
        }else if (isTurkey()) {
            "Lütfen \"Ayarlar - Gizlilik - Fotoğraf Albümü\" seçeneğinden fotoğraf albümünüze erişime izin verin"
        }else{
            album_lbl
        }
    }

    private var bad_t_1 = "Fake Photos"

    fun getBad_t_1(): String{
        return if(isArLang()){
            "صور مزيفة"
        }else if (isTurkey()) {
            "Sahte Fotoğraflar"
        }else{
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

    private var audio_k_string = "[Audio]"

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

    fun getImage_k_string(): String{
        return if(isArLang()){
            "[صورة]"
        }else if (isTurkey()) {
            "[Resim]"
        }else{
            image_k_string
        }
    }

    private var video_k_string = "[Video]"

    fun getVideo_k_string(): String{
        return if(isArLang()){
            "[فيديو]"
        }else if (isTurkey()) {
            // Unlike the other getters, the Turkish text here also depends on isTestNet(), not
            // just on the language.
            if(isTestNet()) "[ximili]"
            else "[video]"
        }else{
            video_k_string
        }
    }

    /**
     * All the non-Arabic texts end in a space, so appending another label reads naturally, e.g.
     * getSent_a_string() + getImage_k_string() gives "Sent a [Image]" in English.
     */
    private var sent_a_string = "Sent a "

    fun getSent_a_string(): String{
        return if(isArLang()){
            "أرسل "
        }else if (isTurkey()) {
            "gönderdi bir "
        }else{
            sent_a_string
        }
    }

    private var buy_coin_success = "Congrats! You have got %d coins."

    /**
     * There is no Turkish branch, so Turkish falls through to the English field. Both remaining
     * texts hold one %d, e.g. String.format(getBuy_coin_success(), 100) gives "Congrats! You have
     * got 100 coins." for English.
     */
    fun getBuy_coin_success(): String{
        return if(isArLang()){
            "عملات معنية %d مبروك! لقد حصلت على "
        }else{
            buy_coin_success
        }
    }

    private var not_support = "Languages not supported."

    fun getNot_support(): String{
        return if(isArLang()){
            "اللغات غير مدعومة."
        }else if (isTurkey()) {
            "Dil desteklenmiyor."
        }else{
            not_support
        }
    }

    private var been_kick = "You've been kicked out by the host"

    fun getBeen_kick(): String{
        return if(isArLang()){
            "لقد تم طردك من قبل المضيفة"
        }else if (isTurkey()) {
            "Yayıncı tarafından atıldın"
        }else{
            been_kick
        }
    }

    private var cancel_mute = "You have been unmuted."

    fun getCancel_mute(): String{
        return if(isArLang()){
            "لقد تم إلغاء كتم صوتك"
        }else if (isTurkey()) {
            "Artık sessiz değilsiniz"
        }else{
            cancel_mute
        }
    }

    private var room_close = "Live room has been closed."

    fun getRoom_close(): String{
        return if(isArLang()){
            "غرفة مغلقة"
        }else if (isTurkey()) {
            "Canlı oda kapalı."
        }else{
            room_close
        }
    }

    private var e_send_blank_msg = "You cannot send a blank message"

    fun getE_send_blank_msg(): String{
        return if(isArLang()){
            "لا يمكنك إرسال رسالة فارغة"
        }else if (isTurkey()) {
            "Boş mesaj gönderemezsiniz"
        }else{
            e_send_blank_msg
        }
    }

    private var call_refused = "The host is unavailable right now~"

    fun getCall_refused(): String{
        return if(isArLang()){
            "المضيفة غير متاحة حاليا~"
        }else if (isTurkey()) {
            "Yayıncı şu anda müsait değil~"
        }else{
            call_refused
        }
    }

    private var other_hung_up = "The caller has hung up."

    fun getOther_hung_up(): String{
        return if(isArLang()){
            "أنهى المتصل المكالمة"
        }else if (isTurkey()) {
            "Arayan kişi kapattı."
        }else{
            other_hung_up
        }
    }

    private var eva_finish = "Automatic exit after evaluation"

    fun getEva_finish(): String{
        return if(isArLang()){
            "خروج تلقائي بعد التقييم"
        }else if (isTurkey()) {
            "Değerlendirmeden sonra otomatik çıkış"
        }else{
            eva_finish
        }
    }

    private var remind_recharge = "You don't have enough coins."

    fun getRemind_recharge(): String{
        return if(isArLang()){
            "ليس لديك عملات كافية"
        }else if (isTurkey()) {
            "Yeterli coininiz yok."
        }else{
            remind_recharge
        }
    }

    private var hungup0 = "Hang up"

    fun getHungup0(): String{
        return if(isArLang()){
            "علق"
        }else if (isTurkey()) {
            "vazgeç"
        }else{
            hungup0
        }
    }

    private var hungup1 = "The user hung up."

    fun getHungup1(): String{
        return if(isArLang()){
            "أنهى المستخدم المكالمة"
        }else if (isTurkey()) {
            "Kullanıcı kapattı."
        }else{
            hungup1
        }
    }

    private var hungup2 = "The host hung up the call"

    fun getHungup2(): String{
        return if(isArLang()){
            "أنهت المضيفة المكالمة"
        }else if (isTurkey()) {
            "Ev sahibi telefonu kapattı"
        }else{
            hungup2
        }
    }

    private var hungup3 = "You don't have enough coins to continue"

    fun getHungup3(): String{
        return if(isArLang()){
            "ليس لديك ما يكفي من العملات لمواصلة"
        }else if (isTurkey()) {
            "Devam edecek kadar coininiz yok"
        }else{
            hungup3
        }
    }

    /**
     * The English text begins with a space; the Arabic and Turkish texts do not.
     */
    private var hungup4 = " User network error."

    fun getHungup4(): String{
        return if(isArLang()){
            "خطأ في شبكة المستخدم."
        }else if (isTurkey()) {
            "Kullanıcı ağ hatası."
        }else{
            hungup4
        }
    }

    private var hungup5 = "Host network error"

    fun getHungup5(): String{
        return if(isArLang()){
            "خطأ في شبكة المضيف"
        }else if (isTurkey()) {
            "Kullanıcı ağ hatası."
        }else{
            hungup5
        }
    }

    private var hungup7 = "The call ended because the user didn't recharge"

    fun getHungup7(): String{
        return if(isArLang()){
            "انتهى الاتصال لأن المستخدم لم يشحن"
        }else if (isTurkey()) {
            "Kullanıcı şarj etmediği için arama sona erdi"
        }else{
            hungup7
        }
    }

    private var hungupConf = "Are you sure you want to end this call?"

    fun getHungupConf(): String{
        return if(isArLang()){
            "هل أنت متأكد أنك تريد إنهاء هذه المكالمة؟"
        }else if (isTurkey()) {
            "Bu aramayı sonlandırmak istediğinizden emin misiniz?"
        }else{
            hungupConf
        }
    }

    private var pricha_end_feel = "How do you feel about this call?"

    fun getPricha_end_feel(): String{
        return if(isArLang()){
            "كيف تشعر حيال هذه المكالمة؟"
        }else if (isTurkey()) {
            "Bu çağrı hakkında ne hissediyorsunuz?"
        }else{
            pricha_end_feel
        }
    }

    private var lime_pricha_desc = "Go Private with her and she will be yours!"

    fun getLime_pricha_desc(): String{
        return if(isArLang()){
            "اذهب معها بشكل خاص و ستكون لك!"
        }else if (isTurkey()) {
            "Onunla gizlice gidin ve o senin olacak!"
        }else{
            lime_pricha_desc
        }
    }

    private var pvs = " coins to get 3 minutes Private Video Show for free"

    /**
     * Only the Turkish text has a %d. The English field starts with a space and has no
     * placeholder, and the Arabic text has none either. Because String.format ignores surplus
     * arguments, formatting with one Int is harmless for every language, but only Turkish shows
     * it.
     */
    fun getPvs(): String{
        return if(isArLang()){
            "عملتان للحصول على 3 دقائق من الفيديو الخاص مجانًا"
        }else if (isTurkey()) {
            "Ücretsiz olarak 3 dakikalık Özel Video Gösterisi almak için %d coin"
        }else{
            pvs
        }
    }

    private var good_t_1 = "Pretty Face"

    fun getGood_t_1(): String{
        return if(isArLang()){
            "جميلة"
        }else if (isTurkey()) {
            "Pretty Face"
        }else{
            good_t_1
        }
    }

    private var good_t_2 = ""

    fun getGood_t_2(): String{
        return if(isArLang()){
            ""
        }else if (isTurkey()) {
            ""
        }else{
            good_t_2
        }
    }

    private var good_t_3 = "Talkative"

    fun getGood_t_3(): String{
        return if(isArLang()){
            "ثرثرة"
        }else if (isTurkey()) {
            "çok konuşkan"
        }else{
            good_t_3
        }
    }

    private var good_t_4 = "Amazing Performance"

    fun getGood_t_4(): String{
        return if(isArLang()){
            "أداء رائعة"
        }else if (isTurkey()) {
            "Harika Performans"
        }else{
            good_t_4
        }
    }

    private var good_t_5 = "Attractive Voice"

    fun getGood_t_5(): String{
        return if(isArLang()){
            "صوت جذاب"
        }else if (isTurkey()) {
            "Çekici Ses"
        }else{
            good_t_5
        }
    }

    private var good_t_6 = "Good Body Figure"

    fun getGood_t_6(): String{
        return if(isArLang()){
            "رقم الجسم الجيد"
        }else if (isTurkey()) {
            "Good Body Figure"
        }else{
            good_t_6
        }
    }

    private var good_t_7 = "Young"

    fun getGood_t_7(): String{
        return if(isArLang()){
            "الشباب"
        }else if (isTurkey()) {
            "Young"
        }else{
            good_t_7
        }
    }

    private var good_t_8 = "Mature"

    fun getGood_t_8(): String{
        return if(isArLang()){
            "ناضج"
        }else if (isTurkey()) {
            "Mature"
        }else{
            good_t_8
        }
    }

    private var picisye = "The picture uploaded does not meet our standards, please " +
            "try another one."

    fun getPicisye(): String{
        return if(isArLang()){
            "الصورة التي تم تحميلها لا تفي بمعاييرنا ، يرجى تجربة صورة أخرى."
        }else if (isTurkey()) {
            "Yüklenen resmimiz, standartlarımızı karşılamıyor, lütfen başka bir resim deneyin."
        }else{
            picisye
        }
    }

    private var def_mood = "Welcome to my world! I look forward to chilling out with you."

    fun getDef_mood(): String{
        return if(isArLang()){
            "مرحبًا بك في عالمي! أتطلع إلى الاسترخاء معك."
        }else if (isTurkey()) {
            "Dünyama hoşgeldiniz! Seninle oturmayı dört gözle bekliyorum."
        }else{
            def_mood
        }
    }

    /**
     * Every language carries exactly one %d, the number of seconds left. For example,
     * String.format(getHunt_hint(), 10) gives "This call will end in 10 seconds. Please recharge
     * now!" in English.
     */
    private var hunt_hint = "This call will end in %d seconds. Please recharge now!"

    fun getHunt_hint(): String{
        return if(isArLang()){
            "ستنتهي هذه المكالمة خلال %d ثوان. يرجى إعادة الشحن الآن!"
        }else if (isTurkey()) {
            "Bu çağrı %d saniye içinde sonlanacak. Lütfen şimdi yeniden doldurun!"
        }else{
            hunt_hint
        }
    }

    private var e_already_black = "You have been blocked by the other user or she is in your blacklist."

    fun getE_already_black(): String{
        return if(isArLang()){
            "لقد تم حظرك من قبل المستخدم الآخر ، أو أنها في القائمة السوداء."
        }else if (isTurkey()) {
            "Diğer kullanıcı tarafından engellendiniz veya kara listenizde."
        }else{
            e_already_black
        }
    }

    private var e_max_photo = "You can only upload a maximum of 7 photos."

    fun getE_max_photo(): String{
        return if(isArLang()){
            "يمكنك فقط تحميل ما يصل إلى 7 صور."
        }else if (isTurkey()) {
            "En fazla 7 fotoğraf yükleyebilirsiniz."
        }else{
            e_max_photo
        }
    }

    private var e_already_apply = "Your application is received and in review."

    fun getE_already_apply(): String{
        return if(isArLang()){
            "تم استلام طلبك وقيد المراجعة."
        }else if (isTurkey()) {
            "Başvurunuz alındı ve inceleniyor."
        }else{
            e_already_apply
        }
    }

    private var e_email_exists = "User name already exists, please login with password."

    fun getE_email_exists(): String{
        return if(isArLang()){
            "اسم المستخدم موجود بالفعل ، يرجى تسجيل الدخول بكلمة مرور."
        }else if (isTurkey()) {
            "Kullanıcı adı zaten var, lütfen şifre ile giriş yapın."
        }else{
            e_email_exists
        }
    }

    private var e_name_not_exists = "Wrong account or password."

    fun getE_name_not_exists(): String{
        return if(isArLang()){
            "حساب خاطئ أو كلمة مرور."
        }else if (isTurkey()) {
            "Yanlış hesap veya şifre."
        }else{
            e_name_not_exists
        }
    }

    private var e_pwd = "Wrong Password."

    fun getE_pwd(): String{
        return if(isArLang()){
            "كلمة المرور خاطئة."
        }else if (isTurkey()) {
            "Wrong Password."
        }else{
            e_pwd
        }
    }

    private var e_fail_recharge = "Failed to purchase."

    fun getE_fail_recharge(): String{
        return if(isArLang()){
            "فشل في الشراء."
        }else if (isTurkey()) {
            "Satın alınamadı."
        }else{
            e_fail_recharge
        }
    }

    private var e_block = "Your device is blocked."

    fun getE_block(): String{
        return if(isArLang()){
            "تم حظر جهازك."
        }else if (isTurkey()) {
            "Your device is blocked."
        }else{
            e_block
        }
    }

    private var e_been_black = "You have been blocked by the other user or she is in your blacklist."

    fun getE_been_black(): String{
        return if(isArLang()){
            "لقد تم حظرك من قبل المستخدم الآخر ، أو أنها في القائمة السوداء."
        }else if (isTurkey()) {
            "Diğer kullanıcı tarafından engellendiniz veya kara listenizde."
        }else{
            e_been_black
        }
    }

    private var e_male_no_anchor = "Only female users can apply for the host!"

    private var e_max_account = "Reach the maximum number of accounts for the equipment."

    fun getE_max_account(): String{
        return if(isArLang()){
            "للوصول إلى الحد الأقصى لعدد الحسابات للمعدات."
        }else if (isTurkey()) {
            "Ekipman için maksimum hesap sayısına ulaşın."
        }else{
            e_max_account
        }
    }

    private var url_share_not_install = "The application is not installed."

    fun getUrl_share_not_install(): String{
        return if(isArLang()){
            "التطبيق غير مثبت."
        }else if (isTurkey()) {
            "Uygulama sistemde yüklü değil."
        }else{
            url_share_not_install
        }
    }

    private var t_cant_camera = "You can't use camera when you are the boss."

    fun getT_cant_camera(): String{
        return if(isArLang()){
            "لا يمكنك استخدام الكاميرا عندما تكون رئيس."
        }else if (isTurkey()) {
            "You can't use camera when you are the boss."
        }else{
            t_cant_camera
        }
    }

    private var e_live_host_in_private = "This host is in a private call. Please come back later."

    fun getE_live_host_in_private(): String{
        return if(isArLang()){
            "هذا المضيف في مكالمة خاصة. يرجى العودة في وقت لاحق."
        }else if (isTurkey()) {
            "Bu ev sahibi özel bir çağrıda. Lütfen daha sonra geri gelin."
        }else{
            e_live_host_in_private
        }
    }

    private var t_video_room = "Please don't spread any vulgar, pornographic, or abusive " +
            "content that violates customs, rights or laws. Sharing personal " +
            "information is also prohibited. Violators will be muted or banned."

    fun getT_video_room(): String{
        return if(isArLang()){
            "يرجى عدم نشر أي محتوى فاضح أو إباحي أو مسيء ينتهك العادات أو الحقوق أو القوانين. " +
                    "مشاركة المعلومات الشخصية " +
                    "أيضا محظورة. سيتم كتم صوت المخالفين أو حظرهم."
        }else if (isTurkey()) {
            "Lütfen vulgar, pornografik veya adetlere, haklara veya yasalara aykırı taciz edici içerik yaymayın. Kişisel bilgilerinizi paylaşmak da yasaktır. İhlal edenler susturulacak veya yasaklanacaktır."
        }else{
            t_video_room
        }
    }

    /**
     * All three texts begin with a space, so output stays aligned across languages wherever it is
     * prefixed.
     */
    private var e_search_blank = " Please enter the key words."

    fun getE_search_blank(): String {
        return if(isArLang()){
            " يرجى إدخال الكلمات الرئيسية."
        }else if (isTurkey()) {
            " Lütfen anahtar kelimeleri girin."
        }else{
            e_search_blank
        }
    }


    private var url_share = "https://invite.example/FrtH?pid=User_invite&af_android_url=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.example.app&af_web_dp=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.example.app&is_retargeting=true"

    fun getUrl_share(): String {
        // The language is not consulted here. Only isTestNet() picks between the two links, and
        // both are returned exactly as written.
        return if(isTestNet()){
            "https://invite-test.example/BHW0?pid=User_invite&is_retargeting=true"
        }else{
           url_share
        }
    }

    private var url_share_e_s = "Don't forget to give us a five-star rating!"

    fun getUrl_share_e_s(): String {
        return if(isArLang()){
            "لا تنس أن تعطينا تصنيف خمسة نجوم!"
        }else if (isTurkey()) {
            "Bize beş yıldızlı bir puan vermeyi unutmayın!"
        }else{
            url_share_e_s
        }
    }

    private var t_v_call = "Text chatting is not recommended on this page.You can earn rewards by chatting on the home page."

    fun getT_v_call(): String {
        return if(isArLang()){
            "لا يوصى بالدردشة النصية على هذه الصفحة. يمكنك كسب المكافآت من خلال الدردشة على الصفحة الرئيسية."
        }else if (isTurkey()) {
            "Text chatting is not recommended on this page.You can earn rewards by chatting on the home page."
        }else{
            t_v_call
        }
    }

    private var e_live_host_offline = "This host is offline. Chat with other online hosts."

    fun getE_live_host_offline(): String {
        return if(isArLang()){
            "هذا المضيف غير متصل. تحدث مع الآخرين المضيفين على الإنترنت."
        }else if (isTurkey()) {
            "This host is offline. Chat with other online hosts."
        }else{
            e_live_host_offline
        }
    }

    private var video_hint_say_hi = "Say hi to the livestreamer."

    fun getVideo_hint_say_hi(): String {
        return if(isArLang()){
            "قل مرحباً للبث الحي."
        }else if (isTurkey()) {
            "Canlı yayıncıya merhaba de."
        }else{
            video_hint_say_hi
        }
    }

    private var video_hint_gift = "Like her? Send a gift!"

    fun getVideo_hint_gift(): String {
        return if(isArLang()){
            "مثل ذلك؟ أرسل هدية!"
        }else if (isTurkey()) {
            "Like her? Send a gift!"
        }else{
            video_hint_gift
        }
    }

    private var video_hint_follow = "Follow her so you won't miss any precious moments with her."

    fun getVideo_hint_follow(): String {
        return if(isArLang()){
            "تابعها بحيث لا تفوتك أي لحظات ثمينة معها."
        }else if (isTurkey()) {
            "Onu takip edin ve böylece onunla birlikte hiçbir zaman kaçırmazsınız."
        }else{
            video_hint_follow
        }
    }

    private var video_private_price = "%d minutes for free, afterwards %d coins/min"

    /**
     * Placeholders differ by language. English and Arabic each take two %d (free minutes first,
     * then coins per minute), while the Turkish text has its numbers written in and no
     * placeholder. Java's String.format ignores surplus arguments, so
     * String.format(getVideo_private_price(), 2, 3) works for all three. Only English and Arabic
     * show the passed values.
     */
    fun getVideo_private_price(): String {
        return if(isArLang()){
            "%d دقائق مجانًا، ثم بعد %d عملة / دقيقة"
        }else if (isTurkey()) {
            "2 dakika ücretsiz, ardından 3 jetonu/dak."
        }else{
            video_private_price
        }
    }

    private var e_sse_disconnect = "Reconnecting, please try again later."

    fun getE_sse_disconnect(): String {
        return if(isArLang()){
            "إعادة الاتصال ، يرجى معاودة المحاولة في وقت لاحق."
        }else if (isTurkey()) {
            "Bağlantı kesildi, lütfen daha sonra tekrar deneyin."
        }else{
            e_sse_disconnect
        }
    }

    private var upfileFailed = "Failed to request, please try again."

    fun getUpFileFailed(): String {
        return if(isArLang()){
            "فشل في طلب ، يرجى معاودة المحاولة."
        }else if (isTurkey()) {
            "Request failed, lütfen tekrar deneyin."
        }else{
            upfileFailed
        }
    }

    private var voice_permission = "Please allow access to your Mircophone in the \"Settings - Privacy - Mircophone\" option"

    fun getVoice_permission(): String {
        return if(isArLang()){
            "يرجى السماح بالوصول إلى ميكروفون في الإعدادات - خصوصية - خيار الخصوصية"
        }else if (isTurkey()) {
            "Lütfen Ayarlar - Gizlilik - Ses seçeneğine erişime izin verin"
        }else{
            voice_permission
        }
    }
    private var perm_video_call = "Please allow access to your Mircophone in the \"Settings - Privacy - Mircophone\" option"

    private var tips_already_sv = "You are already an SVIP member"

    fun getTips_already_sv(): String {
        return if(isArLang()){
            "You are already an SVIP member"
        }else if (isTurkey()) {
            "You are already an SVIP member"
        }else{
            tips_already_sv
        }
    }

    private var tips_sv_out = "Membership expired"

    fun getTips_sv_out(): String {
        return if(isArLang()){
            "عضوية منتهية"
        }else if (isTurkey()) {
            "Membership expired"
        }else{
            tips_sv_out
        }
    }

    private var tips_sv_join = "Join & Enjoy benefits! "

    fun getTips_sv_join(): String {
        return if(isArLang()){
            "الانضمام والاستمتاع بالفوائد!"
        }else if (isTurkey()) {
            "Join & Enjoy benefits! "
        }else{
            tips_sv_join
        }
    }

    private var tips_success = "Greeted her success"

    fun getTips_success(): String {
        return if(isArLang()){
            "أحياها النجاح"
        }else if (isTurkey()) {
            "Greeted her success"
        }else{
            tips_success
        }
    }

    private var tips_email_exists = "Account with this email already exists. Please log in with password."

    fun getTips_email_exists(): String {
        return if(isArLang()){
            "الحساب بهذا البريد الإلكتروني موجود بالفعل. يرجى تسجيل الدخول بكلمة المرور."
        }else if (isTurkey()) {
            "Bu e-posta USER-a sahip hesap zaten var. Lütfen şifre ile giriş yapın."
        }else{
            tips_email_exists
        }
    }
    private var tips_message_blacklist = "You have been blocked by the host or she is in your blacklist."

    fun getTips_message_blacklist(): String {
        return if(isArLang()){
            "لقد تم حظرك من قبل المضيف أو هي في القائمة السوداء لديك."
        }else if (isTurkey()) {
            "Ev sahibi tarafından engellendiniz veya kara listenizdesiniz."
        }else{
            tips_message_blacklist
        }
    }

    private var tips_message_translation = "Translation failed,Please try again later."

    fun getTips_message_translation(): String {
        return if(isArLang()){
            "فشلت الترجمة يرجى معاودة المحاولة لاحقا."
        }else if (isTurkey()) {
            "Translation failed,Please try again later."
        }else{
            tips_message_translation
        }
    }

    private var tips_join_room = "joined the room"

    fun getTips_join_room(): String {
        return if(isArLang()){
            "انضم إلى الغرفة"
        }else if (isTurkey()) {
            "joined the room"
        }else{
            tips_join_room
        }
    }
    private var tips_video_muted = "has been muted"

    fun getTips_video_muted(): String {
        return if(isArLang()){
            "كتم صوت"
        }else if (isTurkey()) {
            "has been muted"
        }else{
            tips_video_muted
        }
    }

    /**
     * The English text begins with a space; the Arabic and Turkish texts do not.
     */
    private var tips_multi_muted = " has been muted by admin"

    fun getTips_multi_muted(): String {
        return if(isArLang()){
            "تم كتمها من قبل المدير"
        }else if (isTurkey()) {
            "has been muted by admin"
        }else{
            tips_multi_muted
        }
    }
    private var tips_no_network = "Please check your network"

    fun getTips_no_network(): String {
        return if(isArLang()){
            "يرجى التحقق من شبكة الاتصال"
        }else if (isTurkey()) {
            "Please check your network"
        }else{
            tips_no_network
        }
    }

    private var tips_barrage_guideline = "Please don't spread vulgar, pornographic, abusive content, or any content violating customs, rights or laws. Exposure of personal information is also prohibited. Violators will be muted or banned."

    fun getTips_barrage_guideline(): String {
        return if(isArLang()){
            "يرجى عدم نشر أي محتوى فاضح أو إباحي أو مسيء أو أي محتوى ينتهك العادات أو الحقوق أو القوانين. كما أنه من المحظور تعريض المعلومات الشخصية. سيتم كتم صوت المخالفين أو حظرهم."
        }else if (isTurkey()) {
            "Lütfen vulgar, pornografik, kötüye kullanıcı içerik veya adetleri, hakları veya yasaları ihlal eden herhangi bir içeriği yaymayın. Kişisel bilgilerin ifşaı da yasaktır. İhlal edenler susturulacak veya yasaklanacaktır."
        }else{
            tips_barrage_guideline
        }
    }

    private var e_internet = "Network error，reconnecting..."

    fun getE_internet(): String{
        return if(isArLang()){
            "خطأ في الشبكة ، إعادة الاتصال..."
        }else if (isTurkey()) {
            "Ağ hatası, yeniden bağlanıyor..."
        }else{
            e_internet
        }
    }

    private var e_dontDisturb = "She's not available."

    fun getE_dontDisturb(): String{
        return if(isArLang()){
            "لم يتح لها المجال."
        }else if (isTurkey()) {
            "Müsait değil."
        }else{
            e_dontDisturb
        }
    }

    private var tips_frequent_clicks = "Too many requests. Please try again after 60 seconds."

    fun getTips_frequent_clicks(): String{
        return if(isArLang()){
            "طلبات كثيرة جدا. يرجى معاودة المحاولة بعد 60 ثانية."
        }else if (isTurkey()) {
            "Çok fazla istek. Lütfen 60 saniye sonra tekrar deneyin."
        }else{
            tips_frequent_clicks
        }
    }

    private var e_logout = "This host is not available now."

    fun getE_logout(): String{
        return if(isArLang()){
            "هذا المضيف غير متاح الآن."
        }else if (isTurkey()) {
            "Bu ev sahibi şu anda gelemez."
        }else{
            e_logout
        }
    }

    private var e_busy = "The host is in a private call. Please check back later."

    fun getE_busy(): String{
        return if(isArLang()){
            "المضيفة في مكالمة خاصة. يرجى التحقق في وقت لاحق."
        }else if (isTurkey()) {
            "Evsahibi özel bir octada. Lütfen daha sonra tekrar kontrol edin."
        }else{
            e_busy
        }
    }

    private var e_force_down_mic = "Please don't do anything inappropriate.Try again in 5 minutes."

    fun getE_force_down_mic(): String{
        return if(isArLang()){
            "يرجى عدم القيام بأي شيء غير لائق."
        }else if (isTurkey()) {
            "Lütfen uygunsuz bir şey yapmayın."
        }else{
            e_force_down_mic
        }
    }

    private var e_banned = "You have been muted."

    fun getE_banned(): String{
        return if(isArLang()){
            "لقد تم كتم صوتك."
        }else if (isTurkey()) {
            "Sessizdesin."
        }else{
            e_banned
        }
    }

    private var e_has_boss = "We have a Boss now, please try again later!"

    fun getE_has_boss(): String{
        return if(isArLang()){
            "لدينا رئيس الآن ، يرجى معاودة المحاولة في وقت لاحق!"
        }else if (isTurkey()) {
            "Şimdi bir patronumuz var, lütfen daha sonra tekrar deneyin!"
        }else{
            e_has_boss
        }
    }

    private var e_anchor_not_in_mic = "She is not available now, please wait for her to come back or support other girls."

    fun getE_anchor_not_in_mic(): String{
        return if(isArLang()){
            "لم يتح لها المجال الآن ، يرجى انتظارها لتعود أو دعم الفتيات الأخريات."
        }else if (isTurkey()) {
            "Şu anda müsait değil, lütfen geri gelmesini bekleyin veya diğer kızları destekleyin."
        }else{
            e_anchor_not_in_mic
        }
    }

    private var district_select_1 = "Global"

    fun getDistrict_select_1(): String{
        return if(isArLang()){
            "العالمية"
        }else if (isTurkey()) {
            "Global"
        }else{
            district_select_1
        }
    }

    private var district_select_2 = "EU/NA"

    fun getDistrict_select_2(): String{
        return if(isArLang()){
            "الاتحاد الأوروبي / أمريكا الشمالية"
        }else if (isTurkey()) {
            "EU/NA"
        }else{
            district_select_2
        }
    }

    private var district_select_3 = "Latin"

    fun getDistrict_select_3(): String{
        return if(isArLang()){
            "لاتيني"
        }else if (isTurkey()) {
            "Latin"
        }else{
            district_select_3
        }
    }

    private var district_select_4 = "MENA"

    fun getDistrict_select_4(): String{
        return if(isArLang()){
            "منطقة الشرق الأوسط وشمال إفريقيا"
        }else if (isTurkey()) {
            "Orta Doğu ve Kuzey Afrika (MENA)"
        }else{
            district_select_4
        }
    }

    private var district_select_5 = "Asia"

    fun getDistrict_select_5(): String{
        return if(isArLang()){
            "آسيا"
        }else if (isTurkey()) {
            "Asya"
        }else{
            district_select_5
        }
    }

    private var district_select_6 = "E-Europe"

    fun getDistrict_select_6(): String{
        return if(isArLang()){
            "أوروبا الشرقية"
        }else if (isTurkey()) {
            "E-Europe"
        }else{
            district_select_6
        }
    }

    private var e_already_follow = "Followed"

    fun getE_already_follow(): String{
        return if(isArLang()){
            "متابع"
        }else if (isTurkey()) {
            "Followed"
        }else{
            e_already_follow
        }
    }

    private var e_already_unfollow = "Unfollowed"

    fun getE_already_unfollow(): String{
        return if(isArLang()){
            "إلغاء المتابعة"
        }else if (isTurkey()) {
            "Unfollowed"
        }else{
            e_already_unfollow
        }
    }

    private var e_not_follow = "No Following"

    fun getE_not_follow(): String{
        return if(isArLang()){
            "لا يوجد متابعة"
        }else if (isTurkey()) {
            "No Following"
        }else{
            e_not_follow
        }
    }

    private var tips_untranslated = "Translation off."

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
     * The English and Turkish texts contain a literal % with no placeholder meaning. Run through
     * String.format, that % would be parsed as a format specifier, so these texts need to be shown
     * as they are.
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

    private var tips_translation_on = "Translation turned on"

    fun getTips_translation_on(): String{
        return if(isArLang()){
            "الترجمة تعمل"
        }else if (isTurkey()) {
            "Çeviri açık."
        }else{
            tips_translation_on
        }
    }

    private var tips_translation_off = "Translation turned off"

    fun getTips_translation_off(): String{
        return if(isArLang()){
            "الترجمة الفورية تعمل"
        }else if (isTurkey()) {
            "Çeviri kapalı."
        }else{
            tips_translation_off
        }
    }

    private var video_message_no_text = "You need to send at least one character to be forwarded to the other party."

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
     * All three texts take one %d. For example, String.format(getVideo_message_hint_gift(), 3)
     * gives "You may send 3 gifts before you can video call." in English.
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
     * All three texts take one %d, the number of texts, e.g. 3 gives "You may send 3 texts before
     * you can video call." in English.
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

    private var video_message_no_time_leave = "You have spent more than %d minutes with her. You need to wait %d minutes to connect with her again."

    /**
     * Placeholder counts differ: English has two %d, while Arabic and Turkish have one each. With
     * String.format(text, 45, 30), English uses both values, and Arabic and Turkish print only the
     * first (45) and ignore the rest.
     */
    fun getVideo_message_no_time_leave(): String{
        return if(isArLang()){
            "لقد حصلت على الكثير من الوقت معها. تحتاج إلى الانتظار%d دقيقة للاتصال بها مرة أخرى."
        }else if (isTurkey()) {
            "Onunla 45'ten fazla geçirdin. %d tekrar bağlanmak için dakika beklemeniz gerekir."
        }else{
            video_message_no_time_leave
        }
    }
    private var frequent_get_msg = "It's too close,pls try it later."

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
     * English reuses def_mood, the same text getDef_mood() returns. The Arabic and Turkish texts
     * differ from getDef_mood(), so the two getters match only for English.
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

    fun getBot_hint(): String{
        return if(isArLang()){
            "الاسلوب الاول"
        }else if (isTurkey()) {
            "Bot hint"
        }else{
            bot_hint
        }
    }

    private var media_message = "[Media message]"

    fun getMedia_message(): String{
        return if(isArLang()){
            "[رسالة وسيطة]"
        }else if (isTurkey()) {
            "[Media message]"
        }else{
            media_message
        }
    }

    private var send_hi = "hi"

    fun getSend_hi(): String{
        return if(isArLang()){
            "مرحبا"
        }else if (isTurkey()) {
            "hi"
        }else{
            send_hi
        }
    }

    private var call_ban_tips = "The call is about to be disconnected because your balance is insufficient or she is off the air. You can view her 1v1 live broadcast on the revue when she is available and you can also look around for the host."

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

    fun getSecret_chat_live_tips(): String{
        return if(isArLang()){
            "مطلوب تأكيد ثانوي لـ1v1 الفيديو."
        }else if (isTurkey()) {
            "1v1 video için ikincil onay gereklidir."
        }else{
            secret_chat_live_tips
        }
    }

    /**
     * This reads a property declared below it. That is fine in an object, because every property
     * is initialised when the object is first accessed, before this function can run.
     */
    fun getTips_anchor_delete_wish(): String {
        return if(isArLang()){
            "تم حذف عنصر هدايا الرغبة."
        }else if (isTurkey()) {
            "The host deleted the wish gift widget."
        }else{
            tips_anchor_delete_wish
        }
    }

    private var tips_anchor_delete_wish = "The host deleted the wish gift widget."

    /**
     * The English field is declared below this getter. Object initialisation still completes
     * before any call, so the order has no effect.
     */
    fun getTips_anchor_not_available(): String {
        return if(isArLang()){
            "لم يتح لها المجال الآن..."
        }else if (isTurkey()) {
            "She is not available now…"
        }else{
            tips_anchor_not_available
        }
    }

    private var tips_anchor_not_available = "Sorry, the host is not available now…"

    private var tips_image_non_standard = "The photo does not meet our standards, please try another one. "

    fun getTips_image_non_standard(): String{
        return if(isArLang()){
            "وذلك لأن الصرف غير كاف."
        }else if (isTurkey()) {
            "The photo does not meet our standards, please try another one. "
        }else{
            tips_image_non_standard
        }
    }
}
