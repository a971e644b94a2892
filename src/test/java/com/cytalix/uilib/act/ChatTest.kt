package com.cytalix.uilib.act

import android.Manifest
import android.view.View
import android.view.ViewGroup
import com.cytalix.uselib.dialog.RemindAllDialog
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.dialog.CZDialog
import android.widget.EditText
import android.widget.TextView
import app.actions.UserSession
import app.avim.sync.AVIMManager
import app.launch.openChatFragment
import chat.ChatManager
import cn.leancloud.im.v2.LCIMClient
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.callback.LCIMClientCallback
import cn.leancloud.im.v2.callback.LCIMConversationCreatedCallback
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.dblib.TopDatabase
import app.conversation.RoomConversation
import app.conversation.RoomMessage
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.imlib.frag.StrangersConversationFragment
import app.ui.view.LoadingDialog
import com.cytalix.uilib.frag.AccountFragment
import com.cytalix.uilib.dialog.SCAccountDialog
import com.cytalix.uilib.R
import com.cytalix.uilib.frag.MessageFragment
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.view.MainBottomMenu
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import jm.Tips
import server.TestServer
import org.junit.Assert.assertFalse
import server.addPaidMessage
import server.blockStrangers
import com.cytalix.imlib.databinding.ItemMessageChatBinding
import server.addGift

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @After
    fun tearDown() = closeScreens()

    /** Notifications are allowed, so the message tab shows no guide asking for them. */
    @org.junit.Before
    fun notificationsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Signs in (the new account [prepare]d on the server first) and goes to the main screen's message tab, as its bottom menu does. */
    private fun messageTab(email: String, password: String, prepare: (Int) -> Unit = {}): MessageFragment {
        prepare(TestServer.server.addAccount(email, EncryptUtils.encryptMD5ToString(password)))
        val main = openMainScreen(nextStarted(signIn(email, password)))
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_MESSAGE))
        val tabs = screen<QFMainFragment>(main)!!.childFragmentManager
        waitFor { (tabs.findFragmentByTag("main_message") as MessageFragment?)?.pagerAdapter != null }
        return tabs.findFragmentByTag("main_message") as MessageFragment
    }

    private fun conversations(tab: MessageFragment): ConversationsFragment {
        val list = tab.pagerAdapter!!.fragments[0] as ConversationsFragment
        waitFor { list.conversationAdapter != null }
        return list
    }

    /** The other side's IM client, logged in to the IM stand-in. */
    /**
     * Opens the chat with [host] from the main screen once the user's IM client is open; returns it once its
     * conversation is open and the host's profile came from the server (the chat pays for messages to its account).
     */
    private fun openChat(main: QFMainActivity, host: Int, name: String): MessageChatFragment {
        waitFor { AVIMManager.client?.clientId == UserSession.userKey() }
        openChatFragment(main, host.toString(), host, name, null, false)
        val chat = screen<MessageChatFragment>(main)!!
        waitFor { ChatManager.conversation != null && chat.personData?.blacklistStatus != 0 }
        return chat
    }

    private fun otherSide(accountId: Int): LCIMClient {
        val client = LCIMClient.getInstance(accountId.toString())
        client.open(object : LCIMClientCallback() {
            override fun done(client: LCIMClient?, e: LCIMException?) {}
        })
        waitFor { client.clientStatus == LCIMClient.LCIMClientStatus.LCIMClientStatusOpened }
        return client
    }

    /** A text from [host] (named [name]), as the host's app sends it. */
    private fun textFrom(host: Int, name: String, text: String) = LCIMTextMessage().apply {
        this.text = text
        attrs = mapOf("userId" to host.toString(), "accountId" to host, "nickName" to name, "headUrl" to "")
    }

    /** [host] writes [text] to the signed-in user first, from the host's own app; answers the host's conversation. */
    private fun hostWrites(host: Int, name: String, text: String): LCIMConversation {
        var conversation: LCIMConversation? = null
        otherSide(host).createConversation(listOf(UserSession.userKey()), "", null, false, true, object : LCIMConversationCreatedCallback() {
            override fun done(c: LCIMConversation?, e: LCIMException?) { conversation = c }
        })
        waitFor { conversation != null }
        conversation!!.sendMessage(textFrom(host, name, text), null)
        return conversation!!
    }

    @Test
    fun theMessageTabOpensWithItsConversationList() {
        val tab = messageTab("chat1@mail.test", "secret8")
        val list = conversations(tab)
        assertEquals(0, tab.binding.vp2Msg.currentItem)
        assertNotNull(list.view)
        assertEquals(emptyList<Any>(), list.conversationAdapter!!.items)
        // the tab's delete toggle opens the list's edit bar and closes it again
        tap(tab.binding.ivDelete)
        assertEquals(View.VISIBLE, list.viewBinding.layoutDeleteAll.visibility)
        // the toggle takes one tap each half second
        val later = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > later }
        tap(tab.binding.ivDelete)
        assertEquals(View.GONE, list.viewBinding.layoutDeleteAll.visibility)
    }

    @Test
    fun theStrangersEntryOpensTheStrangersListAndItsDeleteBar() {
        // a user who keeps strangers' messages apart (the privacy switch sets this) has the strangers entry
        val tab = messageTab("chat9@mail.test", "secret8") { TestServer.server.blockStrangers(it) }
        val entry = conversations(tab).mHeaderBinding.layoutStrangerMsg.root
        assertEquals(View.VISIBLE, entry.visibility)
        tap(entry)
        val strangers = screen<StrangersConversationFragment>(tab.requireActivity())!!
        // the loading shown while the list loads goes once it is loaded
        val loading = { ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing } }
        waitFor { !loading() }
        assertFalse(loading())
        // the bar with its Cancel, Delete and Select all shows only in edit mode
        val bar = strangers.binding
        assertFalse(bar.tvCancel.isShown || bar.tvDelete.isShown || bar.tvSelectAll.isShown)
        tap(strangers.binding.ivDelete)
        assertEquals(View.VISIBLE, strangers.binding.layoutDeleteAll.visibility)
        assertTrue(bar.tvCancel.isShown && bar.tvDelete.isShown && bar.tvSelectAll.isShown)
        tap(bar.tvCancel)
        assertEquals(View.GONE, bar.layoutDeleteAll.visibility)
    }

    @Test
    fun aMessageSentFromTheChatIsStoredAndTheReceiverHasItUnread() {
        val host = TestServer.server.addHost("Ivy Chen", age = 24, mood = "Tea first")
        // an SVIP member: the server takes nothing for the message
        TestServer.server.setSvip(TestServer.server.addAccount("chat2@mail.test", EncryptUtils.encryptMD5ToString("secret9")))
        val main = openMainScreen(nextStarted(signIn("chat2@mail.test", "secret9")))

        val chat = openChat(main, host, "Ivy Chen")
        // the chat opens with the host's card, from her profile on the server
        fun card() = ItemMessageChatBinding.bind(row(chat.viewBinding.rcMsg, 0).itemView)
        waitFor { card().tvContent.text.toString() == "Ivy Chen, 24" }
        assertEquals("Ivy Chen, 24", card().tvContent.text.toString())
        assertEquals("Tea first", card().tvContentTrans.text.toString())
        // the keyboard opens as the input is touched (Robolectric shows none): the input goes to text mode
        chat.onSoftInputChanged(300)
        val input = chat.requireView().findViewById<View>(R.id.inputView)
        input.findViewById<EditText>(R.id.etInput).setText("Hello Ivy")
        tap(input.findViewById<View>(R.id.ivCallCall))

        val signature = "${UserSession.userKey()}&$host"
        val messages = TopDatabase.getInstance().conversationDao()
        waitFor { messages.getByConversation(signature).any { it.content == "Hello Ivy" } }
        assertEquals("Hello Ivy", messages.getByConversation(signature).single { it.from == UserSession.userKey() }.content)
        val stored = TopDatabase.getInstance().messageDao().getBySignature(signature)!!
        assertEquals("Hello Ivy", stored.lastMsgContent)
        assertEquals(0, stored.unreadCount)

        // the receiver logs in and finds it unread
        val id = ChatManager.conversation!!.conversationId
        val ivy = otherSide(host).getConversation(id)
        assertEquals(1, ivy.unreadMessagesCount)
        assertEquals("Hello Ivy", (ivy.lastMessage as LCIMTextMessage).text)
    }

    @Test
    fun aMessageThatFailedToSendIsSentAgainWhenTapped() {
        val host = TestServer.server.addHost("Zoe Park")
        TestServer.server.setSvip(TestServer.server.addAccount("chat4@mail.test", EncryptUtils.encryptMD5ToString("secret9")))
        val main = openMainScreen(nextStarted(signIn("chat4@mail.test", "secret9")))
        val chat = openChat(main, host, "Zoe Park")
        chat.onSoftInputChanged(300)
        val input = chat.requireView().findViewById<View>(R.id.inputView)

        // the IM connection is down: the message is kept as failed
        val client = AVIMManager.client!!
        client.close(object : LCIMClientCallback() {
            override fun done(client: LCIMClient?, e: LCIMException?) {}
        })
        waitFor { client.clientStatus != LCIMClient.LCIMClientStatus.LCIMClientStatusOpened }
        input.findViewById<EditText>(R.id.etInput).setText("Are you there")
        tap(input.findViewById<View>(R.id.ivCallCall))
        val signature = "${UserSession.userKey()}&$host"
        val messages = TopDatabase.getInstance().conversationDao()
        fun sent() = messages.getByConversation(signature).filter { it.content == "Are you there" }
        waitFor { sent().any { it.sendStatus == 2 } }
        assertEquals(listOf(2), sent().map { it.sendStatus })

        // the failed message shows the resend mark
        val adapter = chat.messageAdapter!!
        waitFor { adapter.items.any { it.content == "Are you there" && it.sendStatus == 2 } }
        fun mark() = ItemMessageChatBinding.bind(row(chat.viewBinding.rcMsg, adapter.items.indexOfFirst { it.content == "Are you there" }).itemView).ivSendStatus
        assertEquals(View.VISIBLE, mark().visibility)
        assertEquals(R.drawable.im_icon_message_resend, shadowOf(mark().drawable).createdFromResId)

        // connected again, tapping the mark sends it: the receiver has it, and the sent message shows no mark
        client.open(object : LCIMClientCallback() {
            override fun done(client: LCIMClient?, e: LCIMException?) {}
        })
        waitFor { client.clientStatus == LCIMClient.LCIMClientStatus.LCIMClientStatusOpened }
        tap(mark())
        val zoe = otherSide(host).getConversation(ChatManager.conversation!!.conversationId)
        waitFor { (zoe.lastMessage as LCIMTextMessage?)?.text == "Are you there" }
        assertEquals("Are you there", (zoe.lastMessage as LCIMTextMessage).text)
        waitFor { sent().any { it.sendStatus == 0 } }
        assertTrue(sent().any { it.sendStatus == 0 })
        waitFor { adapter.items.any { it.content == "Are you there" && it.sendStatus == 0 } }
        assertEquals(View.GONE, mark().visibility)
    }

    @Test
    fun aReceivedMessageShowsUnreadUntilAllIsRead() {
        val host = TestServer.server.addHost("Jo Park")
        val tab = messageTab("chat3@mail.test", "secret10")
        val list = conversations(tab)
        waitFor { AVIMManager.client?.clientId == UserSession.userKey() }

        // the other side writes first, as the app would send it
        val jo = hostWrites(host, "Jo Park", "Hi there")

        fun row() = list.conversationAdapter!!.items.firstOrNull { it.awayAccountId == host }
        waitFor { row()?.unreadCount == 1 }
        assertEquals("Hi there", row()?.lastMsgContent)
        assertEquals(1, row()?.unreadCount)

        tap(tab.binding.ivReadAll)
        waitFor { row()?.unreadCount == 0 }
        assertEquals(0, row()?.unreadCount)
        assertEquals(0, TopDatabase.getInstance().messageDao().getBySignature(row()!!.signature)!!.unreadCount)

        // deleted from its item menu (confirmed), it leaves the list and the database, and the server keeps it deleted
        val signature = row()!!.signature
        val rows = list.viewBinding.rcConversation
        val menu = row(rows, rows.headerCount + list.conversationAdapter!!.items.indexOf(row())).itemView
        tap(menu.findViewById<ViewGroup>(R.id.swipe_right).getChildAt(0))
        tap((ShadowDialog.getLatestDialog() as RemindAllDialog).binding.btnEnd)
        waitFor { row() == null && TopDatabase.getInstance().messageDao().getBySignature(signature) == null }
        assertEquals(null, row())
        assertEquals(null, TopDatabase.getInstance().messageDao().getBySignature(signature))
        val profile = runBlocking { PP_NetManager.getApi().hqUserInfo(userId = UserSession.getAccountId()) }.data!!
        assertEquals(listOf(jo.conversationId), profile.leancloudConvDeletedIds?.map { it.conversationId })
    }

    @Test
    fun aHostWhoBlockedTheUserGetsNoMessage() {
        val host = TestServer.server.addHost("Kit Lane")
        val me = TestServer.server.addAccount("chat5@mail.test", EncryptUtils.encryptMD5ToString("secret9"))
        TestServer.server.setSvip(me)
        TestServer.server.block(host, me)
        val main = openMainScreen(nextStarted(signIn("chat5@mail.test", "secret9")))
        val chat = openChat(main, host, "Kit Lane")
        chat.onSoftInputChanged(300)
        val input = chat.requireView().findViewById<View>(R.id.inputView)
        input.findViewById<EditText>(R.id.etInput).setText("Hello Kit")
        tap(input.findViewById<View>(R.id.ivCallCall))

        // the server refuses: the code's blacklist message shows and nothing is stored or sent
        // the toast shows its text in its own view (utilcode's ToastUtils)
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        waitFor { toast() == Tips.tips_message_blacklist }
        assertEquals(Tips.tips_message_blacklist, toast())
        val signature = "${UserSession.userKey()}&$host"
        assertTrue(TopDatabase.getInstance().conversationDao().getByConversation(signature).none { it.content == "Hello Kit" })
    }

    @Test
    fun aHostBlockedFromTheChatsMenuIsBlockedOnTheServer() {
        val host = TestServer.server.addHost("Lea Moss")
        TestServer.server.addAccount("chat6@mail.test", EncryptUtils.encryptMD5ToString("secret9"))
        val main = openMainScreen(nextStarted(signIn("chat6@mail.test", "secret9")))
        val chat = openChat(main, host, "Lea Moss")
        // the server's profile of the host: neither blocked the other, so the menu offers to block
        assertEquals(1, chat.personData?.blacklistStatus)
        tap(chat.requireView().findViewById(R.id.ivProfile))
        // report first, then block
        val menu = (ShadowDialog.getLatestDialog() as CZDialog).binding.recyclerview
        row(menu, 1).itemView.findViewById<View>(R.id.tv_titlie).performClick()

        fun status() = runBlocking { PP_NetManager.getApi().hqAnchorInfo(userId = host) }.data?.blacklistStatus
        waitFor { status() == 2 }
        assertEquals(2, status())
    }

    @Test
    fun aReceivedMessageIsTranslatedOnceTheChatsTranslateSwitchIsOn() {
        val host = TestServer.server.addHost("Ana Ruiz")
        TestServer.server.addTranslation("Hola", "en", "Hello")
        TestServer.server.addAccount("chat7@mail.test", EncryptUtils.encryptMD5ToString("secret9"))
        val main = openMainScreen(nextStarted(signIn("chat7@mail.test", "secret9")))
        val chat = openChat(main, host, "Ana Ruiz")
        chat.requireView().findViewById<View>(R.id.ivTrans).performClick()

        otherSide(host).getConversation(ChatManager.conversation!!.conversationId).sendMessage(textFrom(host, "Ana Ruiz", "Hola"), null)
        val signature = "${UserSession.userKey()}&$host"
        fun received() = TopDatabase.getInstance().conversationDao().getByConversation(signature).firstOrNull { it.content == "Hola" }
        waitFor { received()?.transContent == "Hello" }
        assertEquals("Hello", received()?.transContent)
    }

    @Test
    fun aHostsPaidMessageIsUnlockedWithItsGift() {
        val host = TestServer.server.addHost("Mia Stone")
        val rose = TestServer.server.addGift("Rose", 30)
        val jsonText = TestServer.server.addPaidMessage(host, rose, listOf("http://127.0.0.1:18481/media/1.jpg"))
        val me = TestServer.server.addAccount("chat8@mail.test", EncryptUtils.encryptMD5ToString("secret9"))
        TestServer.server.setCoins(me, 100)
        val main = openMainScreen(nextStarted(signIn("chat8@mail.test", "secret9")))
        val chat = openChat(main, host, "Mia Stone")

        // the host's app sends the paid message (type 7): the chat shows it locked
        val mia = otherSide(host).getConversation(ChatManager.conversation!!.conversationId)
        mia.sendMessage(LCIMTextMessage().apply {
            text = "[Media message]"
            attrs = mapOf("userId" to host.toString(), "accountId" to host, "nickName" to "Mia Stone", "headUrl" to "",
                "type" to 7, "jsonText" to jsonText)
        }, null)
        val adapter = chat.messageAdapter!!
        fun row() = adapter.items.firstOrNull { it.paidMessage != null }
        waitFor { row() != null }
        assertFalse(row()!!.isUnlocked)

        // unlocking sends its gift: the server takes the coins, the host is told and the row shows it unlocked
        adapter.onPaidMessageClick(row()!!, row()!!.paidMessage, adapter.items.indexOf(row()))
        waitFor { row()!!.isUnlocked }
        assertTrue(row()!!.isUnlocked)
        assertEquals(70, TestServer.server.coinsOf(me))
        waitFor { (mia.lastMessage as LCIMTextMessage?)?.attrs?.get("type") == 4 }
        assertEquals(4, (mia.lastMessage as LCIMTextMessage).attrs["type"])

        // the unlocked message shows its picture; reopened, it is still unlocked (nothing to unlock again, nothing paid)
        fun pictures(chat: MessageChatFragment) = chat.messageAdapter!!.items.indexOfFirst { it.paidMessage != null }.let {
            ItemMessageChatBinding.bind(row(chat.viewBinding.rcMsg, it).itemView)
        }
        // (the row is bound again on the next layout after it was unlocked)
        waitFor { pictures(chat).layMedia.childCount == 1 }
        assertEquals(1, pictures(chat).layMedia.childCount)
        tap(chat.viewBinding.ivBack)
        waitFor { !chat.isAdded }
        val again = openChat(main, host, "Mia Stone")
        waitFor { again.messageAdapter!!.items.any { it.paidMessage != null } }
        assertTrue(again.messageAdapter!!.items.single { it.paidMessage != null }.isUnlocked)
        assertEquals(1, pictures(again).layMedia.childCount)
        assertEquals(View.GONE, pictures(again).tvAction.visibility)
        assertEquals(70, UserSession.coinBalance())
    }

    @Test
    fun theSameTextSentTwiceShowsTwiceWithTheGiftGuideAfterIt() {
        // free messages, and a gift offered after the user's own message
        startWithGlobalConfig("""{"freeMsgCountOrChatCount":5,"messageGiftConfigs":{"lovelyGifts":[{"giftId":1,"giftName":"Rose","giftPrice":10}]}}""")
        val host = TestServer.server.addHost("Nia Bell")
        // a free-chat host: the chat sends to her at once, offering no SVIP first
        TestServer.server.setFreeChatHost(host)
        TestServer.server.addAccount("same28@mail.test", EncryptUtils.encryptMD5ToString("secret9"))
        val main = openMainScreen(nextStarted(signIn("same28@mail.test", "secret9")))
        val chat = openChat(main, host, "Nia Bell")
        waitFor { chat.mViewModel.freeChatState.value == true }
        chat.onSoftInputChanged(300)
        val input = chat.requireView().findViewById<View>(R.id.inputView)
        val signature = "${UserSession.userKey()}&$host"
        fun stored() = TopDatabase.getInstance().conversationDao().getByConversation(signature).filter { it.content == "Hi Nia" }
        for (sent in 1..2) {
            input.findViewById<EditText>(R.id.etInput).setText("Hi Nia")
            tap(input.findViewById<View>(R.id.ivCallCall))
            waitFor { stored().size == sent }
        }

        assertEquals(2, stored().size)
        val rows = chat.messageAdapter!!.items
        waitFor { rows.count { it.content == "Hi Nia" && it.guideType == 0 } == 2 }
        assertEquals(2, rows.count { it.content == "Hi Nia" && it.guideType == 0 })
        assertEquals(1, rows.count { it.guideType == 1 })
    }

    @Test
    fun messagesReadInTheOpenChatAreNoLongerUnread() {
        val host = TestServer.server.addHost("Rae Lin")
        val tab = messageTab("read28@mail.test", "secret10")
        val list = conversations(tab)
        waitFor { AVIMManager.client?.clientId == UserSession.userKey() }
        val rae = hostWrites(host, "Rae Lin", "Are you free")
        fun row() = list.conversationAdapter!!.items.firstOrNull { it.awayAccountId == host }
        waitFor { row()?.unreadCount == 1 }

        // opening the chat reads it
        list.openConversation(row()!!)
        val chat = screen<MessageChatFragment>(tab.requireActivity())!!
        waitFor { row()?.unreadCount == 0 }
        assertEquals(0, row()?.unreadCount)

        // what the host writes while it is open is read as it shows
        rae.sendMessage(textFrom(host, "Rae Lin", "Still there"), null)
        waitFor { chat.messageAdapter!!.items.any { it.content == "Still there" } }
        fun stored() = TopDatabase.getInstance().messageDao().getBySignature(row()!!.signature)!!.unreadCount
        waitFor { stored() == 0 && ChatManager.conversation?.unreadMessagesCount == 0 }
        assertEquals(0, stored())
        assertEquals(0, ChatManager.conversation!!.unreadMessagesCount)
    }

    @Test
    fun aStrangersMessageGoesToTheStrangersEntryAndOutOfTheUnreadTotal() {
        val friend = TestServer.server.addHost("Sam Hale")
        val stranger = TestServer.server.addHost("Tia Ross")
        var total = -1
        AVIMManager.unreadCountListener = { total = it }
        // the user follows one host and turned messages from strangers off
        val tab = messageTab("strange28@mail.test", "secret10") {
            TestServer.server.follow(it, friend)
            TestServer.server.blockStrangers(it)
        }
        val list = conversations(tab)
        waitFor { AVIMManager.client?.clientId == UserSession.userKey() && friend in AVIMManager.scope.value }
        hostWrites(friend, "Sam Hale", "Hi friend")
        hostWrites(stranger, "Tia Ross", "Hi stranger")

        val entry = list.mHeaderBinding.layoutStrangerMsg
        waitFor { entry.tvContent.text.toString() == "Tia Ross: Hi stranger" }
        assertEquals("Tia Ross: Hi stranger", entry.tvContent.text.toString())
        assertEquals(View.VISIBLE, entry.tvMsgCount.visibility)
        waitFor { list.conversationAdapter!!.items.size == 1 && total == 1 }
        assertEquals(listOf(friend), list.conversationAdapter!!.items.map { it.awayAccountId })
        assertEquals(1, total)
        AVIMManager.unreadCountListener = {}
    }

    @Test
    fun deletingTheAccountTakesItsChatsOffTheDevice() {
        val host = TestServer.server.addHost("Vic Lee")
        val me = signedInMeTab("gone31@mail.test", "secret11")
        waitFor { AVIMManager.client?.clientId == UserSession.userKey() }
        hostWrites(host, "Vic Lee", "See you")
        val key = UserSession.userKey()
        val db = TopDatabase.getInstance()
        val ids = { db.messageDao().getByTarget(key).map { it.signature } }
        waitFor { ids().any { db.conversationDao().getByConversation(it).isNotEmpty() } }
        val chats = ids()
        val messages = { chats.flatMap { db.conversationDao().getByConversation(it) } }
        assertTrue(messages().isNotEmpty())

        me.viewBinding.laySignLogin.performClick()
        tap(screen<AccountFragment>(me.requireActivity())!!.binding.layDeleteAccount)
        val confirm = ShadowDialog.getLatestDialog() as SCAccountDialog
        confirm.viewBinding.ivCheck.performClick()
        confirm.viewBinding.btnDelete.performClick()
        waitFor { db.messageDao().getByTarget(key).isEmpty() && messages().isEmpty() }
        assertEquals(emptyList<Any>(), db.messageDao().getByTarget(key))
        assertEquals(emptyList<Any>(), messages())
    }

    @Test
    fun aChatKeptUnderAnotherSignatureJoinsTheHostsConversationWhenSheWrites() {
        val host = TestServer.server.addHost("Wes Orr")
        signedInMeTab("merge32@mail.test", "secret12")
        waitFor { AVIMManager.client?.clientId == UserSession.userKey() }
        // a chat with her kept on the device from before, under another signature
        val db = TopDatabase.getInstance()
        db.messageDao().insert(RoomConversation("earlier", awayAccountId = host, lastMsgContent = "Hello"))
        db.conversationDao().insert(RoomMessage("earlier", content = "Hello", timestamp = "1"))

        hostWrites(host, "Wes Orr", "Hi again")
        waitFor { db.conversationDao().getByConversation("earlier").isEmpty() }
        // her one conversation holds both messages, and the earlier one is gone
        val chat = db.messageDao().getByTarget(UserSession.userKey()).single()
        waitFor { db.conversationDao().getByConversation(chat.signature).size == 2 }
        assertEquals(setOf("Hello", "Hi again"), db.conversationDao().getByConversation(chat.signature).map { it.content }.toSet())
    }

    @Test
    fun aStrangersConversationDeletedFromTheStrangersListIsGone() {
        val stranger = TestServer.server.addHost("Uma Fox")
        val tab = messageTab("strange29@mail.test", "secret10") { TestServer.server.blockStrangers(it) }
        val entry = conversations(tab).mHeaderBinding.layoutStrangerMsg
        waitFor { AVIMManager.client?.clientId == UserSession.userKey() }
        hostWrites(stranger, "Uma Fox", "Hi there")
        waitFor { entry.tvContent.text.toString() == "Uma Fox: Hi there" }
        tap(entry.root)
        val strangers = screen<StrangersConversationFragment>(tab.requireActivity())!!
        waitFor { strangers.conversationAdapter!!.items.size == 1 }

        // select all, delete and confirm: every open list is told (the strangers list reloads, from the delete's
        // worker thread), and the conversation is gone from the list and the device
        var told = false
        val last = { told = true }
        AVIMManager.pendingActions.add(last)
        try {
            tap(strangers.binding.ivDelete)
            tap(strangers.binding.tvSelectAll)
            tap(strangers.binding.tvDelete)
            tap((ShadowDialog.getLatestDialog() as RemindAllDialog).binding.btnEnd)
            waitFor { told && strangers.conversationAdapter!!.items.isEmpty() }
        } finally {
            AVIMManager.pendingActions.remove(last)
        }
        assertTrue(told)
        assertEquals(emptyList<Any>(), strangers.conversationAdapter!!.items)
        assertTrue(TopDatabase.getInstance().messageDao().getByTarget(UserSession.userKey()).none { it.awayAccountId == stranger })
    }
}
