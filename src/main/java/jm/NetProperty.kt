/*
 * Holds the network settings as constants plus a few flags any code can change at run time. SERVER
 * is read once, when the object is initialised, from the qifei.server property or a loopback
 * default, and BASE_URL, CHECK_SERVER_URL, SH_URL, URL_SSE, alarm_url and UNIVERSAL_PURCHASE are
 * built from it at that moment; UPLOAD_IMG_BASE comes from qifei.images instead. A property set
 * after initialisation changes none of them. The path constants carry no host: a request's address
 * is a base followed by a path.
 */
package jm

/**
 * Server settings. Every request goes to the stand-in server on this machine: [SERVER_PORT] on
 * 127.0.0.1, or the origin given in the System property `qifei.server` (e.g. "http://10.0.2.2:18080").
 * The URL_* and other path constants are relative to [BASE_URL]; PP_Api passes them as @Url.
 */
object NetProperty {

    const val SERVER_PORT = 18080

    /** Scheme, host and port of the server, without a trailing slash. */
    val SERVER: String = (System.getProperty("qifei.server") ?: "http://127.0.0.1:$SERVER_PORT").trimEnd('/')

    /**
     * The trailing slash matters: the relative paths below are resolved against it, so
     * get/user/info lands under /api/. SERVER has had every trailing '/' stripped, so a
     * qifei.server value ending in '/' still gives one slash before api. CHECK_SERVER_URL and
     * SH_URL are built the same way and hold the same string.
     */
    val BASE_URL = "$SERVER/api/"

    /** Base of the check-server api (app status, updates). */
    val CHECK_SERVER_URL = "$SERVER/api/"

    /** Base the review account's requests are moved to. */
    val SH_URL = "$SERVER/api/"

    /** Server-sent events stream; callers append "?session=...". */
    val URL_SSE = "${BASE_URL}sse"

    /**
     * Base that [TRANSLATE_STRING] and the picture storage's [UPLOAD_IMAGE] are appended to: the server's api on the
     * origin in the System property `qifei.images`, else on this machine's "localhost" at [SERVER_PORT]. The picture
     * addresses the storage answers start with it, and the image loaders' thumbnail rewrite (insertBeforeExtension)
     * puts "-small" or "-medium" before the last '.' of an address, the file's extension's.
     */
    val UPLOAD_IMG_BASE = (System.getProperty("qifei.images") ?: "http://localhost:$SERVER_PORT").trimEnd('/') + "/api/"

    /** The picture storage: a picture's bytes are posted here, and its address is answered (FileHelper). */
    const val UPLOAD_IMAGE = "upload/image"

    /**
     * Unlike the path constants, this and UNIVERSAL_PURCHASE are whole addresses, fixed from
     * BASE_URL at initialisation, so callers use them as they are.
     */
    val alarm_url = "${BASE_URL}alarm"

    val UNIVERSAL_PURCHASE = "${BASE_URL}universal/purchase"

    /** Logging in with this account switches the app to the review server and review mode. */
    const val SH_ACCOUNT = "review_account"

    const val agoraId = "YOUR_AGORA_APP_ID"

    /** Client version sent to the server. */
    const val VERSION = "1.0"

    /** Set when the app runs against the test server: some texts and links change with it. */
    var testNet = false

    /** Set once the review account has logged in. */
    var allToSh = false

    /** Review mode; read both as a property and as isSh(). */
    @JvmField
    var isSh = false

    fun isSh(): Boolean = isSh

    const val ACTBIND = "actbind"
    const val ADD_COMMENT_DOWN_TAG = "add/comment/down/tag"
    const val ADD_COMMENT_UP_TAG = "add/comment/up/tag"
    const val APPLY_TO_BE_BOSS_V2 = "apply/to/be/boss/v2"
    const val BIND_EMAIL = "bind/email"
    const val BOSS_PUT_OFF_MIC = "boss/put/off/mic"
    const val CANCEL_FOLLOW = "cancel/follow"
    const val CHECKAFSTATUS = "checkafstatus"
    const val CHECKUPDATE = "checkupdate"
    const val CLOSE_LARGE_USER_DIALOG_REMIND = "close/large/user/dialog/remind"
    const val DELETACT = "deletact"
    const val DO_SEND_EMAIL_CODE_BY_RESET_PWD = "do/send/email/code/by/reset/pwd"
    const val FOLLOW = "follow"
    const val GET_ANCHOR_INFO = "get/anchor/info"
    const val GET_BAG_GIFTS = "get/bag/gifts"
    const val GET_CALL_ROOM_INFO = "get/call/room/info"
    const val GET_CONVERSATION_LIST = "get/conversation/list"
    const val GET_GIFT_WALL_DETAILS = "get/gift/wall/details"
    const val GET_GIFT_WALL_LIST = "get/gift/wall/list"
    const val GET_LARGE_USER_CONFIG = "get/large/user/config"
    const val GET_MOMENT_LIST_BY_ACCOUNT_V2 = "get/moment/list/by/account/v2"
    const val GET_MOMENT_LIST_FOLLOWING_V3 = "get/moment/list/following/v3"
    /**
     * Versioned paths are separate endpoints from the unversioned ones: GET_MOMENT_LIST_HOT_V2 and
     * URL_GET_MOMENT_LIST_HOT differ only in the trailing v2, and the constant a caller picks
     * decides which is hit.
     */
    const val GET_MOMENT_LIST_HOT_V2 = "get/moment/list/hot/v2"
    const val GET_MOMENT_LIST_NEW_V2 = "get/moment/list/new/v2"
    const val GET_MOMENT_PRIVATE_LIST = "get/moment/private/list"
    const val GET_MULTI_PLAYER_ROOM_FOLLOW_LIST = "get/multi/player/room/follow/list"
    const val GET_MULTI_PLAYER_ROOM_LIST = "get/multi/player/room/list"
    const val GET_PRIVATE_FAST_GIFT_CONFIG = "get/private/fast/gift/config"
    const val GET_VIDEO_ROOM_MEMBERS = "get/video/room/members"
    const val GET_VOICE_ROOM_MEMBERS = "get/voice/room/members"
    /**
     * This value is a prefix of the next one; the two are distinct paths, so any comparison of
     * request paths must compare them whole.
     */
    const val JOIN_MULTI_ROOM = "join/multi/room"
    const val JOIN_MULTI_ROOM_BY_ROOM_ID = "join/multi/room/by/room/id"
    const val JOIN_VIDEO_ROOM_BY_HOST_ID = "join/video/room/by/host/id"
    const val LEAVE_MULTI_ROOM = "leave/multi/room"
    const val LEAVE_VIDEO_ROOM = "leave/video/room"
    const val LOGIN = "login"
    const val LOGOUT = "logout"
    const val MEMBER_CLOSE_MIC = "member/close/mic"
    const val MEMBER_OPEN_MIC = "member/open/mic"
    const val MOMENT_ALL_READ = "moment/all/read"
    const val MULTI_TAKE_ANCHOR = "multi/take/anchor"
    const val PAY_WITH_GOOGLE = "pay/with/google"
    const val PRIVATE_SEND_GIFT = "private/send/gift"
    const val SEND_TEXT_MSG = "send/text/msg"
    const val SEND_VERIFICATION_CODE = "send/verification/code"
    /**
     * Names are kept in ASCII order, where digits and capitals sort before '_' and lowercase
     * after: SETAFSTATUS precedes SET_EVENT_LABEL_TOP, and URL_Up_PIC follows
     * URL_USER_RUN_TURNTABLE.
     */
    const val SETAFID = "setafid"
    const val SETAFSTATUS = "setafstatus"
    const val SET_EVENT_LABEL_TOP = "set/event/label/top"
    const val SWITCH_LEAN_CLOUD_SYNC_STATUS = "switch/lean/cloud/sync/status"
    /**
     * Joined to UPLOAD_IMG_BASE rather than BASE_URL, so its host follows qifei.images; both bases
     * end in "/api/", so the same relative form works with either.
     */
    const val TRANSLATE_STRING = "translate/string"
    const val TRY_PLAY = "try/play"
    const val UNLOCK_PAID_MOMENT = "unlock/paid/moment"
    const val UPDATE_CONVERSATION_LIST = "update/conversation/list"
    const val UPDATE_PWD_BY_EMAIL_CODE = "update/pwd/by/email/code"
    const val UPDATE_PWD_BY_OLD_PWD = "update/pwd/by/old/pwd"
    const val URL_ACCOUNT_CHECK_EMAIL = "account/check/email"
    const val URL_ACCOUNT_GET_ALL_FOLLOWING_ACCOUNT_ID_LIST = "account/get/all/following/account/id/list"
    const val URL_ACCOUNT_GET_LIVE_BANNER_INFO = "account/get/live/banner/info"
    const val URL_ADD_SAYHI_RECORD = "add/sayhi/record"
    const val URL_ADD_VIDEO_SHOW_PLAY_COUNT = "add/video/show/play/count"
    const val URL_APPCONFIG_GETCONFIG = "appconfig/getconfig"
    const val URL_APP_CONFIG_V2_GET_APP_STATUS = "app/config/v2/get/app/status"
    const val URL_BLACK_ANCHOR = "black/anchor"
    /**
     * This and URL_LIKEVIDEOSHOW are single-segment paths with no '/', one for a like and one for
     * its undo.
     */
    const val URL_CANCLELIKEVIDEOSHOW = "canclelikevideoshow"
    const val URL_COMMENT_ABOUT_ME = "comment/about/me"
    const val URL_COMMENT_DELETE = "comment/delete"
    const val URL_COMMENT_DETAILS = "comment/details"
    const val URL_COMMENT_FOLLOWED_ANCHOR = "comment/followed/anchor"
    const val URL_COMMENT_REPLY = "comment/reply"
    const val URL_COMMENT_REPORT = "comment/report"
    const val URL_COMMENT_SUBMIT = "comment/submit"
    const val URL_COST_CHAT = "cost/chat"
    const val URL_DELETE_BLACK = "delete/black"
    const val URL_DELETE_PIC = "delete/pic"
    const val URL_EDIT_PROFILE = "edit/profile"
    const val URL_FOLLOWING_LIST = "following/list"
    const val URL_FOLLOWS_LIST = "follows/list"
    const val URL_GET_ANCHOR_LIVE_STATUS = "get/anchor/live/status"
    const val URL_GET_APP_VERSION = "get/app/version"
    const val URL_GET_BLACK = "get/black"
    const val URL_GET_CALL_LIST = "get/call/list"
    const val URL_GET_COMMENT_LIST = "get/comment/list"
    const val URL_GET_COST_RECORD = "get/cost/record"
    const val URL_GET_EVENT_LABEL_LIST = "get/event/label/list"
    const val URL_GET_FULLSCREEN_GAME_PRIVATE_ENTRANCE = "get/fullscreen/game/private/entrance"
    const val URL_GET_GLOBAL_CONFIG = "get/global/config"
    const val URL_GET_MOMENT_DETAILS = "get/moment/details"
    const val URL_GET_MOMENT_LIST_BY_USER = "get/moment/list/by/user"
    const val URL_GET_MOMENT_LIST_FOLLOW = "get/moment/list/follow"
    const val URL_GET_MOMENT_LIST_HOT = "get/moment/list/hot"
    const val URL_GET_MOMENT_LIST_NEW = "get/moment/list/new"
    const val URL_GET_MUTE_MEMBER = "get/mute/member"
    const val URL_GET_PAY_CONFIG = "get/pay/config"
    const val URL_GET_RANDOM_ANCHOR_LIST = "get/random/anchor/list"
    const val URL_GET_RECENT_VIEW_ANCHOR = "get/recent/view/anchor"
    const val URL_GET_USER_INFO = "get/user/info"
    const val URL_GET_USER_LIST_HOT_TODAY = "get/user/list/hot/today"
    const val URL_GET_USER_LIST_RANK_HOT = "get/user/list/rank/hot"
    const val URL_GET_USER_LIST_RANK_INTIMATE = "get/user/list/rank/intimate"
    const val URL_GET_USER_LIST_RANK_RICH = "get/user/list/rank/rich"
    const val URL_GET_VIDEO_SHOW = "get/video/show"
    const val URL_HQ_USER_LIST_FOLLOW = "hq/user/list/follow"
    const val URL_HQ_USER_LIST_NEW = "hq/user/list/new"
    const val URL_HQ_USER_LIST_NEW_BY_DISTRICT = "hq/user/list/new/by/district"
    const val URL_HQ_USER_LIST_POPULAR = "hq/user/list/popular"
    const val URL_HQ_USER_LIST_POPULAR_BY_DISTRICT = "hq/user/list/popular/by/district"
    const val URL_HQ_USER_LIST_POTENTIAL = "hq/user/list/potential"
    const val URL_HQ_VIDEO_LIST_FOLLOW = "hq/video/list/follow"
    const val URL_HQ_VIDEO_LIST_NEW = "hq/video/list/new"
    const val URL_HQ_VIDEO_LIST_POPULAR = "hq/video/list/popular"
    const val URL_LEAVE_HUNTING = "leave/hunting"
    const val URL_LIKEVIDEOSHOW = "likevideoshow"
    const val URL_MEDIAMESSAGE_UNLOCK_MEDIA = "mediamessage/unlock/media"
    const val URL_MEDIA_MESSAGE_HAS_UNLOCK_MEDIA = "media/message/has/unlock/media"
    const val URL_MEDIA_MESSAGE_VIEW_MEDIA_MESSAGE = "media/message/view/media/message"
    const val URL_MESSAGE_ANCHOR_INFO = "message/anchor/info"
    const val URL_MODIFY_PERSONAL_SETTINGS = "modify/personal/settings"
    const val URL_MOMENT_LIKE = "moment/like"
    const val URL_MOMENT_READ = "moment/read"
    const val URL_MOMENT_REPORT = "moment/report"
    const val URL_MOMENT_UNLIKE = "moment/unlike"
    const val URL_MULTI_GET_ANCHOR_INFO = "multi/get/anchor/info"
    const val URL_MULTI_GET_USER_INFO = "multi/get/user/info"
    const val URL_RANDOM_CALL = "random/call"
    const val URL_REPORT = "report"
    const val URL_REPORT_DELETE = "report/delete"
    const val URL_REPORT_PREMIUM_MESSAGE = "report/premium/message"
    /**
     * Gift sending has several distinct paths: this one, USER_SEND_GIFT, PRIVATE_SEND_GIFT,
     * VIDEO_USER_SEND_GIFT_V2 and VOICE_USER_SEND_GIFT_V2.
     */
    const val URL_ROOMV2_USER_SEND_GIFT_V2 = "roomv2/user/send/gift/v2"
    const val URL_ROOM_ADD_CHAT_CONSUME = "room/add/chat/consume"
    const val URL_ROOM_IS_FREE_CHAT_ANCHOR = "room/is/free/chat/anchor"
    const val URL_ROOM_STATE_IDS = "room/state/ids"
    const val URL_SEARCH = "search"
    const val URL_SEARCH_BY_TAG = "search/by/tag"
    const val URL_SET_CUSTOM_PROPERTIES = "set/custom/properties"
    const val URL_SET_EVENT_LABEL = "set/event/label"
    const val URL_SET_FOLLOWING_MOMENT_READ = "set/following/moment/read"
    const val URL_SET_GIFT_VIEWED_M2M = "set/gift/viewed/m2m"
    const val URL_SET_GIFT_VIEWED_O2M = "set/gift/viewed/o2m"
    const val URL_SET_PUSH_ID = "set/push/id"
    const val URL_SET_TEXT_MSG = "set/text/msg"
    const val URL_START_HUNTING = "start/hunting"
    const val URL_STAR_APP = "star/app"
    const val URL_UP_AVATAR = "up/avatar"
    const val URL_UP_COVER = "up/cover"
    /**
     * user/call/v2 is a longer path kept beside USER_CALL's user/call, not a parameter of it.
     */
    const val URL_USER_CALL_V2 = "user/call/v2"
    const val URL_USER_RUN_TURNTABLE = "user/run/turntable"
    const val URL_Up_PIC = "up/pic"
    const val URL_VEST_TRACKEVENT = "vest/trackevent"
    const val URL_VIDEO_BUY_TICKET = "video/buy/ticket"
    const val URL_VIDEO_CHAT_ROOM_CHECK_JOIN_ENABLE = "video/chat/room/check/join/enable"
    const val URL_VIDEO_GET_ANCHOR_INFO = "video/get/anchor/info"
    const val URL_VIDEO_GET_USER_INFO = "video/get/user/info"
    const val URL_VIDEO_PK_TOP_FAN = "video/pk/top/fan"
    const val URL_VIDEO_ROOM_INFO = "video/room/info"
    const val URL_VIDEO_TAKE_HOST = "video/take/host"
    const val URL_VIEW_ANCHOR = "view/anchor"
    const val USER_CALL = "user/call"
    const val USER_COMMENT = "user/comment"
    const val USER_ENTERV2 = "user/enterv2"
    const val USER_HUNG_UP_CALL = "user/hung/up/call"
    const val USER_REFUSE_HUNT = "user/refuse/hunt"
    const val USER_SEND_GIFT = "user/send/gift"
    const val USER_STOP_CALL = "user/stop/call"
    const val VERIFY_MAIL_CODE_RESET_PWD = "verify/mail/code/reset/pwd"
    const val VIDEO_USER_SEND_GIFT_V2 = "video/user/send/gift/v2"
    /**
     * Each const String is inlined into the class files that use it, Java ones included, so
     * changing a value takes effect only once those callers are recompiled.
     */
    const val VOICE_USER_SEND_GIFT_V2 = "voice/user/send/gift/v2"
}
