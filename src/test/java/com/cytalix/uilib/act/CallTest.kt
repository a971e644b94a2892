package com.cytalix.uilib.act

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.rtm.RtmPushManager
import app.rtc.session.CameraStatusHelper
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.agoralib.R as CallR
import com.cytalix.agoralib.frag.DLEndFragment
import com.cytalix.agoralib.frag.DLFragment
import com.cytalix.agoralib.frag.DLopFragment
import app.rtc.session.RtcHelper
import com.cytalix.agoralib.MsgData
import com.cytalix.agoralib.frag.UserHuntFragment
import com.cytalix.agoralib.frag.UserCallFragment
import com.cytalix.uilib.databinding.FragmentAnchorDetailsBinding
import com.cytalix.uilib.databinding.FragmentClubInBinding
import com.cytalix.uilib.databinding.FragmentCallHistoryBinding
import com.cytalix.uilib.frag.ActiveHuntFragment
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uilib.frag.CallHistoryFragment
import com.cytalix.uilib.frag.ClubInFragment
import com.cytalix.uilib.frag.HomeFragment
import com.cytalix.uilib.frag.MessageFragment
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.R as UiR
import com.cytalix.uilib.view.MainBottomMenu
import com.cytalix.uselib.net.push.PP_SseDelegate
import com.google.gson.Gson
import event.bus.EventBusHelper
import event.bus.EventMessage
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServer
import server.addGift
import server.callsOf
import server.recordCall
import server.roomDataOf
import server.giftsTo
import server.isHunting
import server.ratingsOf
import server.setCallPrice
import server.signInAs
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.runBlocking
import app.base.BaseListAdapter
import chat.audio.TimeFormatter
import com.cytalix.agoralib.databinding.ItemDlCommentBinding
import com.cytalix.uilib.databinding.ItemCallHistoryBinding
import jm.Tips
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import com.cytalix.uilib.dialog.RechargeDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallTest {
    @Before
    fun nextDay() = passClickGuard()

    /** The app's push connection outlives a test in this process: let it go, as a sign-out does, so the next user logs in. */
    @After
    fun leavePushes() {
        closeScreens()
        RtmPushManager.release()
        SPUtils.getInstance("").remove("af_status")
    }

    /** The host's app: logged in to RTM as the host; it answers by joining the call's channel and telling the caller to enter. */
    private class HostApp(val id: Int) {
        val joined = ArrayList<Int>()
        val left = ArrayList<Int>()
        val lines = ArrayList<String>()
        val rtc: RtcEngine = RtcEngine.create(RuntimeEnvironment.getApplication(), "", object : IRtcEngineEventHandler() {
            override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray) { lines.add(String(data)) }
            override fun onUserJoined(uid: Int, elapsed: Int) { joined.add(uid) }
            override fun onUserOffline(uid: Int, reason: Int) { left.add(uid) }
        })
        val rtm: RtmClient = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null)

        init { rtm.login(null, id.toString(), null) }

        /** A one-to-one push (opCode 2) to [user], as the call service delivers it. */
        fun push(user: Int, subCode: Int, data: String) {
            val message = rtm.createMessage()
            message.text = """{"opCode":2,"subCode":$subCode,"retCode":0,"data":$data}"""
            rtm.sendMessageToPeer(user.toString(), message, SendMessageOptions(), null)
        }

        fun answer(user: Int, roomId: Int) {
            rtc.joinChannel(null, roomId.toString(), "", id)
            push(user, 8, Gson().toJson(TestServer.server.roomDataOf(roomId)))
        }

        /** Turns the call in [roomId] down on the server, signed in as the host, and tells [user] so. */
        fun refuse(user: Int, roomId: Int) {
            assertEquals(0, runBlocking { PP_NetManager.getApi().userRefuseHunt(roomId = roomId, session = TestServer.server.signInAs(id)) }.retCode)
            push(user, 6, "{}")
        }
    }

    /** The app starts with the call service's pushes on, a user with [coins] signs in and sees the home tab. */
    private fun homeTab(email: String, coins: Int, config: String = ""): HomeFragment {
        startWithGlobalConfig("""{"rtmConfig":{"sseChannel":"push-$email"}$config}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = signedInMeTab(email, "secret5", coins).requireActivity()
        waitFor { UserSession.rtmLoggedIn }
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_HOME))
        return screen<QFMainFragment>(main)!!.childFragmentManager.findFragmentByTag("main_home") as HomeFragment
    }

    /** The host's profile opened from the "Hot" list, once it shows the host. */
    private fun profileOf(home: HomeFragment, name: String): AnchorDetailsFragment =
        openProfile(home, name).also { profile -> waitFor { profile.anchorInfo?.nickName == name } }

    /** The message tab's call history page, shown, which loads the user's calls. */
    private fun callHistory(home: HomeFragment): CallHistoryFragment {
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_MESSAGE))
        val main = home.requireActivity()
        waitFor { (screen<QFMainFragment>(main)?.childFragmentManager?.findFragmentByTag("main_message") as MessageFragment?)?.isBindingInit() == true }
        val messages = screen<QFMainFragment>(main)!!.childFragmentManager.findFragmentByTag("main_message") as MessageFragment
        // the pager makes its pages as it is laid out
        val pager = messages.binding.vp2Msg
        pager.currentItem = 1
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        waitFor { (messages.pagerAdapter!!.fragments[1] as CallHistoryFragment).adapter != null }
        return messages.pagerAdapter!!.fragments[1] as CallHistoryFragment
    }

    /** Taps the profile's call button and returns the call screen once the server has the call. */
    private fun call(profile: AnchorDetailsFragment): DLFragment {
        tap((profile.requireBinding() as FragmentAnchorDetailsBinding).layoutBtnCall)
        val call = screen<DLFragment>(profile.requireActivity())!!
        waitFor { call.childFragmentManager.findFragmentById(CallR.id.flOperate)?.isAdded == true }
        waitFor { TestServer.server.callsOf(UserSession.accountId()).isNotEmpty() }
        return call
    }

    @Test
    fun aCallFromAProfileConnectsChargesAndHangsUpToTheEndScreenWhereTheHostIsRated() {
        val host = TestServer.server.addHost("Hana Lee", age = 25)
        TestServer.server.setCallPrice(host, 60)
        val hostApp = HostApp(host)
        val profile = profileOf(homeTab("call1@mail.test", 100), "Hana Lee")
        val me = UserSession.accountId()
        val call = call(profile)

        // the server has the call, and the calling screen shows the host and its price
        val roomId = TestServer.server.callsOf(me).single().roomId
        val calling = call.childFragmentManager.findFragmentById(CallR.id.flOperate) as UserCallFragment
        assertEquals("Hana Lee", calling.binding.fdTvName.text.toString())
        assertTrue(calling.binding.tvCoin.text.toString().startsWith("60"))

        // the host answers: the user joins the call's channel, the call time runs and the first minute is paid
        hostApp.answer(me, roomId)
        waitFor { me in hostApp.joined }
        assertTrue(me in hostApp.joined)
        waitFor { TestServer.server.coinsOf(me) == 40 }
        assertEquals(40, TestServer.server.coinsOf(me))
        val paidAt = (CameraStatusHelper.callDurationMs / 1000).toInt()
        waitFor { call.binding.tvTime.text.toString() == CameraStatusHelper.formatTime(paidAt + 2) }
        assertEquals(CameraStatusHelper.formatTime(paidAt + 2), call.binding.tvTime.text.toString())

        // hanging up leaves the channel, ends the call on the server and shows the end screen for the host
        tap(call.binding.ivClose)
        val end = screen<DLEndFragment>(profile.requireActivity())!!
        assertEquals("Hana Lee", end.binding.tvName.text.toString())
        waitFor { me in hostApp.left && TestServer.server.callsOf(me).single().endedAt != 0L }
        assertTrue(me in hostApp.left)
        assertTrue(TestServer.server.callsOf(me).single().duration() >= 1)
        assertEquals(40, TestServer.server.coinsOf(me))

        // the end screen's rating: its tags are named; a tag picked with a like is counted for the host
        waitFor { end.tagAdapter?.items?.size == 6 }
        @Suppress("UNCHECKED_CAST")
        val tag = (row(end.binding.rcTag, 0) as BaseListAdapter.BindingViewHolder<ItemDlCommentBinding>).binding
        assertEquals(Tips.good_t_1, tag.tvTag.text.toString())
        tap(tag.tvTag)
        tap(end.binding.tvConfirm)
        waitFor { TestServer.server.ratingsOf(host)?.upTags?.isNotEmpty() == true && TestServer.server.ratingsOf(host)?.up == 1 }
        assertEquals(mapOf(1 to 1), TestServer.server.ratingsOf(host)!!.upTags)
        assertEquals(1, TestServer.server.ratingsOf(host)!!.up)
    }

    @Test
    fun theCallsCoinsFollowTheServersBillingAndItsRechargeReminder() {
        val host = TestServer.server.addHost("Zoe Hart", age = 26)
        TestServer.server.setCallPrice(host, 45)
        val hostApp = HostApp(host)
        val profile = profileOf(homeTab("call8@mail.test", 200), "Zoe Hart")
        val me = UserSession.accountId()
        val call = call(profile)
        hostApp.answer(me, TestServer.server.callsOf(me).single().roomId)
        waitFor { TestServer.server.coinsOf(me) == 155 && call.childFragmentManager.fragments.filterIsInstance<DLopFragment>().firstOrNull()?.isResumed == true }
        val op = call.childFragmentManager.fragments.filterIsInstance<DLopFragment>().first()

        // the server's billing push for the minute paid (as the call service delivers it): the app and the call page follow
        hostApp.push(me, 14, """{"leftDiamond":${TestServer.server.coinsOf(me)}}""")
        waitFor { UserSession.getCoins() == 155 }
        assertEquals(155, UserSession.getCoins())
        assertEquals(op.getString(CallR.string.has_coins_left_string, 155), op.binding.tvRechargeLeftCoins.text.toString())

        // its reminder to recharge: the call page says the coins run short and offers a recharge
        hostApp.push(me, 15, "{}")
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        waitFor { toast() == op.getString(CallR.string.coins_not_error) }
        assertEquals(op.getString(CallR.string.coins_not_error), toast())
        assertTrue(ShadowDialog.getLatestDialog() is RechargeDialog)
        tap(call.binding.ivClose)
        waitFor { me in hostApp.left }
    }

    @Test
    fun aGiftFromTheCallsQuickBarTakesTheCoinsAndReachesTheHost() {
        val host = TestServer.server.addHost("Mia Reed", age = 24)
        val rose = TestServer.server.addGift("Rose", 20)
        val hostApp = HostApp(host)
        val gifts = ""","privateVideoGiftConfig":{"recoreds":[{"gifts":[{"giftId":$rose,"giftName":"Rose","giftPrice":20}]}]}"""
        val profile = profileOf(homeTab("call6@mail.test", 100, gifts), "Mia Reed")
        val me = UserSession.accountId()
        val call = call(profile)
        hostApp.answer(me, TestServer.server.callsOf(me).single().roomId)

        // the connected call's page shows the server's quick gifts; tapping one sends it to the host
        waitFor { call.childFragmentManager.fragments.filterIsInstance<DLopFragment>().firstOrNull()?.giftAdapter?.items?.isNotEmpty() == true }
        val op = call.childFragmentManager.fragments.filterIsInstance<DLopFragment>().first()
        waitFor { PP_SseDelegate.hasInterNet }
        assertEquals(100, UserSession.coinBalance())
        tap(row(op.binding.rvGift, op.giftAdapter!!.items.indexOfFirst { it.giftId == rose }).itemView)
        waitFor { TestServer.server.giftsTo(host).isNotEmpty() }
        assertEquals(listOf(rose), TestServer.server.giftsTo(host))
        assertEquals(80, TestServer.server.coinsOf(me))
        // the app spends from the balance the server gave back
        waitFor { UserSession.coinBalance() == 80 }
        assertEquals(80, UserSession.coinBalance())
        tap(call.binding.ivClose)
        waitFor { me in hostApp.left }
        // one tap sent it once
        assertEquals(listOf(rose), TestServer.server.giftsTo(host))
        assertEquals(80, TestServer.server.coinsOf(me))
    }

    @Test
    fun theCallsChatShowsTheUsersLineAndTheHostsReply() {
        val host = TestServer.server.addHost("Lia Berg", age = 24)
        val hostApp = HostApp(host)
        val call = call(profileOf(homeTab("call9@mail.test", 100), "Lia Berg"))
        val me = UserSession.accountId()
        hostApp.answer(me, TestServer.server.callsOf(me).single().roomId)
        waitFor { call.childFragmentManager.fragments.filterIsInstance<DLopFragment>().firstOrNull()?.msgAdapter != null }
        val op = call.childFragmentManager.fragments.filterIsInstance<DLopFragment>().first()
        // after the list's blank first row
        fun shown() = op.msgAdapter!!.items.drop(1).map { it as MsgData }

        // the user's line reaches the host and shows in the call's list
        op.binding.etMsg.setText("Hello")
        tap(op.binding.ivSendMsg)
        waitFor { hostApp.lines.isNotEmpty() }
        assertEquals(listOf("Hello"), hostApp.lines)
        assertEquals(listOf("Hello"), shown().map { it.content })
        // the host's reply, on the channel's chat stream, shows under the host's name
        while (hostApp.rtc.createDataStream(true, true) < RtcHelper.msgStreamId) continue
        hostApp.rtc.sendStreamMessage(RtcHelper.msgStreamId, "Hi there".toByteArray())
        waitFor { shown().size == 2 }
        assertEquals(listOf("Hi there", "Lia Berg"), shown()[1].let { listOf(it.content, it.nickName) })
    }

    @Test
    fun aRefusedCallEndsWithoutPaying() {
        val host = TestServer.server.addHost("Ivy Moss", age = 24)
        TestServer.server.setCallPrice(host, 30)
        val hostApp = HostApp(host)
        val home = homeTab("call2@mail.test", 100)
        val profile = profileOf(home, "Ivy Moss")
        val me = UserSession.accountId()
        val call = call(profile)

        // the host refuses: the calling screen says so and the call ends, unpaid
        hostApp.refuse(me, TestServer.server.callsOf(me).single().roomId)
        val calling = call.childFragmentManager.findFragmentById(CallR.id.flOperate) as UserCallFragment
        waitFor { calling.binding.lucTvCalling.text.toString() == calling.getString(CallR.string.declined) }
        assertEquals(calling.getString(CallR.string.declined), calling.binding.lucTvCalling.text.toString())
        waitFor { !call.isAdded && TestServer.server.callsOf(me).single().endedAt != 0L }
        assertTrue(!call.isAdded)
        assertEquals(0, TestServer.server.callsOf(me).single().duration())
        assertEquals(100, TestServer.server.coinsOf(me))
        // back on the main screen, the message tab's call history lists it as refused
        tap((profile.requireBinding() as FragmentAnchorDetailsBinding).ivBack)
        waitFor { !profile.isAdded }
        val history = callHistory(home)
        waitFor { history.adapter!!.items.size == 1 }
        @Suppress("UNCHECKED_CAST")
        val refused = (row((history.binding as FragmentCallHistoryBinding).rcCallHistory, 0) as BaseListAdapter.BindingViewHolder<ItemCallHistoryBinding>).binding
        assertEquals(history.getString(UiR.string.f_message_refused), refused.tvContent.text.toString())
    }

    @Test
    fun anUnansweredCallGivesUpUnpaid() {
        val host = TestServer.server.addHost("Nell Ray", age = 26)
        TestServer.server.setCallPrice(host, 30)
        val profile = profileOf(homeTab("call7@mail.test", 100), "Nell Ray")
        val me = UserSession.accountId()
        val call = call(profile)

        // nobody answers: after its 45 s wait the call hangs up and closes
        repeat(47) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        waitFor { !call.isAdded && TestServer.server.callsOf(me).single().endedAt != 0L }
        assertFalse(call.isAdded)
        assertEquals(0, TestServer.server.callsOf(me).single().duration())
        assertEquals(100, TestServer.server.coinsOf(me))
    }

    @Test
    fun huntingAsksTheServerForAMatchAndClosingLeaves() {
        val home = homeTab("call4@mail.test", 0)
        val me = UserSession.accountId()
        tap(home.binding.fhClHunt)
        val hunt = screen<ActiveHuntFragment>(home.requireActivity())!!
        waitFor { TestServer.server.isHunting(me) }
        assertTrue(TestServer.server.isHunting(me))

        tap(hunt.viewBinding.fahViewClose)
        waitFor { !TestServer.server.isHunting(me) && !hunt.isAdded }
        assertFalse(TestServer.server.isHunting(me))
        assertFalse(hunt.isAdded)
    }

    @Test
    fun aMatchOfferedToAHuntingUserJoinsItsRoomAndConnectsOnceAccepted() {
        val host = TestServer.server.addHost("Lia Stone", age = 23)
        val hostApp = HostApp(host)
        // an install attributed to a campaign: an organic one refuses every hunt
        SPUtils.getInstance("").put("af_status", "Non-organic")
        val home = homeTab("call5@mail.test", 0)
        val me = UserSession.accountId()
        tap(home.binding.fhClHunt)
        waitFor { TestServer.server.isHunting(me) }

        // the host takes the match: it waits in the hunt's room and offers it; the app joins that room and shows the host
        val roomId = 810001
        hostApp.rtc.joinChannel(null, roomId.toString(), "", host)
        hostApp.push(me, 22, """{"roomId":$roomId,"anchorId":$host,"anchorName":"Lia Stone","anchorAge":23,"isUserHunting":true}""")
        val main = home.requireActivity()
        waitFor { (main.supportFragmentManager.findFragmentById(UiR.id.window_hunting_container) as? DLFragment)
            ?.childFragmentManager?.findFragmentById(CallR.id.flOperate)?.isResumed == true }
        val call = main.supportFragmentManager.findFragmentById(UiR.id.window_hunting_container) as DLFragment
        val offer = call.childFragmentManager.findFragmentById(CallR.id.flOperate) as UserHuntFragment
        assertEquals("Lia Stone", offer.binding.luhTvName.text.toString())
        waitFor { me in hostApp.joined }
        assertTrue(me in hostApp.joined)

        // accepting hides the offer; the host lets the user in and the call time runs
        tap(offer.binding.luhViewBack)
        assertFalse(offer.binding.luhGroupAccept.isVisible)
        hostApp.push(me, 8, """{"roomId":$roomId,"anchorId":$host,"userId":$me}""")
        waitFor { call.binding.tvTime.text.toString() == CameraStatusHelper.formatTime(2) }
        assertEquals(CameraStatusHelper.formatTime(2), call.binding.tvTime.text.toString())

        // hanging up leaves the room
        tap(call.binding.ivClose)
        waitFor { me in hostApp.left }
        assertTrue(me in hostApp.left)

        // a later match is offered in its turn
        hostApp.rtc.joinChannel(null, "810002", "", host)
        hostApp.push(me, 22, """{"roomId":810002,"anchorId":$host,"anchorName":"Lia Stone","anchorAge":23,"isUserHunting":true}""")
        waitFor { (main.supportFragmentManager.findFragmentById(UiR.id.window_hunting_container) as? DLFragment).let { it != null && it !== call && it.isResumed } }
        val later = main.supportFragmentManager.findFragmentById(UiR.id.window_hunting_container) as DLFragment
        assertTrue(later !== call)
        tap(later.binding.ivClose)
        waitFor { main.supportFragmentManager.findFragmentById(UiR.id.window_hunting_container) == null }
    }

    @Test
    fun theCallHistoryListsTheCallsNewestFirstWhenShown() {
        val jade = TestServer.server.addHost("Jade Park", age = 22)
        val kira = TestServer.server.addHost("Kira Snow", age = 23)
        val home = homeTab("call3@mail.test", 0)
        val me = UserSession.accountId()
        // two calls made before, an hour apart (the newer answered for a minute and a half)
        val at = (System.currentTimeMillis() - 3_600_000) / 60_000 * 60_000 + 30_000
        TestServer.server.recordCall(me, jade, at - 3_600_000)
        TestServer.server.recordCall(me, kira, at, answeredFor = 90)

        val history = callHistory(home)
        waitFor { history.adapter!!.items.size == 2 }
        assertEquals(listOf("Kira Snow", "Jade Park"), history.adapter!!.items.map { it?.objName })
        // each with its time; the user's own answered call as outgoing
        @Suppress("UNCHECKED_CAST")
        val newest = (row((history.binding as FragmentCallHistoryBinding).rcCallHistory, 0) as BaseListAdapter.BindingViewHolder<ItemCallHistoryBinding>).binding
        assertEquals(TimeFormatter.formatMessageTime(at), newest.tvTime.text.toString())
        assertEquals("${history.getString(UiR.string.f_message_outgoing)} 2 ${history.getString(UiR.string.mins)}", newest.tvContent.text.toString())
    }
}
