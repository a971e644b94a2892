package jm

import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.r_2
import app.language.LanguageCache

/**
 * Holds user-facing texts. The plain vars carry one fixed English text each and may be reassigned
 * at runtime. The getters and functions below pick among three texts on every call, based on
 * LanguageCache.cachedLanguage.
 */
object Tips
{
        var e_internet: String = "Network error\uff0creconnecting..."
        var e_dontDisturb: String = "She's not available."
        var e_logout: String = "This host is not available now."
        var e_busy: String = "The host is in a private call. Please check back later."
        var e_force_down_mic: String = "Please don't do anything inappropriate.Try again in 5 minutes."
        var e_banned: String = "You have been muted."
        var e_has_boss: String = "We have a Boss now, please try again later!"
        var e_anchor_not_in_mic: String = "She is not available now, please wait for her to come back or support other girls."
        // Takes one %d, the coin count; formatting with 100 gives "Congrats! You have got 100
        // coins.".
        var buy_coin_success: String = "Congrats! You have got %d coins."
        var been_kick: String = "You've been kicked out by the host"
        var cancel_mute: String = "You have been unmuted."
        var e_send_blank_msg: String = "You cannot send a blank message"
        var call_refused: String = "The host is unavailable right now~"
        var eva_finish: String = "Automatic exit after evaluation"
        var bad_t_1: String = "Fake Photos"
        var bad_t_2: String = "Bad Attitude"
        var bad_t_3: String = "Poor Language skill"
        var bad_t_4: String = "Glitches(Black Screen/etc)"
        var bad_t_5: String = "Bad conditions(noisy/blurred)"
        var bad_t_6: String = "Others"
        var def_mood: String = "Welcome to my world! I look forward to chilling out with you."
        var e_already_black: String = "You have been blocked by the other user or she is in your blacklist."
        // The 7 is literal text and is not tied to any constant in this object.
        var e_max_photo: String = "You can only upload a maximum of 7 photos."
        var e_already_apply: String = "Your application is received and in review."
        var e_email_exists: String = "User name already exists, please login with password."
        var e_name_not_exists: String = "Wrong account or password."
        var e_pwd: String = "Wrong Password."
        var e_fail_recharge: String = "Failed to purchase."
        var e_block: String = "Your device is blocked."
        // Same text as e_already_black, so changing one does not change the other.
        var e_been_black: String = "You have been blocked by the other user or she is in your blacklist."
        var e_male_no_anchor: String = "Only female users can apply for the host!"
        var e_not_follow: String = "No Following"
        var e_already_follow: String = "Followed"
        var e_already_unfollow: String = "Unfollowed"
        var e_max_account: String = "Reach the maximum number of accounts for the equipment."
        // The leading space is part of the displayed text.
        var e_search_blank: String = " Please enter the key words."
        var e_live_host_in_private: String = "This host is in a private call. Please come back later."
        var e_live_host_offline: String = "This host is offline. Chat with other online hosts."
        var e_sse_disconnect: String = "Reconnecting, please try again later."
        var album_lbl: String = "Please allow access to your photo album in the \"Settings - Privacy - Photo Album\" option"
        var district_select_1: String = "Global"
        var district_select_2: String = "EU/NA"
        var district_select_3: String = "Latin"
        var district_select_4: String = "MENA"
        var district_select_5: String = "Asia"
        var district_select_6: String = "E-Europe"
        var audio_k_string: String = "[Audio]"

        // Each text below first resolves the cached language once: from the saved
        // "customLanguage" setting, or from the system locale when it is "auto".
        val video_hint_say_hi: String
                get()
                {
                        // Assumes supportedLanguages has at least three entries, since get(1) and
                        // get(2) throw otherwise. Entry 0 is the fallback, and entries 1 and 2
                        // each select their own text.
                        val supportedLanguages = LanguageCache.supportedLanguages
                        // Resolution runs only while the cache is blank. After a non-blank value
                        // is stored it is reused, and nothing in this object clears it. A later
                        // change of the setting is therefore not seen here until cachedLanguage is
                        // set blank again.
                        if (LanguageCache.cachedLanguage.isBlank())
                        {
                                var lang = r_2.b().d("customLanguage")
                                // Only the exact value "auto" triggers locale matching. Any other
                                // stored value, even one not in supportedLanguages, is cached
                                // unchanged and then falls through to the fallback text below.
                                if (lang == "auto")
                                {
                                        val sysLanguage = m_2.c().language
                                        // Exact string comparison. A system language equal to
                                        // neither entry 1 nor entry 2 maps to entry 0.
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
                                // If the setting reads back blank, the cache stays blank and this
                                // whole lookup repeats on the next call.
                                LanguageCache.cachedLanguage = lang
                        }
                        val cachedLanguage = LanguageCache.cachedLanguage
                        // The final else covers entry 0 and also any cached value that matches no
                        // entry.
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

        // Repeats the resolution of video_hint_say_hi line for line. All copies in this object
        // must be changed together, or texts from one call could follow different rules than
        // another.
        val video_k_string: String
                get()
                {
                        val supportedLanguages = LanguageCache.supportedLanguages
                        if (LanguageCache.cachedLanguage.isBlank())
                        {
                                var lang = r_2.b().d("customLanguage")
                                if (lang == "auto")
                                {
                                        val sysLanguage = m_2.c().language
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
                                LanguageCache.cachedLanguage = lang
                        }
                        val cachedLanguage = LanguageCache.cachedLanguage
                        // Entry 2 and the fallback return the same "[Video]".
                        return if (cachedLanguage == supportedLanguages.get(1))
                        {
                                "[فيديو]"
                        }
                        else if (cachedLanguage == supportedLanguages.get(2))
                        {
                                "[Video]"
                        }
                        else
                        {
                                "[Video]"
                        }
                }
        val video_private_price: String
                get()
                {
                        val supportedLanguages = LanguageCache.supportedLanguages
                        if (LanguageCache.cachedLanguage.isBlank())
                        {
                                var lang = r_2.b().d("customLanguage")
                                if (lang == "auto")
                                {
                                        val sysLanguage = m_2.c().language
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
                                LanguageCache.cachedLanguage = lang
                        }
                        val cachedLanguage = LanguageCache.cachedLanguage
                        // Every variant keeps two %d in the same order: free minutes first, then
                        // coins per minute. Formatting with 3 and 20 gives "3 minutes for free,
                        // afterwards 20 coins/min".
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
        val voice_permission: String
                get()
                {
                        val supportedLanguages = LanguageCache.supportedLanguages
                        if (LanguageCache.cachedLanguage.isBlank())
                        {
                                var lang = r_2.b().d("customLanguage")
                                if (lang == "auto")
                                {
                                        val sysLanguage = m_2.c().language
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
                                LanguageCache.cachedLanguage = lang
                        }
                        val cachedLanguage = LanguageCache.cachedLanguage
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

        // Places the colon on the side matching the text direction. With entry 1 cached, "Ann"
        // gives ":Ann"; otherwise it gives "Ann:".
        fun messageName(name: String): String
        {
                val supportedLanguages = LanguageCache.supportedLanguages
                if (LanguageCache.cachedLanguage.isBlank())
                {
                        var lang = r_2.b().d("customLanguage")
                        if (lang == "auto")
                        {
                                val sysLanguage = m_2.c().language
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
                        LanguageCache.cachedLanguage = lang
                }
                // Only two branches, so entry 2 shares the fallback form.
                return if (LanguageCache.cachedLanguage == supportedLanguages.get(1))
                {
                        ":$name"
                }
                else
                {
                        "$name:"
                }
        }
        // No space after the colon; 120 gives "Points:120" in the fallback.
        fun rankPoints(point: Int): String
        {
                val supportedLanguages = LanguageCache.supportedLanguages
                if (LanguageCache.cachedLanguage.isBlank())
                {
                        var lang = r_2.b().d("customLanguage")
                        if (lang == "auto")
                        {
                                val sysLanguage = m_2.c().language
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
                        LanguageCache.cachedLanguage = lang
                }
                val cachedLanguage = LanguageCache.cachedLanguage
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

        // Spacing differs by language: 30 gives "Resend(30)" in the fallback but "Yeniden gönder
        // (30)" for entry 2.
        fun resendNumber(index: Int): String
        {
                val supportedLanguages = LanguageCache.supportedLanguages
                if (LanguageCache.cachedLanguage.isBlank())
                {
                        var lang = r_2.b().d("customLanguage")
                        if (lang == "auto")
                        {
                                val sysLanguage = m_2.c().language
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
                        LanguageCache.cachedLanguage = lang
                }
                val cachedLanguage = LanguageCache.cachedLanguage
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

        // With entry 1 cached, "Ann" gives "Ann<<"; entry 2 and the fallback both give ">>Ann".
        fun sentToName(name: String): String
        {
                val supportedLanguages = LanguageCache.supportedLanguages
                if (LanguageCache.cachedLanguage.isBlank())
                {
                        var lang = r_2.b().d("customLanguage")
                        if (lang == "auto")
                        {
                                val sysLanguage = m_2.c().language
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
                        LanguageCache.cachedLanguage = lang
                }
                // Only two branches, as in messageName.
                return if (LanguageCache.cachedLanguage == supportedLanguages.get(1))
                {
                        "$name<<"
                }
                else
                {
                        ">>$name"
                }
        }

}
