/*
 * Turns incoming instant-messaging messages into the app's own room message and conversation
 * records, and reads the live-room state. convertToParseBean flattens a text, image or audio
 * message and its attrs map into a MessageParseBean. It takes the peer's fields from attrs keys
 * that depend on whether the current user sent the message. createRoomMessage and
 * createRoomConversation copy that bean into RoomMessage and RoomConversation. dispatchMessage
 * runs all three in that order on the caller's thread, then launches a SaveConversationCoroutine
 * built from both records on the IO dispatcher in the shared scope. The live-room helpers read
 * LiMeDelegate's static flags by reflection and treat any reflection failure as false.
 */
package app.avim.sync

import app.actions.UserSession
import app.conversation.RoomConversation
import app.conversation.RoomMessage
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.messages.LCIMAudioMessage
import cn.leancloud.im.v2.messages.LCIMImageMessage
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.room_lib.frag.QFMainFragment2
import com.cytalix.imlib.bianjava.GiftMsgEntity
import com.cytalix.imlib.bianjava.MessageParseBean
import com.cytalix.imlib.bianjava.RoomMsgEntity
import com.cytalix.uselib.bianjava.NormalVideoMessageEntity
import com.cytalix.uselib.bianjava.PaidMessageEntity
import com.cytalix.uselib.bianjava.video.UnlockPaidMessageEntity
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import jm.Tips
import me.yokeyword.fragmentation.SupportActivity

object MessageBridge {

  @JvmField
  var scope: CoroutineScope? = null

  /**
   * 检查是否在直播
   */
  fun isLiving(): Boolean {
    return try {
      // The field is looked up on the class of the LiMeDelegate value and read with get(null),
      // which treats it as static. A missing field, a non-static field, or a null value that fails
      // the Boolean cast is caught and returns false.
      val field = LiMeDelegate.javaClass.getDeclaredField("isLiving")
      field.isAccessible = true
      field.get(null) as Boolean
    } catch (e: Exception) {
      false
    }
  }

  /** Whether a live room is open (isLiving under the name the launcher calls). */
  fun isEnabled(): Boolean = isLiving()

  /**
   * 检查是否缩小
   */
  fun isMinimized(): Boolean {
    return try {
      // This uses the same reflection as isLiving but on isMinimize, so any failure reads as not
      // minimized. triggerMinimize then goes ahead, and shouldShowFloatingWindow treats an open
      // room as active.
      val field = LiMeDelegate.javaClass.getDeclaredField("isMinimize")
      field.isAccessible = true
      field.get(null) as Boolean
    } catch (e: Exception) {
      false
    }
  }

  /**
   * 构建 RoomConversation
   */
  fun createRoomConversation(conversation: LCIMConversation?, parseMessage: MessageParseBean): RoomConversation {
    // isNullOrEmpty covers both a null conversation and an empty id, and either case falls back to
    // the bean's id; dispatchMessage passes null, so it always uses the bean's id. The !! below
    // cannot fail, because that branch is reached only when the id is non-empty.
    val conversationId = if (conversation?.conversationId.isNullOrEmpty()) {
      parseMessage.conversationId
    } else {
      conversation!!.conversationId
    }

    // unreadCount is 1 when the message came from someone else and 0 when the current user
    // sent it. isGiftMsg is 1 only for type 2.
    return RoomConversation(
      signature = parseMessage.signture,
      conversationId = conversationId,
      unreadCount = if (parseMessage.from != UserSession.userKey()) 1 else 0,
      timestamp = parseMessage.timeStamp,
      awayAvatar = parseMessage.awayAvatar,
      awayNickname = parseMessage.awayNickname,
      awayAccountId = parseMessage.awayAccountId,
      awayDisId = parseMessage.awayDisId,
      lastMsgContent = parseMessage.content,
      lastMsgSender = parseMessage.from,
      conversationType = if (parseMessage.awayDisId == UserSession.getPersonData()?.displayAccountId) 1 else 0,
      giftUrl = parseMessage.giftUrl,
      count = parseMessage.count,
      isGiftMessage = if (parseMessage.type == 2) 1 else 0,
      giftPrice = (parseMessage.type ?: 0),
      giftNum = parseMessage.roomType,
      extraInfo = parseMessage.roomTitle
    ).apply {
      Logger.log("instanceRoomConversation-- $this")
    }
  }

  /**
   * 构建 RoomMessage
   */
  fun createRoomMessage(parseMessage: MessageParseBean): RoomMessage {
    // Plain field copy, but several bean fields land under other names: turnType as giftType,
    // turnButtonTxt as giftCode, roomType as giftStock, cover as bizTag, hostAvatar as bizExtra,
    // hostId as priority, anchorAvatars as sourceTag, roomTitle as sourceExtra and roomId as
    // seqNo. sendStatus is not set here.
    return RoomMessage(
      signature = parseMessage.signture,
      messageId = parseMessage.messageId,
      conversationId = parseMessage.conversationId,
      attributes = parseMessage.attrs,
      msgType = parseMessage.msgType,
      content = parseMessage.content,
      timestamp = parseMessage.timeStamp,
      duration = parseMessage.duration,
      awayDisId = parseMessage.awayDisId,
      awayAccountId = parseMessage.awayAccountId,
      awayNickname = parseMessage.awayNickname,
      awayAvatar = parseMessage.awayAvatar,
      from = parseMessage.from,
      imgWidth = parseMessage.imgWidth,
      imgHeight = parseMessage.imgHeight,
      fileUrl = parseMessage.fileUrl,
      fileLocalPath = parseMessage.fileLocalPath,
      type = parseMessage.type,
      jsonText = parseMessage.jsonText,
      title = parseMessage.title,
      link = parseMessage.link,
      imageUrl = parseMessage.imageUrl,
      giftType = parseMessage.turnType,
      giftCode = parseMessage.turnButtonTxt,
      isActivity = parseMessage.isActivity,
      giftId = parseMessage.giftId,
      giftUrl = parseMessage.giftUrl,
      svgaUrl = parseMessage.svgaUrl,
      count = parseMessage.count,
      giftName = parseMessage.giftName,
      giftPrice = parseMessage.giftPrice,
      giftStock = parseMessage.roomType,
      bizTag = parseMessage.cover,
      bizExtra = parseMessage.hostAvatar,
      priority = parseMessage.hostId,
      sourceTag = parseMessage.anchorAvatars,
      sourceExtra = parseMessage.roomTitle,
      seqNo = parseMessage.roomId,
      paidMessage = parseMessage.paidMessage,
      normalVideoMessage = parseMessage.normalVideoMessageEntity
    ).apply {
      Logger.log("instanceRoomMessage-- $this")
    }
  }

  /**
   * 转换原始消息为解析后的数据
   */
  fun convertToParseBean(avimMessage: LCIMMessage): MessageParseBean {
    // These defaults stay in place when the message is none of the three handled classes: msgType
    // stays -1 like a text message, and both texts stay empty.
    var msgContent = ""
    var msgType = -1
    var extra = ""
    var duration = 0
    var imgWidth = 0
    var imgHeight = 0
    var fileUrl: String? = ""
    var localPath: String? = ""
    var attrs: Map<String, Any>? = null

    // msgType encodes the media kind as -1 text, -2 image and -3 audio. extra becomes the bean's
    // pushContent, while msgContent becomes its display content.
    when (avimMessage) {
      is LCIMTextMessage -> {
        attrs = avimMessage.attrs
        extra = avimMessage.text ?: ""
        msgContent = extra
        msgType = -1
      }

      is LCIMImageMessage -> {
        attrs = avimMessage.attrs
        extra = Tips.getImage_k_string()
        msgContent = "[Image]"
        fileUrl = avimMessage.fileUrl
        localPath = avimMessage.localFilePath
        val metaData = avimMessage.fileMetaData
        try {
          // A missing key turns into the text null, which fails toInt. The empty catch then leaves
          // the size at 0; if only the height fails, the width already parsed is kept.
          imgWidth = metaData?.get("width").toString().toInt()
          imgHeight = metaData?.get("height").toString().toInt()
        } catch (_: Exception) {}
        msgType = -2
      }

      is LCIMAudioMessage -> {
        attrs = avimMessage.attrs
        extra = Tips.getAudio_k_string()
        msgContent = "[Audio]"
        fileUrl = avimMessage.fileUrl
        localPath = avimMessage.localFilePath
        // The duration is rounded up, so 2.1 becomes 3. A result of zero or less falls back to the
        // duration entry in attrs, and if that is absent or not an integer string, the rounded
        // value stays.
        duration = Math.ceil(avimMessage.duration).toInt()
        if (duration <= 0) {
          try {
            duration = attrs?.get("duration").toString().toInt()
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
        msgType = -3
      }
    }

    // isSelf decides which attrs keys describe the other party: the target keys for a message the
    // current user sent, otherwise the sender's own keys. A missing userId, nickName or headUrl
    // becomes the text null, while accountId falls back to 0.
    val isSelf = avimMessage.from == UserSession.userKey()
    val userId = if (isSelf) attrs?.get("targetUserId").toString() else attrs?.get("userId").toString()
    val accountId = try {
      (if (isSelf) attrs?.get("targetAccountId") else attrs?.get("accountId"))?.toString()?.toInt() ?: 0
    } catch (e: Exception) { 0 }
    val nickName = if (isSelf) attrs?.get("targetNickName").toString() else attrs?.get("nickName").toString()
    val headUrl = if (isSelf) attrs?.get("targetAvatar").toString() else attrs?.get("headUrl").toString()

    // A missing or non-numeric isActivity is stored as 0.
    val isActivityValue = try {
      attrs?.get("isActivity")?.toString()?.toInt() ?: 0
    } catch (e: Exception) { 0 }

    var type = 0
    var jsonText = ""
    var turnType = 0
    var turnButtonTxt = ""
    var title = ""
    var link = ""
    var imageUrl = ""
    var giftId = 0
    var giftUrl = ""
    var svgaUrl = ""
    var count = 0
    var giftName = ""
    var giftPrice = 0
    var roomType = 0
    var cover = ""
    var hostAvatar = ""
    var hostId = 0
    var anchorAvatars: String? = null
    var roomTitle = ""
    var roomId = 0
    var paidEntity: PaidMessageEntity? = null
    var unlockPaidEntity: UnlockPaidMessageEntity? = null
    var normalVideoEntity: NormalVideoMessageEntity? = null

    // type selects how jsonText is parsed. Any parse failure is caught below; fields assigned
    // before the throw, including type itself, keep their values, and the rest stay at their
    // defaults.
    if (attrs != null && attrs["type"] != null) {
      try {
        type = attrs["type"].toString().toInt()
        jsonText = attrs["jsonText"] as? String ?: ""
        when (type) {
          1 -> {
            // The JSON is read as a generic map and each field is cast to String. Absent text
            // fields become empty, and a turnType of "3" becomes 3.
            val map = GsonUtils.fromJson(jsonText, Map::class.java) as Map<*, *>?
            title = map?.get("title") as String? ?: ""
            link = map?.get("linkUrl") as String? ?: ""
            imageUrl = map?.get("imageUrl") as String? ?: ""
            // 未提供跳转类型时默认为 1
            turnType = (map?.get("turnType") as String?)?.toInt() ?: 1
            turnButtonTxt = map?.get("turnButtonTxt") as String? ?: ""
          }

          2 -> {
            val giftEntity = GsonUtils.fromJson(jsonText, GiftMsgEntity::class.java)
            giftId = giftEntity.giftId
            giftUrl = giftEntity.giftUrl ?: ""
            svgaUrl = giftEntity.svgaUrl ?: ""
            count = giftEntity.count
            giftName = giftEntity.giftName ?: ""
            giftPrice = giftEntity.giftPrice
          }

          4 -> {
            LogUtils.d("MessageType4:$jsonText")
            unlockPaidEntity = GsonUtils.fromJson(jsonText, UnlockPaidMessageEntity::class.java)
            giftId = unlockPaidEntity?.giftId ?: 0
            giftUrl = unlockPaidEntity?.giftUrl ?: ""
            svgaUrl = unlockPaidEntity?.svgaUrl ?: ""
            // Unlike the other gift fields, count defaults to 1 rather than 0 when the parsed
            // entity is null.
            count = unlockPaidEntity?.count ?: 1
            giftName = unlockPaidEntity?.giftName ?: ""
            giftPrice = unlockPaidEntity?.giftPrice ?: 0
          }

          5 -> {
            // Type 5 replaces the labels set by the message class with the video labels.
            extra = Tips.getVideo_k_string()
            msgContent = "[Video]"
            normalVideoEntity = GsonUtils.fromJson(jsonText, NormalVideoMessageEntity::class.java)
          }

          7 -> {
            LogUtils.d("MessageType7:$jsonText")
            val paidMessage = GsonUtils.fromJson(jsonText, PaidMessageEntity::class.java)
            paidEntity = paidMessage
            // A paid message with media gets a placeholder label. A text-only one shows its text
            // and has type rewritten to 1000, so the stored type differs from the attrs type 7.
            if (!paidMessage.isOnlyText) {
              extra = Tips.getMedia_message()
              msgContent = "[Media message]"
            } else {
              msgContent = paidMessage.textContent ?: ""
              type = 1000
            }
          }

          6 -> {
            val roomEntity = GsonUtils.fromJson(jsonText, RoomMsgEntity::class.java)
            roomType = roomEntity.roomType
            cover = roomEntity.cover ?: ""
            hostAvatar = roomEntity.hostAvatar ?: ""
            hostId = roomEntity.hostId
            // anchorAvatars is serialized back to a JSON string to fit the bean's String? field,
            // and stays null when absent.
            anchorAvatars = roomEntity.anchorAvatars?.let { GsonUtils.toJson(it) }
            roomTitle = roomEntity.roomTitle ?: ""
            roomId = roomEntity.roomId
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    val timeStamp = avimMessage.timestamp.toString()
    // Joins the current user's account id and the peer's userId with &, for example 42&1001. When
    // attrs lacks the key, the second part is the text null.
    val signture = "${UserSession.accountId()}&$userId"

    return MessageParseBean(
      msgType = msgType,
      attrs = attrs,
      content = msgContent,
      pushContent = extra,
      duration = duration,
      awayDisId = userId,
      awayAccountId = accountId,
      awayNickname = nickName,
      awayAvatar = headUrl,
      timeStamp = timeStamp,
      signture = signture,
      messageId = avimMessage.messageId,
      conversationId = avimMessage.conversationId,
      from = avimMessage.from,
      imgWidth = imgWidth,
      imgHeight = imgHeight,
      fileUrl = fileUrl,
      fileLocalPath = localPath,
      type = type,
      jsonText = jsonText,
      turnType = turnType,
      turnButtonTxt = turnButtonTxt,
      title = title,
      link = link,
      imageUrl = imageUrl,
      isActivity = isActivityValue,
      giftId = giftId,
      giftUrl = giftUrl,
      svgaUrl = svgaUrl,
      count = count,
      giftName = giftName,
      giftPrice = giftPrice,
      roomType = roomType,
      cover = cover,
      hostAvatar = hostAvatar,
      hostId = hostId,
      anchorAvatars = anchorAvatars,
      roomTitle = roomTitle,
      roomId = roomId,
      paidMessage = paidEntity,
      unlockPaidMessage = unlockPaidEntity,
      normalVideoMessageEntity = normalVideoEntity
    )
  }

  /**
   * 解析消息并在后台协程中处理
   */
  fun dispatchMessage(avimMessage: LCIMMessage, sendStatus: Int, onComplete: ((RoomMessage) -> Unit)?) {
    // The three conversions run synchronously on the calling thread; only the save is launched as
    // a coroutine.
    val parseMessage = convertToParseBean(avimMessage)
    val roomMessage = createRoomMessage(parseMessage)
    // sendStatus is set after construction because createRoomMessage takes only the bean.
    roomMessage.sendStatus = sendStatus
    val roomConversation = createRoomConversation(null, parseMessage)

    val saveConversationCoroutine = SaveConversationCoroutine(roomConversation, roomMessage, onComplete, true)

    // The lock on AVIMManager's class makes concurrent first calls share one MainScope instead of
    // each creating its own.
    val scopeRef = synchronized(AVIMManager::class.java) {
      run {
        if (scope == null) {
          scope = MainScope()
        }
        scope!!
      }
    }

    // The launch uses Dispatchers.IO although the scope is a MainScope. DoBackgroundCoroutine is
    // built around the save call and then invoked with the launched coroutine's scope.
    scopeRef.launch(Dispatchers.IO) { DoBackgroundCoroutine { saveConversationCoroutine() }(this) }
  }

  /**
   * 触发直播窗口最小化
   */
  fun triggerMinimize() {
    try {
      // Returns early when already minimized. If the flag cannot be read, it counts as not
      // minimized and minimizing is attempted.
      if (isMinimized()) return
      // 反射实例化直播委托并调用 onMinimize()
      val delegateClass = LiMeDelegate.javaClass
      // A new instance is built through the no-arg constructor, even a private one, and onMinimize
      // is called on that new instance. Any failure, such as a missing constructor or method, is
      // only logged.
      val constructor = delegateClass.getDeclaredConstructor()
      constructor.isAccessible = true
      val delegateInstance = constructor.newInstance()
      val method = delegateClass.getDeclaredMethod("onMinimize")
      method.isAccessible = true
      method.invoke(delegateInstance)
    } catch (e: Exception) {
      LogUtils.d("点击广播:${e.message}")
    }
  }

  /**
   * 判断是否显示浮窗
   */
  fun shouldShowFloatingWindow(accountId: Int): Boolean {
    // The result is true whenever the top activity is not a SupportActivity or has no top
    // fragment.
    val topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
    if (topActivity is SupportActivity) {
      if (topActivity.topFragment == null) return true
      var isInRoom = false
      val currentActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
      // The top activity is fetched again. If it holds a QFMainFragment2, an open room that is not
      // minimized makes the result true, whatever the current chat target.
      if (currentActivity is SupportActivity && currentActivity.findFragment(QFMainFragment2::class.java) != null) {
        isInRoom = !isMinimized()
        Logger.log("顶部是语聊房或者直播间 是否弹悬浮窗----------$isInRoom")
      }

      if (isInRoom) return true

      // Otherwise false is returned on the fragment named DLFragment, and on MessageChatFragment
      // when chatting with the same accountId. Chatting with account 7 gives false for accountId 7
      // and true for 8.
      if (topActivity.topFragment.javaClass.canonicalName != "com.cytalix.agoralib.frag.DLFragment") {
        if (topActivity.topFragment.javaClass.canonicalName != "com.cytalix.imlib.frag.MessageChatFragment") {
          return true
        }
        val chatPerson = AVIMManager.chatTargetPerson
        if (chatPerson == null || accountId != chatPerson.accountId) {
          return true
        }
      }
      return false
    }
    return true
  }
}
