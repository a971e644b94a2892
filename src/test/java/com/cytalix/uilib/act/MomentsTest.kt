/*
 * Tests the moments feature end to end against TestServer. It covers feeds with paging, likes,
 * comments and replies, paid unlocks with the coin balance and consumption record, a say-hi gift
 * that reaches the host's IM chat, reporting, comment notices and the author's page. momentsTab
 * creates an account with coins and follows, signs in and opens the moments tab. rowOf scrolls a
 * list to a moment and returns its bound row, openDetails taps that row, and unlockDialog builds
 * on openDetails to reach the paid unlock dialog. Inner fragment 0 is the following list and 2 is
 * the new list. Tests check both server records and the shown views after waitFor.
 */
package com.cytalix.uilib.act

import android.view.View
import app.base.BaseListAdapter
import app.moment.ui.CommentAdapter
import app.ui2.TimeUtils
import app.moment.ui.PaidContentAdapter
import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uilib.dialog.RechargeDialog
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.view.MainBottomMenu
import com.dradabex.moment_lib.dailog.PaidMomentUnlockDialog
import com.dradabex.moment_lib.databinding.ItemCommentBinding
import com.dradabex.moment_lib.databinding.ItemMomentPaidBinding
import com.dradabex.moment_lib.databinding.ItemMyMomentBinding
import com.dradabex.moment_lib.frag.MomentDetailsFrag
import com.cytalix.imlib.frag.MessageChatFragment
import com.dradabex.moment_lib.frag.MomentFragment
import com.dradabex.moment_lib.frag.MomentInnerFragment
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.NetProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import app.actions.UserSession
import com.blankj.utilcode.util.SPUtils
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.callback.LCIMConversationQueryCallback
import cn.leancloud.im.v2.LCIMClient
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.callback.LCIMClientCallback
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.cytalix.uselib.dialog.SendHiConfirmDialog
import com.cytalix.uselib.dialog.ReportImageDialog
import dialog.CommentDialog
import server.addGift
import server.commentAs
import com.dradabex.moment_lib.frag.NotifyFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.TestServer
import server.addMoment
import server.commentsOn
import server.likersOf
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uilib.R as UiR
import com.cytalix.uilib.databinding.FragmentMeBinding
import com.cytalix.uilib.databinding.FragmentXfjlBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.cytalix.uilib.databinding.ItemXfjlBinding
import com.cytalix.uilib.frag.MeFragment
import com.cytalix.uilib.frag.XFJLFragment
import com.dradabex.moment_lib.databinding.ItemCommentNotifyBinding
import com.dradabex.moment_lib.frag.CommentDetailsFragment
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import com.cytalix.uilib.databinding.FragmentXqBinding
import com.cytalix.uilib.frag.XQFragment

@RunWith(RobolectricTestRunner::class)
class MomentsTest {
    @After
    fun tearDown() = closeScreens()


    /**
     * A getter, so each use reads TestServer.server anew.
     */
    private val server get() = TestServer.server

    /** Signs in (with [coins], following [follows]) and goes to the main screen's moments tab, as its bottom menu does. */
    private fun momentsTab(email: String, coins: Int = 0, follows: List<Int> = emptyList()): MomentFragment {
        // The account is stored with the MD5 hex of the same password later given to signIn.
        val me = server.addAccount(email, EncryptUtils.encryptMD5ToString("secret7"))
        server.setCoins(me, coins)
        follows.forEach { server.follow(me, it) }
        val main = openMainScreen(nextStarted(signIn(email, "secret7")))
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_MOMENT))
        val tabs = screen<QFMainFragment>(main)!!.childFragmentManager
        // innerFragments is set later than the fragment is added, so the wait keeps callers'
        // innerFragments!! from failing.
        waitFor { (tabs.findFragmentByTag("main_moment") as MomentFragment?)?.innerFragments != null }
        return tabs.findFragmentByTag("main_moment") as MomentFragment
    }

    /** The list's moments' texts that start with [prefix], in the order shown. */
    private fun texts(list: MomentInnerFragment, prefix: String) =
        list.momentAdapter.getMoments().map { it.content }.filter { it.startsWith(prefix) }

    /** The row of the moment shown with [text] in [list], once the tab shows it. */
    private fun rowOf(tab: MomentFragment, list: MomentInnerFragment, text: String): ItemMyMomentBinding {
        // Moves the pager to the list's page first, so that list is shown and loads.
        tab.binding.viewPager.currentItem = tab.innerFragments!!.indexOf(list)
        waitFor { texts(list, text).isNotEmpty() }
        // The wait matches by prefix, while the position is found by the whole text.
        val position = list.momentAdapter.getMoments().indexOfFirst { it.content == text }
        // Scrolling only requests a position; the holder appears after layout, so it is polled
        // until bound.
        list.binding.recyclerview.scrollToPosition(position)
        var row: ItemMyMomentBinding? = null
        waitFor {
            @Suppress("UNCHECKED_CAST")
            row = (list.binding.recyclerview.findViewHolderForAdapterPosition(position) as BaseListAdapter.BindingViewHolder<ItemMyMomentBinding>?)?.binding
            row != null
        }
        return row!!
    }

    /** Opens the details of the moment shown with [text] by tapping its row, as the list does. */
    private fun openDetails(tab: MomentFragment, list: MomentInnerFragment, text: String): MomentDetailsFrag {
        // The tap goes to the row's layout_2 area, which opens the details screen.
        tap(rowOf(tab, list, text).layout_2)
        val details = screen<MomentDetailsFrag>(tab.requireActivity())!!
        // The details screen binds its views later, so the returned fragment is only handed back
        // once isBindingInit is true.
        waitFor { details.isBindingInit() }
        return details
    }

    @Test
    fun theFeedsLoadFromTheServerWithPagingAndAMomentOpens() {
        val followed = server.addHost("Feed Fay")
        val other = server.addHost("Feed Gus")
        // 25 moments by the followed host, then one by the other host, which makes that one the
        // newest.
        val texts = (1..25).map { "Feed page $it" }
        texts.forEach { server.addMoment(followed, it) }
        server.addMoment(other, "Feed by Gus")
        val tab = momentsTab("feed1@mail.test", follows = listOf(followed))
        // The middle inner fragment is not used by this test.
        val (following, _, new) = tab.innerFragments!!

        // the new tab: the 20 newest first (Gus's, then 19 pages), then loading more brings the other 6 after them
        waitFor { texts(new, "Feed page").size == 19 }
        assertEquals(listOf("Feed by Gus"), texts(new, "Feed by Gus"))
        assertEquals(texts.asReversed().take(19), texts(new, "Feed page"))
        // The new list is shown before loading more, so its refresh layout can load.
        tab.binding.viewPager.currentItem = 2
        new.binding.srl.autoLoadMore()
        // After loading more, all 25 pages appear, newest first, for 26 items in the list.
        waitFor { texts(new, "Feed page").size == 25 }
        assertEquals(texts.asReversed(), texts(new, "Feed page"))

        // following: only the followed host's moments
        waitFor { texts(following, "Feed page").size == 20 }
        assertEquals(texts.asReversed().take(20), texts(following, "Feed page"))
        assertTrue(texts(following, "Feed by Gus").isEmpty())

        // a moment's details open from its row
        val details = openDetails(tab, new, "Feed page 25")
        waitFor { details.binding.tvContent.text.toString() == "Feed page 25" }
        assertEquals("Feed page 25", details.binding.tvContent.text.toString())
    }

    @Test
    fun aMomentIsLikedAndUnliked() {
        val host = server.addHost("Like Lia")
        val moment = server.addMoment(host, "Like me")
        val tab = momentsTab("like1@mail.test")
        val me = server.accountIdByEmail("like1@mail.test")!!
        val details = openDetails(tab, tab.innerFragments!![2], "Like me")

        // The first tap likes: the count shows "1" and the server records exactly this user.
        tap(details.binding.lvLike)
        waitFor { details.binding.lvLike.text.toString() == "1" }
        assertEquals(setOf(me), server.likersOf(moment))
        assertEquals("1", details.binding.lvLike.text.toString())

        // A second tap unlikes, back to "0" and no likers.
        tap(details.binding.lvLike)
        waitFor { details.binding.lvLike.text.toString() == "0" }
        assertEquals(emptySet<Int>(), server.likersOf(moment))
    }

    @Test
    fun aCommentAndAReplyAreSentAndShown() {
        val host = server.addHost("Talk Tia")
        val moment = server.addMoment(host, "Say something")
        val tab = momentsTab("talk1@mail.test")
        val me = server.accountIdByEmail("talk1@mail.test")!!
        val details = openDetails(tab, tab.innerFragments!![2], "Say something")
        val comments = details.binding.recyclerview.adapter as CommentAdapter
        // the moment's comments (none yet) have loaded
        waitFor { details.binding.recyclerview.visibility == View.GONE }

        details.binding.etComment.setText("Lovely view")
        tap(details.binding.ivSend)
        waitFor { comments.items.any { it.content == "Lovely view" } }
        // commentsOn lists (author, text) pairs in the order the server received them.
        assertEquals(listOf(me to "Lovely view"), server.commentsOn(moment))
        assertEquals("Lovely view", comments.items[0].content)
        // the moment and the comment are dated now, as the app reads the server's seconds
        val postedAt = listOf(tab.innerFragments!![2].momentAdapter.getMoments().first { it.content == "Say something" }.createTime, comments.items[0].commentTime)
        postedAt.forEach { assertTrue(Math.abs(TimeUtils.toMillis(it) - System.currentTimeMillis()) < 120_000) }

        // tapping the comment starts a reply to it
        waitFor { details.binding.recyclerview.findViewHolderForAdapterPosition(0) != null }
        @Suppress("UNCHECKED_CAST")
        val row = (details.binding.recyclerview.findViewHolderForAdapterPosition(0) as BaseListAdapter.BindingViewHolder<ItemCommentBinding>).binding
        // Tapping the comment sets it as the reply target, so the next send is nested under it in
        // expandComments rather than listed at the top level.
        tap(row.clParent)
        details.binding.etComment.setText("Thanks")
        tap(details.binding.ivSend)
        waitFor { comments.items[0].expandComments.any { it.content == "Thanks" } }
        // The server keeps the reply as a second comment by the same user.
        assertEquals(listOf(me to "Lovely view", me to "Thanks"), server.commentsOn(moment))
        assertEquals("Thanks", comments.items[0].expandComments[0].content)
    }

    /** Opens the paid moment's details and taps its locked cell, which opens the unlock dialog. */
    private fun unlockDialog(email: String, coins: Int, text: String): Pair<MomentDetailsFrag, PaidMomentUnlockDialog> {
        val tab = momentsTab(email, coins)
        val details = openDetails(tab, tab.innerFragments!![2], text)
        // The first photo cell is polled until bound, then checked as locked before it is tapped.
        waitFor { details.binding.rvPhotos.findViewHolderForAdapterPosition(0) != null }
        @Suppress("UNCHECKED_CAST")
        val cell = (details.binding.rvPhotos.findViewHolderForAdapterPosition(0) as BaseListAdapter.BindingViewHolder<ItemMomentPaidBinding>).binding
        assertEquals(View.VISIBLE, cell.groupLock.visibility)
        tap(cell.root)
        // The dialog opens asynchronously; ShadowDialog.getLatestDialog returns the most recently
        // created dialog.
        waitFor { ShadowDialog.getLatestDialog() is PaidMomentUnlockDialog }
        return details to ShadowDialog.getLatestDialog() as PaidMomentUnlockDialog
    }

    @Test
    fun aPaidMomentUnlocksWithCoinsTheAppsBalanceFollowsAndTheConsumptionRecordListsIt() {
        val host = server.addHost("Paid Pia")
        // Price 50 with one paid image; the cell stays locked until it is paid for.
        server.addMoment(host, "Paid one", price = 50, paidImages = listOf("http://127.0.0.1:1/paid1.jpg"))
        val (details, dialog) = unlockDialog("paid1@mail.test", 80, "Paid one")
        // The session balance must first show the starting 80 coins, so the later drop to 30 is
        // seen as a change.
        waitFor { UserSession.getCoins() == 80 }

        tap(dialog.viewBinding.tvUnlock)
        val paid = { details.binding.rvPhotos.adapter as PaidContentAdapter }
        waitFor { paid().paidContentEntity.isUnlocked }
        assertTrue(paid().paidContentEntity.isUnlocked)
        assertEquals(listOf("http://127.0.0.1:1/paid1.jpg"), paid().paidContentEntity.paidItem!!.map { it.url })
        // 80 coins minus the price of 50 leaves 30 on the server.
        assertEquals(30, server.coinsOf(server.accountIdByEmail("paid1@mail.test")!!))
        // the app's balance drops with the server's
        waitFor { UserSession.getCoins() == 30 }
        assertEquals(30, UserSession.getCoins())

        // the me tab's consumption record lists the moment paid for
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_ME))
        val main = details.requireActivity()
        // The Me tab is attached asynchronously after the tab event, so its tag is polled before
        // the cast.
        waitFor { screen<QFMainFragment>(main)?.childFragmentManager?.findFragmentByTag("main_me") != null }
        val me = screen<QFMainFragment>(main)!!.childFragmentManager.findFragmentByTag("main_me") as MeFragment
        tap((me.viewBinding as FragmentMeBinding).layConsRecord)
        val records = screen<XFJLFragment>(main)!!.binding as FragmentXfjlBinding
        val rows = records.rcXfjl
        // Waits for at least one record row and an idle refresh layout, so the row read below is
        // from the finished load.
        waitFor { (rows.adapter?.itemCount ?: 0) >= 1 && records.refreshLayout.state == RefreshState.None }
        // loaded, the list is no longer refreshing
        assertEquals(RefreshState.None, records.refreshLayout.state)
        val record = ItemXfjlBinding.bind(row(rows, 0).itemView)
        // The row shows the moment type label from resources, the host's name and the price as
        // "-50".
        assertEquals(listOf(main.getString(UiR.string.moment_str), "Paid Pia", "-50"),
            listOf(record.tvType.text.toString(), record.tvAnchorName.text.toString(), record.tvCoins.text.toString()))
    }

    @Test
    fun withoutCoinsAPaidMomentStaysLockedAndTheRechargeOffers() {
        val host = server.addHost("Paid Quin")
        server.addMoment(host, "Paid two", price = 50, paidImages = listOf("http://127.0.0.1:1/paid2.jpg"))
        // 10 coins is below the price of 50.
        val (details, dialog) = unlockDialog("paid2@mail.test", 10, "Paid two")
        // Baseline count of unlock requests, used to show that the unlock tap sends none.
        val asked = server.received(NetProperty.UNLOCK_PAID_MOMENT).size

        tap(dialog.viewBinding.tvUnlock)
        waitFor { ShadowDialog.getLatestDialog() is RechargeDialog }
        assertTrue(ShadowDialog.getLatestDialog() is RechargeDialog)
        // No unlock request, no coins taken and the content still locked: the recharge dialog is
        // offered instead.
        assertEquals(asked, server.received(NetProperty.UNLOCK_PAID_MOMENT).size)
        assertEquals(10, server.coinsOf(server.accountIdByEmail("paid2@mail.test")!!))
        assertTrue(!(details.binding.rvPhotos.adapter as PaidContentAdapter).paidContentEntity.isUnlocked)
    }

    @Test
    fun sayingHiFromAMomentSendsTheGreetingGiftToTheHostsChat() {
        val host = server.addHost("Hi Hana")
        server.addMoment(host, "Say hi here")
        val rose = server.addGift("Rose", 10)
        // The config names the gift and its 10-coin price before sign-in, so the say-hi flow uses
        // it.
        startWithGlobalConfig(chatGiftConfig(rose, 10))
        val tab = momentsTab("hi1@mail.test", coins = 25)
        val row = rowOf(tab, tab.innerFragments!![2], "Say hi here")

        // the button asks first (once the app knows the user's coins); sending pays the gift and greets the host in a chat
        waitFor { UserSession.getPersonData()?.coins == 25 }
        tap(row.tvSayHi)
        tap((ShadowDialog.getLatestDialog() as SendHiConfirmDialog).viewBinding.cardRecharge)
        val me = server.accountIdByEmail("hi1@mail.test")!!
        // 25 coins minus the gift's 10 leaves 15.
        waitFor { server.coinsOf(me) == 15 }
        assertEquals(15, server.coinsOf(me))
        // Opens an IM client as the host, using the host id as a string, and queries its
        // conversations. The chat whose members include the user is the one the greeting went to.
        val client = LCIMClient.getInstance(host.toString())
        client.open(object : LCIMClientCallback() { override fun done(client: LCIMClient?, e: LCIMException?) {} })
        waitFor { client.clientStatus == LCIMClient.LCIMClientStatus.LCIMClientStatusOpened }
        var chats: List<LCIMConversation>? = null
        client.getConversationsQuery().findInBackground(object : LCIMConversationQueryCallback() {
            override fun done(found: List<LCIMConversation>?, e: LCIMException?) { chats = found }
        })
        waitFor { chats != null }
        val chat = chats!!.single { me.toString() in it.members }
        waitFor { chat.lastMessage != null }
        assertEquals("You received Rose x1", (chat.lastMessage as LCIMTextMessage).text)

        // back on the list, the button shows the greeting sent and takes no second payment
        screen<MessageChatFragment>(tab.requireActivity())?.pop()
        waitFor { row.tvSayHi.hasSaidHi }
        assertTrue(row.tvSayHi.hasSaidHi)
        // A second tap shows no confirm dialog, and the balance stays at 15.
        tap(row.tvSayHi)
        assertTrue(ShadowDialog.getShownDialogs().none { it is SendHiConfirmDialog && it.isShowing })
        assertEquals(15, server.coinsOf(me))
    }

    @Test
    fun reportingAMomentsAuthorFromItsMenuSendsTheReasonPicked() {
        val host = server.addHost("Rep Rhea")
        server.addMoment(host, "Report me")
        val tab = momentsTab("report31@mail.test")
        val row = rowOf(tab, tab.innerFragments!![2], "Report me")

        // the menu's "Report user" asks for a reason; the one picked goes to the server against the author
        tap(row.ivOperate)
        (ShadowDialog.getLatestDialog() as CommentDialog).viewBinding.llActions.getChildAt(0).performClick()
        // The first action in the menu dialog is tapped, and it must open the reason dialog.
        val report = ShadowDialog.getLatestDialog() as ReportImageDialog
        val reasons = report.binding.rvBody
        // A layout pass binds the reason rows; a second one after the first reason is tapped lets
        // the selection show before Done is tapped.
        reasons.measure(0, 0); reasons.layout(0, 0, 1080, 20000)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        reasons.measure(0, 0); reasons.layout(0, 0, 1080, 20000)
        tap(report.binding.tvDone)
        waitFor { server.reportsAgainst(host).isNotEmpty() }
        // The single report against the author carries the first reason's text in its body.
        assertTrue(server.reportsAgainst(host).single().body.toString().contains("Fake photo"))
    }

    @Test
    fun aCommentOnTheUsersMomentShowsInItsNoticesAndOpensItsDetails() {
        val host = server.addHost("Note Nia")
        val other = server.addHost("Note Ora")
        val tab = momentsTab("note1@mail.test")
        // The moment belongs to the signed-in user, so comments on it become that user's notices.
        val mine = server.addMoment(server.accountIdByEmail("note1@mail.test")!!, "My own day")
        val comment = server.commentAs(host, mine, "Lovely day")
        server.commentAs(other, mine, "Agreed", replyTo = comment)
        // a reply the user reported is hidden
        val spam = server.commentAs(other, mine, "Spam", replyTo = comment)
        // Marks the spam reply as reported in the preferences named after the account id, under
        // CommentReportSet, with the id as a string.
        SPUtils.getInstance("${UserSession.accountId()}USER_REPORT").put("CommentReportSet", setOf(spam.toString()))

        tap(tab.binding.ivNotify)
        val notices = screen<NotifyFragment>(tab.requireActivity())!!
        waitFor { notices.view != null && notices.adapter.items.isNotEmpty() }
        // Only the top-level comment appears as a notice; the two replies under it do not.
        assertEquals(listOf("Lovely day"), notices.adapter.items.map { it.content })
        assertEquals(host, notices.adapter.items[0].senderAccountId)

        // tapping the notice opens the comment's details: the comment and the replies under it
        @Suppress("UNCHECKED_CAST")
        tap((row(notices.binding.recyclerview, 0) as BaseListAdapter.BindingViewHolder<ItemCommentNotifyBinding>).binding.layout2)
        // The page loads its comment after opening, so comment is polled before the views are
        // read.
        val page = screen<CommentDetailsFragment>(tab.requireActivity())!!
        waitFor { page.comment != null }
        assertEquals(listOf("Lovely day", "Note Nia"), listOf(page.binding.tvContent.text.toString(), page.binding.tvNickname.text.toString()))
        // Of the two replies, only the unreported one is listed.
        assertEquals(listOf("Agreed"), page.commentAdapter.items.map { it.content })

        // the user's reply joins the replies shown, all its lines kept, and the reported one stays hidden
        tap(page.binding.layout)
        // Several lines, one repeated, so the check below shows that newlines and the repeat are
        // kept.
        page.binding.etComment.setText("Thanks\nfor this\nThanks")
        tap(page.binding.ivSend)
        waitFor { page.commentAdapter.items.size > 1 }
        // The new reply is appended after the existing one, and the reported reply still does not
        // show.
        assertEquals(listOf("Agreed", "Thanks\nfor this\nThanks"), page.commentAdapter.items.map { it.content })
    }

    /** Drags [view] up by [distance] px from below its middle, as a finger would, in 20 moves. */
    private fun dragUp(view: View, distance: Int) {
        // The gesture starts at the horizontal middle and 60% down the view.
        val x = view.width / 2f
        val y = view.height * 0.6f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        (1..20).forEach { view.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 16, MotionEvent.ACTION_MOVE, x, y - distance * it / 20f, 0)) }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - distance, 0))
        // The condition never holds, so scrolling and any load the drag caused run for the whole
        // wait.
        waitFor { false }
    }

    @Test
    fun aMomentsAuthorsPageCoversTheFeedAndScrollsToHerMomentsLoadingMoreAtTheEnd() {
        val host = server.addHost("Pia Dunn", mood = "By the sea")
        (1..25).forEach { server.addMoment(host, "Pia's day $it") }
        val tab = momentsTab("page1@mail.test")
        // Tapping the author's avatar on the row opens the author's page.
        tap(rowOf(tab, tab.innerFragments!![2], "Pia's day 25").ivHead)
        val page = screen<XQFragment>(tab.requireActivity())!!
        val binding = page.requireBinding() as FragmentXqBinding
        val screen = page.requireActivity().window.decorView
        // The first page shows 20 of her 25 moments.
        waitFor { binding.rvMoment.childCount == 20 }

        // the page hides the feed beneath it; each block keeps its own height, the moments' too, with no empty sign
        assertEquals(255, (binding.root.background as ColorDrawable).alpha)
        assertEquals(View.GONE, binding.ivEmpty.visibility)
        // Each block's content must fit within its own height, and the 20th moment must fit inside
        // the list's height.
        assertTrue(binding.tvLikeCount.bottom <= binding.clImpressions.height)
        assertTrue(binding.rvMoment.getChildAt(19).bottom <= binding.rvMoment.height)

        // a drag up to the end loads her next moments, and the next drag brings the last over the bottom bar's room
        dragUp(screen, screen.height * 20)
        waitFor { page.momentAdapter.getMoments().size == 25 }
        // All 25, newest first, after the second page is appended.
        assertEquals((25 downTo 1).map { "Pia's day $it" }, page.momentAdapter.getMoments().map { it.content })
        dragUp(screen, screen.height * 20)
        val scroll = binding.scrollView
        // The second drag must leave the scroll view at its full scroll range. The list's bottom
        // must then lie above the room kept for the bottom bar.
        assertEquals(scroll.scrollRange, scroll.scrollY)
        assertTrue(binding.rvMoment.bottom - scroll.scrollY <= scroll.height - binding.viewBottom.height)
    }
}
