package jm

import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.r_2
import app.language.AppLanguage

/**
 * Every text is a var, so any value can be replaced at runtime and readers see the latest
 * assignment.
 */
object Tips {
    var svp_success = "Congrats! You've being SVIP now."
    var room_close = "Live room has been closed."
    var other_hung_up = "The caller has hung up."
    var remind_recharge = "You don't have enough coins."
    var hungup0 = "Hang up"
    var hungup1 = "The user hung up."
    var hungup2 = "The host hung up the call"
    var hungup3 = "You don't have enough coins to continue"
    var hungup4 = " User network error."
    var hungup5 = "Host network error"
    var hungup7 = "The call ended because the user didn't recharge"
    var hungupConf = "Are you sure you want to end this call?"
    var pricha_end_feel = "How do you feel about this call?"


    //私信页面消息
    var lime_pricha_desc = "Go Private with her and she will be yours!"
    /**
     * The leading space lets this follow a number directly. "300" + pvs reads "300 coins to get 3
     * minutes…".
     */
    var pvs = " coins to get 3 minutes Private Video Show for free"

    //女主播标签类型
    var good_t_1 = "Pretty Face"
    var good_t_2 = ""
    var good_t_3 = "Talkative"
    var good_t_4 = "Amazing Performance"
    var good_t_5 = "Attractive Voice"
    var good_t_6 = "Good Body Figure"
    var good_t_7 = "Young"
    var good_t_8 = "Mature"

    //图片不符
    var picisye = "The picture uploaded does not meet our standards, please try another one."

    //通话即将结束，提示用户充值
    var hunt_hint = "This call will end in %d seconds. Please recharge now!"

    var url_share = ""

    //未安装应用
    var url_share_not_install = "The application is not installed."
    var url_share_e_s = "Don't forget to give us a five-star rating!"

    //男主播自己不能使用摄像头
    var t_cant_camera = "You can't use camera when you are the boss."

    //视频房间提示
    var t_video_room =
        """Please don't spread any vulgar, pornographic, or abusive content that violates customs, rights or laws. Sharing personal information is also prohibited. Violators will be muted or banned."""

    //视频详情各类 Video calls /Chat/ Video show 的premium点开后的标题等等
    var video_hint_say_hi = "Say hi to the livestreamer."
    var video_hint_gift = "Like her? Send a gift!"
    var video_hint_follow = "Follow her so you won't miss any precious moments with her."
    /**
     * Takes two Int arguments in order, minutes and then coins. Formatting with (3, 60) gives "3
     * minutes for free, afterwards 60 coins/min".
     */
    var video_private_price = "%d minutes for free, afterwards %d coins/min"

    //发送失败
    var upfileFailed = "Failed to request, please try again."

    /**
     * These stay null until assigned, so readers must handle null.
     */
    var friendRequestAlready: String? = null
    var friendRequestFailed: String? = null

    var voice_permission =
        "Please allow access to your Mircophone in the \"Settings - Privacy - Mircophone\" option"

    //语言不支持
    var not_support = "Languages not supported."


    var perm_video_call =
        "Please allow access to your Mircophone in the \"Settings - Privacy - Mircophone\" option"

    var chat_private = "#"

    var gift_custom = "Gift request for ***/***."

    /************************************************************************************************/
    /* *********************************** USER 用户端 START ***************************************/
    /************************************************************************************************/

    //会员提示
    var tips_already_sv = "You are already an SVIP member"
    var tips_sv_out = "Membership expired"

    //没为会员时
    var tips_sv_join = "Join & Enjoy benefits! "

    //会员到期时间
    fun tipsAlreadySv(time: String): String {
        // Index 1 selects the Arabic text, index 2 the Turkish text, and every other value,
        // including index 0, gets English.
        return when (currentLanguage()) {
            AppLanguage.supportedLanguages[1] -> {//arb
                "ستنتهى العضوية في $time"
            }
            AppLanguage.supportedLanguages[2] -> {//tur
                "Üyelik $time tarihinde sona eriyor"
            }
            else -> {
                "Membership expires on $time"
            }
        }
    }

    //会员到期时间（简短）
    fun tipsAlreadySvMe(time: String): String {
        return when (currentLanguage()) {
            AppLanguage.supportedLanguages[1] -> {//arb
                "تنتهيى بعد $time"
            }
            AppLanguage.supportedLanguages[2] -> {//tur
                "Üyelik $time tarihinde sona eriyor"
            }
            else -> {
                "Expires on $time"
            }
        }
    }

    //续员卡到期显示
    fun tipsSVipExpiredDay(days:Int):String {
        return when(currentLanguage()) {
            AppLanguage.supportedLanguages[1] -> {
                "انتهت قبل  $days يوم،جدد الاشتراك الآن!"
            }
            AppLanguage.supportedLanguages[2] -> {
                "Süresi ${days} gün doldu, ayrıcalıkları şimdi yeniden kazanın~"
            }
            else -> {
                "Expired $days days, regain privileges now~"
            }
        }
    }

    //购买会员 价格
    fun tipsClubPrice(price:String):String {
        return when(currentLanguage()) {
            AppLanguage.supportedLanguages[1] -> {//arb
                "إشتري/${price} دولار"
            }
            // ${'$'} emits a literal dollar sign, because a bare "$" would start a template. A
            // price of "9.99" gives "Buy/$9.99".
            AppLanguage.supportedLanguages[2] -> {//tur
                "Buy/${'$'}${price}"
            }
            else -> {//en
                "Buy/${'$'}${price}"
            }
        }
    }

    // 读取并缓存当前语言；"auto" 时按系统语言匹配，不支持的语言回退到第一个
    private fun currentLanguage(): String {
        val languages = AppLanguage.supportedLanguages
        // The lookup runs only while the cache is blank. After that, every call returns the cached
        // value, so a later change to the stored "customLanguage" is not picked up.
        if (AppLanguage.cachedLanguage.isBlank()) {
            val saved = r_2.b().d("customLanguage")
            // "auto" is resolved once against the system language. Any other stored value is
            // cached exactly as saved, without checking it against supportedLanguages.
            AppLanguage.cachedLanguage = if (saved == "auto") {
                // Only indexes 1 and 2 are matched. Any other system language falls back to index
                // 0, which is the language used by each else branch below.
                when (m_2.c().language) {
                    languages[1] -> languages[1]
                    languages[2] -> languages[2]
                    else -> languages[0]
                }
            } else {
                saved!!
            }
        }
        return AppLanguage.cachedLanguage
    }

    //打招呼成功
    var tips_success = "Greeted her success"
    var tips_email_exists = "Account with this email already exists. Please log in with password."
    var tips_message_blacklist =
        "You have been blocked by the host or she is in your blacklist."

    //翻译失败
    var tips_message_translation = "Translation failed,Please try again later."
    var tips_join_room = "joined the room"
    var tips_video_muted = "has been muted"
    /**
     * The leading space separates this from the name written before it.
     */
    var tips_multi_muted = " has been muted by admin"
    var tips_no_network = "Please check your network"
    var tips_barrage_guideline =
        "Please don't spread vulgar, pornographic, abusive content, or any content violating customs, rights or laws. Exposure of personal information is also prohibited. Violators will be muted or banned."
    var tips_frequent_clicks = "Too many requests. Please try again after 60 seconds."
    var tips_translation_on = "Translation turned on"
    var tips_translation_off = "Translation turned off"

    //发送hi的消息
    var send_hi = "hi"

    //媒体消息的提示
    var media_message = "[Media message]"

    var image_k_string = "[Image]"
    var video_k_string = "[Video]"
    /**
     * The trailing space separates this from the word that follows it.
     */
    var sent_a_string = "Sent a "

    //主播删除愿望活动 礼物动画的提示
    var tips_anchor_delete_wish = "The host deleted the wish gift widget."

    //主播不可用提示
    var tips_anchor_not_available = "Sorry, the host is not available now…"

    var tips_image_non_standard = "The photo does not meet our standards, please try another one. "

}
