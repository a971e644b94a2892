/*
 * Declares a Retrofit service interface that maps each app action to one suspend HTTP call.
 * Actions covered include login, account settings, profile, moments, comments, follows, gifts,
 * calls, voice and video rooms, rankings and configuration. Every method takes its endpoint
 * through @Url, with a default constant from NetProperty. Nearly every call also sends a "session"
 * query parameter, which defaults to UserSession.session. Responses are decoded into RequestRsp
 * wrapping the payload type. Callers must obtain an implementation from a Retrofit instance and
 * invoke the methods from a coroutine, because every method is suspend.
 */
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

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Kotlin evaluates default arguments at each call, so a session or accountId changed after login
 * is picked up without rebuilding the service. Passing an explicit value overrides the default.
 * The two gd_payWithGoogle overloads hit the same URL and differ only in sending type/from versus
 * hostId. getPayConfig sends the default locale's country, or "CN" when that is blank. uploadLog's
 * default URL is relative, so Retrofit resolves it against its base URL. Password values in
 * bindEmail and the changePwd methods travel as form fields in the body, unlike the query
 * parameters.
 */
interface PP_Api {

    /**
     *   用户登录
     */
    @POST
    suspend fun login(
        @Url url: String = NetProperty.LOGIN,
        @Body body: RequestBody?
    ): RequestRsp<PP_LoginRspData>

    /**
     *    试玩用户登录
     */
    @POST
    suspend fun shiwan(
        @Url url: String = NetProperty.TRY_PLAY,
        @Body body: RequestBody?
    ): RequestRsp<PP_LoginRspData>

    /**
     *  设置AFID
     *  @param afid      归因ID
     */
    @POST
    suspend fun setAFID(
        @Url url: String = NetProperty.SETAFID,
        @Query("AFID") afid: String,
        @Query("session") session: String = UserSession.session


    ): RequestRsp<String>

    /**
     * 设置-注销账号
     */
    @POST
    suspend fun scAct(
        @Url url: String = NetProperty.DELETACT,
        @Query("session") session: String = UserSession.session

    ): RequestRsp<String>

    /**
     *  设置-退出登录
     */
    @POST
    suspend fun gd_logoutAct(
        @Url url: String = NetProperty.LOGOUT,
        @Query("session") session: String = UserSession.session

    ): RequestRsp<String>

    /**
     *   设置-上报Google支付凭证
     *   @param signatureData  支付产生的signatureJson.
     *   @param signature  sign
     */
    @POST
    suspend fun gd_payWithGoogle(
        @Url url: String = NetProperty.PAY_WITH_GOOGLE,
        @Query("signatureData") signatureData: String,
        @Query("signature") signature: String,
        @Query("rechargeEntry") rechargeEntry: Int,
        @Query("priceUSD") priceUSD: Int,
        @Query("afid") afid: String,
        @Query("type") type: Int,//充值类型
        @Query("session") session: String = UserSession.session,
        @Query("from") from: String
    ): RequestRsp<PP_AddDiamondMsg>

    /**
     *   设置-上报Google支付凭证
     *   @param signatureData  支付产生的signatureJson.
     *   @param signature  sign
     */
    @POST
    suspend fun gd_payWithGoogle(
        @Url url: String = NetProperty.PAY_WITH_GOOGLE,
        @Query("signatureData") signatureData: String,
        @Query("signature") signature: String,
        @Query("rechargeEntry") rechargeEntry: Int,
        @Query("priceUSD") priceUSD: Int,
        @Query("afid") afid: String,
        @Query("hostId") hostId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<PP_AddDiamondMsg>

    /**
     *  获取充值链接
     */
    @POST
    suspend fun getRechargeUrl(
        @Url url: String,
        @Body body: RequestBody,
    ): RequestRsp<String>

    /**
     *  消息-获取已删除会话列表
     */
    @GET
    suspend fun getDeletedConversationList(
        @Url url: String = NetProperty.GET_CONVERSATION_LIST,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<LeanCloudConvDeletedId>>

    /**
     *  消息-更新已删除会话列表
     */
    @POST
    suspend fun updateDeletedConversationList(
        @Url url: String = NetProperty.UPDATE_CONVERSATION_LIST,
        @Query("session") session: String = UserSession.session,
        @Body body: RequestBody
    ): RequestRsp<String>

    /**
     *  消息-切换消息列表云同步状态
     */
    @POST
    suspend fun switchLeanCloudSyncStatus(
        @Url url: String = NetProperty.SWITCH_LEAN_CLOUD_SYNC_STATUS,
        @Query("session") session: String = UserSession.session,
        @Query("isOpen") isOpen: Boolean,
    ): RequestRsp<String>

    /**
     *   获取配置
     */
    @GET
    suspend fun getConfig(
        @Url url: String = NetProperty.URL_APPCONFIG_GETCONFIG,
        @Query("channelId") channelId: Int
    ): RequestRsp<String>

    /**
     *  检查更新
     */
    @POST
    suspend fun gd_checkUpdate(
        @Url url: String = NetProperty.CHECKUPDATE,
        @Query("channelId") channelId: Int,
        @Query("clientVersion") clientVersion: String,
        @Query("deviceUUID") deviceUUID: String
    ): RequestRsp<PP_UpdataInfoData>

    /**
     * 上报AF归因信息
     */
    @POST
    suspend fun setAfAttribution(
        @Url url: String = NetProperty.SETAFSTATUS,
        @Query("deviceUUID") deviceUUID: String,
        @Query("clientVersion") clientVersion: String,
        @Query("channelId") channelId: Int,
        @Query("afStatus") afStatus: String,
        @Query("mediaSource") mediaSource: String,
        @Query("gbUUID") gbUUID: String,
        @Query("idfa") idfa: String,

        )
            : RequestRsp<String>

    /**
     * 查询AF归因信息
     */
    @POST
    suspend fun checkAfAttribution(
        @Url url: String = NetProperty.CHECKAFSTATUS,
        @Query("deviceUUID") deviceUUID: String,
        @Query("clientVersion") clientVersion: String,
        @Query("channelId") channelId: Int,
        @Query("idfa") idfa: String,

        )
            : RequestRsp<String>

    // 绑定账号
    @POST
    suspend fun gd_bindAct(
        @Url url: String = NetProperty.ACTBIND,
        @Body body: RequestBody?,
        @Query("session") session: String = UserSession.session

    ): RequestRsp<String>

    /**
     *  资料-修改个人资料
     */
    @POST
    suspend fun gd_edProfile(
        @Url url: String = NetProperty.URL_EDIT_PROFILE,
        @Query("nickName") nickName: String?,
        @Query("age") age: Int,
        @Query("mood") mood: String?,
        @Query("gender") gender: String?,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     *  资料-上传头像
     */
    @POST
    suspend fun gd_upAvatar(
        @Url url: String = NetProperty.URL_UP_AVATAR,
        @Query("imageUrl") imageUrl: String?,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     *  资料-上传封面
     */
    @POST
    suspend fun gd_upCover(
        @Url url: String = NetProperty.URL_UP_COVER,
        @Query("imageUrl") imageUrl: String?,
        @Query("imageWidth") imageWidth: Int,
        @Query("imageHeight") imageHeight: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     *  资料-删除图片
     */
    @POST
    suspend fun gd_deletePic(
        @Url url: String = NetProperty.URL_DELETE_PIC,
        @Query("imageUrl") imageUrl: String?,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    //  资料-上传图片
    @POST
    suspend fun gd_upPic(
        @Url url: String = NetProperty.URL_Up_PIC,
        @Body body: RequestBody?,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     *  资料-修改个人设置
     */
    @POST
    suspend fun modifyPersonalSettings(
        @Url url: String = NetProperty.URL_MODIFY_PERSONAL_SETTINGS,
        @Body body: RequestBody?,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  设置-发送验证码
     */
    @POST
    suspend fun sendVerification(
        @Url url: String = NetProperty.SEND_VERIFICATION_CODE,
        @Query("email") email: String,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<Any>

    /**
     *  设置-验证码-绑定邮箱
     *  @code 验证码
     *  @password 密码
     */
    @POST
    @FormUrlEncoded
    suspend fun bindEmail(
        @Url url: String = NetProperty.BIND_EMAIL,
        @Query("code") code: String,
        @Field("password") password: String,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<Any>

    /**
     *  设置-评星-提交好评
     *  @param content   评价内容
     */
    @POST
    suspend fun doStar(
        @Url url: String = NetProperty.URL_STAR_APP,
        @Query("content") content: String?,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  动态-详情
     */
    @GET
    suspend fun getMomentDetails(
        @Url url: String = NetProperty.URL_GET_MOMENT_DETAILS,
        @Query("momentId") momentsId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<MomentEntity>

    /**
     * 动态-点赞
     */
    @POST
    suspend fun likeMoment(
        @Url url: String = NetProperty.URL_MOMENT_LIKE,
        @Query("momentId") momentsId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 取消点赞
     */
    @POST
    suspend fun unLikeMoment(
        @Url url: String = NetProperty.URL_MOMENT_UNLIKE,
        @Query("momentId") momentsId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 动态-标记已读
     */
    @POST
    suspend fun setRead(
        @Url url: String = NetProperty.URL_MOMENT_READ,
        @Query("momentId") momentsId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 动态-举报
     */
    @POST
    suspend fun reportMoment(
        @Url url: String = NetProperty.URL_MOMENT_REPORT,
        @Query("momentId") momentsId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 动态-删除
     */
    @POST
    suspend fun delMoment(
        @Url url: String = NetProperty.URL_REPORT_DELETE,
        @Query("momentId") momentsId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  查找用户
     *  @param data   搜索内容
     */
    @POST
    suspend fun search(
        @Url url: String = NetProperty.URL_SEARCH,
        @Query("data") data: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     *  根据tag搜索推荐大神
     */
    @POST
    suspend fun searchByTag(
        @Url url: String = NetProperty.URL_SEARCH_BY_TAG,
        @Query("currentCount") currentCount: Int,
        @Query("tag") tag: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 黑名单-加入黑名单
     */
    @POST
    suspend fun blackAnchor(
        @Url url: String = NetProperty.URL_BLACK_ANCHOR,
        @Query("targetAccountId") accountId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 黑名单-删除一个
     */
    @POST
    suspend fun removeHMD(
        @Url url: String = NetProperty.URL_DELETE_BLACK,
        @Query("targetAccountId") accountId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 黑名单-获取列表
     */
    @GET()
    suspend fun getHMDList(
        @Url url: String = NetProperty.URL_GET_BLACK,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<HMDData>>

    /**
     * 用户-点击聊天
     */
    @POST()
    suspend fun gd_chatCost(
        @Url url: String = NetProperty.URL_COST_CHAT,
        @Query("targetAccountId") accountId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<PP_ChatConsumeRsp>


    /**
     * 用户-添加聊天消耗记录
     */
    @POST()
    suspend fun addChatConsume(
        @Url url: String = NetProperty.URL_ROOM_ADD_CHAT_CONSUME,
        @Query("targetAccountId") accountId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<PP_ChatConsumeRsp>

    /**
     * 获取消费记录
     */
    @GET()
    suspend fun getCostList(
        @Url url: String = NetProperty.URL_GET_COST_RECORD,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<CostRecordData>>

    /**
     * 发送文字消息
     */
    @POST()
    suspend fun sendTextMsg(
        @Url url: String = NetProperty.SEND_TEXT_MSG,
        @Query("roomId") roomId: Int,
        @Query("content") content: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 视频-发送文字消息
     */
    @POST()
    suspend fun sendVideoTextMsg(
        @Url url: String = NetProperty.URL_SET_TEXT_MSG,
        @Query("roomId") roomId: Int,
        @Query("content") content: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 用户加入进入普通聊天
     */
    @POST()
    suspend fun userEnter(
        @Url url: String = NetProperty.USER_ENTERV2,
        @Body body: RequestBody?,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<PP_EnterPriChaData>

    /**
     * 用户-评论
     */
    @POST()
    suspend fun userComment(
        @Url url: String = NetProperty.USER_COMMENT,
        @Query("roomId") roomId: Int,
        @Query("anchorId") anchorId: Int,
        @Query("commentType") commentType: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 用户-拨打视频
     */
    @POST()
    suspend fun userCall(
        @Url url: String = NetProperty.USER_CALL,
        @Query("anchorId") anchorId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 用户-拨打视频
     */
    @POST()
    suspend fun userCallV2(
        @Url url: String = NetProperty.URL_USER_CALL_V2,
        @Query("anchorId") anchorId: Int,
        @Query("isRandomMatch") isRandomMatch: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<PP_EnterPriChaData>

    /**
     * 用户-挂断电话
     */
    @POST()
    suspend fun userStopCall(
        @Url url: String = NetProperty.USER_STOP_CALL,
        @Query("anchorId") anchorId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 用户-送礼物
     */
    @POST()
    suspend fun userSendGift(
        @Url url: String = NetProperty.USER_SEND_GIFT,
        @Query("roomId") roomId: Int,
        @Query("anchorId") anchorId: Int,
        @Query("giftId") giftId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 用户-送礼物
     */
    @POST()
    suspend fun userSendGiftV2(
        @Url url: String = NetProperty.URL_ROOMV2_USER_SEND_GIFT_V2,
        @Query("session") session: String = UserSession.session,
        @Query("roomId") roomId: Int,
        @Query("anchorId") anchorId: Int,
        @Query("giftId") giftId: Int,
        @Query("giftCount") giftCount: Int,
        @Query("isClickBagGift") isClickBagGift: Boolean,
    ): RequestRsp<PrivateGiftEntity>

    /**
     *  获取对方信息
     */
    @GET()
    suspend fun hqUserInfo(
        @Url url: String = NetProperty.URL_GET_USER_INFO,
        @Query("userId") userId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<PP_PersonData>

    /**
     *  获取对方信息(包含动态，用于消息列表信息卡片)
     */
    @GET()
    suspend fun getMessageDataCardInfo(
        @Url url: String = NetProperty.URL_MESSAGE_ANCHOR_INFO,
        @Query("anchorId") anchorId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<AnchorInfoWithMoment>


    /**
     *  获取对方信息
     */
    @GET()
    suspend fun hqAnchorInfo(
        @Url url: String = NetProperty.GET_ANCHOR_INFO,
        @Query("anchorId") userId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<PP_PersonData>


    /**
     * 推荐-获取视频列表
     */
    @GET()
    suspend fun hqVideoShowList(
        @Url url: String = NetProperty.URL_GET_VIDEO_SHOW,
        @Query("anchorId") anchorId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_VideoShowData>>


    /**
     * 大神-关注大神
     */
    @POST()
    suspend fun follow(
        @Url url: String = NetProperty.FOLLOW,
        @Query("targetAccountId") anchorId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 大神-取消关注大神
     */
    @POST()
    suspend fun cancelFollow(
        @Url url: String = NetProperty.CANCEL_FOLLOW,
        @Query("targetAccountId") anchorId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 大神-浏览大神
     */
    @POST()
    suspend fun viewAnchor(
        @Url url: String = NetProperty.URL_VIEW_ANCHOR,
        @Query("anchorId") anchorId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 获取粉丝列表
     */
    @GET()
    suspend fun getFSLB(
        @Url url: String = NetProperty.URL_FOLLOWS_LIST,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 获取关注列表
     */
    @GET()
    suspend fun getGZLB(
        @Url url: String = NetProperty.URL_FOLLOWING_LIST,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 获取所有关注用户的ID列表
     */
    @GET()
    suspend fun getAllFollowingAccountIdList(
        @Url url: String = NetProperty.URL_ACCOUNT_GET_ALL_FOLLOWING_ACCOUNT_ID_LIST,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<Int>>


    /**
     * 获取最近浏览的主播
     */
    @GET()
    suspend fun getRecentViewAnchor(
        @Url url: String = NetProperty.URL_GET_RECENT_VIEW_ANCHOR,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 获取已关注的主播
     */
    @GET()
    suspend fun getFollowedAnchor(
        @Url url: String = NetProperty.URL_COMMENT_FOLLOWED_ANCHOR,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 推荐-获取最热用户列表
     */
    @GET()
    suspend fun hqPopularUserList(
        @Url url: String = NetProperty.URL_HQ_USER_LIST_POPULAR,
        @Query("currentCount") currentCount: Int,
        @Query("languageCode") languageCode: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 推荐-获取当日热榜
     */
    @GET()
    suspend fun hqTodayHotUserList(
        @Url url: String = NetProperty.URL_GET_USER_LIST_HOT_TODAY,
        @Query("languageCode") languageCode: Int,
        @Query("currentCount") currentCount: Int = 0,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 推荐-获取潜力用户列表
     */
    @GET()
    suspend fun hqPotentialUserList(
        @Url url: String = NetProperty.URL_HQ_USER_LIST_POTENTIAL,
        @Query("currentCount") currentCount: Int,
        @Query("languageCode") languageCode: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 推荐-获取新人列表
     */
    @GET()
    suspend fun hqNewUserList(
        @Url url: String = NetProperty.URL_HQ_USER_LIST_NEW,
        @Query("currentCount") currentCount: Int,
        @Query("languageCode") languageCode: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 推荐-获取热门列表
     */
    @GET()
    suspend fun hqPopularUserListByDistrict(
        @Url url: String = NetProperty.URL_HQ_USER_LIST_POPULAR_BY_DISTRICT,
        @Query("currentCount") currentCount: Int,
        @Query("districtType") districtType: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 推荐-获取新人列表
     */
    @GET()
    suspend fun hqNewUserListByDistrict(
        @Url url: String = NetProperty.URL_HQ_USER_LIST_NEW_BY_DISTRICT,
        @Query("currentCount") currentCount: Int,
        @Query("districtType") districtType: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>


    /**
     * 推荐-获取推荐视频列表
     */
    @GET()
    suspend fun hqPopularVideoList(
        @Url url: String = NetProperty.URL_HQ_VIDEO_LIST_POPULAR,
        @Query("currentCount") currentCount: Int,
        @Query("languageCode") languageCode: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_VideoShowData>>


    /**
     * 推荐-获取最新视频列表
     */
    @GET()
    suspend fun hqNewVideoList(
        @Url url: String = NetProperty.URL_HQ_VIDEO_LIST_NEW,
        @Query("currentCount") currentCount: Int,
        @Query("languageCode") languageCode: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_VideoShowData>>

    /**
     * 推荐-获取关注列表
     */
    @GET()
    suspend fun hqFollowUserList(
        @Url url: String = NetProperty.URL_HQ_USER_LIST_FOLLOW,
        @Query("currentCount") currentCount: Int,
        @Query("languageCode") languageCode: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_PersonData>>

    /**
     * 推荐-获取关注视频列表
     */
    @GET()
    suspend fun hqFollowVideoList(
        @Url url: String = NetProperty.URL_HQ_VIDEO_LIST_FOLLOW,
        @Query("currentCount") currentCount: Int,
        @Query("languageCode") languageCode: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<PP_VideoShowData>>

    /**
     * 推荐-拨打私聊
     */
    @POST()
    suspend fun videoTakeHost(
        @Url url: String = NetProperty.URL_VIDEO_TAKE_HOST,
        @Query("roomId") roomId: Int,
        @Query("giftId") giftId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<PP_EnterPriChaData>

    /**
     * 动态-关注动态标记已读
     */
    @POST
    suspend fun setFollowingMomentRead(
        @Url url: String = NetProperty.URL_SET_FOLLOWING_MOMENT_READ,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 设置礼物已查看(M2M)
     */
    @POST
    suspend fun setGiftViewedInM2M(
        @Url url: String = NetProperty.URL_SET_GIFT_VIEWED_M2M,
        @Query("title") title: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 设置礼物已查看(O2M)
     */
    @POST
    suspend fun setGiftViewedInO2M(
        @Url url: String = NetProperty.URL_SET_GIFT_VIEWED_O2M,
        @Query("title") title: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     * 获取主播在线状态
     */
    @GET
    suspend fun getAnchorLiveStatus(
        @Url url: String = NetProperty.URL_GET_ANCHOR_LIVE_STATUS,
        @Query("anchorId") anchorId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<AnchorLiveStatus>


    /**
     *    获取app状态
     */
    @GET
    suspend fun getAppStatus(
        @Url url: String = NetProperty.URL_APP_CONFIG_V2_GET_APP_STATUS,
        @Query("channelId") channelId: Int,
        @Query("clientVersion") clientVersion: String,
        @Query("deviceUUID") deviceUUID: String
    ): RequestRsp<AppStatus>


    /**
     *    上报日志跟踪事件
     */
    @POST
    suspend fun vestTrackEvent(
        @Url url: String = NetProperty.URL_VEST_TRACKEVENT,
        @Query("app") app: String,
        @Query("content") content: String
    ): RequestRsp<String>

    /**
     *  视频-发送礼物
     */
    @POST
    suspend fun sendVideoGift(
        @Url url: String = NetProperty.VIDEO_USER_SEND_GIFT_V2,
        @Query("roomId") roomId: Int,
        @Query("giftId") giftId: Int,
        @Query("count") count: Int,
        @Query("isClickWishGift") isClickWishGift: Boolean,
        @Query("isClickBagGift") isClickBagGift: Boolean,
        @Query("comboCount") comboCount: Int,
        @Query("comboId") comboId: Long,
        @Query("giftFrom") giftFrom: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<SendVideoGiftRsp>

    /**
     *  获取评论详情
     */
    @GET
    suspend fun getCommentDetails(
        @Url url: String = NetProperty.URL_COMMENT_DETAILS,
        @Query("commentId") commentId: Int,
        @Query("currentCount") currentCount: Int = 0,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<CommentEntity>

    /**
     *  获取个人动态最新评论列表
     */
    @GET
    suspend fun getCommentAboutMe(
        @Url url: String = NetProperty.URL_COMMENT_ABOUT_ME,
        @Query("currentCount") currentCount: Int = 0,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<CommentEntity>>


    /**
     *  根据动态id获取评论列表
     */
    @GET
    suspend fun getCommentList(
        @Url url: String = NetProperty.URL_GET_COMMENT_LIST,
        @Query("momentId") momentId: Int,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<CommentEntity>>


    /**
     *  回复特定评论，如回复某大神动态底下的评论
     */
    @POST
    suspend fun replyComment(
        @Url url: String = NetProperty.URL_COMMENT_REPLY,
        @Query("commentId") commentId: Int,
        @Query("content") content: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<CommentEntity>


    /**
     *  提交评论
     */
    @POST
    suspend fun submitComment(
        @Url url: String = NetProperty.URL_COMMENT_SUBMIT,
        @Query("momentId") momentId: Int,
        @Query("content") content: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<CommentEntity>


    /**
     *  评论举报
     */
    @POST
    suspend fun reportComment(
        @Url url: String = NetProperty.URL_COMMENT_REPORT,
        @Query("commentId") commentId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     *  删除评论
     */
    @POST
    suspend fun deleteComment(
        @Url url: String = NetProperty.URL_COMMENT_DELETE,
        @Query("commentId") commentId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  举报用户（带标签）
     */
    @POST
    suspend fun report(
        @Url url: String = NetProperty.URL_REPORT,
        @Query("targetAccountId") targetAccountId: Int,
        @Body body: RequestBody?,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>


    /**
     *  举报付费消息
     */
    @POST
    suspend fun reportPremiumMessage(
        @Url url: String = NetProperty.URL_REPORT_PREMIUM_MESSAGE,
        @Body body: RequestBody?,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  增加聊天标签评论
     */
    @POST
    suspend fun addCommentUpTag(
        @Url url: String = NetProperty.ADD_COMMENT_UP_TAG,
        @Query("anchorId") anchorId: Int,
        @Body body: RequestBody?,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  增加差评标签
     */
    @POST
    suspend fun addCommentDownTag(
        @Url url: String = NetProperty.ADD_COMMENT_DOWN_TAG,
        @Query("anchorId") anchorId: Int,
        @Body body: RequestBody?,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  获取用户视频通话列表
     */
    @GET
    suspend fun getCallHistory(
        @Url url: String = NetProperty.URL_GET_CALL_LIST,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<List<PP_CallRecord>>

    /**
     *  获取通话房间信息
     */
    @GET
    suspend fun getCallRoomInfo(
        @Url url: String = NetProperty.GET_CALL_ROOM_INFO,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session,

    ): RequestRsp<PP_EnterPriChaData>

    /**
     *  喜欢视频
     */
    @POST
    suspend fun likeVideoshow(
        @Url url: String = NetProperty.URL_LIKEVIDEOSHOW,
        @Query("videoShowId") videoShowId: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     *  取消喜欢视频
     */
    @POST
    suspend fun canclelikeVideoshow(
        @Url url: String = NetProperty.URL_CANCLELIKEVIDEOSHOW,
        @Query("videoShowId") videoShowId: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     *  增加视频播放次数
     */
    @POST
    suspend fun addVideoShowPlayCount(
        @Url url: String = NetProperty.URL_ADD_VIDEO_SHOW_PLAY_COUNT,
        @Query("videoShowId") videoShowId: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     *  获取用户动态列表
     */
    @GET
    suspend fun getMomentListByUser(
        @Url url: String = NetProperty.URL_GET_MOMENT_LIST_BY_USER,
        @Query("accountId") accountId: Int,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<List<MomentEntity>>

    /**
     *  获取关注动态列表
     */
    @GET
    suspend fun getFollowMomentList(
        @Url url: String = NetProperty.URL_GET_MOMENT_LIST_FOLLOW,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<List<MomentEntity>>

    /**
     *  获取热门动态列表
     */
    @GET
    suspend fun getHotMomentList(
        @Url url: String = NetProperty.URL_GET_MOMENT_LIST_HOT,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<List<MomentEntity>>

    /**
     *  获取最新动态列表
     */
    @GET
    suspend fun getNewMomentList(
        @Url url: String = NetProperty.URL_GET_MOMENT_LIST_NEW,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<List<MomentEntity>>

    /**
     *  设置推送ID
     */
    @POST
    suspend fun setPushId(
        @Url url: String = NetProperty.URL_SET_PUSH_ID,
        @Query("oneSignalUserId") oneSignalUserId: String,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     *  关闭大R弹窗接口
     */
    @POST
    suspend fun largeUserCloseDialogRemind(
        @Url url: String = NetProperty.CLOSE_LARGE_USER_DIALOG_REMIND,
        @Query("dialogType") dialogType: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     *  获取大R开关状态
     */
    @GET
    suspend fun getLargeUserConfig(
        @Url url: String = NetProperty.GET_LARGE_USER_CONFIG,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<LargeUserConfig>

    /**
     *  获取私聊礼物信息
     */
    @GET
    suspend fun getPriceFastGiftConfig(
        @Url url: String = NetProperty.GET_PRIVATE_FAST_GIFT_CONFIG,
        @Query("anchorId") anchorId: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<PrivateFastGiftConfig>

    /**
     * 一键已读
     */
    @POST
    suspend fun momentReadBatch(
        @Url url: String = NetProperty.MOMENT_ALL_READ,
        @Body body: RequestBody?,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<String>

    /**
     * 检查email是否存在
     */
    @POST
    suspend fun checkEmail(
        @Url url: String = NetProperty.URL_ACCOUNT_CHECK_EMAIL,
        @Query("email") email: String,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<PP_CheckEmailData>

    /**
     * 通过邮箱修改密码
     */
    @POST
    @FormUrlEncoded
    suspend fun changePwdByCode(
        @Url url: String = NetProperty.UPDATE_PWD_BY_EMAIL_CODE,
        @Query("email") email: String,
        @Field("newPassword") newPassword: String,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<Any>

    /**
     * 通过老密码+新密码修改密码
     */
    @POST
    @FormUrlEncoded
    suspend fun changePwdByOld(
        @Url url: String = NetProperty.UPDATE_PWD_BY_OLD_PWD,
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<Any>

    /**
     * 忘记密码-发送邮箱验证码
     */
    @POST
    suspend fun forgotPwdSendCode(
        @Url url: String = NetProperty.DO_SEND_EMAIL_CODE_BY_RESET_PWD,
        @Query("email") email: String,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<Any>

    /**
     * 忘记密码-验证邮箱验证码，并且获取重置密码凭证
     */
    @POST
    suspend fun forgotPwdResetCode(
        @Url url: String = NetProperty.VERIFY_MAIL_CODE_RESET_PWD,
        @Query("email") email: String,
        @Query("code") code: String,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<Any>

    /**
     * 私信-解锁媒体消息
     */
    @POST
    suspend fun unLockMedia(
        @Url url: String = NetProperty.URL_MEDIAMESSAGE_UNLOCK_MEDIA,
        @Query("messageId") messageId: String,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<PaidMessageEntity>

    /**
     * 私信-获取已解锁付费消息列表
     */
    @GET
    suspend fun getPaidMessageUnlockList(
        @Url url: String = NetProperty.URL_MEDIA_MESSAGE_HAS_UNLOCK_MEDIA,
        @Query("anchorId") anchorId: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<List<PaidMessageEntity>>

    /**
     * 私信-标记已读
     */
    @POST
    suspend fun viewMediaMessage(
        @Url url: String = NetProperty.URL_MEDIA_MESSAGE_VIEW_MEDIA_MESSAGE,
        @Query("anchorId") anchorId: Int,
        @Query("session") session: String = UserSession.session,
        @Query("messageId") messageId: Int?,

        ): RequestRsp<String>

    /**
     * 私信-添加打招呼记录
     */
    @POST
    suspend fun addSayHiRecord(
        @Url url: String = NetProperty.URL_ADD_SAYHI_RECORD,
        @Query("anchorId") anchorId: Int,
        @Query("giftId") giftId: Int,
        @Query("sendGiftType") sendGiftType: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<List<PaidMessageEntity>>

    /**
     * 视频-购买门票
     */
    @POST
    suspend fun videoBuyTicket(
        @Url url: String = NetProperty.URL_VIDEO_BUY_TICKET,
        @Query("roomId") roomId: Int,
        @Query("isMystery") isMystery: Boolean,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<LiMeVideoData>

    /**
     * 解锁付费动态
     */
    @POST
    suspend fun unlockPaidMoment(
        @Url url: String = NetProperty.UNLOCK_PAID_MOMENT,
        @Query("momentId") momentId: Int,
        @Query("session") session: String = UserSession.session,

        ): RequestRsp<MomentEntity>

    /**
     * 获取背包礼物
     */
    @GET
    suspend fun getBagGifts(
        @Url url: String = NetProperty.GET_BAG_GIFTS,
        @Query("sceneType") sceneType: Int,
        @Query("session") session: String = UserSession.session

    ): RequestRsp<List<BagGiftEntity>>


    /**
     *  获取禁言成员
     */
    @GET
    suspend fun getMeteMember(
        @Url url: String = NetProperty.URL_GET_MUTE_MEMBER,
        @Query("agoraRoomId") agoraRoomId: String,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<MuteMemberRsp>

    /**
     * 语聊-送礼物
     */
    @POST
    suspend fun multiSendGift(
        @Url url: String = NetProperty.VOICE_USER_SEND_GIFT_V2,
        @Query("roomId") roomId: Int,
        @Query("anchorId") anchorId: Int,
        @Query("giftId") giftId: Int,
        @Query("giftCount") giftCount: Int,
        @Query("comboCount") comboCount: Int,
        @Query("comboId") comboId: Long,
        @Query("giftFrom") giftFrom: String,
        @Query("isClickBagGift") isClickBagGift: Boolean,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<SendVideoGiftRsp>

    /**
     * 语聊-大神开麦
     */
    @POST
    suspend fun memberOpenMic(
        @Url url: String = NetProperty.MEMBER_OPEN_MIC,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 语聊-观众取消申请上麦
     */
    @POST
    suspend fun bossPutOffMic(
        @Url url: String = NetProperty.BOSS_PUT_OFF_MIC,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 语聊-大神接受观众申请
     */
    @POST
    suspend fun multiTakeAnchor(
        @Url url: String = NetProperty.MULTI_TAKE_ANCHOR,
        @Query("roomId") roomId: Int,
        @Query("anchorId") anchorId: Int,
        @Query("giftId") giftId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 语聊-观众申请上麦
     */
    @POST
    suspend fun applyToBeBoss(
        @Url url: String = NetProperty.APPLY_TO_BE_BOSS_V2,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<Any>

    /**
     * 语聊-大神拒绝观众
     */
    @POST
    suspend fun userRefuseHunt(
        @Url url: String = NetProperty.USER_REFUSE_HUNT,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 语聊--大神关麦
     */
    @POST
    suspend fun memberCloseMic(
        @Url url: String = NetProperty.MEMBER_CLOSE_MIC,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 获取直播横幅信息
     */
    @GET
    suspend fun getLiveBannerInfo(
        @Url url: String = NetProperty.URL_ACCOUNT_GET_LIVE_BANNER_INFO,
        @Query("roomType") roomType: Int,
        @Query("hostId") hostId: Int,//主播ID
        @Query("session") session: String = UserSession.session
    ): RequestRsp<LiveBannerInfoList>


    /**
     * 私聊--送礼物
     */
    @POST
    suspend fun privateSendGift(
        @Url url: String = NetProperty.PRIVATE_SEND_GIFT,
        @Query("anchorId") anchorId: Int,
        @Query("giftId") giftId: Int,
        @Query("count")
        count: Int,
        @Query("isClickBagGift") isClickBagGift: Boolean = false,
        @Query("from") from: String = "",
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<PrivateGiftEntity>

    /**
     * 推荐--摇一摇
     */
    @GET
    suspend fun randomCallList(
        @Url url: String = NetProperty.URL_GET_RANDOM_ANCHOR_LIST,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<HuntRandomEntity>>

    /**
     * 推荐--摇一摇
     */
    @POST
    suspend fun randomCall(
        @Url url: String = NetProperty.URL_RANDOM_CALL,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<HuntRandomEntity>

    /**
     * 获取支付配置，国家码缺省时取系统地区，取不到则用"CN"
     */
    @GET
    suspend fun getPayConfig(
        @Url url: String = NetProperty.URL_GET_PAY_CONFIG,
        @Query("session") session: String = UserSession.session,
        @Query("countryCode") countryCode: String =
            if (!Locale.getDefault().country.isNullOrBlank()) Locale.getDefault().country else "CN"
    ): RequestRsp<List<PP_GlobalConfigData.PayConfig>>

    /**
     * 获取全屏游戏私聊入口
     */
    @GET()
    suspend fun getFullScreenGamePrivateEntrance(
        @Url url: String = NetProperty.URL_GET_FULLSCREEN_GAME_PRIVATE_ENTRANCE,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<FullScreenGamePrivateEntrance>

    /**
     * 获取全局配置
     */
    @GET()
    suspend fun getGlobalConfig(
        @Url url: String = NetProperty.URL_GET_GLOBAL_CONFIG,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<PP_GlobalConfigData>

    /**
     * 设置自定义属性
     */
    @POST
    suspend fun setCustomProperties(
        @Url url: String = NetProperty.URL_SET_CUSTOM_PROPERTIES,
        @Query("data") data: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 获取事件标签列表，账号ID缺省为当前用户
     */
    @GET
    suspend fun getEventLabelList(
        @Url url: String = NetProperty.URL_GET_EVENT_LABEL_LIST,
        @Query("accountId") accountId: Int = UserSession.accountId(),
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<EventLabel>>

    /**
     * 设置事件标签
     */
    @POST
    suspend fun setEventLabel(
        @Url url: String = NetProperty.URL_SET_EVENT_LABEL,
        @Query("title") title: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<EventLabel>

    /**
     * 设置事件标签置顶
     */
    @POST
    suspend fun setEventLabelTop(
        @Url url: String = NetProperty.SET_EVENT_LABEL_TOP,
        @Query("labelId") labelId: Int,
        @Query("isTop") isTop: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     * 开始Hunt
     */
    @POST
    suspend fun startHunt(
        @Url url: String = NetProperty.URL_START_HUNTING,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<Int>

    /**
     * 离开Hunt
     */
    @POST
    suspend fun leaveHunt(
        @Url url: String = NetProperty.URL_LEAVE_HUNTING,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<Int>

    //用户跑乐盘
    @POST
    suspend fun userRunTurntable(
        @Url url: String = NetProperty.URL_USER_RUN_TURNTABLE,
        @Query("session") session: String = UserSession.session,
        @Query("roomId") roomId: Int
    ): RequestRsp<UserRunTurntableResult>

    /**
     * 批量获取房间状态
     */
    @POST
    suspend fun getRoomStateIds(
        @Url url: String = NetProperty.URL_ROOM_STATE_IDS,
        @Query("roomIds") roomIds: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<RoomStateEntity>>

    /**
     * 私密聊天--免费聊天
     */
    @POST
    suspend fun isFreeChatAnchor(
        @Url url: String = NetProperty.URL_ROOM_IS_FREE_CHAT_ANCHOR,
        @Query("targetAccountId") accountId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<Boolean>

    /**
     * 视频-检查能否加入房间
     */
    @POST
    suspend fun checkRoomJoinEnable(
        @Url url: String = NetProperty.URL_VIDEO_CHAT_ROOM_CHECK_JOIN_ENABLE,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<CheckRoomJoinEnable>


    /**
     * 语聊-获取房间用户列表
     */
    @GET
    suspend fun getVoiceRoomMembers(
        @Url url: String = NetProperty.GET_VOICE_ROOM_MEMBERS,
        @Query("roomId") agoraRoomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<VoiceRoomMemberRsp>

    /**
     * 视频-获取房间用户列表
     */
    @GET
    suspend fun getVideoRoomMembers(
        @Url url: String = NetProperty.GET_VIDEO_ROOM_MEMBERS,
        @Query("roomId") agoraRoomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<List<LiMeMember>>

    /**
     * 语聊-获取主播信息
     */
    @GET
    suspend fun multiGetAnchorInfo(
        @Url url: String = NetProperty.URL_MULTI_GET_ANCHOR_INFO,
        @Query("roomId") attentionRoomId: Int,
        @Query("anchorId") hostId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<LiMeAudiencePersonData>

    /**
     * 视频-获取主播信息
     */
    @GET
    suspend fun videoGetAnchorInfo(
        @Url url: String = NetProperty.URL_VIDEO_GET_ANCHOR_INFO,
        @Query("roomId") attentionRoomId: Int,
        @Query("anchorId") hostId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<LiMeAudiencePersonData>

    /**
     * 语聊-进入直播间
     */
    @POST
    suspend fun joinMultiRoomByRoomId(
        @Url url: String = NetProperty.JOIN_MULTI_ROOM_BY_ROOM_ID,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<LiMeMultiData>

    /**
     * 视频-通过主播ID加入视频房间
     */
    @POST
    suspend fun joinVideoRoomByHostId(
        @Url url: String = NetProperty.JOIN_VIDEO_ROOM_BY_HOST_ID,
        @Query("hostId") hostId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<LiMeVideoData>

    /**
     * 语聊-获取用户信息
     */
    @GET
    suspend fun multiGetUserInfo(
        @Url url: String = NetProperty.URL_MULTI_GET_USER_INFO,
        @Query("roomId") roomId: Int,
        @Query("userId") anchorId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<LiMeAudiencePersonData>

    /**
     * 语聊-加入房间
     */
    @POST
    suspend fun joinMultiRoom(
        @Url url: String = NetProperty.JOIN_MULTI_ROOM,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 语聊-离开房间
     */
    @POST
    suspend fun leaveMultiRoom(
        @Url url: String = NetProperty.LEAVE_MULTI_ROOM,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 视频-离开视频
     */
    @POST
    suspend fun leaveVideoRoom(
        @Url url: String = NetProperty.LEAVE_VIDEO_ROOM,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<String>

    /**
     * 视频-pk后获取前三
     */
    @GET
    suspend fun videoGetPkTopFan(
        @Url url: String = NetProperty.URL_VIDEO_PK_TOP_FAN,
        @Query("roomId") roomId: Int,
        @Query("hostId") hostId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<LiMeVideoPkTopFan>>

    /**
     * 视频-获取用户信息
     */
    @GET
    suspend fun videoGetUserInfo(
        @Url url: String = NetProperty.URL_VIDEO_GET_USER_INFO,
        @Query("roomId") roomId: Int,
        @Query("userId") anchorId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<LiMeAudiencePersonData>

    /**
     * 视频-获取视频房间信息
     */
    @GET
    suspend fun getVideoRoom(
        @Url url: String = NetProperty.URL_VIDEO_ROOM_INFO,
        @Query("roomId") roomId: Int,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<LiMeVideoData>

    /**
     * 语聊-获取语聊房间列表
     */
    @GET
    suspend fun getMultiPlayerRoomList(
        @Url url: String = NetProperty.GET_MULTI_PLAYER_ROOM_LIST,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<List<LiMeMultiPlayerData>>

    /**
     * 语聊-获取语聊关注列表
     */
    @GET
    suspend fun getMultiPlayerRoomFollowList(
        @Url url: String = NetProperty.GET_MULTI_PLAYER_ROOM_FOLLOW_LIST,
        @Query("session") session: String = UserSession.session
    ): RequestRsp<List<LiMeMultiPlayerFollowingAnchor>>

    /**
     *  大神-获取动态列表
     */
    @GET
    suspend fun getFollowingMomentListV3(
        @Url url: String = NetProperty.GET_MOMENT_LIST_FOLLOWING_V3,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<MomentPageEntity>

    /**
     *  大神-获取动态列表
     */
    @GET
    suspend fun getPrivateMomentList(
        @Url url: String = NetProperty.GET_MOMENT_PRIVATE_LIST,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<MomentPageEntity>

    //礼物墙
    @GET
    suspend fun getGiftWallList(
        @Url url: String = NetProperty.GET_GIFT_WALL_LIST,
        @Query("anchorId") anchorId: Int,
        @Query("pageStart") pageStart: Int,
        @Query("pageCount") pageCount: Int = 20,
        @Query("dataType") dataType: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<List<GiftWallEntity>>

    /**
     *  大神-获取动态列表
     */
    @GET
    suspend fun getMomentListByUserV2(
        @Url url: String = NetProperty.GET_MOMENT_LIST_BY_ACCOUNT_V2,
        @Query("currentCount") currentCount: Int,
        @Query("accountId") accountId: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<MomentPageEntity>

    //礼物墙
    @GET
    suspend fun getGiftWallDetails(
        @Url url: String = NetProperty.GET_GIFT_WALL_DETAILS,
        @Query("anchorId") anchorId: Int,
        @Query("giftName") giftName: String,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<GiftWallEntity>

    //用户挂断
    @POST
    suspend fun userHungUp(
        @Url url: String = NetProperty.USER_HUNG_UP_CALL,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<String>

    /**
     *  大神-获取动态列表
     */
    @GET
    suspend fun getNewMomentListV2(
        @Url url: String = NetProperty.GET_MOMENT_LIST_NEW_V2,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<MomentPageEntity>

    /**
     *  大神-获取动态列表
     */
    @GET
    suspend fun getHotMomentListV2(
        @Url url: String = NetProperty.GET_MOMENT_LIST_HOT_V2,
        @Query("currentCount") currentCount: Int,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<MomentPageEntity>

    /**
     *  获取粉丝榜
     */
    @GET
    suspend fun getRankIntimateUserList(
        @Url url: String = NetProperty.URL_GET_USER_LIST_RANK_INTIMATE,
        @Query("session") session: String = UserSession.session,
        @Query("rankType") rankType: Int
    ): RequestRsp<List<IntimateRankInfo>>

    /**
     *  获取魅力榜
     */
    @GET
    suspend fun getRankHotUserList(
        @Url url: String = NetProperty.URL_GET_USER_LIST_RANK_HOT,
        @Query("session") session: String = UserSession.session,
        @Query("rankType") rankType: Int
    ): RequestRsp<RankNewInfo>

    /**
     *  获取土豪榜
     */
    @GET
    suspend fun getRankRichUserList(
        @Url url: String = NetProperty.URL_GET_USER_LIST_RANK_RICH,
        @Query("session") session: String = UserSession.session,
        @Query("rankType") rankType: Int
    ): RequestRsp<RankNewInfo>

    /**
     *  获取App版本
     */
    @GET
    suspend fun getAppVersion(
        @Url url: String = NetProperty.URL_GET_APP_VERSION,
        @Query("session") session: String = UserSession.session,
    ): RequestRsp<AppVersionRsp>

    /**
     * 上报日志
     */
    @POST
    suspend fun uploadLog(
        @Url url: String = "Vest/TrackEvent",
        @Query("app") app: String = "Zaki",
        @Query("content") content: String,
    ): RequestRsp<String>


}
