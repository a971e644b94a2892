/*
 * Robolectric tests that drive the chat's gift panel against the in-process TestServer. Each test
 * calls chatWith first: it starts the app with a config naming one gift, gives a new account a
 * coin balance, signs in and opens a chat with a host. pickFirstGift and sendFirstGift then tap
 * through CommonGiftDialog, using firstRow to force layout so list rows exist. The tests check
 * coins on the server and in UserSession, the receiver's IM message, the bag's counts, the order
 * effects play in, or that the recharge dialog opens.
 */
package com.cytalix.uilib.act

import android.view.View
import app.download.FileDownloadManager
import com.cytalix.imlib.bianjava.GiftMsgEntity
import com.opensource.svgaplayer.SVGADrawable
import svga.SVGAEffectPlayer
import java.io.File
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.avim.sync.AVIMManager
import app.gift.GiftListAdapter
import app.launch.openChatFragment
import chat.ChatManager
import cn.leancloud.im.v2.LCIMClient
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.callback.LCIMClientCallback
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uilib.R
import com.cytalix.uselib.dialog.CommonGiftDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import server.TestServer
import server.addGift
import server.addBagGift
import server.giftsTo
import app.gift.GiftBagAdapter

@RunWith(RobolectricTestRunner::class)
class GiftTest {
    /**
     * Closes the screens each test leaves open, so the next test starts from its own launch.
     */
    @After
    fun tearDown() = closeScreens()


    /** The app starts (fetching the global config with the chat's gifts), signs in and opens a chat with [host]. */
    private fun chatWith(host: Int, email: String, coins: Int, giftId: Int): MessageChatFragment {
        startWithGlobalConfig(chatGiftConfig(giftId, 10))
        // The server keeps the MD5 hex of the same password that signIn is given below, and the
        // coin balance is set before sign-in.
        TestServer.server.setCoins(TestServer.server.addAccount(email, EncryptUtils.encryptMD5ToString("secret9")), coins)
        val main = openMainScreen(nextStarted(signIn(email, "secret9")))
        // The IM client must be open under the signed-in user's key before the chat can find its
        // conversation.
        waitFor { AVIMManager.client?.clientId == UserSession.userKey() }
        openChatFragment(main, host.toString(), host, "Gia Moon", null, false)
        // screen returns null when no chat fragment is shown, and !! then fails the test at once.
        val chat = screen<MessageChatFragment>(main)!!
        waitFor { ChatManager.conversation != null }
        // the chat sends gifts to the host once it has fetched the host's profile
        waitFor { ReflectionHelpers.getField<Int>(chat, "targetAccountId") == host }
        return chat
    }

    /** Lays out the dialog's window until [list] shows its first row. */
    private fun firstRow(dialog: CommonGiftDialog, list: () -> RecyclerView?): View {
        val root = dialog.window!!.decorView
        waitFor {
            // A RecyclerView only creates view holders when it is laid out, so every poll
            // re-measures the whole window at an exact 1080x1920 and lays it out again, in case
            // the list's data arrived since the last poll.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            // list is a lambda, so the list is looked up again on each poll; it may be null until
            // the dialog has inflated it.
            list()?.findViewHolderForAdapterPosition(0) != null
        }
        return list()!!.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Taps the chat's gift button and picks the first gift. */
    private fun pickFirstGift(chat: MessageChatFragment): CommonGiftDialog {
        tap(chat.requireView().findViewById<View>(R.id.inputView).findViewById(R.id.ivCallGift))
        // The cast throws if the tap opened some other dialog, which makes the test fail.
        val dialog = ShadowDialog.getLatestDialog() as CommonGiftDialog
        // Searches the view tree depth first and returns the first RecyclerView whose adapter is a
        // GiftListAdapter, or null if the tree has none.
        fun gifts(view: View): RecyclerView? = when {
            view is RecyclerView && view.adapter is GiftListAdapter -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { gifts(view.getChildAt(it)) }
            else -> null
        }
        tap(firstRow(dialog) { gifts(dialog.window!!.decorView) })
        return dialog
    }

    /** Taps the chat's gift button, picks the first gift and sends [count] of it. */
    private fun sendFirstGift(chat: MessageChatFragment, count: Int): CommonGiftDialog {
        val dialog = pickFirstGift(chat)
        // The typed count replaces whatever count the dialog had set.
        dialog.viewBinding.etSendCount.setText(count.toString())
        tap(dialog.viewBinding.tvSend)
        return dialog
    }

    @Test
    fun aGiftSentFromAChatTakesTheCoinsAndReachesTheReceiver() {
        val host = TestServer.server.addHost("Gia Moon")
        val rose = TestServer.server.addGift("Rose", 10)
        val chat = chatWith(host, "gift1@mail.test", 25, rose)
        val me = UserSession.accountId()
        // Sending 2 roses at 10 coins each from 25 coins leaves 25 - 20 = 5.
        sendFirstGift(chat, 2)

        // the server took 2 x 10 coins and the app shows what is left
        waitFor { UserSession.coinBalance() == 5 }
        assertEquals(5, TestServer.server.coinsOf(me))
        assertEquals(5, UserSession.coinBalance())
        // the receiver's IM has the gift message
        val client = LCIMClient.getInstance(host.toString())
        // Opens the host's own IM client, with a callback that ignores the result; the status is
        // polled on the next line instead.
        client.open(object : LCIMClientCallback() { override fun done(client: LCIMClient?, e: LCIMException?) {} })
        waitFor { client.clientStatus == LCIMClient.LCIMClientStatus.LCIMClientStatusOpened }
        val gia = client.getConversation(ChatManager.conversation!!.conversationId)
        waitFor { gia.lastMessage != null }
        val message = gia.lastMessage as LCIMTextMessage
        assertEquals("You received Rose x2", message.text)
        // The attribute is converted through Number, so it equals 2 whatever numeric type it was
        // read as.
        assertEquals(2, (message.attrs["type"] as Number).toInt())
    }

    @Test
    fun aCountPickedFromTheCountListIsSent() {
        val host = TestServer.server.addHost("Gia Moon")
        val chat = chatWith(host, "gift4@mail.test", 150, TestServer.server.addGift("Rose", 10))
        val dialog = pickFirstGift(chat)
        // the count list offers the config's counts (1, 10) and "other"
        tap(dialog.viewBinding.viewSendCountMask)
        val counts = dialog.viewBinding.rvGiftCountSelector
        // Used only to lay out the dialog until the count list shows its first row.
        firstRow(dialog) { counts }
        // Position 1 is the count 10, and 150 - 10 × 10 = 50 is the balance expected below.
        tap(counts.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("10", dialog.viewBinding.etSendCount.text.toString())
        tap(dialog.viewBinding.tvSend)
        waitFor { UserSession.coinBalance() == 50 }
        assertEquals(50, TestServer.server.coinsOf(UserSession.accountId()))
    }

    @Test
    fun giftEffectsGivenAtOncePlayInTurn() {
        val host = TestServer.server.addHost("Gia Moon")
        // The account has 0 coins, which this test does not need, since it plays effects and sends
        // nothing.
        val chat = chatWith(host, "gift3@mail.test", 0, TestServer.server.addGift("Rose", 10))
        val dir = FileDownloadManager.cacheDir.absolutePath
        // both effects were downloaded before
        val effects = listOf("http://127.0.0.1/effects/rose.svga", "http://127.0.0.1/effects/star.svga")
        // Writes a file at the path FileDownloadManager.Task derives for each URL, so each effect
        // is found in the cache.
        effects.forEach { File(dir, FileDownloadManager.Task(it, dir, true).fileName()).writeText("svga") }
        val played = ArrayList<String>()
        // Wraps the existing listener and forwards every call to it, so the fragment's own
        // handling still runs while starts and ends are recorded.
        val shown = chat.getSvgaManager().listener!!
        chat.getSvgaManager().listener = object : SVGAEffectPlayer.PlayListener {
            override fun onStart() { played.add("start " + (chat.viewBinding.svgaIv.drawable as SVGADrawable).videoItem.source); shown.onStart() }
            override fun onEnd() { played.add("end"); shown.onEnd() }
        }

        // Both effects are requested straight away, with no wait between them.
        effects.forEach { url -> chat.playGiftSvga(GiftMsgEntity().apply { svgaUrl = url }) }
        waitFor { played.size == 4 }
        val names = effects.map { FileDownloadManager.Task(it, dir, true).fileName() }
        // Start, end, start, end shows that the second effect waited until the first one had
        // ended.
        assertEquals(listOf("start ${names[0]}", "end", "start ${names[1]}", "end"), played)
        assertEquals(View.GONE, chat.viewBinding.svgaIv.visibility)
    }

    @Test
    fun theGiftPanelsBagShowsTheGiftsTheUserHoldsAndAGiftSentFromItIsNotPaid() {
        val host = TestServer.server.addHost("Bea Moon")
        val rose = TestServer.server.addGift("Rose", 10)
        // 5 coins is below the rose's price of 10.
        val chat = chatWith(host, "bag28@mail.test", 5, rose)
        // Puts 3 roses in the user's bag after sign-in, so the panel has to fetch the bag when it
        // is opened.
        TestServer.server.addBagGift(UserSession.accountId(), rose, 3)

        tap(chat.requireView().findViewById<View>(R.id.inputView).findViewById(R.id.ivCallGift))
        val dialog = ShadowDialog.getLatestDialog() as CommonGiftDialog
        tap(dialog.viewBinding.ivBagGift)
        val bag = dialog.viewBinding.rvBagGiftList
        waitFor { (bag.adapter as GiftBagAdapter?)?.currentList?.size == 1 }
        assertEquals(View.VISIBLE, bag.visibility)
        assertEquals(listOf(rose to 3), (bag.adapter as GiftBagAdapter).currentList.map { it.giftId to it.giftCount })

        // one sent from the bag is taken from it, and the coins stay
        tap(dialog.viewBinding.tvSend)
        // The bag's count goes from 3 to 2 as the server updates it.
        waitFor { (bag.adapter as GiftBagAdapter).currentList.map { it.giftCount } == listOf(2) }
        assertEquals(listOf(2), (bag.adapter as GiftBagAdapter).currentList.map { it.giftCount })
        assertEquals(listOf(rose), TestServer.server.giftsTo(host))
        // The coins stay at 5, so the gift from the bag was not paid for.
        assertEquals(5, TestServer.server.coinsOf(UserSession.accountId()))
        assertEquals(5, UserSession.coinBalance())
    }

    @Test
    fun withTooFewCoinsTheGiftIsNotSentAndRechargeOpens() {
        val host = TestServer.server.addHost("Hal Moon")
        val rose = TestServer.server.addGift("Rose", 10)
        val chat = chatWith(host, "gift2@mail.test", 5, rose)
        // Counts the send-gift requests made so far, so that any new one would show up below.
        val sends = TestServer.server.received(jm.NetProperty.PRIVATE_SEND_GIFT).size
        val dialog = sendFirstGift(chat, 1)
        // Waits until some other dialog has replaced the gift dialog.
        waitFor { ShadowDialog.getLatestDialog() !== dialog }
        assertTrue(ShadowDialog.getLatestDialog() is com.cytalix.uilib.dialog.RechargeDialog)
        // With 5 coins against a price of 10, no send request reaches the server.
        assertEquals(sends, TestServer.server.received(jm.NetProperty.PRIVATE_SEND_GIFT).size)
        assertEquals(5, TestServer.server.coinsOf(UserSession.accountId()))
    }
}
