/*
 * Tests a host's profile and the lists around it: opening it from the home list, its media,
 * following and unfollowing, blocking and reporting from its menu, the blacklist under settings,
 * the Me tab's following and followers lists, medals, the gift wall and the host's moments. Each
 * test seeds hosts, accounts, gifts, medals or moments on the test server and signs in with its
 * own email, so accounts from other tests do not clash. It then opens screens through shared
 * helpers. Requests and list updates finish asynchronously, so most checks first wait with
 * waitFor. Before each test, passClickGuard runs for the reason given in its comment.
 */
package com.cytalix.uilib.act

import android.view.View
import com.cytalix.uilib.dialog.HonorMedalDetailsDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GiftWallAdapter2
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentAnchorDetailsBinding
import com.cytalix.uilib.databinding.FragmentAnchorDetailsHonorBinding
import com.cytalix.uilib.databinding.FragmentGiftWallListBinding
import com.cytalix.uilib.databinding.FragmentClubInBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.cytalix.uilib.databinding.FragmentMeBinding
import com.cytalix.uilib.databinding.FragmentSetBinding
import com.cytalix.uilib.databinding.ItemHmdBinding
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uilib.frag.AnchorDetailsHonorFragment
import com.cytalix.uilib.frag.AnchorDetailsMomentsFragment
import com.cytalix.uilib.databinding.FragmentAnchorDetailsMomentsBinding
import app.moment.ui.MomentListAdapter
import com.cytalix.uilib.frag.ClubInFragment
import com.cytalix.uilib.frag.FriendsFragment
import com.cytalix.uilib.frag.GiftWallFragment
import com.cytalix.uilib.frag.GiftWallListFragment
import com.cytalix.uilib.frag.GZLBFragment
import com.cytalix.uilib.frag.HMDFragment
import com.cytalix.uilib.frag.HomeFragment
import com.cytalix.uilib.frag.MeFragment
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.frag.SetFragment
import com.cytalix.uilib.view.MainBottomMenu
import com.cytalix.uselib.dialog.CZDialog
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.NetProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.TestServer
import server.addGift
import server.addVideoShow
import server.addMedal
import server.addMoment
import server.recordGift

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @After
    fun tearDown() = closeScreens()

    /** The list's fast-click guard keeps the last click's time across tests while the clock starts again in each. */
    @Before
    fun nextDay() = passClickGuard()

    /** Signs in and shows the home tab of the main screen. */
    private fun homeTab(email: String): HomeFragment {
        // signedInMeTab returns the Me tab; its activity is the main screen whose main fragment
        // holds the tabs.
        val main = signedInMeTab(email, "secret7").requireActivity()
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_HOME))
        return screen<QFMainFragment>(main)!!.childFragmentManager.findFragmentByTag("main_home") as HomeFragment
    }

    /** Opens the profile's "more" menu and picks the option at [position] (report first, then block or unblock). */
    private fun pickMore(profile: AnchorDetailsFragment, position: Int) {
        // Tapping ivMore shows a CZDialog, which ShadowDialog.getLatestDialog then returns as the
        // newest dialog.
        tap((profile.requireBinding() as FragmentAnchorDetailsBinding).ivMore)
        val menu = ShadowDialog.getLatestDialog() as CZDialog
        // The click goes to the row's tv_titlie view, not to the row itself.
        row(menu.binding.recyclerview, position).itemView.findViewById<View>(R.id.tv_titlie).performClick()
    }

    @Test
    fun aHostsShowVideoLeadsTheProfilesMedia() {
        val id = TestServer.server.addHost("Vera Cole")
        TestServer.server.addVideoShow(id, "http://127.0.0.1/show/1.mp4", "http://127.0.0.1/show/1.jpg")
        val profile = openProfile(homeTab("media28@mail.test"), "Vera Cole")

        // The adapter, its list and the first entry's video can all still be null while the
        // profile loads, so each step is null-safe.
        waitFor { profile.mediaAdapter?.videoShowList?.firstOrNull()?.video != null }
        // The show must be the first media entry, with its video and thumbnail kept apart.
        assertEquals("http://127.0.0.1/show/1.mp4", profile.mediaAdapter!!.videoShowList[0].video)
        assertEquals("http://127.0.0.1/show/1.jpg", profile.mediaAdapter!!.videoShowList[0].thumb)
    }

    @Test
    fun aHostInTheHotListOpensItsProfile() {
        val id = TestServer.server.addHost("Dina Ray", age = 27)
        val profile = openProfile(homeTab("pro1@mail.test"), "Dina Ray")
        val view = profile.requireBinding() as FragmentAnchorDetailsBinding

        // the profile asks the server for the host and shows its answer
        waitFor { TestServer.server.received(NetProperty.GET_ANCHOR_INFO).any { it["anchorId"] == "$id" } }
        waitFor { view.tvAnchorName.text.toString() == "Dina Ray" }
        assertEquals(id, profile.accountId)
        assertEquals("Dina Ray", view.tvAnchorName.text.toString())
        // The id only has to be contained in the text, so extra text around the id still passes.
        assertTrue(view.tvAnchorId.text.toString().contains("$id"))
        // A new host starts with no followers, and an unselected follow button means not followed.
        assertEquals("0", view.tvFollowerCount.text.toString())
        assertFalse(view.viewFollow.isSelected)

        // its message button opens a chat with the host
        tap(view.tvMessage)
        // There is no wait before reading the chat, because the tap alone is expected to open it.
        val chat = screen<MessageChatFragment>(profile.requireActivity())!!
        assertEquals(id, (chat.requireArguments().getSerializable("COMMON_PARAMS") as MessageChatEnterParams).personData?.accountId)
    }

    @Test
    fun followAndUnfollowChangeTheButtonAndTheFollowingList() {
        TestServer.server.addHost("Erin Fox", age = 23)
        val home = homeTab("pro2@mail.test")
        // Index 3 of the home pager is the Following list, kept so the follow can be seen there.
        val following = home.tabFragments[3] as ClubInFragment
        val profile = openProfile(home, "Erin Fox")
        val follow = (profile.requireBinding() as FragmentAnchorDetailsBinding).viewFollow

        tap(follow)
        // The button's selected state is the followed state.
        waitFor { follow.isSelected }
        assertTrue(follow.isSelected)
        waitFor { names(following) == listOf("Erin Fox") }
        assertEquals(listOf("Erin Fox"), names(following))

        // the list's refresh has ended (a refresh asked for while one is ending is dropped)
        waitFor { follow.isEnabled && (following.requireBinding() as FragmentClubInBinding).sml.state == RefreshState.None }
        tap(follow)
        waitFor { !follow.isSelected }
        assertFalse(follow.isSelected)
        waitFor { names(following).isEmpty() }
        assertTrue(names(following).isEmpty())
    }

    @Test
    fun aBlockedHostIsOnTheBlacklistUntilUnblocked() {
        val id = TestServer.server.addHost("Gwen Hart", age = 25)
        val home = homeTab("pro3@mail.test")
        val main = home.requireActivity()
        val profile = openProfile(home, "Gwen Hart")

        // Position 1 in the menu is block.
        pickMore(profile, 1)
        // blocked, the profile closes
        waitFor { !profile.isAdded }
        assertFalse(profile.isAdded)

        // settings -> blacklist shows the host
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_ME))
        // The me fragment appears only after the tab switch, so the test waits for its main_me
        // tag.
        waitFor { screen<QFMainFragment>(main)!!.childFragmentManager.findFragmentByTag("main_me") != null }
        val me = screen<QFMainFragment>(main)!!.childFragmentManager.findFragmentByTag("main_me") as MeFragment
        me.viewBinding.ivSetting.performClick()
        screen<SetFragment>(main)!!.getViewBinding<FragmentSetBinding>().layBlacklist.performClick()
        val blacklist = screen<HMDFragment>(main)!!
        waitFor { blacklist.adapter?.items.orEmpty().isNotEmpty() }
        // Only this host is on the blacklist, matched through each row's objAccountId.
        assertEquals(listOf(id), blacklist.adapter!!.items.map { it?.objAccountId })
        assertEquals("Gwen Hart", blacklist.adapter!!.items[0]?.objName)

        // its remove button unblocks it; the server's list is empty too
        ItemHmdBinding.bind(row(blacklist.binding.rcHmd, 0).itemView).btnRemove.performClick()
        waitFor { blacklist.adapter!!.items.isEmpty() }
        assertTrue(blacklist.adapter!!.items.isEmpty())
        // The current list object is kept so that the refreshed value can be told apart from it by
        // identity.
        val shown = blacklist.mViewModel.hmdList.value
        blacklist.onRefresh(blacklist.binding.refreshLayout)
        // !== compares references, so a new list from the server counts even when both lists are
        // empty.
        waitFor { blacklist.mViewModel.hmdList.value !== shown }
        // The refreshed list comes from the server, so its being empty shows the unblock reached
        // the server too.
        assertTrue(blacklist.mViewModel.hmdList.value!!.isEmpty())
        assertTrue(blacklist.adapter!!.items.isEmpty())
    }

    @Test
    fun followingAHostAlreadyFollowedOrThatBlockedTheUser() {
        val followed = TestServer.server.addHost("Mia Cole", age = 22)
        val blocker = TestServer.server.addHost("Nia Reed", age = 29)
        val home = homeTab("pro6@mail.test")
        // The account id is looked up by email so follows and blocks can be seeded on the server
        // directly.
        val user = TestServer.server.accountIdByEmail("pro6@mail.test")!!

        // followed meanwhile: the server answers "already followed" and the button shows the host followed
        var profile = openProfile(home, "Mia Cole")
        var follow = (profile.requireBinding() as FragmentAnchorDetailsBinding).viewFollow
        // The follow is recorded on the server after the profile has loaded, so the button still
        // shows not followed when it is tapped.
        TestServer.server.follow(user, followed)
        tap(follow)
        waitFor { follow.isSelected }
        assertTrue(follow.isSelected)

        // blocked by the host meanwhile: the follow is refused and the button stays
        profile.pop()
        waitFor { !profile.isAdded }
        profile = openProfile(home, "Nia Reed")
        follow = (profile.requireBinding() as FragmentAnchorDetailsBinding).viewFollow
        // Here the host blocks the user, the reverse of blocking from the menu.
        TestServer.server.block(blocker, user)
        tap(follow)
        // The test waits for the FOLLOW request naming this host, so the refusal has been sent
        // before the button is checked.
        waitFor { TestServer.server.received(NetProperty.FOLLOW).any { it["targetAccountId"] == "$blocker" } }
        // Once the answer is handled the button is enabled again, and it must stay unselected.
        waitFor { follow.isEnabled }
        assertFalse(follow.isSelected)
        assertTrue(follow.isEnabled)
    }

    @Test
    fun reportingAHostFromItsProfileBlocksIt() {
        val id = TestServer.server.addHost("Hana Ito", age = 22)
        val home = homeTab("pro4@mail.test")
        val profile = openProfile(home, "Hana Ito")

        // "Report violation", first in the menu, puts the host on the blacklist: the profile closes, the list drops it
        pickMore(profile, 0)
        waitFor { !profile.isAdded }
        assertFalse(profile.isAdded)
        // The report goes out as a URL_BLACK_ANCHOR request naming the host's id.
        assertTrue(TestServer.server.received(NetProperty.URL_BLACK_ANCHOR).any { it["targetAccountId"] == "$id" })
        // Tab 1 of the home pager must no longer list the host.
        assertFalse("Hana Ito" in names(home.tabFragments[1] as ClubInFragment))
    }

    @Test
    fun theMeTabListsWhomTheUserFollowsAndWhoFollowsTheUser() {
        val host = TestServer.server.addHost("Ivy Lane", age = 26)
        // This account is never signed in; it only follows the user.
        val fan = TestServer.server.addAccount("fan1@mail.test", "x", nickName = "Jon Moss")
        val me = signedInMeTab("fri1@mail.test", "secret7")
        val user = TestServer.server.accountIdByEmail("fri1@mail.test")!!
        // Both follows are seeded after sign-in but before the friends screen opens, so its lists
        // load with them.
        TestServer.server.follow(user, host)
        TestServer.server.follow(fan, user)

        // Tapping tvFwS opens the friends screen.
        tap((me.viewBinding as FragmentMeBinding).tvFwS)
        val friends = screen<FriendsFragment>(me.requireActivity())!!
        // This local names shadows the shared helper: it finds the GZLBFragment page whose
        // friendsType is type, waits for rows, and returns their nicknames.
        fun names(type: Int): List<String?> {
            fun page() = friends.childFragmentManager.fragments.filterIsInstance<GZLBFragment>().firstOrNull { it.friendsType == type }
            waitFor { page()?.adapter?.items.orEmpty().isNotEmpty() }
            return page()!!.adapter!!.items.map { it?.nickName }
        }
        // friendsType 1 lists the hosts the user follows.
        assertEquals(listOf("Ivy Lane"), names(1))
        // Moving to page 1 without animation creates the followers page.
        friends.binding.vp2Friends.setCurrentItem(1, false)
        // friendsType 2 lists the accounts that follow the user.
        assertEquals(listOf("Jon Moss"), names(2))
    }

    @Test
    fun aMedalsDetailsShowTheDayItWasGiven() {
        val id = TestServer.server.addHost("Nora Vale", age = 26)
        TestServer.server.addMedal(id, 8, "Star of the day")
        val profile = openProfile(homeTab("medal31@mail.test"), "Nora Vale")
        (profile.requireBinding() as FragmentAnchorDetailsBinding).vpContent.currentItem = 2
        // Index 2 of the content pager is the honor tab, whose fragment the pager creates.
        waitFor { profile.childFragmentManager.fragments.any { it is AnchorDetailsHonorFragment } }
        val honor = profile.childFragmentManager.fragments.filterIsInstance<AnchorDetailsHonorFragment>().first()
        waitFor { honor.medalsAdapter!!.currentList.isNotEmpty() }
        val medals = (honor.requireBinding() as FragmentAnchorDetailsHonorBinding).rvMedalsList
        // The list is measured and laid out at 1080 by 20000 px so its rows exist for row() to
        // find.
        medals.measure(0, 0); medals.layout(0, 0, 1080, 20000)

        // the medal's details say it was obtained today
        tap(row(medals, 0).itemView)
        waitFor { honor.childFragmentManager.fragments.any { it is HonorMedalDetailsDialog && it.isResumed } }
        val details = honor.childFragmentManager.fragments.filterIsInstance<HonorMedalDetailsDialog>().single()
        // The date comes from the test's own clock in month/day/year form in English, so it
        // matches a medal given during this run.
        val today = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
        // The whole obtained_time string is compared, so both the wording and the date format must
        // match.
        assertEquals(details.getString(R.string.obtained_time, today), details.binding.tvObtainedDate.text.toString())
    }

    @Test
    fun theHonorTabAndGiftWallShowWhatTheHostReceived() {
        // addGift returns the gift's id, which recordGift uses below.
        val tulip = TestServer.server.addGift("Tulip", 10)
        TestServer.server.addGift("Tiara", 500)
        val id = TestServer.server.addHost("Kim Park", age = 24)
        val fan = TestServer.server.addAccount("fan2@mail.test", "x")
        // Two Tulips are recorded and no Tiara, so only Tulip is lit.
        repeat(2) { TestServer.server.recordGift(fan, id, 10, giftId = tulip) }
        TestServer.server.addMedal(id, 7, "Star of the week")
        val profile = openProfile(homeTab("pro5@mail.test"), "Kim Park")
        (profile.requireBinding() as FragmentAnchorDetailsBinding).vpContent.currentItem = 2
        waitFor { profile.childFragmentManager.fragments.any { it is AnchorDetailsHonorFragment } }
        val honor = profile.childFragmentManager.fragments.filterIsInstance<AnchorDetailsHonorFragment>().first()
        val view = honor.requireBinding() as FragmentAnchorDetailsHonorBinding

        // the honor tab: every gift, lit up by the ones received, and the medals held
        waitFor { honor.giftWallAdapter!!.currentList.isNotEmpty() && honor.medalsAdapter!!.currentList.isNotEmpty() }
        val wall = honor.giftWallAdapter!!.currentList.associateBy { it.giftName }
        // lightCount counts received copies: two recorded Tulips give 2.
        assertEquals(2, wall["Tulip"]!!.lightCount)
        assertFalse(wall["Tiara"]!!.isLitUp)
        // tvGiftWallCount shows how many kinds are lit: Tulip alone, so "1".
        assertEquals("1", view.tvGiftWallCount.text.toString())
        assertEquals(listOf("Star of the week"), honor.medalsAdapter!!.currentList.map { it.title })

        // the gift wall's "lit up" tab lists only the gifts received
        tap(view.tvGiftWallCount)
        val giftWall = screen<GiftWallFragment>(profile.requireActivity())!!
        // Page 1 of the gift wall pager is the lit-up list.
        giftWall.binding.vpGiftWall.setCurrentItem(1, false)
        // Finds the list page of type 1 and reads its adapter's list, giving an empty list while
        // the page or adapter is missing.
        fun litUp() = giftWall.childFragmentManager.fragments.filterIsInstance<GiftWallListFragment>().firstOrNull { it.type == 1 }
            ?.let { (it.requireBinding() as FragmentGiftWallListBinding).rvGiftWallList.adapter as GiftWallAdapter2? }?.currentList.orEmpty()
        waitFor { litUp().isNotEmpty() }
        assertEquals(listOf("Tulip"), litUp().map { it.giftName })
    }

    @Test
    fun aHostsProfileListsThatHostsMoments() {
        val id = TestServer.server.addHost("Lia Moss", age = 25)
        val other = TestServer.server.addHost("Ned Holt", age = 30)
        // Moments are added oldest first: a moment of this host, one of the other host, then a
        // newer one of this host.
        TestServer.server.addMoment(id, "Sunset at the pier")
        TestServer.server.addMoment(other, "Not one of hers")
        TestServer.server.addMoment(id, "Morning run")
        val profile = openProfile(homeTab("pro7@mail.test"), "Lia Moss")
        (profile.requireBinding() as FragmentAnchorDetailsBinding).vpContent.currentItem = 1
        // Index 1 of the content pager is the moments tab.
        waitFor { profile.childFragmentManager.fragments.any { it is AnchorDetailsMomentsFragment } }
        val tab = profile.childFragmentManager.fragments.filterIsInstance<AnchorDetailsMomentsFragment>().first()
        val list = (tab.requireBinding() as FragmentAnchorDetailsMomentsBinding).rvMomentList.adapter as MomentListAdapter

        // the moments tab loads its first page: the host's own moments, newest first
        waitFor { list.getMoments().isNotEmpty() }
        // Newest first, Morning run comes before Sunset at the pier, and the other host's moment
        // is left out.
        assertEquals(listOf("Morning run", "Sunset at the pier"), list.getMoments().map { it.content })
        assertTrue(list.getMoments().all { it.accountId == id })
        // its footer (not the empty text) marks the last page, and the next page would start after these two
        assertTrue((tab.requireBinding() as FragmentAnchorDetailsMomentsBinding).refreshLayout.refreshFooter is ClassicsFooter)
        assertEquals(2, tab.pageSize)
    }
}
