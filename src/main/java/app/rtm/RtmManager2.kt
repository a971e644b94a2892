/*
 * Runs one Agora RTM chat channel for a live room. Incoming channel and peer messages carry a JSON
 * CustomMessage, which is parsed and passed on to callback and roomMsgListener; outgoing ones are
 * built from UserSession and sent. Channel attributes and a muted-member list drive mute state.
 * client, scope and channelName must be set before tryJoinChannel, which creates the channel with
 * the shared channelListener and retries up to three times. resetChannel, release and logout
 * cancel the pending jobs and tear the channel down, and every launch goes through the nullable
 * scope.
 */
package app.rtm

import app.actions.UserSession
import app.chat2.ChatEventListener
import app.chat2.RtmClientAdapter
import app.download.ToastUtil
import app.lime.GiftMessageFiller
import logging.Logger
import jm.Tips
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.quadaria.agora_rtm.bian.ChannelAttribute
import com.quadaria.agora_rtm.bian.MessageBean
import com.cytalix.uselib.bianjava.CustomMessage
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.UnsupportedEncodingException

/**
 * A singleton, so the channel, the mute state and both listeners are shared by every caller in the
 * process.
 */
object RtmManager2 {

    /**
     * This is only scope under another name. While scope is null, before it is set or after
     * logout, each `mainScope?.launch` is skipped, so attribute updates, channel deliveries and
     * joins are dropped without error.
     */
    private val mainScope: CoroutineScope?
        get() = scope

    // Connection and join traces; these produce no output.
    private fun log(value: String) {
    }

    /**
     * Peer messages are parsed and delivered on the thread that calls this listener, not posted to
     * Main as channel messages are. A parse exception is printed and swallowed.
     */
    val clientListener = object : RtmClientAdapter() {
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            // Agora RTM connection states
            when (state) {
                3 -> log("Client connected")
                2 -> log("Client connecting")
                1 -> log("Client disconnected")
                4 -> log("Client Trying to reconnect....")
                5 -> log("Client The connection is disconnected, please try to log in again")
            }
        }

        override fun onMessageReceived(message: RtmMessage?, peerId: String) {
            Logger.d("收到点对点消息  message = ${message?.text}   peerId = $peerId")
            try {
                val customMessage =
                    gson.fromJson<CustomMessage>(message?.text, CustomMessage::class.java)
                callback?.onCustomMessage(customMessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A single instance of this listener is given to every channel that tryJoinChannel creates, so
     * it always reads the singleton's current state.
     */
    private class RtmChannelListener : io.agora.rtm.RtmChannelListener {

        /**
         * Each update replaces channelAttributes with the whole new list. An attribute whose key
         * is the current user's id (as a decimal string) is passed to getMessage to decide the
         * mute state. The keys "muteOpAudio" and "muteOpVideo" are forwarded to the callback.
         */
        override fun onAttributesUpdated(attributes: MutableList<RtmChannelAttribute>?) {
            Logger.d("聊天室属性更新  $attributes")
            mainScope?.launch(Dispatchers.Main) {
                channelAttributes = attributes
                //detect current user mute status changed
                var dismuteCount = 0
                attributes?.forEach { attribute ->
                    if (attribute.key == UserSession.userId.toString()) {
                        dismuteCount++
                        val mute = getMessage(attribute.value)
                        // Only a change fires the callback and the toast, so repeated updates with
                        // the same value stay silent.
                        if (mute != muted) {
                            muted = mute

                            if (mute) {
                                callback?.onCameraEnabledChanged(true)
                                ToastUtil.show(Tips.e_banned)
                            } else {
                                callback?.onCameraEnabledChanged(false)
                                ToastUtil.show(Tips.cancel_mute)
                            }
                        }
                    } else if (attribute.key == "muteOpAudio") {
                        Logger.d("获取pk中静音对方的值     value=${attribute.value}")
                        // Only the exact string "true" counts; any other value, null included,
                        // reports false.
                        if (attribute.value == "true") {
                            callback?.onAudioEnabledChanged(true)
                        } else {
                            callback?.onAudioEnabledChanged(false)

                        }
                    } else if (attribute.key == "muteOpVideo") {
                        callback?.onRemoteStateChanged(attribute.value == "true")
                    }
                }
                // Example: muted is true and the new list has no key equal to the user's id, so
                // muted becomes false, onCameraEnabledChanged(false) runs and the cancel_mute
                // toast shows.
                if (dismuteCount == 0 && muted == true) {
                    muted = false
                    //检测之前自己被禁麦，但是现在已经取消禁麦了
                    callback?.onCameraEnabledChanged(false)
                    ToastUtil.show(Tips.cancel_mute)
                }

            }
        }

        /**
         * A message without a body or without a sender is dropped without any callback.
         */
        override fun onMessageReceived(rtmMessage: RtmMessage?, fromMember: RtmChannelMember?) {
            if (rtmMessage == null) {
                return;
            }
            if (fromMember == null) {
                return
            }
            val messageBean = MessageBean(fromMember.userId, rtmMessage, false)

            Logger.d(
                "onMessageReceived---原始类容：$channelName ：  ${
                    rtmMessage.rawMessage.let {
                        try {
                            String(it, charset("utf-8"))
                        } catch (_: UnsupportedEncodingException) {
                            null
                        }
                    }
                }   ${rtmMessage.text}"
            )

            // Reads rawMessage rather than text, because sendChannelMessage puts the UTF-8 JSON in
            // rawMessage. If decoding throws, json is null.
            val json = rtmMessage.rawMessage.let {
                try {
                    String(it, charset("utf-8"))
                } catch (_: UnsupportedEncodingException) {
                    null
                }
            }
            // Malformed JSON throws from parseString and ends up in the catch. A JSON null body
            // gives a null customMessage and returns before delivery.
            try {
                val element: JsonElement = JsonParser.parseString(json)
                val customMessage = gson.fromJson<CustomMessage>(element, CustomMessage::class.java)
                messageBean.customMessage = customMessage
                Logger.d("onMessageReceived ---$customMessage")
                if (customMessage == null) {
                    return
                }
                // Delivery is posted to Main: callback first, then roomMsgListener.
                mainScope?.launch(Dispatchers.Main) {
                    callback?.onCustomMessage(customMessage)
                    roomMsgListener?.onReceiveMessage(customMessage)

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private val channelListener = RtmChannelListener()

    var callback: ChatEventListener? = null


    private val gson: Gson by lazy { Gson() }


    // RtmChannel 是 group message 的入口在这个之前调用了 CreateRtmChannel 来创建
    private var channel: RtmChannel? = null
    /**
     * tryJoinChannel does nothing while this is null or empty; resetChannel clears it.
     */
    var channelName: String? = null

    /**
     * Set by attribute updates for the current user and cleared by resetChannel; send checks and
     * isRoomMuted read it.
     */
    var muted = false


    /**
     * Replaced as a whole by updateMutedMembers and read by isUserMuted.
     */
    private var mutedMemberIds: HashSet<Int> = hashSetOf()

    /**
     * Asynchronous retrieves the latest channel attribute from the server
     */
    var channelAttributes: List<RtmChannelAttribute>? = null

    /**
     * The number of join retries since the last resetChannel; retryJoinChannel allows at most
     * three.
     */
    private var retryCount = 0

    var scope: CoroutineScope? = null


    /**
     * null gives false and "1" gives true. Any other value is parsed as a ChannelAttribute JSON,
     * and the user is muted while muteExpire is later than the current time in milliseconds.
     * Example: muteExpire = now + 60000 gives true for the next minute, then false.
     */
    fun getMessage(msg: String?): Boolean {
        if (msg == null) {
            return false
        }
        if (msg == "1") {
            return true
        }

        val bean = gson.fromJson(msg, ChannelAttribute::class.java)
        Logger.d("" + bean.muteExpire)
        Logger.d("" + System.currentTimeMillis())
        return bean.muteExpire > System.currentTimeMillis()
    }

    /**
     * A user counts as muted if they are in mutedMemberIds or if the channel attribute keyed by
     * their id passes getMessage. A missing attribute passes null, which gives false.
     */
    fun isUserMuted(uid: Int): Boolean {
        if (mutedMemberIds.contains(uid) ||
            getMessage(channelAttributes?.firstOrNull { it.key == "$uid" }?.value)
        ) {
            return true
        }
        return false
    }

    var joinJob: Job? = null
    /**
     * The jobs are cancelled first so that a pending delayed join or retry cannot create a new
     * channel after the teardown. Clearing channelName makes any later tryJoinChannel return early
     * until a name is set again.
     */
    fun resetChannel() {
        joinJob?.cancel()
        joinJob = null

        retryJob?.cancel()
        retryJob = null

        retryCount = 0

        /** 初始化话直播间信息 */
        channelName = null
        muted = false

        // 1: Leave the channel
        channel?.leave(null)

        // 2: Release resource the channel object
        // WARNING: 请记得在你离开频道后销毁频道对象防止申请过多资源
        channel?.release()
        channel = null
    }

    /**
     * Even when closeRtm is false and the RTM login is kept, client and scope become null. Sends,
     * joins and the launched callbacks then do nothing until both are set again.
     */
    fun logout(closeRtm: Boolean) {
        resetChannel()

        if (closeRtm) {
            UserSession.rtmEnabled = false
            client?.logout(null)
        }

        RtmManager.listeners.remove(clientListener)
        scope = null
        client = null
    }

    private var retryJob: Job? = null

    /**
     * Each call before the limit schedules tryJoinChannel after 200 ms. Example: retryCount goes
     * 0→1, 1→2, 2→3; on the fourth call the limit is hit, onHangUp runs and a failure toast is
     * posted.
     */
    fun retryJoinChannel() {
        if (retryCount < 3) {
            retryCount++
            Logger.d("加入频道    重试第 $retryCount 次")
            retryJob = scope?.launch {
                delay(200)
                tryJoinChannel()
            }
        } else {
            callback?.onHangUp()
            //挂断
            mainScope?.launch(Dispatchers.Main) {
                // Exceptions from the toast are swallowed so the hang-up path does not throw.
                try {
                    ToastUtil.show("Failed to join the channel")
                } catch (e: Exception) {

                }
            }
        }
    }

    /** Sends a system command of the given type with its JSON content to the channel. */
    fun sendRtmMessage(type: Int, content: String) {
        sendChannelMessage(type, content)
    }

    /**
     * Nothing is sent if client is null or createMessage returns null. The message is filled from
     * UserSession and the arguments, then serialised to UTF-8 JSON in rawMessage. toChannel sends
     * it to the channel, and toPrivate delivers it locally to callback and roomMsgListener.
     */
    fun sendChannelMessage(
        type: Int,
        content: String = "",
        giftId: Int = 0,
        combo: Int = 1,
        giftCount: Int = 1,
        isblindBox: Boolean = false,
        toChannel: Boolean = true,
        toPrivate: Boolean = true,
        flutterColorAndStyle: Int = 0,
        isMysteriousMan: Boolean = false,
        comboId: Long = 0,
        isPremiumEntry: Boolean = false,
        callback: GiftMessageFiller? = null

    ) {
        Logger.d("sendChannelMessage-- type=$type  text=$content")
        client?.let { rtmClient: RtmClient ->
            rtmClient.createMessage()?.let { rtmMessage: RtmMessage ->

                val customMessage = CustomMessage()
                customMessage.userId = UserSession.userId
                customMessage.userName = UserSession.userName
                customMessage.userType = 1
                customMessage.avatar = UserSession.avatar
                customMessage.type = type
                customMessage.content = content

                customMessage.isVip = UserSession.isVip
                customMessage.isSvip = UserSession.isSvip()
                customMessage.isPrivilege =
                    UserSession.person?.hasMultiRoomPrivilege() ?: false || UserSession.isSvip()
                customMessage.giftId = giftId
                customMessage.isblindBox = if (isblindBox) 1 else 0
                customMessage.combo = combo
                customMessage.giftCount = giftCount
                customMessage.uniqueTagUrl =
                    UserSession.globalConfig()?.defaultEventLabel?.imageUrl
                customMessage.flutterColorAndStyle = flutterColorAndStyle.toString()
                customMessage.isMysteriousMan = isMysteriousMan
                customMessage.userLevel =
                    UserSession.personData?.userLevelDetails?.currentLevel ?: 0
                customMessage.isNotAddGift = false
                customMessage.comboId = comboId
                customMessage.isPremiumEntry = isPremiumEntry
                // The filler runs after every field is set, so it can overwrite any of them, and
                // its changes go into the serialised JSON.
                callback?.invoke(customMessage)
                val json: String = gson.toJson(customMessage)
                // If encoding throws, bytes stays empty and that empty payload is what gets
                // attached and sent.
                var bytes =
                    ByteArray(0)
                try {
                    bytes =
                        json.toByteArray(charset("UTF8"))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                //文本消息
                rtmMessage.rawMessage = bytes
                // Room hints, join notices and text messages are subject to the mute check; every
                // other type is sent without it.
                when (type) {
                    CustomMessage.SysRoomHint,
                    CustomMessage.SysJoinLoom, CustomMessage.SysTextMessage -> {
                        //非禁言才能发送
                        if (!isUserMuted(UserSession.userId) && !muted || type == CustomMessage.SysRoomHint) {
                            // Room hints never go to the channel. With toPrivate they are only
                            // delivered locally (the callback and the room listener).
                            if (type != CustomMessage.SysRoomHint && toChannel) {
                                channel?.sendMessage(rtmMessage, SendMessageCallback())
                            }
                            if (toPrivate) {
                                this.callback?.onCustomMessage(customMessage)
                                roomMsgListener?.onReceiveMessage(customMessage)
                            }
                        } else {
                            ToastUtil.show(Tips.e_banned)
                        }
                    }

                    else -> {
                        // No mute check here; a muted user can still send gifts and other types.
                        if (toChannel) {
                            channel?.sendMessage(rtmMessage, SendMessageCallback())
                        }
                        if (toPrivate) {
                            this.callback?.onCustomMessage(customMessage)
                            roomMsgListener?.onReceiveMessage(customMessage)
                        }
                    }
                }
            }
        }

    }


    var client: RtmClient? = null


    /**
     * Returns early while a join is in flight, when RTM is disabled or when there is no channel
     * name. Otherwise it waits one second and, on Main, leaves and releases any previous channel
     * before creating one for channelName. A null channel from createChannel goes to
     * retryJoinChannel.
     */
    fun tryJoinChannel() {
        if (joinJob?.isActive == true) {
            return
        }
        if (!UserSession.rtmEnabled) {
            return
        }

        if (channelName.isNullOrEmpty()) {
            return
        }
        log("创建加入频道任务")
        joinJob = mainScope?.launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                log("doJoinChannel   currChannel=$channelName")

                // RtmChannel 是 group messageByListener 的入口
                channel?.run {
                    leave(null)
                    release()
                }
                channel = client?.createChannel(channelName, channelListener)
                if (channel == null) {
                    retryJoinChannel()
                } else {
                    // 加入频道
                    channel?.join(JoinChannelCallback())
                }
            }
        }
    }


    // 更新禁麦列表
    fun updateMutedMembers(mutedMembers: List<Int>?) {
        // The list replaces the set rather than merging with it. A null list also clears
        // channelAttributes, so isUserMuted then reports false for everyone.
        Logger.d("updateMuteMember-- $mutedMembers")
        mutedMemberIds.clear()
        mutedMembers?.let { mutedMemberIds.addAll(it) }
        if (mutedMembers == null) {
            channelAttributes = null
        }
    }


    /** The live room's listener (LiMeVideoDelegate.roomMessageListener) while a room is open. */
    var roomMsgListener: app.lime.ChatEventListener? = null

    /** The members muted in the room's channel (see updateMutedMembers). */
    val muteList: Set<Int>
        get() = mutedMemberIds

    /**
     * An alias kept for callers that use the older name.
     */
    fun updateMuteList(mutedMembers: List<Int>?) = updateMutedMembers(mutedMembers)

    /**
     * sendChannelMessage under the name the room code calls; a null content is sent as "", and
     * isFromVideoPremium marks the premium room's entry gift as isPremiumEntry does.
     */
    fun sendMessage(
        type: Int,
        content: String? = "",
        giftId: Int = 0,
        combo: Int = 1,
        giftCount: Int = 1,
        isblindBox: Boolean = false,
        toChannel: Boolean = true,
        toPrivate: Boolean = true,
        flutterColorAndStyle: Int = 0,
        isMysteriousMan: Boolean = false,
        comboId: Long = 0,
        isPremiumEntry: Boolean = false,
        callback: GiftMessageFiller? = null,
        isFromVideoPremium: Boolean = false
    ) = sendChannelMessage(
        type, content ?: "", giftId, combo, giftCount, isblindBox, toChannel, toPrivate,
        flutterColorAndStyle, isMysteriousMan, comboId, isPremiumEntry || isFromVideoPremium, callback
    )

    /** Leaves the room's channel and drops the room listener (the RTM login stays). */
    fun release() {
        // Unlike logout, client, scope and callback stay set, so another room can be joined
        // afterwards.
        resetChannel()
        roomMsgListener = null
    }

    /** The live room's RTM channel (its agoraRoomId). */
    var roomId: String?
        get() = channelName
        set(value) {
            // Only stores the name; nothing is joined until joinChannel or tryJoinChannel is
            // called.
            channelName = value
        }

    /** Whether the room muted this user (the channel's mute flag). */
    val isRoomMuted: Boolean
        get() = muted

    /**
     * Holds one listener at a time: a new one replaces the previous one, and null removes it.
     */
    fun addOnRoomMsgListener(listener: app.lime.ChatEventListener?) {
        roomMsgListener = listener
    }

    /** Joins roomId's channel. */
    fun joinChannel() = tryJoinChannel()

    /** A room notice or text (type) from this user, as sendMessage sends it. */
    fun sendRoomNotify(type: Int, content: String?, isMysteriousMan: Boolean = false) =
        sendMessage(type, content, isMysteriousMan = isMysteriousMan)

    /** Whether uid may not talk in the room (muted in the room's channel). */
    fun isUserBlocked(uid: Int): Boolean = isUserMuted(uid)

    /** Whether the room muted this user. */
    val isBanned: Boolean
        get() = muted
}
