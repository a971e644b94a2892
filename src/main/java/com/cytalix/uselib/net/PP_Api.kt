package com.cytalix.uselib.net

import app.actions.UserSession
import com.cytalix.uselib.bianjava.AnchorInfoWithMoment
import com.cytalix.uselib.bianjava.AnchorLiveStatus
import com.cytalix.uselib.bianjava.AppStatus
import com.cytalix.uselib.bianjava.AppVersionRsp
import com.cytalix.uselib.bianjava.BagGiftEntity
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.CostRecordData
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.FullScreenGamePrivateEntrance
import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.bianjava.HMDData
import com.cytalix.uselib.bianjava.HuntRandomEntity
import com.cytalix.uselib.bianjava.IntimateRankInfo
import com.cytalix.uselib.bianjava.LargeUserConfig
import com.cytalix.uselib.bianjava.LeanCloudConvDeletedId
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.LiMeMultiPlayerFollowingAnchor
import com.cytalix.uselib.bianjava.LiveBannerInfoList
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPageEntity
import com.cytalix.uselib.bianjava.PP_AddDiamondMsg
import com.cytalix.uselib.bianjava.PP_CallRecord
import com.cytalix.uselib.bianjava.PP_ChatConsumeRsp
import com.cytalix.uselib.bianjava.PP_CheckEmailData
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_LoginRspData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PP_UpdataInfoData
import com.cytalix.uselib.bianjava.PP_VideoShowData
import com.cytalix.uselib.bianjava.PaidMessageEntity
import com.cytalix.uselib.bianjava.PrivateFastGiftConfig
import com.cytalix.uselib.bianjava.PrivateGiftEntity
import com.cytalix.uselib.bianjava.RankNewInfo
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.RoomStateEntity
import com.cytalix.uselib.bianjava.UserRunTurntableResult
import com.cytalix.uselib.bianjava.VoiceRoomMemberRsp
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.LiMeVideoPkTopFan
import com.cytalix.uselib.bianjava.video.MuteMemberRsp
import com.cytalix.uselib.bianjava.video.SendVideoGiftRsp

import java.util.Locale

import jm.NetProperty

import nj.a_2
import nj.f_2
import nj.o_2
import nj.t_2
import nj.y_2

import th.e0_2

/**
 * Every method takes its url first, and most give it a NetProperty default. Because the first
 * parameter has a default and later ones often do not, a caller that keeps the default url has to
 * pass the remaining arguments by name.
 */
interface PP_Api {

    /**
     *   用户登录
     */
    @o_2
    suspend fun login(
        @y_2 url: String = NetProperty.LOGIN,
        @a_2 body: e0_2?
    ): RequestRsp<PP_LoginRspData>

    /**
     *    试玩用户登录
     */
    @o_2
    suspend fun shiwan(
        @y_2 url: String = NetProperty.TRY_PLAY,
        @a_2 body: e0_2?
    ): RequestRsp<PP_LoginRspData>

    /**
     *  设置AFID
     *  @param afid      归因ID
     */
    @o_2
    suspend fun setAFID(
        @y_2 url: String = NetProperty.SETAFID,
        @t_2("AFID") afid: String,
        @t_2("session") session: String = UserSession.session


    ): RequestRsp<String>

    /**
     * 设置-注销账号
     */
    @o_2
    suspend fun scAct(
        @y_2 url: String = NetProperty.DELETACT,
        @t_2("session") session: String = UserSession.session

    ): RequestRsp<String>

    /**
     *  设置-退出登录
     */
    @o_2
    suspend fun gd_logoutAct(
        @y_2 url: String = NetProperty.LOGOUT,
        @t_2("session") session: String = UserSession.session

    ): RequestRsp<String>

    /**
     *   设置-上报Google支付凭证
     *   @param signatureData  支付产生的signatureJson.
     *   @param signature  sign
     */
    @o_2
    suspend fun gd_payWithGoogle(
        @y_2 url: String = NetProperty.PAY_WITH_GOOGLE,
        @t_2("signatureData") signatureData: String,
        @t_2("signature") signature: String,
        @t_2("rechargeEntry") rechargeEntry: Int,
        @t_2("priceUSD") priceUSD: Int,
        @t_2("afid") afid: String,
        @t_2("type") type: Int,//充值类型
        @t_2("session") session: String = UserSession.session,
        @t_2("from") from: String
    ): RequestRsp<PP_AddDiamondMsg>

    /**
     *   设置-上报Google支付凭证
     *   @param signatureData  支付产生的signatureJson.
     *   @param signature  sign
     */
    @o_2
    suspend fun gd_payWithGoogle(
        @y_2 url: String = NetProperty.PAY_WITH_GOOGLE,
        @t_2("signatureData") signatureData: String,
        @t_2("signature") signature: String,
        @t_2("rechargeEntry") rechargeEntry: Int,
        @t_2("priceUSD") priceUSD: Int,
        @t_2("afid") afid: String,
        @t_2("hostId") hostId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<PP_AddDiamondMsg>

    /**
     *  获取充值链接
     */
    @o_2
    suspend fun getRechargeUrl(
        @y_2 url: String,
        @a_2 body: e0_2,
    ): RequestRsp<String>

    /**
     *  消息-获取已删除会话列表
     */
    @f_2
    suspend fun getDeletedConversationList(
        @y_2 url: String = NetProperty.GET_CONVERSATION_LIST,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<LeanCloudConvDeletedId>>

    /**
     *  消息-更新已删除会话列表
     */
    @o_2
    suspend fun updateDeletedConversationList(
        @y_2 url: String = NetProperty.UPDATE_CONVERSATION_LIST,
        @t_2("session") session: String = UserSession.session,
        @a_2 body: e0_2
    ): RequestRsp<String>

    /**
     *  消息-切换消息列表云同步状态
     */
    @o_2
    suspend fun switchLeanCloudSyncStatus(
        @y_2 url: String = NetProperty.SWITCH_LEAN_CLOUD_SYNC_STATUS,
        @t_2("session") session: String = UserSession.session,
        @t_2("isOpen") isOpen: Boolean,
    ): RequestRsp<String>

    /**
     *   获取配置
     */
    @f_2
    suspend fun getConfig(
        @y_2 url: String = NetProperty.URL_APPCONFIG_GETCONFIG,
        @t_2("channelId") channelId: Int
    ): RequestRsp<String>

    /**
     *  检查更新
     */
    @o_2
    suspend fun gd_checkUpdate(
        @y_2 url: String = NetProperty.CHECKUPDATE,
        @t_2("channelId") channelId: Int,
        @t_2("clientVersion") clientVersion: String,
        @t_2("deviceUUID") deviceUUID: String
    ): RequestRsp<PP_UpdataInfoData>

    /**
     * 上报AF归因信息
     */
    @o_2
    suspend fun setAfAttribution(
        @y_2 url: String = NetProperty.SETAFSTATUS,
        @t_2("deviceUUID") deviceUUID: String,
        @t_2("clientVersion") clientVersion: String,
        @t_2("channelId") channelId: Int,
        @t_2("afStatus") afStatus: String,
        @t_2("mediaSource") mediaSource: String,
        @t_2("gbUUID") gbUUID: String,
        @t_2("idfa") idfa: String,

        )
            : RequestRsp<String>

    /**
     * 查询AF归因信息
     */
    @o_2
    suspend fun checkAfAttribution(
        @y_2 url: String = NetProperty.CHECKAFSTATUS,
        @t_2("deviceUUID") deviceUUID: String,
        @t_2("clientVersion") clientVersion: String,
        @t_2("channelId") channelId: Int,
        @t_2("idfa") idfa: String,

        )
            : RequestRsp<String>

    // 绑定账号
    @o_2
    suspend fun gd_bindAct(
        @y_2 url: String = NetProperty.ACTBIND,
        @a_2 body: e0_2?,
        @t_2("session") session: String = UserSession.session

    ): RequestRsp<String>

    /**
     *  资料-修改个人资料
     */
    @o_2
    suspend fun gd_edProfile(
        @y_2 url: String = NetProperty.URL_EDIT_PROFILE,
        @t_2("nickName") nickName: String?,
        @t_2("age") age: Int,
        @t_2("mood") mood: String?,
        @t_2("gender") gender: String?,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     *  资料-上传头像
     */
    @o_2
    suspend fun gd_upAvatar(
        @y_2 url: String = NetProperty.URL_UP_AVATAR,
        @t_2("imageUrl") imageUrl: String?,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     *  资料-上传封面
     */
    @o_2
    suspend fun gd_upCover(
        @y_2 url: String = NetProperty.URL_UP_COVER,
        @t_2("imageUrl") imageUrl: String?,
        @t_2("imageWidth") imageWidth: Int,
        @t_2("imageHeight") imageHeight: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     *  资料-删除图片
     */
    @o_2
    suspend fun gd_deletePic(
        @y_2 url: String = NetProperty.URL_DELETE_PIC,
        @t_2("imageUrl") imageUrl: String?,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    //  资料-上传图片
    @o_2
    suspend fun gd_upPic(
        @y_2 url: String = NetProperty.URL_Up_PIC,
        @a_2 body: e0_2?,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     *  资料-修改个人设置
     */
    @o_2
    suspend fun modifyPersonalSettings(
        @y_2 url: String = NetProperty.URL_MODIFY_PERSONAL_SETTINGS,
        @a_2 body: e0_2?,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  设置-发送验证码
     */
    @o_2
    suspend fun sendVerification(
        @y_2 url: String = NetProperty.SEND_VERIFICATION_CODE,
        @t_2("email") email: String,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<Any>

    /**
     *  设置-验证码-绑定邮箱
     *  @code 验证码
     *  @password 密码
     */
    @o_2
    suspend fun bindEmail(
        @y_2 url: String = NetProperty.BIND_EMAIL,
        @t_2("code") code: String,
        @t_2("password") password: String,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<Any>

    /**
     *  设置-评星-提交好评
     *  @param content   评价内容
     */
    @o_2
    suspend fun doStar(
        @y_2 url: String = NetProperty.URL_STAR_APP,
        @t_2("content") content: String?,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  动态-详情
     */
    @f_2
    suspend fun getMomentDetails(
        @y_2 url: String = NetProperty.URL_GET_MOMENT_DETAILS,
        @t_2("momentId") momentsId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<MomentEntity>

    /**
     * 动态-点赞
     */
    @o_2
    suspend fun likeMoment(
        @y_2 url: String = NetProperty.URL_MOMENT_LIKE,
        @t_2("momentId") momentsId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 取消点赞
     */
    @o_2
    suspend fun unLikeMoment(
        @y_2 url: String = NetProperty.URL_MOMENT_UNLIKE,
        @t_2("momentId") momentsId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 动态-标记已读
     */
    @o_2
    suspend fun setRead(
        @y_2 url: String = NetProperty.URL_MOMENT_READ,
        @t_2("momentId") momentsId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 动态-举报
     */
    @o_2
    suspend fun reportMoment(
        @y_2 url: String = NetProperty.URL_MOMENT_REPORT,
        @t_2("momentId") momentsId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 动态-删除
     */
    @o_2
    suspend fun delMoment(
        @y_2 url: String = NetProperty.URL_REPORT_DELETE,
        @t_2("momentId") momentsId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  查找用户
     *  @param data   搜索内容
     */
    @o_2
    suspend fun search(
        @y_2 url: String = NetProperty.URL_SEARCH,
        @t_2("data") data: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     *  根据tag搜索推荐大神
     */
    @o_2
    suspend fun searchByTag(
        @y_2 url: String = NetProperty.URL_SEARCH_BY_TAG,
        @t_2("currentCount") currentCount: Int,
        @t_2("tag") tag: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 黑名单-加入黑名单
     */
    @o_2
    suspend fun blackAnchor(
        @y_2 url: String = NetProperty.URL_BLACK_ANCHOR,
        @t_2("targetAccountId") accountId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 黑名单-删除一个
     */
    @o_2
    suspend fun removeHMD(
        @y_2 url: String = NetProperty.URL_DELETE_BLACK,
        @t_2("targetAccountId") accountId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 黑名单-获取列表
     */
    @f_2()
    suspend fun getHMDList(
        @y_2 url: String = NetProperty.URL_GET_BLACK,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<HMDData>>

    /**
     * 用户-点击聊天
     */
    @o_2()
    suspend fun gd_chatCost(
        @y_2 url: String = NetProperty.URL_COST_CHAT,
        @t_2("targetAccountId") accountId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<PP_ChatConsumeRsp>


    /**
     * 用户-添加聊天消耗记录
     */
    @o_2()
    suspend fun addChatConsume(
        @y_2 url: String = NetProperty.URL_ROOM_ADD_CHAT_CONSUME,
        @t_2("targetAccountId") accountId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<PP_ChatConsumeRsp>

    /**
     * 获取消费记录
     */
    @f_2()
    suspend fun getCostList(
        @y_2 url: String = NetProperty.URL_GET_COST_RECORD,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<CostRecordData>>

    /**
     * 发送文字消息
     */
    @o_2()
    suspend fun sendTextMsg(
        @y_2 url: String = NetProperty.SEND_TEXT_MSG,
        @t_2("roomId") roomId: Int,
        @t_2("content") content: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 视频-发送文字消息
     */
    @o_2()
    suspend fun sendVideoTextMsg(
        @y_2 url: String = NetProperty.URL_SET_TEXT_MSG,
        @t_2("roomId") roomId: Int,
        @t_2("content") content: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 用户加入进入普通聊天
     */
    @o_2()
    suspend fun userEnter(
        @y_2 url: String = NetProperty.USER_ENTERV2,
        @a_2 body: e0_2?,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<PP_EnterPriChaData>

    /**
     * 用户-评论
     */
    @o_2()
    suspend fun userComment(
        @y_2 url: String = NetProperty.USER_COMMENT,
        @t_2("roomId") roomId: Int,
        @t_2("anchorId") anchorId: Int,
        @t_2("commentType") commentType: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 用户-拨打视频
     */
    @o_2()
    suspend fun userCall(
        @y_2 url: String = NetProperty.USER_CALL,
        @t_2("anchorId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 用户-拨打视频
     */
    @o_2()
    suspend fun userCallV2(
        @y_2 url: String = NetProperty.URL_USER_CALL_V2,
        @t_2("anchorId") anchorId: Int,
        @t_2("isRandomMatch") isRandomMatch: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<PP_EnterPriChaData>

    /**
     * 用户-挂断电话
     */
    @o_2()
    suspend fun userStopCall(
        @y_2 url: String = NetProperty.USER_STOP_CALL,
        @t_2("anchorId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 用户-送礼物
     */
    @o_2()
    suspend fun userSendGift(
        @y_2 url: String = NetProperty.USER_SEND_GIFT,
        @t_2("roomId") roomId: Int,
        @t_2("anchorId") anchorId: Int,
        @t_2("giftId") giftId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 用户-送礼物
     */
    @o_2()
    suspend fun userSendGiftV2(
        @y_2 url: String = NetProperty.URL_ROOMV2_USER_SEND_GIFT_V2,
        @t_2("session") session: String = UserSession.session,
        @t_2("roomId") roomId: Int,
        @t_2("anchorId") anchorId: Int,
        @t_2("giftId") giftId: Int,
        @t_2("giftCount") giftCount: Int,
        @t_2("isClickBagGift") isClickBagGift: Boolean,
    ): RequestRsp<PrivateGiftEntity>

    /**
     *  获取对方信息
     */
    @f_2()
    suspend fun hqUserInfo(
        @y_2 url: String = NetProperty.URL_GET_USER_INFO,
        @t_2("userId") userId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<PP_PersonData>

    /**
     *  获取对方信息(包含动态，用于消息列表信息卡片)
     */
    @f_2()
    suspend fun getMessageDataCardInfo(
        @y_2 url: String = NetProperty.URL_MESSAGE_ANCHOR_INFO,
        @t_2("anchorId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<AnchorInfoWithMoment>


    /**
     *  获取对方信息
     */
    @f_2()
    suspend fun hqAnchorInfo(
        @y_2 url: String = NetProperty.GET_ANCHOR_INFO,
        @t_2("anchorId") userId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<PP_PersonData>


    /**
     * 推荐-获取视频列表
     */
    @f_2()
    suspend fun hqVideoShowList(
        @y_2 url: String = NetProperty.URL_GET_VIDEO_SHOW,
        @t_2("anchorId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_VideoShowData>>


    /**
     * 大神-关注大神
     */
    @o_2()
    suspend fun follow(
        @y_2 url: String = NetProperty.FOLLOW,
        @t_2("targetAccountId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 大神-取消关注大神
     */
    @o_2()
    suspend fun cancelFollow(
        @y_2 url: String = NetProperty.CANCEL_FOLLOW,
        @t_2("targetAccountId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 大神-浏览大神
     */
    @o_2()
    suspend fun viewAnchor(
        @y_2 url: String = NetProperty.URL_VIEW_ANCHOR,
        @t_2("anchorId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 获取粉丝列表
     */
    @f_2()
    suspend fun getFSLB(
        @y_2 url: String = NetProperty.URL_FOLLOWS_LIST,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 获取关注列表
     */
    @f_2()
    suspend fun getGZLB(
        @y_2 url: String = NetProperty.URL_FOLLOWING_LIST,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 获取所有关注用户的ID列表
     */
    @f_2()
    suspend fun getAllFollowingAccountIdList(
        @y_2 url: String = NetProperty.URL_ACCOUNT_GET_ALL_FOLLOWING_ACCOUNT_ID_LIST,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<Int>>


    /**
     * 获取最近浏览的主播
     */
    @f_2()
    suspend fun getRecentViewAnchor(
        @y_2 url: String = NetProperty.URL_GET_RECENT_VIEW_ANCHOR,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 获取已关注的主播
     */
    @f_2()
    suspend fun getFollowedAnchor(
        @y_2 url: String = NetProperty.URL_COMMENT_FOLLOWED_ANCHOR,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 推荐-获取最热用户列表
     */
    @f_2()
    suspend fun hqPopularUserList(
        @y_2 url: String = NetProperty.URL_HQ_USER_LIST_POPULAR,
        @t_2("currentCount") currentCount: Int,
        @t_2("languageCode") languageCode: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 推荐-获取当日热榜
     */
    @f_2()
    suspend fun hqTodayHotUserList(
        @y_2 url: String = NetProperty.URL_GET_USER_LIST_HOT_TODAY,
        @t_2("languageCode") languageCode: Int,
        @t_2("currentCount") currentCount: Int = 0,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 推荐-获取潜力用户列表
     */
    @f_2()
    suspend fun hqPotentialUserList(
        @y_2 url: String = NetProperty.URL_HQ_USER_LIST_POTENTIAL,
        @t_2("currentCount") currentCount: Int,
        @t_2("languageCode") languageCode: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 推荐-获取新人列表
     */
    @f_2()
    suspend fun hqNewUserList(
        @y_2 url: String = NetProperty.URL_HQ_USER_LIST_NEW,
        @t_2("currentCount") currentCount: Int,
        @t_2("languageCode") languageCode: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 推荐-获取热门列表
     */
    @f_2()
    suspend fun hqPopularUserListByDistrict(
        @y_2 url: String = NetProperty.URL_HQ_USER_LIST_POPULAR_BY_DISTRICT,
        @t_2("currentCount") currentCount: Int,
        @t_2("districtType") districtType: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 推荐-获取新人列表
     */
    @f_2()
    suspend fun hqNewUserListByDistrict(
        @y_2 url: String = NetProperty.URL_HQ_USER_LIST_NEW_BY_DISTRICT,
        @t_2("currentCount") currentCount: Int,
        @t_2("districtType") districtType: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 推荐-获取推荐视频列表
     */
    @f_2()
    suspend fun hqPopularVideoList(
        @y_2 url: String = NetProperty.URL_HQ_VIDEO_LIST_POPULAR,
        @t_2("currentCount") currentCount: Int,
        @t_2("languageCode") languageCode: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_VideoShowData>>


    /**
     * 推荐-获取最新视频列表
     */
    @f_2()
    suspend fun hqNewVideoList(
        @y_2 url: String = NetProperty.URL_HQ_VIDEO_LIST_NEW,
        @t_2("currentCount") currentCount: Int,
        @t_2("languageCode") languageCode: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_VideoShowData>>

    /**
     * 推荐-获取关注列表
     */
    @f_2()
    suspend fun hqFollowUserList(
        @y_2 url: String = NetProperty.URL_HQ_USER_LIST_FOLLOW,
        @t_2("currentCount") currentCount: Int,
        @t_2("languageCode") languageCode: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 推荐-获取关注视频列表
     */
    @f_2()
    suspend fun hqFollowVideoList(
        @y_2 url: String = NetProperty.URL_HQ_VIDEO_LIST_FOLLOW,
        @t_2("currentCount") currentCount: Int,
        @t_2("languageCode") languageCode: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_VideoShowData>>

    /**
     * 推荐-拨打私聊
     */
    @o_2()
    suspend fun videoTakeHost(
        @y_2 url: String = NetProperty.URL_VIDEO_TAKE_HOST,
        @t_2("roomId") roomId: Int,
        @t_2("giftId") giftId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<PP_EnterPriChaData>

    /**
     * 动态-关注动态标记已读
     */
    @o_2
    suspend fun setFollowingMomentRead(
        @y_2 url: String = NetProperty.URL_SET_FOLLOWING_MOMENT_READ,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 设置礼物已查看(M2M)
     */
    @o_2
    suspend fun setGiftViewedInM2M(
        @y_2 url: String = NetProperty.URL_SET_GIFT_VIEWED_M2M,
        @t_2("title") title: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 设置礼物已查看(O2M)
     */
    @o_2
    suspend fun setGiftViewedInO2M(
        @y_2 url: String = NetProperty.URL_SET_GIFT_VIEWED_O2M,
        @t_2("title") title: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 获取主播在线状态
     */
    @f_2
    suspend fun getAnchorLiveStatus(
        @y_2 url: String = NetProperty.URL_GET_ANCHOR_LIVE_STATUS,
        @t_2("anchorId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<AnchorLiveStatus>


    /**
     *    获取app状态
     */
    @f_2
    suspend fun getAppStatus(
        @y_2 url: String = NetProperty.URL_APP_CONFIG_V2_GET_APP_STATUS,
        @t_2("channelId") channelId: Int,
        @t_2("clientVersion") clientVersion: String,
        @t_2("deviceUUID") deviceUUID: String
    ): RequestRsp<AppStatus>


    /**
     *    上报日志跟踪事件
     */
    @o_2
    suspend fun vestTrackEvent(
        @y_2 url: String = NetProperty.URL_VEST_TRACKEVENT,
        @t_2("app") app: String,
        @t_2("content") content: String
    ): RequestRsp<String>

    /**
     *  视频-发送礼物
     */
    @o_2
    suspend fun sendVideoGift(
        @y_2 url: String = NetProperty.VIDEO_USER_SEND_GIFT_V2,
        @t_2("roomId") roomId: Int,
        @t_2("giftId") giftId: Int,
        @t_2("count") count: Int,
        @t_2("isClickWishGift") isClickWishGift: Boolean,
        @t_2("isClickBagGift") isClickBagGift: Boolean,
        @t_2("comboCount") comboCount: Int,
        @t_2("comboId") comboId: Long,
        @t_2("giftFrom") giftFrom: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<SendVideoGiftRsp>

    /**
     *  获取评论详情
     */
    @f_2
    suspend fun getCommentDetails(
        @y_2 url: String = NetProperty.URL_COMMENT_DETAILS,
        @t_2("commentId") commentId: Int,
        @t_2("currentCount") currentCount: Int = 0,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<CommentEntity>

    /**
     *  获取个人动态最新评论列表
     */
    @f_2
    suspend fun getCommentAboutMe(
        @y_2 url: String = NetProperty.URL_COMMENT_ABOUT_ME,
        @t_2("currentCount") currentCount: Int = 0,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<CommentEntity>>


    /**
     *  根据动态id获取评论列表
     */
    @f_2
    suspend fun getCommentList(
        @y_2 url: String = NetProperty.URL_GET_COMMENT_LIST,
        @t_2("momentId") momentId: Int,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<CommentEntity>>


    /**
     *  回复特定评论，如回复某大神动态底下的评论
     */
    @o_2
    suspend fun replyComment(
        @y_2 url: String = NetProperty.URL_COMMENT_REPLY,
        @t_2("commentId") commentId: Int,
        @t_2("content") content: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<CommentEntity>


    /**
     *  提交评论
     */
    @o_2
    suspend fun submitComment(
        @y_2 url: String = NetProperty.URL_COMMENT_SUBMIT,
        @t_2("momentId") momentId: Int,
        @t_2("content") content: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<CommentEntity>


    /**
     *  评论举报
     */
    @o_2
    suspend fun reportComment(
        @y_2 url: String = NetProperty.URL_COMMENT_REPORT,
        @t_2("commentId") commentId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     *  删除评论
     */
    @o_2
    suspend fun deleteComment(
        @y_2 url: String = NetProperty.URL_COMMENT_DELETE,
        @t_2("commentId") commentId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  举报用户（带标签）
     */
    @o_2
    suspend fun report(
        @y_2 url: String = NetProperty.URL_REPORT,
        @t_2("targetAccountId") targetAccountId: Int,
        @a_2 body: e0_2?,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     *  举报付费消息
     */
    @o_2
    suspend fun reportPremiumMessage(
        @y_2 url: String = NetProperty.URL_REPORT_PREMIUM_MESSAGE,
        @a_2 body: e0_2?,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  增加聊天标签评论
     */
    @o_2
    suspend fun addCommentUpTag(
        @y_2 url: String = NetProperty.ADD_COMMENT_UP_TAG,
        @t_2("anchorId") anchorId: Int,
        @a_2 body: e0_2?,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  增加差评标签
     */
    @o_2
    suspend fun addCommentDownTag(
        @y_2 url: String = NetProperty.ADD_COMMENT_DOWN_TAG,
        @t_2("anchorId") anchorId: Int,
        @a_2 body: e0_2?,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  获取用户视频通话列表
     */
    @f_2
    suspend fun getCallHistory(
        @y_2 url: String = NetProperty.URL_GET_CALL_LIST,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<List<PP_CallRecord>>

    /**
     *  获取通话房间信息
     */
    @f_2
    suspend fun getCallRoomInfo(
        @y_2 url: String = NetProperty.GET_CALL_ROOM_INFO,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session,

    ): RequestRsp<PP_EnterPriChaData>

    /**
     *  喜欢视频
     */
    @o_2
    suspend fun likeVideoshow(
        @y_2 url: String = NetProperty.URL_LIKEVIDEOSHOW,
        @t_2("videoShowId") videoShowId: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     *  取消喜欢视频
     */
    @o_2
    suspend fun canclelikeVideoshow(
        @y_2 url: String = NetProperty.URL_CANCLELIKEVIDEOSHOW,
        @t_2("videoShowId") videoShowId: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     *  增加视频播放次数
     */
    @o_2
    suspend fun addVideoShowPlayCount(
        @y_2 url: String = NetProperty.URL_ADD_VIDEO_SHOW_PLAY_COUNT,
        @t_2("videoShowId") videoShowId: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     *  获取用户动态列表
     */
    @f_2
    suspend fun getMomentListByUser(
        @y_2 url: String = NetProperty.URL_GET_MOMENT_LIST_BY_USER,
        @t_2("accountId") accountId: Int,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<List<MomentEntity>>

    /**
     *  获取关注动态列表
     */
    @f_2
    suspend fun getFollowMomentList(
        @y_2 url: String = NetProperty.URL_GET_MOMENT_LIST_FOLLOW,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<List<MomentEntity>>

    /**
     *  获取热门动态列表
     */
    @f_2
    suspend fun getHotMomentList(
        @y_2 url: String = NetProperty.URL_GET_MOMENT_LIST_HOT,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<List<MomentEntity>>

    /**
     *  获取最新动态列表
     */
    @f_2
    suspend fun getNewMomentList(
        @y_2 url: String = NetProperty.URL_GET_MOMENT_LIST_NEW,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<List<MomentEntity>>

    /**
     *  设置推送ID
     */
    @o_2
    suspend fun setPushId(
        @y_2 url: String = NetProperty.URL_SET_PUSH_ID,
        @t_2("oneSignalUserId") oneSignalUserId: String,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     *  关闭大R弹窗接口
     */
    @o_2
    suspend fun largeUserCloseDialogRemind(
        @y_2 url: String = NetProperty.CLOSE_LARGE_USER_DIALOG_REMIND,
        @t_2("dialogType") dialogType: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     *  获取大R开关状态
     */
    @f_2
    suspend fun getLargeUserConfig(
        @y_2 url: String = NetProperty.GET_LARGE_USER_CONFIG,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<LargeUserConfig>

    /**
     *  获取私聊礼物信息
     */
    @f_2
    suspend fun getPriceFastGiftConfig(
        @y_2 url: String = NetProperty.GET_PRIVATE_FAST_GIFT_CONFIG,
        @t_2("anchorId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<PrivateFastGiftConfig>

    /**
     * 一键已读
     */
    @o_2
    suspend fun momentReadBatch(
        @y_2 url: String = NetProperty.MOMENT_ALL_READ,
        @a_2 body: e0_2?,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     * 检查email是否存在
     */
    @o_2
    suspend fun checkEmail(
        @y_2 url: String = NetProperty.URL_ACCOUNT_CHECK_EMAIL,
        @t_2("email") email: String,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<PP_CheckEmailData>

    /**
     * 通过邮箱修改密码
     */
    @o_2
    suspend fun changePwdByCode(
        @y_2 url: String = NetProperty.UPDATE_PWD_BY_EMAIL_CODE,
        @t_2("email") email: String,
        @t_2("newPassword") newPassword: String,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<Any>

    /**
     * 通过老密码+新密码修改密码
     */
    @o_2
    suspend fun changePwdByOld(
        @y_2 url: String = NetProperty.UPDATE_PWD_BY_OLD_PWD,
        @t_2("oldPassword") oldPassword: String,
        @t_2("newPassword") newPassword: String,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<Any>

    /**
     * 忘记密码-发送邮箱验证码
     */
    @o_2
    suspend fun forgotPwdSendCode(
        @y_2 url: String = NetProperty.DO_SEND_EMAIL_CODE_BY_RESET_PWD,
        @t_2("email") email: String,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<Any>

    /**
     * 忘记密码-验证邮箱验证码，并且获取重置密码凭证
     */
    @o_2
    suspend fun forgotPwdResetCode(
        @y_2 url: String = NetProperty.VERIFY_MAIL_CODE_RESET_PWD,
        @t_2("email") email: String,
        @t_2("code") code: String,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<Any>

    /**
     * 私信-解锁媒体消息
     */
    @o_2
    suspend fun unLockMedia(
        @y_2 url: String = NetProperty.URL_MEDIAMESSAGE_UNLOCK_MEDIA,
        @t_2("messageId") messageId: String,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<PaidMessageEntity>

    /**
     * 私信-获取已解锁付费消息列表
     */
    @f_2
    suspend fun getPaidMessageUnlockList(
        @y_2 url: String = NetProperty.URL_MEDIA_MESSAGE_HAS_UNLOCK_MEDIA,
        @t_2("anchorId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<List<PaidMessageEntity>>

    /**
     * 私信-标记已读
     */
    @o_2
    suspend fun viewMediaMessage(
        @y_2 url: String = NetProperty.URL_MEDIA_MESSAGE_VIEW_MEDIA_MESSAGE,
        @t_2("anchorId") anchorId: Int,
        @t_2("session") session: String = UserSession.session,
        @t_2("messageId") messageId: Int?,

        ): RequestRsp<String>

    /**
     * 私信-添加打招呼记录
     */
    @o_2
    suspend fun addSayHiRecord(
        @y_2 url: String = NetProperty.URL_ADD_SAYHI_RECORD,
        @t_2("anchorId") anchorId: Int,
        @t_2("giftId") giftId: Int,
        @t_2("sendGiftType") sendGiftType: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<List<PaidMessageEntity>>

    /**
     * 视频-购买门票
     */
    @o_2
    suspend fun videoBuyTicket(
        @y_2 url: String = NetProperty.URL_VIDEO_BUY_TICKET,
        @t_2("roomId") roomId: Int,
        @t_2("isMystery") isMystery: Boolean,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<LiMeVideoData>

    /**
     * 解锁付费动态
     */
    @o_2
    suspend fun unlockPaidMoment(
        @y_2 url: String = NetProperty.UNLOCK_PAID_MOMENT,
        @t_2("momentId") momentId: Int,
        @t_2("session") session: String = UserSession.session,

        ): RequestRsp<MomentEntity>

    /**
     * 获取背包礼物
     */
    @f_2
    suspend fun getBagGifts(
        @y_2 url: String = NetProperty.GET_BAG_GIFTS,
        @t_2("sceneType") sceneType: Int,
        @t_2("session") session: String = UserSession.session

    ): RequestRsp<List<BagGiftEntity>>


    /**
     *  获取禁言成员
     */
    @f_2
    suspend fun getMeteMember(
        @y_2 url: String = NetProperty.URL_GET_MUTE_MEMBER,
        @t_2("agoraRoomId") agoraRoomId: String,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<MuteMemberRsp>

    /**
     * 语聊-送礼物
     */
    @o_2
    suspend fun multiSendGift(
        @y_2 url: String = NetProperty.VOICE_USER_SEND_GIFT_V2,
        @t_2("roomId") roomId: Int,
        @t_2("anchorId") anchorId: Int,
        @t_2("giftId") giftId: Int,
        @t_2("giftCount") giftCount: Int,
        @t_2("comboCount") comboCount: Int,
        @t_2("comboId") comboId: Long,
        @t_2("giftFrom") giftFrom: String,
        @t_2("isClickBagGift") isClickBagGift: Boolean,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<SendVideoGiftRsp>

    /**
     * 语聊-大神开麦
     */
    @o_2
    suspend fun memberOpenMic(
        @y_2 url: String = NetProperty.MEMBER_OPEN_MIC,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 语聊-观众取消申请上麦
     */
    @o_2
    suspend fun bossPutOffMic(
        @y_2 url: String = NetProperty.BOSS_PUT_OFF_MIC,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 语聊-大神接受观众申请
     */
    @o_2
    suspend fun multiTakeAnchor(
        @y_2 url: String = NetProperty.MULTI_TAKE_ANCHOR,
        @t_2("roomId") roomId: Int,
        @t_2("anchorId") anchorId: Int,
        @t_2("giftId") giftId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 语聊-观众申请上麦
     */
    @o_2
    suspend fun applyToBeBoss(
        @y_2 url: String = NetProperty.APPLY_TO_BE_BOSS_V2,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<Any>

    /**
     * 语聊-大神拒绝观众
     */
    @o_2
    suspend fun userRefuseHunt(
        @y_2 url: String = NetProperty.USER_REFUSE_HUNT,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 语聊--大神关麦
     */
    @o_2
    suspend fun memberCloseMic(
        @y_2 url: String = NetProperty.MEMBER_CLOSE_MIC,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 获取直播横幅信息
     */
    @f_2
    suspend fun getLiveBannerInfo(
        @y_2 url: String = NetProperty.URL_ACCOUNT_GET_LIVE_BANNER_INFO,
        @t_2("roomType") roomType: Int,
        @t_2("hostId") hostId: Int,//主播ID
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<LiveBannerInfoList>


    /**
     * 私聊--送礼物
     */
    @o_2
    suspend fun privateSendGift(
        @y_2 url: String = NetProperty.PRIVATE_SEND_GIFT,
        @t_2("anchorId") anchorId: Int,
        @t_2("giftId") giftId: Int,
        @t_2("count")
        count: Int,
        @t_2("isClickBagGift") isClickBagGift: Boolean = false,
        @t_2("from") from: String = "",
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<PrivateGiftEntity>

    /**
     * 推荐--摇一摇
     */
    @f_2
    suspend fun randomCallList(
        @y_2 url: String = NetProperty.URL_GET_RANDOM_ANCHOR_LIST,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<HuntRandomEntity>>

    /**
     * 推荐--摇一摇
     */
    @o_2
    suspend fun randomCall(
        @y_2 url: String = NetProperty.URL_RANDOM_CALL,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<HuntRandomEntity>

    /**
     * 获取支付配置，国家码缺省时取系统地区，取不到则用"CN"
     */
    @f_2
    suspend fun getPayConfig(
        @y_2 url: String = NetProperty.URL_GET_PAY_CONFIG,
        @t_2("session") session: String = UserSession.session,
        @t_2("countryCode") countryCode: String =
            if (!Locale.getDefault().country.isNullOrBlank()) Locale.getDefault().country else "CN"
    ): RequestRsp<List<PP_GlobalConfigData.PayConfig>>

    /**
     * 获取全屏游戏私聊入口
     */
    @f_2()
    suspend fun getFullScreenGamePrivateEntrance(
        @y_2 url: String = NetProperty.URL_GET_FULLSCREEN_GAME_PRIVATE_ENTRANCE,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<FullScreenGamePrivateEntrance>

    /**
     * 获取全局配置
     */
    @f_2()
    suspend fun getGlobalConfig(
        @y_2 url: String = NetProperty.URL_GET_GLOBAL_CONFIG,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<PP_GlobalConfigData>

    /**
     * 设置自定义属性
     */
    @o_2
    suspend fun setCustomProperties(
        @y_2 url: String = NetProperty.URL_SET_CUSTOM_PROPERTIES,
        @t_2("data") data: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 获取事件标签列表，账号ID缺省为当前用户
     */
    @f_2
    suspend fun getEventLabelList(
        @y_2 url: String = NetProperty.URL_GET_EVENT_LABEL_LIST,
        @t_2("accountId") accountId: Int = UserSession.accountId(),
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<EventLabel>>

    /**
     * 设置事件标签
     */
    @o_2
    suspend fun setEventLabel(
        @y_2 url: String = NetProperty.URL_SET_EVENT_LABEL,
        @t_2("title") title: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<EventLabel>

    /**
     * 设置事件标签置顶
     */
    @o_2
    suspend fun setEventLabelTop(
        @y_2 url: String = NetProperty.SET_EVENT_LABEL_TOP,
        @t_2("labelId") labelId: Int,
        @t_2("isTop") isTop: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 开始Hunt
     */
    @o_2
    suspend fun startHunt(
        @y_2 url: String = NetProperty.URL_START_HUNTING,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<Int>

    /**
     * 离开Hunt
     */
    @o_2
    suspend fun leaveHunt(
        @y_2 url: String = NetProperty.URL_LEAVE_HUNTING,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<Int>

    //用户跑乐盘
    @o_2
    suspend fun userRunTurntable(
        @y_2 url: String = NetProperty.URL_USER_RUN_TURNTABLE,
        @t_2("session") session: String = UserSession.session,
        @t_2("roomId") roomId: Int
    ): RequestRsp<UserRunTurntableResult>

    /**
     * 批量获取房间状态
     */
    @o_2
    suspend fun getRoomStateIds(
        @y_2 url: String = NetProperty.URL_ROOM_STATE_IDS,
        @t_2("roomIds") roomIds: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<RoomStateEntity>>

    /**
     * 私密聊天--免费聊天
     */
    @o_2
    suspend fun isFreeChatAnchor(
        @y_2 url: String = NetProperty.URL_ROOM_IS_FREE_CHAT_ANCHOR,
        @t_2("targetAccountId") accountId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<Boolean>

    /**
     * 视频-检查能否加入房间
     */
    @o_2
    suspend fun checkRoomJoinEnable(
        @y_2 url: String = NetProperty.URL_VIDEO_CHAT_ROOM_CHECK_JOIN_ENABLE,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<CheckRoomJoinEnable>


    /**
     * 语聊-获取房间用户列表
     */
    @f_2
    suspend fun getVoiceRoomMembers(
        @y_2 url: String = NetProperty.GET_VOICE_ROOM_MEMBERS,
        @t_2("roomId") agoraRoomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<VoiceRoomMemberRsp>

    /**
     * 视频-获取房间用户列表
     */
    @f_2
    suspend fun getVideoRoomMembers(
        @y_2 url: String = NetProperty.GET_VIDEO_ROOM_MEMBERS,
        @t_2("roomId") agoraRoomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<List<LiMeMember>>

    /**
     * 语聊-获取主播信息
     */
    @f_2
    suspend fun multiGetAnchorInfo(
        @y_2 url: String = NetProperty.URL_MULTI_GET_ANCHOR_INFO,
        @t_2("roomId") attentionRoomId: Int,
        @t_2("anchorId") hostId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<LiMeAudiencePersonData>

    /**
     * 视频-获取主播信息
     */
    @f_2
    suspend fun videoGetAnchorInfo(
        @y_2 url: String = NetProperty.URL_VIDEO_GET_ANCHOR_INFO,
        @t_2("roomId") attentionRoomId: Int,
        @t_2("anchorId") hostId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<LiMeAudiencePersonData>

    /**
     * 语聊-进入直播间
     */
    @o_2
    suspend fun joinMultiRoomByRoomId(
        @y_2 url: String = NetProperty.JOIN_MULTI_ROOM_BY_ROOM_ID,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<LiMeMultiData>

    /**
     * 视频-通过主播ID加入视频房间
     */
    @o_2
    suspend fun joinVideoRoomByHostId(
        @y_2 url: String = NetProperty.JOIN_VIDEO_ROOM_BY_HOST_ID,
        @t_2("hostId") hostId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<LiMeVideoData>

    /**
     * 语聊-获取用户信息
     */
    @f_2
    suspend fun multiGetUserInfo(
        @y_2 url: String = NetProperty.URL_MULTI_GET_USER_INFO,
        @t_2("roomId") roomId: Int,
        @t_2("userId") anchorId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<LiMeAudiencePersonData>

    /**
     * 语聊-加入房间
     */
    @o_2
    suspend fun joinMultiRoom(
        @y_2 url: String = NetProperty.JOIN_MULTI_ROOM,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 语聊-离开房间
     */
    @o_2
    suspend fun leaveMultiRoom(
        @y_2 url: String = NetProperty.LEAVE_MULTI_ROOM,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 视频-离开视频
     */
    @o_2
    suspend fun leaveVideoRoom(
        @y_2 url: String = NetProperty.LEAVE_VIDEO_ROOM,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 视频-pk后获取前三
     */
    @f_2
    suspend fun videoGetPkTopFan(
        @y_2 url: String = NetProperty.URL_VIDEO_PK_TOP_FAN,
        @t_2("roomId") roomId: Int,
        @t_2("hostId") hostId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<LiMeVideoPkTopFan>>

    /**
     * 视频-获取用户信息
     */
    @f_2
    suspend fun videoGetUserInfo(
        @y_2 url: String = NetProperty.URL_VIDEO_GET_USER_INFO,
        @t_2("roomId") roomId: Int,
        @t_2("userId") anchorId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<LiMeAudiencePersonData>

    /**
     * 视频-获取视频房间信息
     */
    @f_2
    suspend fun getVideoRoom(
        @y_2 url: String = NetProperty.URL_VIDEO_ROOM_INFO,
        @t_2("roomId") roomId: Int,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<LiMeVideoData>

    /**
     * 语聊-获取语聊房间列表
     */
    @f_2
    suspend fun getMultiPlayerRoomList(
        @y_2 url: String = NetProperty.GET_MULTI_PLAYER_ROOM_LIST,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<List<LiMeMultiPlayerData>>

    /**
     * 语聊-获取语聊关注列表
     */
    @f_2
    suspend fun getMultiPlayerRoomFollowList(
        @y_2 url: String = NetProperty.GET_MULTI_PLAYER_ROOM_FOLLOW_LIST,
        @t_2("session") session: String = UserSession.session
    ): RequestRsp<List<LiMeMultiPlayerFollowingAnchor>>

    /**
     *  大神-获取动态列表
     */
    @f_2
    suspend fun getFollowingMomentListV3(
        @y_2 url: String = NetProperty.GET_MOMENT_LIST_FOLLOWING_V3,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<MomentPageEntity>

    /**
     *  大神-获取动态列表
     */
    @f_2
    suspend fun getPrivateMomentList(
        @y_2 url: String = NetProperty.GET_MOMENT_PRIVATE_LIST,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<MomentPageEntity>

    //礼物墙
    @f_2
    suspend fun getGiftWallList(
        @y_2 url: String = NetProperty.GET_GIFT_WALL_LIST,
        @t_2("anchorId") anchorId: Int,
        @t_2("pageStart") pageStart: Int,
        @t_2("pageCount") pageCount: Int = 20,
        @t_2("dataType") dataType: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<List<GiftWallEntity>>

    /**
     *  大神-获取动态列表
     */
    @f_2
    suspend fun getMomentListByUserV2(
        @y_2 url: String = NetProperty.GET_MOMENT_LIST_BY_ACCOUNT_V2,
        @t_2("currentCount") currentCount: Int,
        @t_2("accountId") accountId: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<MomentPageEntity>

    //礼物墙
    @f_2
    suspend fun getGiftWallDetails(
        @y_2 url: String = NetProperty.GET_GIFT_WALL_DETAILS,
        @t_2("anchorId") anchorId: Int,
        @t_2("giftName") giftName: String,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<GiftWallEntity>

    //用户挂断
    @o_2
    suspend fun userHungUp(
        @y_2 url: String = NetProperty.USER_HUNG_UP_CALL,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  大神-获取动态列表
     */
    @f_2
    suspend fun getNewMomentListV2(
        @y_2 url: String = NetProperty.GET_MOMENT_LIST_NEW_V2,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<MomentPageEntity>

    /**
     *  大神-获取动态列表
     */
    @f_2
    suspend fun getHotMomentListV2(
        @y_2 url: String = NetProperty.GET_MOMENT_LIST_HOT_V2,
        @t_2("currentCount") currentCount: Int,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<MomentPageEntity>

    /**
     *  获取粉丝榜
     */
    @f_2
    suspend fun getRankIntimateUserList(
        @y_2 url: String = NetProperty.URL_GET_USER_LIST_RANK_INTIMATE,
        @t_2("session") session: String = UserSession.session,
        @t_2("rankType") rankType: Int
    ): RequestRsp<List<IntimateRankInfo>>

    /**
     *  获取魅力榜
     */
    @f_2
    suspend fun getRankHotUserList(
        @y_2 url: String = NetProperty.URL_GET_USER_LIST_RANK_HOT,
        @t_2("session") session: String = UserSession.session,
        @t_2("rankType") rankType: Int
    ): RequestRsp<RankNewInfo>

    /**
     *  获取土豪榜
     */
    @f_2
    suspend fun getRankRichUserList(
        @y_2 url: String = NetProperty.URL_GET_USER_LIST_RANK_RICH,
        @t_2("session") session: String = UserSession.session,
        @t_2("rankType") rankType: Int
    ): RequestRsp<RankNewInfo>

    /**
     *  获取App版本
     */
    @f_2
    suspend fun getAppVersion(
        @y_2 url: String = NetProperty.URL_GET_APP_VERSION,
        @t_2("session") session: String = UserSession.session,
    ): RequestRsp<AppVersionRsp>

    /**
     * 上报日志
     */
    @o_2
    suspend fun uploadLog(
        @y_2 url: String = "Vest/TrackEvent",
        @t_2("app") app: String = "Zaki",
        @t_2("content") content: String,
    ): RequestRsp<String>


}
