package com.cytalix.uselib.net

import app.download.DeviceChannelUtil
import com.cytalix.toplib.top.TopApplication
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the JSON bodies of PP_Api's POST calls.
 */
object PP_RequestBodyFactory {

    private val JSON = "application/json; charset=utf-8".toMediaType()

    private val gson = Gson()

    /**
     * The map as one JSON object.
     */
    @JvmStatic
    fun buildJsonRequestBody(params: Map<String, Any?>): RequestBody =
        gson.toJson(params).toRequestBody(JSON)

    /**
     * 登录: the account and its password (already MD5-hashed by the caller), with this device's id.
     */
    @JvmStatic
    fun loginBody(account: String?, password: String?): RequestBody = buildJsonRequestBody(
        mapOf(
            "loginAccount" to account,
            "loginPassword" to password,
            "deviceId" to DeviceChannelUtil.getDeviceChannleID(TopApplication.instance)
        )
    )

    /**
     * 试玩: a trial login identifies the user by this device's id only.
     */
    @JvmStatic
    fun tryBody(): RequestBody = buildJsonRequestBody(
        mapOf("deviceId" to DeviceChannelUtil.getDeviceChannleID(TopApplication.instance))
    )

    @JvmStatic
    fun buildAnswerBody(questionId: Int, choice: Int): RequestBody =
        buildJsonRequestBody(mapOf("questionId" to questionId, "choice" to choice))

    @JvmStatic
    fun buildCommentTagBody(commentIds: List<Int>): RequestBody =
        buildJsonRequestBody(mapOf("commentIds" to commentIds))

    /**
     * 举报: the reason, the screenshots' urls and the kind of report.
     */
    @JvmStatic
    fun buildReportBody(reason: String?, imageUrls: Array<String?>?, reportType: Int): RequestBody =
        buildJsonRequestBody(
            mapOf("reason" to reason, "imageUrls" to imageUrls?.toList(), "reportType" to reportType)
        )

    /**
     * 举报付费消息
     */
    @JvmStatic
    fun buildReportPremiumBody(
        messageType: Int,
        messageId: String?,
        imageUrls: Array<String?>?,
        reportReason: String?,
        targetUserId: Int
    ): RequestBody = buildJsonRequestBody(
        mapOf(
            "messageType" to messageType,
            "messageId" to messageId,
            "imageUrls" to imageUrls?.toList(),
            "reportReason" to reportReason,
            "targetUserId" to targetUserId
        )
    )

    /**
     * 资料-上传图片: the profile's picture urls in order.
     */
    @JvmStatic
    fun uploadPictureBody(pictures: List<String?>): RequestBody =
        buildJsonRequestBody(mapOf("pictures" to pictures))
}
