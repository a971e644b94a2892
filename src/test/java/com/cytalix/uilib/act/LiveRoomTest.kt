package com.cytalix.uilib.act

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actions.UserSession
import app.rtm.RtmPushManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftListAdapter
import app.lime.audience.HostSelectorAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson
import com.cytalix.uilib.frag.HomeFragment
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.view.MainBottomMenu
import com.cytalix.uselib.net.push.PP_SseDelegate
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.databinding.FragmentLiMeBinding
import com.quadaria.lime_lib.databinding.FragmentLiMeMultiOpBinding
import com.quadaria.lime_lib.databinding.FragmentLiMeVideoOpBinding
import com.quadaria.lime_lib.databinding.FragmentLimeListBinding
import com.quadaria.lime_lib.databinding.LimeItemFollowAnchorListBinding
import com.quadaria.lime_lib.databinding.FragmentVideoTicketBinding
import com.quadaria.lime_lib.frag.LiMeFragment
import com.quadaria.lime_lib.frag.LiMeListFragment
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.quadaria.room_lib.databinding.LimeMultiGiftViewBinding
import event.bus.EventBusHelper
import event.bus.EventMessage
import giftcache.MultiGiftCache
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import jm.NetProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import seat.MultiSeatAdapter
import app.banner.MultiMenuEntity
import com.quadaria.lime_lib.dialog.LiMeMultiMenuDialog
import com.quadaria.lime_lib.dialog.LiMeMultiGoPriChaDialog
import server.TestServer
import app.lime.MultiBeamDelegate
import jm.Tips
import com.quadaria.lime_lib.frag.messages
import io.agora.rtm.RtmMessage
import server.addGift
import server.addLiveRoom
import server.giftsTo
import server.isFollowing
import server.liveBoss
import server.liveMembers
import server.joinLiveRoom
import server.liveMessages
import android.app.Dialog
import app.base.BaseListAdapter.BindingViewHolder
import com.cytalix.uselib.databinding.ItemCzClickBinding
import com.quadaria.lime_lib.databinding.LimeItemVideoAudienceBinding
import com.quadaria.lime_lib.databinding.LimeItemVideoReportPicBinding
import com.cytalix.uselib.dialog.CZDialog
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialogV2
import app.lime.PkManager
import com.quadaria.lime_lib.databinding.FragmentLiMeVideoBinding
import com.quadaria.lime_lib.databinding.LimeItemPkBossBinding
import com.quadaria.lime_lib.dialog.LiMeVideoPkContributionDialog
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import server.recordGift
import server.setCallPrice
import server.addMedal
import com.cytalix.uilib.databinding.ItemGiftWallTabBinding
import com.cytalix.uilib.dialog.GiftWallDialog
import com.cytalix.uselib.R as UselibR
import com.cytalix.uilib.R
import server.callsOf
import com.cytalix.agoralib.frag.DLFragment
import io.agora.rtm.RtmChannel
import com.quadaria.lime_lib.databinding.FragmentLiMeVideoChatBinding
import com.quadaria.lime_lib.dialog.LiMeMultiPerfectMatchDialog

@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {

    /** Live rooms of both kinds on, and one banner atop the list; the boss seat costs 60 coins a minute; pushes over RTM. */
    private val liveConfig = """{"isVoiceChatRoomOn":true,"videoChatRoomConfig":{"isVideoChatRoomOn":true},
        "voiceChatRoomBossPrice":60,"rtmConfig":{"sseChannel":"push-live"},
        "bannerInfoList":{"bannerInfo":[{"type":1,"name":"Spring","imgAddr":"http://127.0.0.1/banner.png"}]}}"""

    /** Starts the app with [config], signs in [email] (with [coins], named [name]) and shows the home tab's live list. */
    private fun liveList(email: String, coins: Int = 0, name: String? = null, follows: Int? = null, config: String = liveConfig): Pair<QFMainActivity, LiMeListFragment> {
        startWithGlobalConfig(config)
        val me = TestServer.server.addAccount(email, EncryptUtils.encryptMD5ToString("secret7"), name)
        TestServer.server.setCoins(me, coins)
        follows?.let { TestServer.server.follow(me, it) }
        val main = openMainScreen(nextStarted(signIn(email, "secret7")))
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_HOME))
        waitFor { screen<QFMainFragment>(main)?.childFragmentManager?.findFragmentByTag("main_home") != null }
        val home = screen<QFMainFragment>(main)!!.childFragmentManager.findFragmentByTag("main_home") as HomeFragment
        home.binding.vp.currentItem = 0
        return main to home.tabFragments[0] as LiMeListFragment
    }

    /** Taps the list's row of [roomId], once the list shows it. */
    private fun openRoom(list: LiMeListFragment, roomId: Int) {
        waitFor { list.limeAdapter?.currentList.orEmpty().any { it.roomId == roomId } }
        val position = list.limeAdapter!!.currentList.indexOfFirst { it.roomId == roomId }
        val rows = (list.binding as FragmentLimeListBinding).rcLime
        rows.measure(0, 0); rows.layout(0, 0, 1080, 20000)
        tap(rows.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** The room screen, once it is open. */
    private fun room(main: QFMainActivity): LiMeFragment {
        waitFor { find(main.supportFragmentManager, LiMeFragment::class.java) != null }
        return find(main.supportFragmentManager, LiMeFragment::class.java)!!
    }

    /** Lays [dialog]'s window out on a 1080x1920 screen, so its lists show rows. */
    private fun lay(dialog: Dialog) {
        val root = dialog.window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** A room left open by a test is closed as its close button would, so the next test's list loads; the push connection is let go (as a sign-out does), so the next user logs in. */
    @After
    fun closeRoom() {
        if (LiMeDelegate.isLiving) LiMeDelegate.closeRoomFragment(false)
        LiMeDelegate.release()
        PkManager.resetPk()
        closeScreens()
        RtmPushManager.release()
    }

    /** The server let [me] into [roomId] and the app joined the room's channel. */
    /** Opens the room's audience list from the op screen and taps [member]'s row: their card, once shown. */
    private fun audienceCard(op: LiMeMultiOpFragment, member: Int): LiMeUserInfoDialogV2 {
        tap((op.binding as FragmentLiMeMultiOpBinding).flmMultiNum)
        val audience = op.audienceDialog!!
        waitFor { audience.memberAdapter?.currentList.orEmpty().any { it.accountId == member } }
        lay(audience)
        val position = audience.memberAdapter!!.currentList.indexOfFirst { it.accountId == member }
        tap(((row(audience.binding().dmaRv, position) as BindingViewHolder<*>).binding as LimeItemVideoAudienceBinding).ivAvatar)
        waitFor { op.childFragmentManager.findFragmentByTag("LiMeUserInfoDialogV2")?.isResumed == true }
        return op.childFragmentManager.findFragmentByTag("LiMeUserInfoDialogV2") as LiMeUserInfoDialogV2
    }

    private fun assertInRoom(me: Int, roomId: Int) {
        waitFor { me in TestServer.server.liveMembers(roomId) && me in RtcEngine.channelUsers(roomId.toString()) }
        assertTrue(me in TestServer.server.liveMembers(roomId))
        assertTrue(me in RtcEngine.channelUsers(roomId.toString()))
    }

    /** Taps the room's close control until the room is closed; it is left on the server and on the channel. */
    private fun closeAndLeave(liMe: LiMeFragment, me: Int, roomId: Int) {
        for (i in 0 until 4) {
            if (!LiMeDelegate.isLiving) break
            tap((liMe.binding as FragmentLiMeBinding).layClose)
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor { me !in TestServer.server.liveMembers(roomId) && me !in RtcEngine.channelUsers(roomId.toString()) }
        assertTrue(me !in TestServer.server.liveMembers(roomId))
        assertTrue(me !in RtcEngine.channelUsers(roomId.toString()))
    }

    /** The multi room [roomId] shows its data and its seats. */
    private fun waitForSeats(liMe: LiMeFragment, roomId: Int) =
        waitFor { runCatching { liMe.multiOpFragment!!.multiData.roomId == roomId && liMe.multiFragment!!.getAdapter() != null }.getOrDefault(false) }

    /** [host] logged in to RTM and on [roomId]'s chat channel, [joined] taking the users it sees join. */
    private fun hostOnChannel(host: Int, roomId: Int, joined: MutableSet<String>): Pair<RtmClient, RtmChannel> {
        val rtm = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null)
        rtm.login(null, host.toString(), null)
        val channel = rtm.createChannel(roomId.toString(), object : RtmChannelListener {
            override fun onAttributesUpdated(attributes: MutableList<RtmChannelAttribute>?) {}
            override fun onMessageReceived(message: RtmMessage?, fromMember: RtmChannelMember?) {}
            override fun onMemberJoined(member: RtmChannelMember) { joined.add(member.userId) }
        })
        channel.join(null)
        return rtm to channel
    }

    /** A push of the room's server ([opCode] 3: the room's events) to [user], as it reaches the app over RTM. */
    private fun push(user: Int, subCode: Int, data: String, opCode: Int = 3) {
        val server = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null)
        server.login(null, "room-server", null)
        val message = server.createMessage()
        message.text = """{"opCode":$opCode,"subCode":$subCode,"retCode":0,"data":$data}"""
        server.sendMessageToPeer(user.toString(), message, SendMessageOptions(), null)
        server.logout(null)
    }

    @Test
    fun theLiveListShowsTheServersRoomsWithItsBannerAndOpensTheTappedRoom() {
        val host = TestServer.server.addHost("Ivy Chen")
        val roomId = TestServer.server.addLiveRoom(host, "Ivy's room")
        val (main, list) = liveList("lia@mail.test")

        waitFor { list.limeAdapter?.currentList.orEmpty().any { it.roomId == roomId } }
        val shown = list.limeAdapter!!.currentList.first { it.roomId == roomId }
        assertEquals("Ivy's room", shown.voiceChatRoom!!.roomTitle)
        assertEquals(View.VISIBLE, (list.binding as FragmentLimeListBinding).bannerView.visibility)

        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { runCatching { liMe.multiFragment!!.requireMultiData().roomId }.getOrNull() == roomId }
        assertEquals(roomId, liMe.multiFragment!!.requireMultiData().roomId)
        assertEquals(roomId, liMe.currentData!!.roomId)
        // the room is what the user sees
        waitFor { liMe.requireView().isShown }
        assertTrue(liMe.requireView().isShown)
    }

    @Test
    fun aFollowedHostWhoIsLiveShowsAtopTheLiveListAndOpensTheRoom() {
        val host = TestServer.server.addHost("Uma Lee")
        val roomId = TestServer.server.addLiveRoom(host, "Uma's room")
        val (main, list) = liveList("uma@mail.test", follows = host)

        waitFor { list.anchorAdapter?.items.orEmpty().isNotEmpty() }
        val item = LimeItemFollowAnchorListBinding.bind(row((list.binding as FragmentLimeListBinding).rcFollowAnchor, 0).itemView)
        assertEquals("Uma Lee", item.tvNickname.text.toString())
        assertEquals(1, item.tvType.background.level) // a multi-host room
        tap(item.layout2)
        val liMe = room(main)
        waitFor { runCatching { liMe.multiFragment!!.requireMultiData().roomId }.getOrNull() == roomId }
        assertEquals(roomId, liMe.multiFragment!!.requireMultiData().roomId)
    }

    @Test
    fun enteringARoomJoinsItsChannelShowsTheHostSendsAMessageAndLeaves() {
        val host = TestServer.server.addHost("Jo Park")
        val roomId = TestServer.server.addLiveRoom(host, "Jo's room")
        // the host is on the room's channel already
        val hostEngine = RtcEngine.create(RuntimeEnvironment.getApplication(), "", object : IRtcEngineEventHandler() {})
        hostEngine.joinChannel(null, roomId.toString(), "", host)
        val (main, list) = liveList("max@mail.test")
        val me = TestServer.server.accountIdByEmail("max@mail.test")!!
        openRoom(list, roomId)
        val liMe = room(main)

        // the server let the user in and the app joined the room's channel (as audience, which the host is not told of)
        assertInRoom(me, roomId)
        waitFor { runCatching { (liMe.multiOpFragment!!.binding as FragmentLiMeMultiOpBinding).tvHostName.text.toString() }.getOrNull() == "Jo Park" }
        val op = liMe.multiOpFragment!!.binding as FragmentLiMeMultiOpBinding
        assertEquals("Jo Park", op.tvHostName.text.toString())

        // a message goes to the room
        waitFor { PP_SseDelegate.hasInterNet && UserSession.rtmLoggedIn }
        op.etMsg.setText("hello room")
        tap(op.ivSendMsg)
        waitFor { TestServer.server.liveMessages(roomId).isNotEmpty() }
        val (sender, content) = TestServer.server.liveMessages(roomId).single()
        assertEquals(me, sender)
        assertTrue(content.contains("hello room"))
        // the server's reply to the send (opCode 5, subCode 27) shows it in the room's chat
        waitFor { liMe.multiOpFragment!!.chatAdapter!!.messages.any { it.what == "hello room" } }

        // closing the room leaves it, on the server and on the channel, and the main screen shows again
        closeAndLeave(liMe, me, roomId)
        hostEngine.leaveChannel()
        waitFor { main.findViewById<View>(R.id.window_container).visibility == View.INVISIBLE }
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.window_container).visibility)
    }

    @Test
    fun theRoomsSmallWindowIsDraggedWithoutGoingBackToFullSize() {
        val host = TestServer.server.addHost("Kim Rowe")
        val roomId = TestServer.server.addLiveRoom(host, "Kim's room")
        val (main, list) = liveList("kit@mail.test")
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { runCatching { liMe.multiOpFragment!!.multiData.roomId }.getOrNull() == roomId }
        // back shows the scroll tip once (back closes it), then shrinks the room to its small window
        main.onBackPressed()
        main.onBackPressed()
        waitFor { liMe.tipView == null }
        main.onBackPressed()
        val window = (liMe.binding as FragmentLiMeBinding).layout
        waitFor { (liMe.binding as FragmentLiMeBinding).hookLay.hookClick }
        assertTrue(LiMeDelegate.isMinimize)

        // the window is dragged down and let go: it stays small
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f))
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LiMeDelegate.isMinimize)
    }

    @Test
    fun aTicketRoomWithTooFewCoinsRefusesToBuyTheTicket() {
        val host = TestServer.server.addHost("Kay Moon")
        val roomId = TestServer.server.addLiveRoom(host, "Kay's premium room", roomType = 2, ticketPrice = 100)
        val (main, list) = liveList("ned@mail.test", coins = 30)
        val me = TestServer.server.accountIdByEmail("ned@mail.test")!!
        openRoom(list, roomId)
        val liMe = room(main)

        // the room shows its ticket, which asks the server whether the user may join
        waitFor { liMe.ticketFragment?.isAdded == true && TestServer.server.received(NetProperty.URL_VIDEO_CHAT_ROOM_CHECK_JOIN_ENABLE).isNotEmpty() }
        val ticket = liMe.ticketFragment!!
        assertEquals(roomId.toString(), TestServer.server.received(NetProperty.URL_VIDEO_CHAT_ROOM_CHECK_JOIN_ENABLE).last()["roomId"])

        // 30 coins for a 100-coin ticket: the app buys nothing and offers a recharge
        tap((ticket.binding as FragmentVideoTicketBinding).fvtTvJoin)
        waitFor { ticket.ticketDialog != null }
        assertNotNull(ticket.ticketDialog)
        assertTrue(TestServer.server.received(NetProperty.URL_VIDEO_BUY_TICKET).none { it["roomId"] == roomId.toString() })
        assertEquals(30, TestServer.server.coinsOf(me))
        assertTrue(me !in TestServer.server.liveMembers(roomId))
    }

    @Test
    fun aGiftSentInARoomTakesTheCoinsAndReachesTheHost() {
        val host = TestServer.server.addHost("Lea Ray")
        val rose = TestServer.server.addGift("Rose", 10)
        val roomId = TestServer.server.addLiveRoom(host, "Lea's room")
        val (main, list) = liveList("ora@mail.test", coins = 50)
        val me = TestServer.server.accountIdByEmail("ora@mail.test")!!
        openRoom(list, roomId)
        val liMe = room(main)

        // the room's data brings its gifts; the op screen's gift button opens them
        waitFor { MultiGiftCache.gifts.any { tab -> tab.gifts.orEmpty().any { it.giftId == rose } } && PP_SseDelegate.hasInterNet }
        tap((liMe.multiOpFragment!!.binding as FragmentLiMeMultiOpBinding).pagGift)
        val dialog = liMe.multiOpFragment!!.giftDialog!!
        val root = dialog.window!!.decorView
        fun list(view: View, type: Class<*>): RecyclerView? = when {
            view is RecyclerView && type.isInstance(view.adapter) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it), type) }
            else -> null
        }
        fun gifts(view: View) = list(view, GiftListAdapter::class.java)
        fun lay() { root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920) }
        waitFor { lay(); (gifts(root)?.adapter as GiftListAdapter?)?.currentList.orEmpty().any { it.giftId == rose } }
        val rows = gifts(root)!!
        val position = (rows.adapter as GiftListAdapter).currentList.indexOfFirst { it.giftId == rose }
        rows.scrollToPosition(position)
        waitFor { lay(); rows.findViewHolderForAdapterPosition(position) != null }
        tap(rows.findViewHolderForAdapterPosition(position)!!.itemView)
        tap(dialog.viewBinding.tvSend)

        // the server took the rose's 10 coins and the host received it
        waitFor { TestServer.server.giftsTo(host).isNotEmpty() }
        assertEquals(listOf(rose), TestServer.server.giftsTo(host))
        assertEquals(40, TestServer.server.coinsOf(me))

        // the room's quick gift: a first tap shows its ripple, a tap on that sends it
        val quick = liMe.multiOpFragment!!.lovelyGift!!
        val op = liMe.multiOpFragment!!.binding as FragmentLiMeMultiOpBinding
        tap(op.layQuickGift)
        tap(op.rippleView)
        waitFor { TestServer.server.giftsTo(host).size == 2 }
        assertEquals(listOf(rose, quick.giftId), TestServer.server.giftsTo(host))
        assertEquals(40 - quick.giftPrice, TestServer.server.coinsOf(me))

        // another anchor takes seat 2; the panel is closed, opened again and she is picked: the next rose is hers, not the host's again
        val anchor = TestServer.server.addHost("Ida Moss")
        push(me, 1, """{"roomId":$roomId,"anchor":{"seatNumber":2,"anchorAccountId":$anchor,"name":"Ida Moss","memberStatus":3}}""")
        waitFor { liMe.multiFragment!!.getAdapter()!!.anchors[1].anchorAccountId == anchor }
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        tap(op.pagGift)
        fun anchors() = list(root, HostSelectorAdapter::class.java)
        waitFor { lay(); (anchors()?.adapter as HostSelectorAdapter?)?.currentList.orEmpty().any { it.anchorInfo?.anchorAccountId == anchor } }
        val row = (anchors()!!.adapter as HostSelectorAdapter).currentList.indexOfFirst { it.anchorInfo?.anchorAccountId == anchor }
        tap(root.findViewById(com.quadaria.lime_lib.R.id.layoutSelectAnchor))
        anchors()!!.scrollToPosition(row)
        waitFor { lay(); anchors()!!.findViewHolderForAdapterPosition(row) != null }
        tap(anchors()!!.findViewHolderForAdapterPosition(row)!!.itemView)
        Thread.sleep(500) // the send button takes one tap each half second
        tap(dialog.viewBinding.tvSend)
        waitFor { TestServer.server.giftsTo(anchor).isNotEmpty() }
        assertEquals(listOf(rose), TestServer.server.giftsTo(anchor))
        assertEquals(listOf(rose, quick.giftId), TestServer.server.giftsTo(host))
    }

    @Test
    fun followingTheRoomsHostFromTheRoom() {
        val host = TestServer.server.addHost("Mae Lin")
        val roomId = TestServer.server.addLiveRoom(host, "Mae's room")
        val (main, list) = liveList("pia@mail.test")
        val me = TestServer.server.accountIdByEmail("pia@mail.test")!!
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { runCatching { liMe.multiOpFragment!!.multiData.roomId }.getOrNull() == roomId && PP_SseDelegate.hasInterNet }
        val follow = (liMe.multiOpFragment!!.binding as FragmentLiMeMultiOpBinding).followView
        assertTrue(!follow.isSelected)

        tap(follow)
        waitFor { TestServer.server.isFollowing(me, host) && follow.isSelected }
        assertTrue(TestServer.server.isFollowing(me, host))
        assertTrue(follow.isSelected)
        assertTrue(follow.isEnabled)
    }

    @Test
    fun theRoomMenuShowsTheAudiencesEntries() {
        val host = TestServer.server.addHost("Nia Sol")
        val roomId = TestServer.server.addLiveRoom(host, "Nia's room")
        val (main, list) = liveList("quin@mail.test")
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { runCatching { liMe.multiOpFragment!!.multiData.roomId }.getOrNull() == roomId }

        // the op screen's menu control shows the room menu, with what a listener not on a seat may do
        tap((liMe.multiOpFragment!!.binding as FragmentLiMeMultiOpBinding).ivRoomMenu)
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog() as LiMeMultiMenuDialog
        assertTrue(menu.isShowing)
        waitFor { (menu.menuAdapter?.itemCount ?: 0) > 0 }
        val entries = (0 until menu.menuAdapter!!.itemCount).map { (menu.menuAdapter!!.getItem(it) as MultiMenuEntity).textString }
        assertEquals(listOf("Recharge", "Broadcast", "Stream settings"), entries)
    }

    @Test
    fun theRoomShowsTheMessagesMembersSeatsAndGiftsItsStreamSends() {
        val host = TestServer.server.addHost("Ola Berg")
        val anchor = TestServer.server.addHost("Pam Cruz")
        val roomId = TestServer.server.addLiveRoom(host, "Ola's room")
        // gift 7 is priced at the banner's top level (300 coins)
        val (main, list) = liveList("ray@mail.test", config = liveConfig.replaceFirst("{", """{"giftConfigs":{"giftConfig":[{"giftId":7,"giftPrice":300}]},"""))
        val me = TestServer.server.accountIdByEmail("ray@mail.test")!!
        waitFor { UserSession.rtmLoggedIn }
        openRoom(list, roomId)
        val liMe = room(main)
        waitForSeats(liMe, roomId)
        val op = liMe.multiOpFragment!!

        // another listener's message shows in the room's chat
        val text = """{"type":1,"sendId":${me + 1000},"name":"Uma","what":"hi all"}"""
        push(me, 23, """{"roomId":$roomId,"content":${Gson().toJson(text)}}""")
        waitFor { op.chatAdapter!!.messages.any { it.what == "hi all" } }
        assertEquals("Uma", op.chatAdapter!!.messages.last().name)

        // the audience grew
        push(me, 25, """{"roomId":$roomId,"memberCount":7}""")
        waitFor { (op.binding as FragmentLiMeMultiOpBinding).tvPeopleCount.text.toString() == "7" }

        // an anchor went on seat 2
        push(me, 1, """{"roomId":$roomId,"anchor":{"seatNumber":2,"anchorAccountId":$anchor,"name":"Pam Cruz","memberStatus":3}}""")
        waitFor { liMe.multiFragment!!.getAdapter()!!.anchors[1].anchorAccountId == anchor }
        assertEquals("Pam Cruz", liMe.multiFragment!!.getAdapter()!!.anchors[1].name)

        // a gift sent in a room crosses the screen
        push(me, 95, """{"roomType":1,"roomId":$roomId,"userName":"Uma","anchorName":"Ola Berg","giftId":1}""")
        waitFor { (liMe.binding as FragmentLiMeBinding).danmu.danmuList.any { it.danmuGift?.userName == "Uma" } }

        // another listener's gift in this room shows its banner
        val gift = """{"type":2,"sendId":${me + 1000},"name":"Uma","giftId":7,"giftCount":1,"reciveName":"Ola Berg","receiveGiftUserId":$host}"""
        push(me, 23, """{"roomId":$roomId,"content":${Gson().toJson(gift)}}""")
        waitFor { (liMe.binding as FragmentLiMeBinding).giftView.childCount > 0 }
        // at the top level its banner takes the looping top-level background
        val banner = (liMe.binding as FragmentLiMeBinding).giftView.tracks[7].viewBinding() as LimeMultiGiftViewBinding
        waitFor { banner.ivDefaultBg.drawable is AnimationDrawable }
        assertTrue(banner.ivDefaultBg.drawable is AnimationDrawable)

        // the host took the user's voice in the chat: the app sends no more text there
        push(me, 21, """{"roomId":$roomId,"accountId":$me}""")
        waitFor { roomId in MultiBeamDelegate.bannedRoomIds && PP_SseDelegate.hasInterNet }
        val op2 = op.binding as FragmentLiMeMultiOpBinding
        op2.etMsg.setText("still here")
        tap(op2.ivSendMsg)
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == Tips.e_banned }
        assertTrue(TestServer.server.liveMessages(roomId).isEmpty())
    }

    @Test
    fun theAudienceControlListsTheUsersInTheRoom() {
        val host = TestServer.server.addHost("Oda Fay")
        val roomId = TestServer.server.addLiveRoom(host, "Oda's room")
        val (main, list) = liveList("rex@mail.test")
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { runCatching { liMe.multiOpFragment!!.multiData.roomId }.getOrNull() == roomId && PP_SseDelegate.hasInterNet }
        // two more users join once the app is in
        for ((email, name) in listOf("una@mail.test" to "Una Vale", "vic@mail.test" to "Vic Moss"))
            TestServer.server.joinLiveRoom(roomId, TestServer.server.addAccount(email, "x", name))

        val op = liMe.multiOpFragment!!
        tap((op.binding as FragmentLiMeMultiOpBinding).flmMultiNum)
        val dialog = op.audienceDialog!!
        fun names() = dialog.memberAdapter?.currentList.orEmpty().map { it.nickName }
        waitFor { names().containsAll(listOf("Una Vale", "Vic Moss")) }
        assertTrue(dialog.isShowing)
        assertTrue(names().containsAll(listOf("Una Vale", "Vic Moss")))
    }

    @Test
    fun aUsersCardFromTheAudienceListShowsTheirNameAndReportsThem() {
        val host = TestServer.server.addHost("Pam Gale")
        val roomId = TestServer.server.addLiveRoom(host, "Pam's room")
        val tess = TestServer.server.addAccount("tess@mail.test", "x", "Tess Quay")
        TestServer.server.joinLiveRoom(roomId, tess)
        val (main, list) = liveList("sid@mail.test")
        val me = TestServer.server.accountIdByEmail("sid@mail.test")!!
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { runCatching { liMe.multiOpFragment!!.multiData.roomId }.getOrNull() == roomId && PP_SseDelegate.hasInterNet }
        val op = liMe.multiOpFragment!!

        // the audience list's row of Tess opens her card
        val card = audienceCard(op, tess)
        assertEquals("Tess Quay", card.binding.tvNickname.text.toString())

        // its warning menu's report entry opens the report, which goes to the server against Tess
        tap(card.binding.ivWarning)
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog() as CZDialog
        assertTrue(menu.isShowing)
        tap(((row(menu.binding.recyclerview, 0) as BindingViewHolder<*>).binding as ItemCzClickBinding).tvTitlie)
        val report = op.reportDialog!!
        assertTrue(report.isShowing)
        // a screenshot picked through its add slot is uploaded to the picture storage and shown at its address
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap(LimeItemVideoReportPicBinding.bind(row(report.viewBinding.rcUp, 0).itemView).tvAddpic)
        pickAPicture(op)
        waitFor { report.picAdapter!!.data.first().startsWith(NetProperty.UPLOAD_IMG_BASE) }
        val compressed = java.io.File(op.fileHelper.dirPath).listFiles { f -> f.name.endsWith("_compress.jpg") }!!.maxBy { it.lastModified() }
        assertTrue(compressed.readBytes().contentEquals(java.net.URL(report.picAdapter!!.data.first()).readBytes()))
        report.viewBinding.edContent.setText("spam in the room")
        tap(report.viewBinding.tvDone)
        waitFor { TestServer.server.reportsAgainst(tess).isNotEmpty() }
        val sent = TestServer.server.reportsAgainst(tess).single()
        assertEquals(me, sent.reporter)
        assertTrue(sent.body.toString().contains("spam in the room"))
    }

    @Test
    fun aHostsCardFromTheAudienceListShowsHerGiftWallAndMedalsAndOpensHerGiftWall() {
        val host = TestServer.server.addHost("Rae Lund")
        val roomId = TestServer.server.addLiveRoom(host, "Rae's room")
        val visitor = TestServer.server.addHost("Uma Post")
        TestServer.server.joinLiveRoom(roomId, visitor)
        // she has been given a tulip, which lights it on her gift wall, and holds a medal
        val tulip = TestServer.server.addGift("Tulip", 10, icon = "${NetProperty.UPLOAD_IMG_BASE}tulip.png")
        TestServer.server.recordGift(TestServer.server.addAccount("fan31@mail.test", "x"), visitor, 10, giftId = tulip)
        TestServer.server.addMedal(visitor, 9, "Star of the month", imageUrl = "${NetProperty.UPLOAD_IMG_BASE}star.png")
        val (main, list) = liveList("card31@mail.test")
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { runCatching { liMe.multiOpFragment!!.multiData.roomId }.getOrNull() == roomId && PP_SseDelegate.hasInterNet }
        val op = liMe.multiOpFragment!!

        // Uma, a host listening in, has a card with her gift wall and medals: each row shows hers, under its title with the count
        val card = audienceCard(op, visitor)
        assertEquals(View.VISIBLE, card.binding.layoutAnchorGiftWall.visibility)
        assertEquals(card.getString(com.quadaria.lime_lib.R.string.title_gift_wall) + "(1)", card.binding.tvGiftWallTitle.text.toString())
        assertEquals(listOf("${NetProperty.UPLOAD_IMG_BASE}tulip.png"), card.giftWallAdapter!!.currentList)
        assertEquals(card.getString(com.quadaria.lime_lib.R.string.title_honor_medals) + "(1)", card.binding.tvHonorMedalsTitle.text.toString())
        assertEquals(listOf("${NetProperty.UPLOAD_IMG_BASE}star.png"), card.honorMedalsAdapter!!.currentList)

        // tapping it opens the gift wall of Uma, with its two tabs named
        tap(card.binding.viewGiftWallClickMask)
        waitFor { card.childFragmentManager.fragments.any { it is GiftWallDialog && it.isResumed } }
        val wall = card.childFragmentManager.fragments.filterIsInstance<GiftWallDialog>().single()
        assertEquals("Uma Post", wall.binding.tvName.text.toString())
        val tabs = (0 until wall.binding.tabLayout.tabCount).map { ItemGiftWallTabBinding.bind(wall.binding.tabLayout.getTabAt(it)!!.customView!!).tvTabName.text.toString() }
        assertEquals(listOf(wall.getString(UselibR.string.gift_wall_tab_all), wall.getString(UselibR.string.gift_wall_tab_lit_up)), tabs)
    }

    /** Opens [roomId] as [email] (with [coins], named [name]), with camera and mic allowed, and taps the op screen's boss control and its dialog's join. */
    private fun applyForTheBossSeat(email: String, coins: Int, roomId: Int, name: String? = null): LiMeFragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val (main, list) = liveList(email, coins, name)
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { runCatching { liMe.multiOpFragment!!.multiData.boss }.getOrNull() != null && PP_SseDelegate.hasInterNet && UserSession.rtmLoggedIn }
        val op = liMe.multiOpFragment!!
        tap((op.binding as FragmentLiMeMultiOpBinding).ivJoin)
        assertTrue(op.bossDialog!!.isShowing)
        tap(op.bossDialog!!.viewBinding.dlbViewJoin)
        return liMe
    }

    @Test
    fun aListenerTakesTheBossSeatAndTheRoomShowsThemOnIt() {
        val host = TestServer.server.addHost("Oda Kim")
        val roomId = TestServer.server.addLiveRoom(host, "Oda's room")
        val liMe = applyForTheBossSeat("rae@mail.test", 100, roomId, name = "Rae")
        val me = TestServer.server.accountIdByEmail("rae@mail.test")!!
        waitFor { TestServer.server.liveBoss(roomId)["bossAccountId"] == me }

        // the server seats the boss with its push (subCode 13)
        push(me, 13, Gson().toJson(mapOf("roomId" to roomId, "boss" to TestServer.server.liveBoss(roomId))))
        val seats = liMe.multiFragment!!.getRecyclerRoom()
        waitFor { liMe.multiFragment!!.getAdapter()!!.boss.bossAccountId == me }
        seats.measure(0, 0); seats.layout(0, 0, 1080, 20000)
        assertEquals("Rae", (seats.findViewHolderForAdapterPosition(1) as MultiSeatAdapter.BossHolder).binding.tvSeatName.text.toString())
        assertTrue((liMe.multiOpFragment!!.binding as FragmentLiMeMultiOpBinding).ivJoin.isSelected)
    }

    @Test
    fun tooFewCoinsForTheBossSeatOfferARecharge() {
        val host = TestServer.server.addHost("Pia Vos")
        val roomId = TestServer.server.addLiveRoom(host, "Pia's room")
        val liMe = applyForTheBossSeat("sol@mail.test", 30, roomId)

        // 30 coins for a 60-coin minute: the server refuses (-25) and the app offers a recharge
        waitFor { liMe.multiOpFragment!!.dialogHost?.dialog?.isShowing == true }
        assertEquals(roomId.toString(), TestServer.server.received(NetProperty.APPLY_TO_BE_BOSS_V2).last()["roomId"])
        assertEquals(0, TestServer.server.liveBoss(roomId)["bossAccountId"])
        val toast = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        assertEquals(RuntimeEnvironment.getApplication().getString(com.cytalix.agoralib.R.string.coins_not_error), toast)
    }

    @Test
    fun takingASeatedAnchorPrivateWithTooFewCoinsOffersARecharge() {
        val host = TestServer.server.addHost("Quin Ash")
        val anchor = TestServer.server.addHost("Rio Belt")
        val roomId = TestServer.server.addLiveRoom(host, "Quin's room")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val (main, list) = liveList("tia@mail.test", coins = 10)
        val me = TestServer.server.accountIdByEmail("tia@mail.test")!!
        waitFor { UserSession.rtmLoggedIn }
        openRoom(list, roomId)
        val liMe = room(main)
        waitForSeats(liMe, roomId)

        // an anchor who takes private calls is on seat 2 (position 3); the user taps its private sign and takes her
        push(me, 1, """{"roomId":$roomId,"anchor":{"seatNumber":2,"anchorAccountId":$anchor,"name":"Rio Belt","memberStatus":3,"privateChatFlag":2}}""")
        waitFor { liMe.multiFragment!!.getAdapter()!!.anchors[1].anchorAccountId == anchor }
        val seats = liMe.multiFragment!!.getRecyclerRoom()
        seats.measure(0, 0); seats.layout(0, 0, 1080, 20000)
        tap((seats.findViewHolderForAdapterPosition(3) as MultiSeatAdapter.AnchorHolder).binding.ivCanPrivate)
        val take = ShadowDialog.getLatestDialog() as LiMeMultiGoPriChaDialog
        assertTrue(take.isShowing)
        tap(take.viewBinding.btnTakeHer)

        // 10 coins for a 50-coin take: the app offers a recharge and asks the server nothing
        waitFor { liMe.multiOpFragment!!.dialogHost?.dialog?.isShowing == true }
        assertTrue(TestServer.server.received(NetProperty.MULTI_TAKE_ANCHOR).none { it["roomId"] == roomId.toString() })
    }

    @Test
    fun aVideoRoomOpenedFromTheListJoinsItOnTheServerAndItsChannel() {
        val host = TestServer.server.addHost("Uma Lind")
        val roomId = TestServer.server.addLiveRoom(host, "Uma's video room", roomType = 2)
        val (main, list) = liveList("uli@mail.test")
        val me = TestServer.server.accountIdByEmail("uli@mail.test")!!
        openRoom(list, roomId)
        val liMe = room(main)

        // the room screen joins: the server lets the user in and the app is on the room's channel
        assertInRoom(me, roomId)
        waitFor { runCatching { (liMe.videoOpFragment!!.binding as FragmentLiMeVideoOpBinding).tvAnchorName.text.toString() }.getOrNull() == "Uma Lind" }
        assertEquals("Uma Lind", (liMe.videoOpFragment!!.binding as FragmentLiMeVideoOpBinding).tvAnchorName.text.toString())

        // closing the room leaves it, on the server and on the channel
        closeAndLeave(liMe, me, roomId)
    }

    @Test
    fun aPkInAVideoRoomShowsBothHostsPointsAndTheHostsTopFans() {
        val host = TestServer.server.addHost("Vera Holm")
        val away = TestServer.server.addHost("Wes Tarn")
        val roomId = TestServer.server.addLiveRoom(host, "Vera's video room", roomType = 2)
        val awayRoom = TestServer.server.addLiveRoom(away, "Wes's video room", roomType = 2)
        val fan = TestServer.server.addAccount("xan@mail.test", "x", "Xan Reed")
        TestServer.server.recordGift(fan, host, 30)
        // the host is on the room's RTM channel and sees the app join it
        val joined = HashSet<String>()
        val (hostRtm, channel) = hostOnChannel(host, roomId, joined)
        val (main, list) = liveList("yul@mail.test")
        val me = TestServer.server.accountIdByEmail("yul@mail.test")!!
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { me.toString() in joined && liMe.videoFragment?.isResumed == true }
        fun send(type: Int, content: String) = channel.sendMessage(hostRtm.createMessage().apply { text = Gson().toJson(mapOf("type" to type, "content" to content)) }, null)

        // a plain-text line on the channel, not a room message, is passed over
        channel.sendMessage(hostRtm.createMessage().apply { text = "Hello there" }, null)
        // the PK is matched, then the points come: the bar shows both and its home part is the home share (120 of 160)
        send(11, """{"homePlayer":{"roomId":$roomId,"hostAccountId":$host},"awayPlayer":{"roomId":$awayRoom,"hostAccountId":$away}}""")
        val video = liMe.videoFragment!!.binding as FragmentLiMeVideoBinding
        waitFor { video.pkBar.visibility == View.VISIBLE }
        video.root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        video.root.layout(0, 0, 1000, 1920)
        send(13, """{"homePoint":{"points":120},"awayPoint":{"points":40}}""")
        waitFor { video.pkBar.binding.pkBarFirst.layoutParams.width == 750 }
        assertEquals("120", video.pkBar.binding.tvHomePoints.text.toString())
        assertEquals("40", video.pkBar.binding.tvAwayPoints.text.toString())
        assertEquals(750, video.pkBar.binding.pkBarFirst.layoutParams.width)

        // a seat of the boss row opens the host's top fans: Xan, who gave the host 30 coins
        tap(((row(video.rcBossMe, 0) as BindingViewHolder<*>).binding as LimeItemPkBossBinding).layout2)
        fun fans() = ShadowDialog.getShownDialogs().filterIsInstance<LiMeVideoPkContributionDialog>().lastOrNull()
        waitFor { fans()?.isShowing == true }
        assertEquals(host.toString(), TestServer.server.received(NetProperty.URL_VIDEO_PK_TOP_FAN).last()["hostId"])
        assertEquals("Xan Reed", fans()!!.viewBinding.top1.tvName.text.toString())
        assertEquals("30", fans()!!.viewBinding.top1.tvCoins.text.toString())
        hostRtm.logout(null)
    }

    @Test
    fun aVideoRoomShowsTheUsersOwnMessageAndItsHintsGreetAndFollowTheHost() {
        val host = TestServer.server.addHost("Abe Cole")
        val roomId = TestServer.server.addLiveRoom(host, "Abe's video room", roomType = 2)
        val (main, list) = liveList("zed@mail.test")
        val me = TestServer.server.accountIdByEmail("zed@mail.test")!!
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { liMe.videoOpFragment?.videoChatFragment?.isResumed == true && PP_SseDelegate.hasInterNet && UserSession.rtmLoggedIn }
        val chat = liMe.videoOpFragment!!.videoChatFragment!!

        // the user's message goes to the server and shows in the room's chat
        (chat.binding as FragmentLiMeVideoChatBinding).etMsg.setText("hello video")
        tap((chat.binding as FragmentLiMeVideoChatBinding).ivSendMsg)
        waitFor { chat.messageAdapter!!.items.any { it.content == "hello video" } && TestServer.server.liveMessages(roomId).isNotEmpty() }
        assertEquals(listOf(me to "hello video"), TestServer.server.liveMessages(roomId))
        assertTrue(chat.messageAdapter!!.items.any { it.content == "hello video" && it.userId == me })

        // the chat's hints: the greeting hint sends the greeting, and the follow hint follows the host
        val hint = (chat.binding as FragmentLiMeVideoChatBinding).hintView
        hint.currentType = hint.sayHi
        tap(hint)
        waitFor { TestServer.server.liveMessages(roomId).size == 2 }
        assertEquals(me to Tips.send_hi, TestServer.server.liveMessages(roomId).last())
        hint.currentType = hint.follow
        tap(hint)
        waitFor { TestServer.server.isFollowing(me, host) }
        assertTrue(TestServer.server.isFollowing(me, host))
    }

    @Test
    fun aVideoRoomsGiftHintOpensItsGiftsItsQuickGiftReachesTheHostAndGoingPrivateCallsTheHost() {
        val host = TestServer.server.addHost("Bea Dunn")
        TestServer.server.addGift("Rose", 10)
        // the room is open for going private, paid with a 30-coin gift; a call with Bea costs 30 coins a minute
        val privateGift = TestServer.server.addGift("Date", 30)
        TestServer.server.setCallPrice(host, 30)
        val roomId = TestServer.server.addLiveRoom(host, "Bea's video room", roomType = 2, privateGiftId = privateGift)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val config = liveConfig.replace(""""isVideoChatRoomOn":true""", """"isVideoChatRoomOn":true,"videoChatRoomGiftConfigs":{"giftConfig":[{"giftId":$privateGift,"giftPrice":30}]}""")
        val (main, list) = liveList("amy@mail.test", coins = 80, config = config)
        val me = TestServer.server.accountIdByEmail("amy@mail.test")!!
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { liMe.videoOpFragment?.videoChatFragment?.isResumed == true && PP_SseDelegate.hasInterNet && UserSession.coinBalance() == 80 && UserSession.rtmLoggedIn }
        val op = liMe.videoOpFragment!!

        // the chat's gift hint opens the room's gifts
        val hint = (op.videoChatFragment!!.binding as FragmentLiMeVideoChatBinding).hintView
        hint.currentType = hint.sendgift
        tap(hint)
        assertTrue(op.giftDialog!!.isShowing)

        // the room's quick gift goes to the host, paid in coins
        val quick = op.lovelyGift!!
        tap((op.binding as FragmentLiMeVideoOpBinding).layQuickGift)
        waitFor { TestServer.server.giftsTo(host).isNotEmpty() }
        assertEquals(listOf(quick.giftId), TestServer.server.giftsTo(host))
        assertEquals(80 - quick.giftPrice, TestServer.server.coinsOf(me))

        // going private: its dialog tells Bea's price and the gift's, and its button pays the gift; the match shows and the call with Bea starts
        tap((op.binding as FragmentLiMeVideoOpBinding).pagGoPrivate)
        val goPrivate = op.goPrivateDialog!!
        assertEquals(String.format(Tips.video_private_price, 5, 30), goPrivate.viewBinding.tvPriceDesc.text.toString())
        assertEquals("30", goPrivate.viewBinding.tvPrice.text.toString())
        tap(goPrivate.viewBinding.layPrivate)
        waitFor { TestServer.server.callsOf(me).isNotEmpty() }
        val call = TestServer.server.callsOf(me).single()
        waitFor { me in RtcEngine.channelUsers(call.roomId.toString()) }
        assertTrue(ShadowDialog.getShownDialogs().any { it is LiMeMultiPerfectMatchDialog })
        assertEquals(host, call.host)
        assertEquals(listOf(quick.giftId, privateGift), TestServer.server.giftsTo(host))
        assertEquals(80 - quick.giftPrice - 30, TestServer.server.coinsOf(me))
        assertTrue(me in RtcEngine.channelUsers(call.roomId.toString()))
        tap(screen<DLFragment>(main)!!.binding.ivClose)
        waitFor { me !in RtcEngine.channelUsers(call.roomId.toString()) }
        // hung up within its 5 free minutes: the call costs nothing
        waitFor { call.endedAt != 0L }
        assertEquals(80 - quick.giftPrice - 30, TestServer.server.coinsOf(me))
    }

    @Test
    fun aTicketBoughtEntersThePremiumRoomsVideoAndChat() {
        val host = TestServer.server.addHost("Cal Eno")
        val roomId = TestServer.server.addLiveRoom(host, "Cal's premium room", roomType = 2, ticketPrice = 100)
        val joined = HashSet<String>()
        val (hostRtm, _) = hostOnChannel(host, roomId, joined)
        val (main, list) = liveList("bo@mail.test", coins = 150)
        val me = TestServer.server.accountIdByEmail("bo@mail.test")!!
        openRoom(list, roomId)
        val liMe = room(main)
        waitFor { liMe.ticketFragment?.isAdded == true && UserSession.coinBalance() == 150 }

        // the ticket is bought: the user is in the room on the server, on its video channel and on its chat channel
        tap((liMe.ticketFragment!!.binding as FragmentVideoTicketBinding).fvtTvJoin)
        assertInRoom(me, roomId)
        waitFor { me.toString() in joined }
        assertTrue(me.toString() in joined)
        assertEquals(50, TestServer.server.coinsOf(me))
        hostRtm.logout(null)
    }

    @Test
    fun takingASeatedAnchorPrivateShowsTheMatchAndStartsTheCallWithHer() {
        val host = TestServer.server.addHost("Dee Fox")
        val anchor = TestServer.server.addHost("Eli Gray")
        val take = TestServer.server.addGift("Take", 50)
        val roomId = TestServer.server.addLiveRoom(host, "Dee's room")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val config = liveConfig.replaceFirst("{", """{"voiceChatRoomTakeAnchorGiftCofig":{"giftId":$take,"giftPrice":50},""")
        val (main, list) = liveList("cy@mail.test", coins = 80, config = config)
        val me = TestServer.server.accountIdByEmail("cy@mail.test")!!
        waitFor { UserSession.rtmLoggedIn && UserSession.coinBalance() == 80 }
        openRoom(list, roomId)
        val liMe = room(main)
        waitForSeats(liMe, roomId)
        push(me, 1, """{"roomId":$roomId,"anchor":{"seatNumber":2,"anchorAccountId":$anchor,"name":"Eli Gray","memberStatus":3,"privateChatFlag":2}}""")
        waitFor { liMe.multiFragment!!.getAdapter()!!.anchors[1].anchorAccountId == anchor }
        val seats = liMe.multiFragment!!.getRecyclerRoom()
        seats.measure(0, 0); seats.layout(0, 0, 1080, 20000)
        val seat = seats.findViewHolderForAdapterPosition(3) as MultiSeatAdapter.AnchorHolder

        // her seat opens her card
        tap(seat.itemView)
        val op = liMe.multiOpFragment!!
        waitFor { op.childFragmentManager.findFragmentByTag("LiMeUserInfoDialogV2")?.isResumed == true }
        assertEquals("Eli Gray", (op.childFragmentManager.findFragmentByTag("LiMeUserInfoDialogV2") as LiMeUserInfoDialogV2).binding.tvNickname.text.toString())

        // her private sign takes her: the server takes the 50 coins, the match shows and the call with her starts
        tap(seat.binding.ivCanPrivate)
        tap((ShadowDialog.getLatestDialog() as LiMeMultiGoPriChaDialog).viewBinding.btnTakeHer)
        waitFor { TestServer.server.callsOf(me).isNotEmpty() }
        val call = TestServer.server.callsOf(me).single()
        waitFor { me in RtcEngine.channelUsers(call.roomId.toString()) }
        assertTrue(ShadowDialog.getShownDialogs().any { it is LiMeMultiPerfectMatchDialog })
        assertEquals(anchor, call.host)
        assertEquals(30, TestServer.server.coinsOf(me))
        assertTrue(me in RtcEngine.channelUsers(call.roomId.toString()))

        // hanging up leaves the call
        tap(screen<DLFragment>(main)!!.binding.ivClose)
        waitFor { me !in RtcEngine.channelUsers(call.roomId.toString()) }
        assertTrue(me !in RtcEngine.channelUsers(call.roomId.toString()))
    }
}
